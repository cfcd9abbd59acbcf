/*
 * Carries order-form input between Android screens as a Parcelable. writeToParcel flattens every
 * field, including the address codes inherited from AddressParams, and the Parcel constructor
 * reads them back. A Parcel stores values by position only, with no names, so both sides must list
 * the same fields in the same order with matching read and write calls. Adding, removing or moving
 * a field on one side alone shifts every later value into the wrong field. CREATOR is what the
 * framework calls to rebuild instances and arrays.
 */
package cn.daltenex.pos.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class OrderParams extends AddressParams implements Parcelable {

    public String pId; // pId	产品ID    接口返回
    public String pName; // pName	产品名称    接口返回
    public String uNo; // uNo	业务员编码
    public String conInvestor; // conInvestor	客户姓名
    public String conInvAmount; // conInvAmount	投资金金额    接口返回
    public String conPeriod; // conPeriod	投资期限    接口返回
    public String conPeriodValue; // conPeriodValue	投资期限名称    接口返回
    public String conYield; // conYield	年化收益率    接口返回
    public String paymentType; // paymentType	打款类型    接口返回
    public String paymentTypeValue; // paymentTypeValue	打款类型名称    接口返回
    public String conPhone; // conPhone	手机号码    接口返回
    public String conIdType; // conIdType	证件类型    接口返回
    public String conIdTypeValue; // conIdTypeValue	证件类型名称    接口返回
    public String conIdNumber; // conIdNumber	证件号码    接口返回
    public String transferStatus; // transferStatus	是否转款    接口返回
    public String transferStatusValue; // transferStatusValue	是否转款    接口返回
    public String transferNo; // transferNo	是否转账编号    接口返回
    public String transferPayment;// transferPayment	支付信息    接口返回
    public String branch;// branch	开户行    接口返回
    public String branchValue;// branch值	开户行    接口返回
    public String conBankNumber;// conBankNumber	开户行编号    接口返回
    public String conBankName;// conBankName银行名称 前台不传
    public String conAccount;// conAccount 客户账号类型    接口返回
    public String conAccountValue;// conAccountValue 账号类型名称    接口返回
    public String remark;// remark	备注
    public String resId;// resId	客户来源ID    接口返回
    public String signDate; // 签约日期 yyyy-MM-dd
    public String resource;// resource 来源 用户端来源方式 0： 邀约 ；1：自主
    public String resourceValue;// resourceValue 来源值
    public String channelId;// channelId	渠道编号    接口返回
    public String channelIdValue;// channelIdValue	渠道编号值
    public List<MediaInfo> attach1; //合同附件
    public List<MediaInfo> attach2; // 其它附件
    public List<MediaInfo> attach3; // 转款截图
    public LocalMedia video; // 业绩视频

    public OrderParams() {
    }

    /**
     * Sets only the nine basic order fields; every other field, including the attachment lists and
     * the video, stays null.
     */
    public OrderParams(String pId, String pName, String uNo, String conInvestor, String conInvAmount, String conPeriod, String conYield, String paymentType, String conPhone) {
        this.pId = pId;
        this.pName = pName;
        this.uNo = uNo;
        this.conInvestor = conInvestor;
        this.conInvAmount = conInvAmount;
        this.conPeriod = conPeriod;
        this.conYield = conYield;
        this.paymentType = paymentType;
        this.conPhone = conPhone;
    }

    /**
     * Returning 0 declares that the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pId);
        dest.writeString(this.pName);
        dest.writeString(this.uNo);
        dest.writeString(this.conInvestor);
        dest.writeString(this.conInvAmount);
        dest.writeString(this.conPeriod);
        dest.writeString(this.conPeriodValue);
        dest.writeString(this.conYield);
        dest.writeString(this.paymentType);
        dest.writeString(this.paymentTypeValue);
        dest.writeString(this.conPhone);
        dest.writeString(this.conIdType);
        dest.writeString(this.conIdTypeValue);
        dest.writeString(this.conIdNumber);
        dest.writeString(this.transferStatus);
        dest.writeString(this.transferStatusValue);
        dest.writeString(this.transferNo);
        dest.writeString(this.transferPayment);
        dest.writeString(this.branch);
        dest.writeString(this.branchValue);
        dest.writeString(this.conBankNumber);
        dest.writeString(this.conBankName);
        dest.writeString(this.conAccount);
        dest.writeString(this.conAccountValue);
        dest.writeString(this.remark);
        dest.writeString(this.resId);
        dest.writeString(this.signDate);
        dest.writeString(this.resource);
        dest.writeString(this.resourceValue);
        dest.writeString(this.channelId);
        dest.writeString(this.channelIdValue);
        // writeTypedList records a null list as a marker, and createTypedArrayList turns that
        // marker back into null, so empty and missing attachment lists survive the round trip;
        // MediaInfo must itself be Parcelable.
        dest.writeTypedList(this.attach1);
        dest.writeTypedList(this.attach2);
        dest.writeTypedList(this.attach3);
        // writeParcelable stores the class name of the video, which readParcelable resolves with
        // the class loader passed in the constructor.
        dest.writeParcelable(this.video, flags);
        // The inherited AddressParams fields are written last, and the constructor reads them at
        // the same final positions.
        dest.writeString(this.proCode);
        dest.writeString(this.cityCode);
        dest.writeString(this.areaCode);
        dest.writeString(this.pca);
    }

    /**
     * Protected so that outside code builds instances through CREATOR; each read mirrors one write
     * in writeToParcel, in the same order.
     */
    protected OrderParams(Parcel in) {
        this.pId = in.readString();
        this.pName = in.readString();
        this.uNo = in.readString();
        this.conInvestor = in.readString();
        this.conInvAmount = in.readString();
        this.conPeriod = in.readString();
        this.conPeriodValue = in.readString();
        this.conYield = in.readString();
        this.paymentType = in.readString();
        this.paymentTypeValue = in.readString();
        this.conPhone = in.readString();
        this.conIdType = in.readString();
        this.conIdTypeValue = in.readString();
        this.conIdNumber = in.readString();
        this.transferStatus = in.readString();
        this.transferStatusValue = in.readString();
        this.transferNo = in.readString();
        this.transferPayment = in.readString();
        this.branch = in.readString();
        this.branchValue = in.readString();
        this.conBankNumber = in.readString();
        this.conBankName = in.readString();
        this.conAccount = in.readString();
        this.conAccountValue = in.readString();
        this.remark = in.readString();
        this.resId = in.readString();
        this.signDate = in.readString();
        this.resource = in.readString();
        this.resourceValue = in.readString();
        this.channelId = in.readString();
        this.channelIdValue = in.readString();
        this.attach1 = in.createTypedArrayList(MediaInfo.CREATOR);
        this.attach2 = in.createTypedArrayList(MediaInfo.CREATOR);
        this.attach3 = in.createTypedArrayList(MediaInfo.CREATOR);
        // The LocalMedia class loader is used to resolve the class name stored by writeParcelable;
        // a null field reads back as null.
        this.video = in.readParcelable(LocalMedia.class.getClassLoader());
        this.proCode = in.readString();
        this.cityCode = in.readString();
        this.areaCode = in.readString();
        this.pca = in.readString();
    }

    /**
     * newArray lets the framework create typed OrderParams arrays of a given size, as a
     * typed-array read needs.
     */
    public static final Parcelable.Creator<OrderParams> CREATOR = new Parcelable.Creator<OrderParams>() {
        @Override
        public OrderParams createFromParcel(Parcel source) {
            return new OrderParams(source);
        }

        @Override
        public OrderParams[] newArray(int size) {
            return new OrderParams[size];
        }
    };
}
