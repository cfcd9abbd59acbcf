package cn.daltenex.pos.bean;

import java.util.List;

/**
 * Description: 标签数据2
 */
public class CustomerTags2 {

    /** 客户已有或者推荐的标签 */
    public List<List<Label>> systemLabel;
    /** 全部的标签 */
    public List<Label> allLabelName;
}
