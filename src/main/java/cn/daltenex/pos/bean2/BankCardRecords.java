/*
 * Describes one bank card change application record. Its helpers map the audit status code to a
 * status icon and a text color resource. They also answer whether settlement goes to a bank card
 * and whether the record awaits submission. Both status helpers first translate the code to an
 * internal number and then pick a resource from it.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import cn.daltenex.pos.R;

public class BankCardRecords {
    // 状态id
    public String id;
    //订单编号
    public String orderId;
    //订单编号
    public String orderNo;
    //审核状态名称
    public String auditStatusName;
    //状态值
    //0	待提交
    //1	待提交
    //2	待审核
    //3	审核通过
    //4	审核未通过
    //5	已取消
    public String auditStatus;
    //状态app名称
    public String auditStatusAppName;
    //创建时间
    public String createTime;
    //产品ID
    public String productId;
    //客商ID
    public String userId;
    //客商名字
    public String userName;
    public String bankId;
    //投资人
    public String investor;
    public String oldOpenBankName;
    public String oldBankNoDes;
    public String newBankLineNo;



    //办卡原因
    public String reason;
    //卡号
    public String cardNo;
    //办卡原因
    public String reasonName;
    //备注
    public String remark;
    public String cardNoDes;
    //收益方式 0 银行卡 1现金
    public String receiveType;
    //收益方式名称
    public String receiveTypeName;
    //产品订单文件json
    public String filesJsonData;
    //签名状态
    public String signStatus;
    //签名id
    public String signConNumber;
    //签名url
    public String signUrl;
    //原始银行卡
    public String orgBankId;
    //原始银行卡
    public String orgOpenBank;
    //原始银行卡
    public String orgBankNo;
    //原始银行卡
    public String orgCityCode;
    //原始银行卡
    public String orgProCode;
    //原始银行卡
    public String orgAreaCode;
    //原始银行卡
    public String orgSubbranch;
    //原始银行卡
    public String orgBankLineNo;

    public String toViewUrl;

    public String openBank;
    public String openBankName;
    public String proCode;
    public String proInnerName;
    public String cityCode;
    public String areaCode;
    public String subbranch;//支行
    public String bankNo;

    /**
     * Codes 4 and 5 swap places in the internal number: 4 becomes 5 and 5 becomes 4. The cancelled
     * code 5 therefore reaches case 4 and gets the cancel icon, while code 4 and unknown codes
     * fall to the fail icon. Codes 0 and 1 give the wait icon, and 2 and 3 give the success icon.
     */
    public int getStatusResId() {
        int status;
        // auditStatus must be non-null, because a switch on a null String throws
        // NullPointerException; unmatched codes become -1.
        switch (auditStatus) {
            case "0":
                status = 0;
                break;
            case "1":
                status = 1;
                break;
            case "2":
                status = 2;
                break;
            case "3":
                status = 3;
                break;
            case "4":
                status = 5;
                break;
            case "5":
                status = 4;
                break;


            default:
                status = -1;
                break;
        }
        switch (status) {
            case 0:
            case 1:
                return R.mipmap.icon_status_wait_submit;
            case 2:
            case 3:
                return R.mipmap.icon_status_audit_success;
            case 4:
                return R.mipmap.icon_status_audit_cancel;

            default:
                return R.mipmap.icon_status_audit_fail;

        }
    }

    /**
     * Uses the same code mapping as getStatusResId: codes 0 and 1 give col_4594E2, codes 2, 3 and
     * 5 give col_9F8358, and code 4 or any unknown code gives col_E90808. auditStatus must be
     * non-null here too.
     */
    public int getStatusTextColor() {
        int status;
        switch (auditStatus) {
            case "0":
                status = 0;
                break;
            case "1":
                status = 1;
                break;
            case "2":
                status = 2;
                break;
            case "3":
                status = 3;
                break;
            case "4":
                status = 5;
                break;
            case "5":
                status = 4;
                break;


            default:
                status = -1;
                break;
        }
        switch (status) {
            case 0:
            case 1:
                return R.color.col_4594E2;
            case 2:
            case 3:
            case 4:
                return R.color.col_9F8358;

            default:
                return R.color.col_E90808;


        }
    }

    /**
     * Per the field note, receive type "0" means bank card settlement; null gives false.
     */
    public boolean isBankCardReceive() {
        return TextUtils.equals("0", receiveType);
    }

    /**
     * Checks the app status name rather than auditStatus, so codes 0 and 1 count only when that
     * text equals 待提交.
     */
    public boolean isWaitSubmit() {
        return TextUtils.equals("待提交", auditStatusAppName);
    }
}
