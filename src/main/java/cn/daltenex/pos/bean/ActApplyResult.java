/*
 * A ResultBean over a list of applicant rows, adding activity and goods name strings.
 */
package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.ResultBean;

import java.util.List;

public class ActApplyResult extends ResultBean<List<ActApplyListBean>> {
    public String active_name;
    public String goods_name;
}
