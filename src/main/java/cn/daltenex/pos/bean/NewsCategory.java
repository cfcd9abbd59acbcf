/*
 * Feed column entry tagged with a UI group (1 unsubscribe, 2 addable), whose display name comes
 * from getGroupName.
 */
package cn.daltenex.pos.bean;

public class NewsCategory {

    // 编号
    public String id;
    // 信息点编号
    public String pid;
    // 名称
    public String name;
    // 链接
    public String link;
    // icon
    public String icon;

    // 自定义数据 1取消订阅2可添加栏目
    public int groupType;

    // 自定义数据 是否添加
    public boolean added;

    /**
     * The only constructor takes just the group type, leaving the other fields null to be filled
     * in later.
     */
    public NewsCategory(int groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        switch (groupType) {
            case 1:
                return "取消订阅";

            case 2:
                return "可添加栏目";

            default:
                return "";
        }
    }


}
