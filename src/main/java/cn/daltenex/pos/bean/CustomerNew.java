/*
 * Deprecated minimal customer row with id, image, nickname and length strings.
 */
package cn.daltenex.pos.bean;

@Deprecated
public class CustomerNew {
    public String id;
    public String image;
    public String nickname;
    public String length;
}
