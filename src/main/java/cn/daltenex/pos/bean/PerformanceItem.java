package cn.daltenex.pos.bean;

import android.text.TextUtils;

// 业绩代管新增记录添加到标记
public class PerformanceItem {

    public String orderNo; // 订单编号
    public String investor; // 客户姓名
    public String orderPhone; // 客户电话
    public String productName; // 产品名
    public String signDate; // 上单日期
    public String invAmount; // 申请金额

    public String userConfirmStatus; // 1 表示已确定
    public String status; // 审核状态 0 未审核 1 通过 2 审核失败 3 提交审核 4 预审成功 5 审核 6 审核失败 7 已支付 8 已结束 9 终审失败 10 删除

    /**
     * Only "1" counts as confirmed. Null, empty or any other code is unconfirmed.
     */
    public boolean isConfirm() {
        return TextUtils.equals("1", userConfirmStatus);
    }
}
