package cn.daltenex.pos.bean;

import com.google.gson.JsonObject;

/**
 * Description：订单
 */

public class Order {

    /**
     * 签订人姓名
     */
    public String signer_name;
    /**
     * 唯一编码
     */
    public String signer_code;
    /**
     * 签订人类型
     */
    public String signer_type;
    /**
     * 签订人证件号码
     */
    public String signer_idcode;
    /**
     * 签订人证件类型
     */
    public String signer_idtype;
    /**
     * 签订人手机号
     */
    public String signer_phone;
    /**
     * 数据
     */
    public JsonObject doc_metadata;
    /**
     * 风险测评授权码
     */
    public String warrantCode;
    /**
     * 合同名称
     */
    public String contract_name;
    /**
     * 合同模板编号
     */
    public String contract_tlp_code;


    /**
     * Param groups the contract fields: agreement number, date parts, amounts, signer details,
     * bank account and risk-assessment choice. Every field is a String, so amounts and dates are
     * held as text.
     */
    public static class Param {

        /**
         * conNumber
         * 协议号
         */
        public String conNumber;

        /// <summary>
        /// 合同日期
        /// </summary>
        public String day;
        /// <summary>
        /// 合同年份
        /// </summary>
        public String year;
        /// <summary>
        /// 合同月份
        /// </summary>
        public String month;

        /**
         * 金额
         */
        public String money;
        /**
         * 大写中文数字
         */
        public String bigMoney;


        // Signer为个人“签署人”信息设置
    /// <summary>
    /// 姓名
    /// </summary>
        public String username;
        /**
         * 身份证号
         */
        public String idCard;
        /**
         * 手机号
         */
        public String phone;
        /**
         * 固定电话
         */
        public String telephone;
        /**
         * 邮箱
         */
        public String email;
        /**
         * 证件类型
         */
        public String cardType;
        /**
         * 地址
         */
        public String address;
        /**
         * 公司
         */
        public String company;


        /**
         * 年
         */
        public String period;
        /**
         * 户名
         */
        public String bankUserName;
        /**
         * 开户行
         */
        public String bankName;
        /**
         * 分行
         */
        public String bench;
        /**
         * 账号
         */
        public String bankAccount;


        ////个人风险测评合同——自填
    /// <summary>
    /// 已择的产品编号（P-公募基金 S—私募基金 C–信托计划）
    /// </summary>
        public String content;

    }
}
