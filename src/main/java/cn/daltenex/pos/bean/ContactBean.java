/*
 * Name and phone pair; the no-argument constructor leaves both null for callers that fill the
 * fields later.
 */
package cn.daltenex.pos.bean;

public class ContactBean {
    public String name;
    public String phone;

    public ContactBean(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public ContactBean() {

    }


}
