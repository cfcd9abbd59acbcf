package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomerDetail {
    public String id;
    public String customerName;//客户姓名
    public String sex;//性别
    public String telephone;//联系方式

    public String wxImage;
    public String unionId;
    public String mobile;
    public String mobileDes;
    public String oldPhone;
    public String oldPhoneDes;
    public String mobileEditable;//手机号是否可以修改
    public String sourceCheckable;
    public String userName;//所属客商
    public String userId;//所属客商

    public String markIds;//客户标签
    public String markNames;//客户标签

    public String cardNo;//身份证
    public String cardNoDes;//身份证  脱敏
    public String sexName;//性别名称

    public String email;//电子邮箱
    public String remarks;//备注
    public String age;//年龄
    public String company;//工作单位
    public String position;//职务
    public String createTime;//创建时间
    public String address;//详细地址
    public String location;
    public String isReal;//是否是实名制客户:1 是实名制0不是
    public String isRealName;//是否是实名制客户:1 是实名制0不是
    public String lastTime;//上次跟进时间


    public String customerLevel;//客户成交优先级:1 A类 2 B类 3 C华侨
    public String riskType;//客户评测风险类型
    public String riskTypeName;//客户评测风险类型名称
    public String riskText;//客户分数(当前分数)

    public String toRiskUrl;
    public String toRiskTitle;

    public String lastRiskTime;//最后风测时间

    public String needReRisk;//是否需要重新风测
    public String readHobbyName;//阅读爱好(多个的话以逗号隔开)
    //客户性质名称
    //0	其他兵营
    //1	黄页扫单
    //2	电销
    //3	转介绍
    //4	孵化客户
    //5	老客户
    //7	注销客户
    public String customerStatusName;
    //注册来源ID
    //0	PC资管
    //1	APP销售端
    //2	APP客商端
    //3	BS网页端
    //4	微信公众号
    //5	小程序
    //6	金马甲APP客商端
    //7	金马甲PC
    //8	金马甲h5(微信公众号)
    //9	业务员APP端
    //10	业务员h5风测
    public String platform;
    public String platformName;//注册来源名称

    public String sourceType;//来源类型id
    public String sourceTypeName;//来源类型名称

    public String jmdChannelName;//渠道
    public String lng;
    public String lat;
    public String contactPeriod;
    public String contactPeriodName;//联系周期
    //证件类型(0是身份证；1是军官证；2是港澳通行证；3是台湾通行证；4是户口簿；5是其他；6是护照 7是回乡证 8是营业执照)
    public String cardType;
    public String cardTypeName;//证件类型名称
    public String birthday;//出生日期
    public String bindTime;//绑定微信时间

    //优先级修改
    //0	未修改
    //1	已修改
    public String customerStatus;

    public String customerCardStatus;//	客户身份认证状态:0 未认证 1 认证成功 2 认证失败

    public String recomId;//推荐人id
    public String recomName;//推荐人名称

    public String readHobby;//阅读爱好
    public String cityCode;//地市
    public String proCode;//身份地区
    //国籍
    public String nation;//国籍
    public String isAgent;//是否是代理人:1 是0是否
    public String isAgentName;//是否是代理人:1 是0是否
    public String familyAssetStatus;//家庭资产状态
    public String familyAssetStatusName;//家庭资产状态
    public String familyAssetH5;//家庭资产状态
    public String hobbies;//爱好
    public String hobbiesName;//爱好名称
    // 地址
    public String proCodeName;
    public String cardEditStatusName;
    public String cityCodeName;
    public String areaCodeName;
    public String groupId;//盟主id
    public String areaCode;//县区
    public String bankCount;//客户下绑定银行卡个数

    /**
     * Splits markNames on commas, so "a,b" gives [a, b]. Trailing empties are dropped, so ","
     * yields an empty array and the method returns a new empty list. A non-empty result comes from
     * Arrays.asList, which is fixed-size, so adding to it throws UnsupportedOperationException.
     */
    public List<String> getLabels(){
        if(!TextUtils.isEmpty(markNames)){
            String[] arr = markNames.split(",");
            if(arr.length>0){
                return Arrays.asList(arr);
            }
        }
        return new ArrayList<>();
    }

    /**
     * A missing required score or current score means a re-test is needed. With a required score
     * of 60, a current score of 55 gives true and 60 gives false. Non-numeric text gives false.
     */
    public boolean needProRisk(String proRiskScore){
        if(TextUtils.isEmpty(proRiskScore) ||TextUtils.isEmpty(riskText)){
            return true;
        }
        try {
            int proRisk = Integer.parseInt(proRiskScore);
            int curRisk = Integer.parseInt(riskText);
            return curRisk >= proRisk ? false : true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;

        }
    }

    /**
     * "2" is authentication failed, "1" succeeded and "0" not yet authenticated (see
     * needCompleteID).
     */
    public boolean IDExpire(){
        return TextUtils.equals(customerCardStatus, "2");
    }
    public boolean IDok(){
        return TextUtils.equals(customerCardStatus, "1");
    }
    /**
     * The customer has an ID number on file.
     */
    public boolean cardExist(){
        return !TextUtils.isEmpty(cardNo);
    }
    public boolean mobileEditable(){
        return TextUtils.equals("1", mobileEditable);
    }
    /**
     * Bound only when both the avatar and unionId are present.
     */
    public boolean bindWX(){
        return !TextUtils.isEmpty(wxImage) && !TextUtils.isEmpty(unionId);
    }


    public boolean noMobile(){
        return TextUtils.isEmpty(mobile);
    }
    /**
     * True unless the flag is exactly "1", so a null flag counts as needing a re-test.
     */
    public boolean needReRisk(){
        return !TextUtils.equals("1", needReRisk);
    }
    public boolean showReCom(){
        return !TextUtils.isEmpty(recomName);
    }
    public boolean sourceCheckable(){
        return TextUtils.equals("1", sourceCheckable);
    }

    /**
     * Plain concatenation: a missing region name appears as the text "null".
     */
    public String getPCA(){
        return proCodeName+cityCodeName+areaCodeName;
    }

    public boolean needCompleteID(){
        return TextUtils.equals(customerCardStatus,"0");
    }
    /**
     * "8" is the business-licence document type.
     */
    public boolean isCompany(){
        return TextUtils.equals(cardType, "8");
    }

    public boolean hasOldPhone() {
        return !TextUtils.isEmpty(oldPhone);
    }


    /**
     * Falls back to "无" for a null or empty channel, so callers always get display text.
     */
    public String getJmdChannelName() {
        if(TextUtils.isEmpty(jmdChannelName)){
            return "无";
        }
        return jmdChannelName;
    }
}
