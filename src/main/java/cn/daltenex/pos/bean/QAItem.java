/*
 * Plain holder for one entry's id, title and link, with no behaviour.
 */
package cn.daltenex.pos.bean;

public class QAItem {
    public String id;
    public String title;
    public String url;
}
