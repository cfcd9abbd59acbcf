/*
 * Pairs a nickname with an image string; the constructor takes the nickname first.
 */
package cn.daltenex.pos.bean;

public class OriginInfo {

    public String image;
    public String nickname;

    public OriginInfo(String nickname, String image) {
        this.nickname = nickname;
        this.image = image;
    }
}
