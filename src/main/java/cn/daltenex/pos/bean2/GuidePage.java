/*
 * Describes one guide page image with its code, name, sort order and display flag.
 */
package cn.daltenex.pos.bean2;

public class GuidePage {
    public String platform;
    public String guideCode;
    public String guideName;
    public String imgFile;
    public int sort;
    public String isDisplay;
    public String remark;//用于存放对应跳转的url(去除前面的headUrl)
}
