package cn.daltenex.pos.bean2;

import android.text.TextUtils;

/**
 * Represents one bank card in a list; its helpers choose the button label from which of the bank
 * name or line number is missing.
 */
public class BankCardList {
    public String id;
    public String customerId;
    public String openBank;
    public String openBankName;
    public String openBankNameAll;
    public String bankNoDes;
    public String bankNo;
    //银行联行号
    public String bankLineNo;
    public String subbranch; //支行
    public String proCode; //省份
    public String proCodeName;
    public String cityCode;
    public String cityCodeName;//地市
    public String areaCode;//地区
    public String areaCodeName;


    public String filesImage;
    //0未,1是否删除
    public String isDeleted;

    public BankCardList() {
    }

    /**
     * Fills only the id, number and bank name; all other fields stay null.
     */
    public BankCardList(String id, String bankNo, String openBankName) {
        this.id = id;
        this.bankNo = bankNo;
        this.openBankName = openBankName;
    }

    /**
     * Concatenates the names without null checks, so a null part appears as the text "null"; for
     * example, a null area name gives "ProvCitynull".
     */
    public String getAddress() {
        return proCodeName + cityCodeName + areaCodeName;
    }

    /**
     * A missing bank name takes priority over a missing line number; when both are present the
     * label is empty.
     */
    public String getBtnText() {
        if (needChooseBankName()) {
            return "更新开户行";
        }
        if (showFillBankNo()) {
            return "完善行号";
        }
        return "";
    }

    public boolean needChooseBankName() {
        return TextUtils.isEmpty(openBankName);
    }

    public boolean showFillBankNo() {
        return TextUtils.isEmpty(bankLineNo);
    }

}
