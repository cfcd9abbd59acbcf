/*
 * Holds the id and URLs returned for a bank card application.
 */
package cn.daltenex.pos.bean2;

public class ApplyBankCardResult {

    public String id;
    public String tplUrl;
    public String toViewUrl;
    //委托书
    public String signUrl;


}
