/*
 * A bank list row or section header; a sortKey of "热" marks the hot-bank section, which
 * getSortKeyText shows as a longer heading.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

/**
 * 银行列表 item实体
 */
public class BankItem {
    public String sortKey;//自定义字段  主要用于区分选中银行的区间
    public String label;//开户行名称
    public String value;
    public String isHot;//是否热点  1是  0不是

    public boolean isHotBank(){
        return TextUtils.equals(sortKey,"热");
    }

    public BankItem(String sortKey) {
        this.sortKey = sortKey;
    }

    public BankItem() {
    }

    public String getSortKeyText(){
        return TextUtils.equals(sortKey,"热") ? "热门银行" : sortKey;
    }

    public boolean isHot() {
        return TextUtils.equals(isHot, "1");
    }

    /**
     * A row with no label counts as an index header, for example one built with new BankItem("A").
     */
    public boolean isIndex() {
        return TextUtils.isEmpty(label);
    }
}
