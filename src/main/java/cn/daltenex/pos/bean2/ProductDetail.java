/*
 * Holds one product's attributes as public mutable fields with no validation, mostly strings plus
 * int codes for statuses and types. Three helpers turn raw codes into view decisions: isOnline
 * tests the listing code, isFinish tests the status code, and getProStatusRes maps that same
 * status onto one of three mipmap icons. The status codes tested here (1, 2) differ from the ones
 * ProductList uses (5, 6) in methods of the same names, so callers must use the helper of the
 * class they actually hold.
 */
package cn.daltenex.pos.bean2;

import cn.daltenex.pos.R;

public class ProductDetail {

    //产品协议
    public String contractTlpUrl;
    //抢购时间
    public String sealTime;
    //认购总额
    public String raiseMoney;
    //产品状态中文名称
    public String statusName;
    //创建机构
    public String createDept;
    //修改时间
    public String updateTime;
    //修改用户
    public String updateUser;
    public String incomeTypeName;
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
    //是否智能截屏 1：是 2：否
    public int autoIdentifier;

    public String id;
    public int isTest;
    public String hesitateTime;
    public String proNo;
    public String discount;
    public String investTypeName;
    /**
     * Shares its name with isOnline(); Java keeps fields and methods in separate namespaces, so
     * both compile. The method treats only the value 2 as online.
     */
    public int isOnline;
    public String sort;
    public String prefixLetter;
    public int currency;
    public int atoneType;
    public String turnRate;
    public int isTaxes;
    public int isDeleted;
    public String settlementMonth;
    public int incomeType;
    public int isSignEntrust;
    public int proType;
    public String createTime;
    public String proTerm;
    public int amount;
    public String proFront;
    public int orderAccount;
    public int isSendSms;
    public String minMoney;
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
     * Read by both isFinish and getProStatusRes, so a value of 1 gives a finished product and the
     * first icon together.
     */
    public int status;
    public int count;
    public String settlementDay;
    public String isSecretName;
    public int paymentType;
    public String paymentTypeName;
    public String payTypeName;
    public String proShortName;
    public String paymentStatus;
    public String imgUrl;
    public String productId;
    public int productType;
    public String proOutName;
    public String reInterestName;
    public String projectNameTypeName;
    public int projectNameType;
    public String payTypeValue;
    public String proInnerName;
    public ProductFinanceBean productFinance;
    public int mantissaType;
    public String playRemark;

    public int riskType;
    public String proTypeShowName;
    public String proAbsTypeName;

    public String projectProductId;

    public boolean isOnline() {
        return 2 == this.isOnline;
    }


    //产品完成状态
    public boolean isFinish() {
        return this.status == 1;
    }

    /**
     * 通过状态，获取对应的产品待办状态图标资源
     **/
    public int getProStatusRes() {
        //1 已完成 2 已开放 3 暂未开放
        switch (this.status) {
            case 1:
                return R.mipmap.icon_pro_status0;
            case 2:
                return R.mipmap.icon_pro_status1;
            // Any code other than 1 or 2, including 3 and the default 0 of an unset int field,
            // falls through to the third icon.
            default:
                return R.mipmap.icon_pro_status2;
        }

    }

    public static class ProductFinanceBean {

    }
}
