/*
 * Contact profile with region names and codes; helper methods derive a bound flag, a joined region
 * address and a sex label from its string fields.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class ContactInfo {
    public String id;//用户id
    public String image;//用户头像
    public String nickname;//用户微信昵称
    public String name;//用户备注名
    public String sex;//性别（0-男，1-女）
    public String birthday;//生日
    public String phone;//电话
    public String email;//邮箱
    public String company;//公司
    public String post;//职位
    public String content;
    public String status;//"1"是星标客户，"0"普通客户
    public String address;
    public String province;
    public String city;
    public String county;
    public String province_code;
    public String city_code;
    public String county_code;


    /**
     * True only when status is exactly "1"; null or "0" give false.
     */
    public boolean isBind() {
        return TextUtils.equals("1", status);
    }

    /**
     * Joins province, city and county with no separator and treats null as empty; for example "A",
     * null, "C" gives "AC".
     */
    public String getPCCAddress() {
        StringBuilder sb = new StringBuilder();
        String pro = this.province == null ? "" : this.province;
        String cit = this.city == null ? "" : this.city;
        String cou = this.county == null ? "" : this.county;
        sb.append(pro);
        sb.append(cit);
        sb.append(cou);
        return sb.toString();
    }

    /**
     * Maps "0" and "1" to the two sex labels; any other value, null included, gives "".
     */
    public String getSexText() {
        String sexText = "";
        if (TextUtils.equals("0", sex)) {
            //男
            sexText = "男";
        } else if (TextUtils.equals("1", sex)) {
            //女
            sexText = "女";
        }
        return sexText;
    }
}
