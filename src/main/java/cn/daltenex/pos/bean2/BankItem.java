/*
 * Represents a bank entry or, when its label is empty, an index header row keyed by sortKey.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class BankItem {
    public String sortKey;
    //是否热门银行
    //0	否
    //1	是
    public String isHot;
    public String value;//银行别码
    public String label;//银行名称

    public BankItem() {
    }

    public BankItem(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * The sort key 热 is shown as 热门银行; any other key is shown unchanged.
     */
    public String getSortKeyText() {
        if(TextUtils.equals(sortKey, "热")){
            return "热门银行";
        }
        return sortKey;
    }

    public boolean isHot() {
        return TextUtils.equals(isHot, "1");
    }

    /**
     * Checks the 热 sort key, unlike isHot, which reads the isHot flag.
     */
    public boolean isHotBank() {
        return TextUtils.equals(sortKey, "热");
    }

    public boolean isIndex() {
        return TextUtils.isEmpty(label);
    }


}
