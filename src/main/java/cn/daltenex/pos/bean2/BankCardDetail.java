/*
 * Holds one bank card's details, including its bank, branch, line number and the province, city
 * and area names.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class BankCardDetail {
    public String branchSource;
    public String openBank;//银行
    public String openBankName;
    public String cityCode;
    public String bankNo;//银行卡号
    public String filesImage;//银行截图图片集合
    public String id;
    public String customerId;

    public String bankLineNo; //银行卡联行号
    public String subbranch; //支行
    public String proCode; //省份
    public String proCodeName;
    public String cityCodeName;//地市
    public String areaCode;//地区
    public String areaCodeName;
    public String remarks;//备注说明

    /**
     * Joins the three region names into one string, so "A", "B" and "C" give "ABC". It returns
     * null if any name is null or empty, so callers must handle null.
     */
    public String getBankArea(){
        if(TextUtils.isEmpty(proCodeName) || TextUtils.isEmpty(cityCodeName) ||TextUtils.isEmpty(areaCodeName)){
            return null;
        }
        return proCodeName + cityCodeName + areaCodeName;
    }
}
