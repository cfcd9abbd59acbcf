/*
 * Pairs a display name with a link, both set once in the constructor.
 */
package cn.daltenex.pos.bean2;

public class FileURL{
    public String name;
    public String link;

    public FileURL(String name, String link) {
        this.name = name;
        this.link = link;
    }
}
