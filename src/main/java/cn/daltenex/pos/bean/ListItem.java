package cn.daltenex.pos.bean;

/**
 * Description: 获取slider数据
 */
public class ListItem {

    // 编号
    public String id;
    // 名称
    public String name;
}
