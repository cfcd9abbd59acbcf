/*
 * Holds the full detail of a bank card change request, pairing the new settlement, bank and region
 * fields with their original counterparts. Its helpers pick a status icon by audit code and switch
 * to a separate icon set when UserManager reports zx mode. Other helpers read single-value flags
 * for change success, bank card settlement, signing and paper contract.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import cn.daltenex.pos.R;
import cn.daltenex.pos.common.UserManager;

import java.util.List;

public class ChangeCardDetail {

    public String id;
    public String orderId;
    public String orderNo;
    public String userId;
    public String userName;
    public String openBank;
    public String createTime;
    public String bankId;
    public String productId;
    //状态                                  用来获取图标,和名称
    //0	待提交
    //1	待提交
    //2	待审核
    //3	审核通过
    //4	审核未通过
    //5	已取消
    public String auditStatus;
    public String auditStatusName;//状态名称
    public String auditStatusAppName;// APP状态名称
    public String applyImage;
    public String isPaper;
    //1-30秒签
    public String isPaperName;

    /**
     * Lists the selectable settlement types; canSelectReceiveType needs more than one entry.
     */
    public List<Dict> receiveAccountTypeDict;

    public String reason;
    public String reasonName;
    public String remark;
    public String investor;

    //原先结算名称            新的结算名称
    public String receiveTypeName;//结算名称
    //0	银行卡收益
    //1	现金收益
    public String receiveType;
    public String orgReceiveType;
    public String orgReceiveTypeName;//原结算方式
    //原先结算地址                   新的结算地址
    public String location;
    public String proInnerName;
    public String orgLocation;//原结算地址
    public String cardNo;
    public String cardNoDes;//身份证（脱敏）
    public String bankNo;
    public String oldBankNoDes;//旧的银行卡
    //原先开户行                     新的开户行
    public String openBankName;
    public String oldOpenBankName;//原先开户行



    public String subbranch; //支行
    public String newBankLineNo;
    public String proCode; //省份
    public String cityCode;
    public String areaCode;//地区

    public String signStatus;//签名状态
    public String signStatusName;//签名状态名称

    public String orgBankId;
    public String orgOpenBank;//原银行
    public String orgBankNo;//原卡号
    public String orgSubbranch;
    public String orgBankLineNo;
    public String orgProCode; //省份
    public String orgCityCode;
    public String orgAreaCode;//地区


    public String bankImage;//卡身份照片（图片）
    public String reviewJsonData;//原始审核信息JSON

    public String customerId;

    /**
     * The mode check runs on every call, so a mode change also changes the icon set. Codes 1 to 5
     * map to change_card1 to change_card5, and code 0 or any unknown code uses change_card0.
     * auditStatus must be non-null, because a switch on a null String throws NullPointerException.
     */
    public int getAuditStatusIcon() {
        if(UserManager.getInstance().isZxMode()){
            switch (auditStatus) {
                case "1":
                    return R.mipmap.icon_status_change_card1_zx365;
                case "2":
                    return R.mipmap.icon_status_change_card2_zx365;
                case "3":
                    return R.mipmap.icon_status_change_card3_zx365;
                case "4":
                    return R.mipmap.icon_status_change_card4_zx365;
                case "5":
                    return R.mipmap.icon_status_change_card5_zx365;
                default:
                    return R.mipmap.icon_status_change_card0_zx365;
            }
        }

        switch (auditStatus) {
            case "1":
                return R.mipmap.icon_status_change_card1;
            case "2":
                return R.mipmap.icon_status_change_card2;
            case "3":
                return R.mipmap.icon_status_change_card3;
            case "4":
                return R.mipmap.icon_status_change_card4;
            case "5":
                return R.mipmap.icon_status_change_card5;
            default:
                return R.mipmap.icon_status_change_card0;

        }
    }

    /**
     * A null list or a single option gives false, so a choice is offered only when two or more
     * types exist; size 1 gives false and size 2 gives true.
     */
    public Boolean canSelectReceiveType(){
        return receiveAccountTypeDict != null && receiveAccountTypeDict.size()>1;
    }
    /**
     * Per the status note, code "3" means the audit passed.
     */
    public Boolean changeSuccess(){
        return TextUtils.equals("3", auditStatus);
    }
    /**
     * "0" means bank card settlement; the New variant reads receiveType and the Old variant reads
     * orgReceiveType.
     */
    public Boolean isBankCardReceiveNew(){
        return TextUtils.equals("0", receiveType);
    }
    public Boolean isBankCardReceiveOld(){
        return TextUtils.equals("0", orgReceiveType);
    }
    /**
     * Signature status "2" counts as signed; any other value, including null, does not.
     */
    public Boolean isSigned(){
        return TextUtils.equals("2", signStatus);
    }
    /**
     * Applies the same "2" rule to the paper flag; these helpers return boxed Booleans that are
     * never null.
     */
    public Boolean isPaper(){
        return TextUtils.equals("2", isPaper);
    }

}
