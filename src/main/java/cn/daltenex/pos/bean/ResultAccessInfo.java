/*
 * Result holding a list of AccessInfo entries and one separate top entry, which has its own fields
 * and a sex label.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

import com.jaydenxiao.common.basebean.ResultBean;

import java.util.List;

public class ResultAccessInfo extends ResultBean<List<AccessInfo>> {

    public AccessInfoTop top;

    /**
     * An inner, non-static class, so each instance is bound to an enclosing ResultAccessInfo.
     */
    public class AccessInfoTop {

        public String add_time;
        public String cus_id;
        public String headimg;
        public String nickname;
        public String sex;
        public String timecount;
        public String title;
        public String uidcount;
        public String unionid;
        public String origin_type;
        public String log_id;

        /**
         * Maps 0 to 男 and 1 to 女. TextUtils.equals accepts null, so a missing or other value gives
         * an empty string.
         */
        public String getSexText() {
            if (TextUtils.equals("0", sex)) {
                return "男";
            } else if (TextUtils.equals("1", sex)) {
                return "女";
            }
            return "";
        }
    }
}
