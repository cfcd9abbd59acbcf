/*
 * Deprecated data holder whose fields are all public strings, with no logic.
 */
package cn.daltenex.pos.bean;

/**
 * 接口已弃用
 */
@Deprecated
public class AccessAnalyze {
    public String cus_id;
    public String uninid;
    public String nickname;
    public String headimg;
    public String origin_type;
    public String title;
    public String timecount;
    public String times;
    public String date;
}
