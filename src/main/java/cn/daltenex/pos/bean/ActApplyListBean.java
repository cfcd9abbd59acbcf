/*
 * One applicant row with a name and an add_time string; no logic.
 */
package cn.daltenex.pos.bean;

public class ActApplyListBean {

    public String name;
    public String add_time;
}
