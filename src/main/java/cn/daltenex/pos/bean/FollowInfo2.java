/*
 * Follow-up record that Android can pass between components as a Parcelable. writeToParcel writes
 * the eight string fields in a fixed order, and the Parcel constructor reads them back in that
 * same order. Both must therefore change together whenever a field is added or moved. CREATOR
 * rebuilds instances through that constructor.
 */
package cn.daltenex.pos.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 新接口
 */
public class FollowInfo2 implements Parcelable {

    // 跟進方式(0：上门，1：电话，2：微信)
    public String category;
    // 内容
    public String content;
    // 添加时间
    public String date;
    // id
    public String id;
    // 等级
    public String level;
    // 级别名称
    public String levelName;
    // 渠道签约客户(0：未签约；1：已签约)
    public String status;
    // 地址
    public String address;

    /**
     * Lets an instance be built empty and filled field by field, separately from the Parcel path.
     */
    public FollowInfo2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category);
        dest.writeString(this.content);
        dest.writeString(this.date);
        dest.writeString(this.id);
        dest.writeString(this.level);
        dest.writeString(this.levelName);
        dest.writeString(this.status);
        dest.writeString(this.address);
    }

    protected FollowInfo2(Parcel in) {
        this.category = in.readString();
        this.content = in.readString();
        this.date = in.readString();
        this.id = in.readString();
        this.level = in.readString();
        this.levelName = in.readString();
        this.status = in.readString();
        this.address = in.readString();
    }

    /**
     * The Parcelable contract requires this static field; the framework uses it to unmarshal
     * FollowInfo2 objects and arrays.
     */
    public static final Parcelable.Creator<FollowInfo2> CREATOR = new Parcelable.Creator<FollowInfo2>() {
        @Override
        public FollowInfo2 createFromParcel(Parcel source) {
            return new FollowInfo2(source);
        }

        @Override
        public FollowInfo2[] newArray(int size) {
            return new FollowInfo2[size];
        }
    };
}
