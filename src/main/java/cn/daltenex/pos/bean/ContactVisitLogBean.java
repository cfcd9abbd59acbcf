/*
 * One visit record with day, hour, image and name fields, all strings.
 */
package cn.daltenex.pos.bean;

public class ContactVisitLogBean {
    public String day;
    public String hour;
    public String image;
    public String name;
    public String nickname;
    public String time;
}
