/*
 * Holds the system tag list and the full tag list, both as lists of Label.
 */
package cn.daltenex.pos.bean;

import java.util.List;

public class CustomerTags {
    //用户标签相关

    public List<Label> systemLabel;

    public List<Label> allLabelName;
}
