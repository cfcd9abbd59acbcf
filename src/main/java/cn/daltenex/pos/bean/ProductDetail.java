/*
 * Holds the full description of a product as plain strings plus three nested lists: rate tiers,
 * downloadable files, and period key/value pairs. Unlike Product, it is neither Parcelable nor a
 * picker entry. Amounts and rates stay strings, for example rate12 "4" and rate24 "5.5".
 */
package cn.daltenex.pos.bean;

import java.util.List;

public class ProductDetail {

    public String fianceSubject;
    public String proTerm;
    public String productName;
    public String prospectus; //产品说明书
    public String leaflets; //宣传单页
    public String recordLetter;
    public String proType;
    public String paymentType;
    public String raiseMoney;
    public String minMoney;
    public String rate;
    public String guaranteeLetter;
    public String recordDept;
    public String productFullName;
    public String photo;
    public String otherLetters;
    public String productId;
    public String investField;
    public String proHighlight;
    public String investType;
    public String productSubtitle;
    public String paymentTypeName;
    public String proTypeName;
    public String proStatus; // 销售状态 5:预热中 6:预约中 4:已满额
    public List<RateArrayBean> rateArray; //多币种产品时，此数组有值
    public List<FileArrayBean> fileArray;
    public List<ConPeriodBean> conPeriod;

    public static class RateArrayBean {
        /**
         * rate12 : 4
         * rate24 : 5.5
         * money : [单笔额度]
         */

        public String rate12;
        public String rate24;
        public String money;
    }

    public static class FileArrayBean {
        /**
         * title :
         * fileName : 产品说明书.pdf
         * fileUrl :
         */

        public String title;
        public String fileName;
        public String fileUrl;
    }

    /**
     * Unlike Product.conPeriod, which holds Option objects, the periods here are plain key/value
     * string pairs.
     */
    public static class ConPeriodBean {
        /**
         * key : 1
         * value : 1
         */

        public String key;
        public String value;
    }
}
