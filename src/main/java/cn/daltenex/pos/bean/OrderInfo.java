/*
 * Holds the summary fields of an order, with every status kept as a string code and read through
 * TextUtils.equals checks or switch-based label lookups. OrderDetail extends it and overrides
 * three of the checks. getRowText parses the JSON label list in showLabel with the shared Gson
 * instance on each call and formats one entry as label-value text.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

import cn.daltenex.pos.common.AppConstants;

import com.google.gson.reflect.TypeToken;
import com.jaydenxiao.common.commonutils.CollectionUtils;

import java.lang.reflect.Type;
import java.util.List;

public class OrderInfo {

    public String orderId; // string 订单id
    public String orderStatus; // 状态(详情接口使用)
    public String audStatus;// 审核状态(详情接口使用)
    public String signCode; // "signCode": "0", // 签约状态（0 未签约 1已签约 2 委托中 3已委托 4 注销中 5 已注销,签约状态(订单列表使用)）
    public String showLabel; // "show_label":[ {"label": "审核状态","value": "终审成功"},{"label": "签约状态","value": "未签约"},{"label":"签约日期","value": "2021-01-05"} ],
    public String productId; // 产品id
    public String productName; // 产品名
    public String conNumber; // 编号
    public String conInvestor; // 投资人
    public String conInvAmount; // 金额
    public String signDate; // 签约日期
    public String isOverName; // 是否本人

    public String additionalFlag; // 是否支持补充协议
    public String additionalStatus; // 补充协议签约状态
    public String createStatus; // 协议是否已生成 1:已生成 0:未生成
    public String productType; // 产品类型 0:需签单产品 1：前期产品
    public String identifier; // 识别id
    public String isOnline; // 是否已上线产品 2:已上线

    public boolean isOnLine() {
        return TextUtils.equals(isOnline, "2");
    }

    // 是否需要签单
    public boolean needSign() {
        return TextUtils.equals("0", productType);
    }

    // 是否已签单
    public boolean signed() {
        return TextUtils.equals("1", createStatus);
    }

    // 是否有补充协议
    public boolean showAdditional() {
        return TextUtils.equals("1", additionalFlag);
    }

    // 是否已签约补充协议
    public boolean signedAdditional() {
        return TextUtils.equals("1", additionalStatus);
    }

    // 获取审核状态 （详情接口使用 )
    @Deprecated
    public String getAudStatusText() {
        // Mapping null to "" lets the switch run without a NullPointerException and fall through
        // to the empty label.
        switch (audStatus == null ? "" : audStatus) {
            case "0":
                return "待审核";
            case "1":
                return "初审成功";
            case "2":
                return "终审成功";
            case "3":
                return "审核失败";
            case "4":
                return "预审成功";
            default:
                return "";
        }
    }

    // 获取订单状态（详情接口使用）
    @Deprecated
    public String getOrderStatusText() {
        switch (orderStatus == null ? "" : orderStatus) {
            case "2":
                return "犹豫期";
            case "3":
                return "收益中";
            case "5":
                return "作废";
            case "6":
                return "冻结";
            case "8":
                return "结束";
            case "9":
                return "审核失败";
            default:
                return "";
        }
    }

    public String getRowText(int pos) {
        if (TextUtils.isEmpty(showLabel))
            return "";
        // The anonymous TypeToken subclass keeps the generic List<Dict> type, so Gson builds Dict
        // elements rather than untyped maps.
        Type type = new TypeToken<List<Dict>>() {
        }.getType();
        List<Dict> dicts = AppConstants.GSON.fromJson(showLabel, type);
        // Only a list of exactly two entries is used, so pos must be 0 or 1; an empty, null or
        // differently sized result gives an empty string.
        if (!CollectionUtils.isEmpty(dicts) && dicts.size() == 2) {
            Dict dict = dicts.get(pos);
            // A value containing 未 or 失败 is wrapped in a red font tag, so the caller must render
            // the result as HTML; for example, label 签约状态 with value 未签约 becomes 签约状态：<font
            // color="#FF2A2A">未签约</font>. dict.value must be non-null here.
            if (dict.value.contains("未") || dict.value.contains("失败")) {
                return dict.label + "：<font color=\"#FF2A2A\">" + dict.value + "</font>";
            }
            return dict.label + "：" + dict.value;
        }
        return "";
    }
}
