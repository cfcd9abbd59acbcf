/*
 * A picture URL with its content text; no logic.
 */
package cn.daltenex.pos.bean;

public class ActPic {
    public String url;
    public String content;
}
