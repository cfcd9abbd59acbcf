/*
 * Default values for a follow-up record, with helpers that turn the sex and signing status codes
 * into display text and a flag.
 */
package cn.daltenex.pos.bean;

/**
 * Description: 跟进记录默认数据
 */
public class FollowDefault {

    // 手机号
    public String phone;
    // 名字
    public String name;
    // 性别
    public int sex;
    // 级别
    public String rank;
    // 是否签约
    public int status;

    public String getSexText() {
        if (sex == 0) {
            return "男";
        } else if (sex == 1) {
            return "女";
        } else {
            // Any code other than 0 or 1 yields an empty string rather than a label.
            return "";
        }
    }

    public boolean isSigned() {
        return status == 1;
    }
}
