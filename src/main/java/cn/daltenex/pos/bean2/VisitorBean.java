/*
 * Holds one person's entry details plus an isCheck flag for whether the entry is checked.
 */
package cn.daltenex.pos.bean2;

public class VisitorBean {

    public String id;
    public String entryDate;
    public String realName;
    public String postName;
    public String phone;
    public String phoneDes;
    public boolean isCheck;
}
