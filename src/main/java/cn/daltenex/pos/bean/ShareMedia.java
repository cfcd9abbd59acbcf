/*
 * Plain holder for shared media: image, link, title and description.
 */
package cn.daltenex.pos.bean;

public class ShareMedia {

    public String image;
    public String url;
    public String title;
    public String desc;
}
