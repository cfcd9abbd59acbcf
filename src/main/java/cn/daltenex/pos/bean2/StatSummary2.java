/*
 * Same count and amount fields as StatSummary plus title, rank, description and a link field, but
 * with no unit stripping.
 */
package cn.daltenex.pos.bean2;

/**
 * 新版首页 基础统计数字
 **/

public class StatSummary2 {

    public String userType;
    public String desc;
    public String title;
    public String rank;
    public String moreUrl;
    public String unit;
    public String countTitle;
    public String count;
    public String amountTitle;
    public String totalAmount;


}
