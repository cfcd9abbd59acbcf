package cn.daltenex.pos.bean;

/**
 * A phone contact in the import list: name, number, the section letter it is sorted under, and
 * whether it is ticked.
 */
public class ShareContactsBean {
    private String name;
    private String phone;
    private String initial;
    public boolean mChecked;

    public ShareContactsBean(String name, String phone, String initial) {
        this.name = name;
        this.phone = phone;
        this.initial = initial;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getInitial() {
        return initial;
    }
}
