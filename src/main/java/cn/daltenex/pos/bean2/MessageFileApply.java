/*
 * Holds one file-access request. It maps the request's status to a color resource and decides
 * whether the status is shown.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.UserManager;

public class MessageFileApply {

    /**
     * status : 3 （状态 1-同意 2-拒绝 3-待处理）
     * statusName 状态名称
     */

    public String id;
    public String content;
    public String status;
    public String createTime;
    public String statusName;
    public boolean showActions;
    public boolean tv_handle;

    public boolean isChecked;

    public int getStatusTextColor() {
        // Statuses "1", "2" and "3" map to fixed colors. Empty, null or unknown statuses fall
        // through to a theme color chosen by UserManager's zx mode when called. For example,
        // status "5" with zx mode off gives R.color.theme_color.
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "1":
                    return R.color.col_agree;
                case "2":
                    return R.color.col_reject;
                case "3":
                    return R.color.color_666;
                default:
                    break;
            }
        }
        return UserManager.getInstance().isZxMode() ? R.color.theme_color_zx365 : R.color.theme_color;
    }

    public Boolean showStatus(){
        // Hides the status only for "0"; null or empty still shows it.
        return !TextUtils.equals("0",status);
    }
}
