/*
 * Holds one entry of the product list as public fields, with helpers that turn its string and int
 * codes into display and flow decisions: status icon and finish state, the sales-status order
 * button and its label, residual amount visibility, and which receive-account choice to offer.
 * String codes are compared with TextUtils.equals, so a null field just yields false rather than
 * throwing. tipScore compares a caller-supplied risk score against this product's lowest allowed
 * score. TerminateOrderForm holds one of these in its product field.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import cn.daltenex.pos.R;

import java.util.List;

/**
 * 产品列表jsonroot
 **/

public class ProductList {


    //产品协议
    public String contractTlpUrl;
    //抢购时间
    public String sealTime;
    //认购总额
    public String raiseMoney;
    //产品状态中文名称
    public String statusName;
    //剩余额度
    public String restAmount;
    //投资起点
    public String minMoney;
    //创建机构
    public String createDept;
    //修改时间
    public String updateTime;
    //修改用户
    public String updateUser;
    //产品归属项目id
    public String projectId;
    //产品归属项目Name
    public String projectTypeName;
    //赎回方式
    public String atoneTypeName;
    //产品描述
    public String proSubTitle;
    //产品名称后缀
    public String productNameSuffix;
    public String productNameSuffixName;
    //账户号
    public String accountCode;
    //账户字典集合
    public String accountJsonData;
    //期间字典集合
    public String periodJsonData;
    public String productTypeName;
    //期限类型
    public String proTermName;
    //起息日
    public String proDay;
    //认购开始日期
    public String raiseTerm;

    public String id;
    public int isTest;
    public String hesitateTime;
    public String proNo;
    public String discount;
    public String investTypeName;
    public int isOnline;
    public String sort;
    public String prefixLetter;
    public int currency;
    public int atoneType;
    public String turnRate;
    public int isTaxes;
    public int isDeleted;
    public String settlementMonth;
    //收益类型字典值:1 固定,2 保本浮动,3 非保本浮动
    public int incomeType;
    public int isSignEntrust;
    public int proType;
    public String createTime;
    public String proTerm;
    public int amount;
    public String proFront;
    public int orderAccount;
    public int isSendSms;
    public int settlementType;
    public int isSecret;
    public String createUser;
    public int repayType;
    public String currencyName;
    public String surrenderRate;
    public String orderAccountName;
    public int proAbsType;
    public String isTestName;
    public int investType;
    public String riskTypeName;
    public String userId;
    public int reInterest;
    /**
     * Read by isFinish and getProStatusRes: 6 means finished and picks the second icon, 5 picks
     * the first icon.
     */
    public int status;
    public int count;
    public String settlementDay;
    public String isSecretName;
    public int paymentType;
    public String paymentTypeName;
    public String proShortName;
    public String paymentStatus;
    public int productType;
    public String proOutName;
    public String reInterestName;
    public String incomeTypeName;
    public String projectNameTypeName;
    public int projectNameType;
    public String payTypeValue;
    public String proInnerName;
    public String projectProductId;
    public int mantissaType;
    public String proTermNameFront1;
    public String proTermNameFront2;
    public String payTypeName;
    public String payTypeLabel;
    public String salesTypeName;
    public String salesLabelName;
    public String termName;
    public String salesStatusImage;
    public String salesTypeImage;
    public String showRest;
    /**
     * Only "3" and "5" carry meaning here: both show the order button and both get a button label,
     * while "3" alone marks a reservation product.
     */
    public String salesStatus;
    public String isSignAdditional;
    /**
     * Stored as text and parsed only inside tipScore.
     */
    public String lowestRiskScore;
    /**
     * Its size, not its content, decides the receive-type choice: null or empty enables neither
     * option, one entry means bank only, two or more allow a choice.
     */
    public List<Dict> receiveAccountTypeDict;
    public String restAmountUnit;

    public int riskType;
    public String proTypeShowName;
    public String imgUrl;

    public String proAbsTypeName;

    public int autoIdentifier;
    public String playRemark;
    public String productTips;


    public List<FileBean> productBaseFilesList;
    public List<FileBean> productFilesList;
    public List<FileBean> projectFilesList;



    public static class FileBean {

        public String id;
        public String fileName;
        public String fileUrl;
        public String fileViewUrl;
        public String fileDownUrl;


    }

    public boolean showSalesType() {
        return !TextUtils.isEmpty(this.salesTypeImage);
    }

    public Boolean showRestAmount() {
        return TextUtils.equals("1", this.showRest);
    }

    public String getOrderButtonText() {
        // Empty string is the result for null, empty or any status other than "3" and "5"; the
        // isEmpty guard is needed because switching on a null String throws NullPointerException.
        String ret = "";
        if (!TextUtils.isEmpty(salesStatus)) {

            switch (salesStatus) {
                case "3":
                    ret = "马上预约";
                    break;
                case "5":
                    ret = "录入订单";
                    break;
            }

        }
        return ret;

    }


    public boolean showOrderButton() {
        // Matches the cases of getOrderButtonText, so whenever the button is shown its label is
        // non-empty.
        return TextUtils.equals("3", this.salesStatus) || TextUtils.equals("5", this.salesStatus);
    }

    //是否为预约产品
    public boolean isYYPro() {
        return TextUtils.equals("3", this.salesStatus);
    }

    //是否展示追加
    public boolean showAdditional() {
        return TextUtils.equals("2", this.isSignAdditional);
    }

    /**
     * Returns true when the score is missing, the product has no lowest score, either value fails
     * to parse, or the score is below the lowest; for example "40" against "50" gives true, while
     * "50" against "50" gives false because the test is strictly less-than.
     */
    public Boolean tipScore(String scoreStr) {
        int socre;
        int lowestSocre;
        if (TextUtils.isEmpty(scoreStr) || TextUtils.isEmpty(lowestRiskScore)) {
            return true;
        }
        try {
            lowestSocre = Integer.parseInt(lowestRiskScore);
            socre = Integer.parseInt(scoreStr);
            return socre < lowestSocre;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }


    }


    //产品完成状态
    public Boolean isFinish() {
        if (this.status == 6) {
            return true;
        } else {
            return false;
        }
    }

    //是否为基金产品
    public Boolean isFundPro() {
        // Every proType from 4 upward counts, so 4, 5 and any larger code are all treated as fund
        // products.
        if (this.proType >= 4) {
            return true;
        } else {
            return false;
        }
    }

    //是否为可上架产品 1 审核中，2 开放，3 已结束
    public Boolean isOnline() {
        return 2 == this.isOnline;
    }

    /**
     * 通过状态，获取对应的产品待办状态图标资源
     **/
    public int getProStatusRes() {
        switch (this.status) {
            case 5:
                return R.mipmap.icon_pro_status0;
            case 6:
                return R.mipmap.icon_pro_status1;
            default:
                // Anything besides 5 and 6, including an unset 0, gets the third icon.
                return R.mipmap.icon_pro_status2;
        }

    }

    public boolean onlyWallet() {
        return TextUtils.equals(this.payTypeValue, "2");
    }


    public Boolean canSelectReceiveType() {
        if (receiveAccountTypeDict == null) {
            return false;
        }
        return receiveAccountTypeDict.size() > 1;
    }

    public Boolean isBankOnly() {
        if (receiveAccountTypeDict == null) {
            return false;
        }
        return receiveAccountTypeDict.size() == 1;
    }


}
