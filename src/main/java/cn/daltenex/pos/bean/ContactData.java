/*
 * Plain string fields for a contact profile, with no methods; age and birthday are strings too, so
 * no parsing or checking happens here.
 */
package cn.daltenex.pos.bean;

public class ContactData {
    public String name;
    public String nickname;
    public String phone;
    public String sex;
    public String age;
    public String address;
    public String email;
    public String area;
    public String content;

    public String company;
    public String post;
    public String regName;
    public String regPhone;
    public String birthday;

}
