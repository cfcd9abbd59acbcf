/*
 * Describes a stored file; the one-argument constructor sets only link and leaves the other fields
 * null.
 */
package cn.daltenex.pos.bean2;

public class OssBean {
    public String attachId;
    public String name;
    public String domain;
    public String originalName;
    public String link;

    public OssBean(String link) {
        this.link = link;
    }

    public OssBean() {
    }
}
