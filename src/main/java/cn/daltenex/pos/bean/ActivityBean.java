/*
 * Data for one activity plus display helpers that read "1" strings as flags, and a status label
 * whose lookup also sets the label color and background fields.
 */
package cn.daltenex.pos.bean;

import android.graphics.Color;
import android.text.TextUtils;

import cn.daltenex.pos.R;

public class ActivityBean {
    public String id, sys_id, sys_name, name, start, end, qr, goods_id, goods_name, stock, add_time;
    public String joinCount, own, is_write;
    /**
     * 1未开始
     * 2进行中
     * 3已结束
     */
    public String status;

    /**
     * Set only as a side effect of getStatus, so they stay 0 until it runs with a status of "1",
     * "2" or "3".
     */
    public int labelColor, labelBgRes;

    public boolean showEdit() {
        // Editing is offered only when both own and status are "1"; null in either gives false.
        return TextUtils.equals("1", own) && TextUtils.equals("1", status);
    }

    public boolean isWrite(){
        return TextUtils.equals("1", is_write);
    }

    public String getIsWriteText(){
        return isWrite() ? "是" : "否";
    }

    public boolean showApplyCount() {
        // True for any value except "0", so a null joinCount also shows the count.
        return !TextUtils.equals(joinCount, "0");
    }

    public String getStatus() {
        // Call this before reading labelColor or labelBgRes; other codes return "" and leave them
        // unchanged, and a null status throws NullPointerException.
        switch (status) {
            case "1":
                labelColor = Color.parseColor("#D37D3B");
                labelBgRes = R.drawable.shape_activity_status1;
                return "未开始";
            case "2":
                labelColor = Color.parseColor("#FFFFFF");
                labelBgRes = R.drawable.shape_activity_status2;
                return "进行中";
            case "3":
                labelColor = Color.parseColor("#4A4A4A");
                labelBgRes = R.drawable.shape_activity_status3;
                return "已结束";
            default:
                return "";
        }
    }
}
