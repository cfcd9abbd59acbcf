/*
 * Holds a contact's name and mobile number, set through the constructor or directly.
 */
package cn.daltenex.pos.bean2;

public class ContactBean {
    public String customerName;//姓名
    public String mobile;//手机号码

    public ContactBean(String customerName, String mobile) {
        this.customerName = customerName;
        this.mobile = mobile;
    }

    public ContactBean() {
    }
}
