/*
 * Collects the fields of an ID card or business licence to submit, with the front and back file
 * URLs. It also holds a map of images and one picked media item.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.Map;

public class IDCardForm {
    public String id;//非空表示修改 注意id不是身份证号 与customerId无关
    public String customerId;//与客户ID一致
    public String cardType;//证件类型  1-身份证 2-营业执照
    public String cardTypeName;
    public String cardNo;//证件号码
    public String sex;
    public String sexName;
    public String nation;
    public String address;
    public String effectTime;//生效日期 身份证的 以“-”隔开
    public String failureTime;//失效日期 身份证的 以“-”隔开
    public String signIssue;//发证机关 身份证的
    public String birthday;//生日
    public String legalPerson;//法人 营业执照
    public String cardName;//证件名称 身份证人名 营业执照公司名称
    public String proCode;
    public String cityCode;
    public String areaCode;
    public String remarks;
    public String fileFrontUrl;
    public String fileBackUrl;

    /**
     * Starts as an empty map, so a new form never has a null images map.
     */
    public Map<String,String> images = new HashMap<>();
    public LocalMedia media;

    public boolean isIdCard(){
        // The type is decided by comparing cardTypeName with a fixed literal, not by the cardType
        // code. A null or other name makes both checks false.
        return TextUtils.equals("\u8eab\u4efd\u8bc1", cardTypeName);
    }
    public boolean isLicense(){
        return TextUtils.equals("\u8425\u4e1a\u6267\u7167", cardTypeName);
    }
}
