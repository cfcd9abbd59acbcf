/*
 * Key/value choice for pickers. key is the server-side id, value is the text shown, and temp is a
 * 0/1 helper flag that also backs the check state. Parcelable support writes key, value and temp
 * as strings in that order and reads them back in the same order, so the two must be changed
 * together.
 */
package cn.daltenex.pos.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * Description: 选项
 */
public class Option implements IPickerViewData,Parcelable {

    // 服务端主键
    private String key;
    // 显示的名称,,对外
    private String value;
    // 0否，1是，辅助字段
    private String temp;

    public Option() {

    }
    /**
     * Leaves temp null, which isCheck treats as unchecked.
     */
    public Option(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public Option(String key, String value, String temp) {
        this.key = key;
        this.value = value;
        this.temp = temp;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    @Override
    public String getPickerViewText() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeString(this.temp);
    }

    protected Option(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.temp = in.readString();
    }

    public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel source) {
            return new Option(source);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };

    @Override
    public String toString(){
        // temp is left out of this text, so two options differing only in check state print the
        // same.
        return "Option{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    public boolean isCheck(){
        // Only "1" is checked; null or any other temp reads as unchecked.
        return TextUtils.equals(temp,"1");
    }

    public void setCheck(boolean check){
        // Overwrites temp, so the helper flag and the check state share one field.
        temp = check?"1":"0";
    }

}
