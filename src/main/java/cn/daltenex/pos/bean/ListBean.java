/*
 * Plain list row with an id, a title and a checked flag.
 */
package cn.daltenex.pos.bean;

/**
 * Description: 列表bean
 */
public class ListBean {

    public String id;

    public String title;

    public boolean checked;

}
