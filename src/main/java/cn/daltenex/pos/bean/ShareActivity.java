/*
 * Plain holder for an activity share page: names, photo, back_url, QR link, end time and share
 * link.
 */
package cn.daltenex.pos.bean;

public class ShareActivity {

    public String topCom;
    public String name;
    public String sys_name;
    public String photo;
    public String back_url;
    public String wx_qr_url;
    public String end_time;
    public String share_url;
}
