/*
 * Plain data holder for a visit record whose only logic maps the sex code to display text.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class AccessInfo {

    public String date;
    public String unionid;
    public String sex;
    public String origin_type;
    public String title;
    public String times;
    public String last_time;
    public String browse_time;

    public String getSexText(){
        // "0" and "1" give the two sex labels; anything else, including null, gives an empty
        // string.
        if (TextUtils.equals("0", sex)){
            return "男";
        }else if (TextUtils.equals("1", sex)){
            return "女";
        }else {
            return "";
        }
    }

}
