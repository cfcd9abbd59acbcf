/*
 * Holds one share log entry and makes it Parcelable so it can move between Android components.
 * writeToParcel and the Parcel constructor handle the seven strings in one shared sequence, which
 * differs from the field declaration order because add_time comes third. showDetail depends on
 * type alone.
 */
package cn.daltenex.pos.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ShareLogBean implements Parcelable {

    public String type_name;
    public String type;
    public String num;
    public String id;
    public String time;
    public String title;
    public String add_time;

    public ShareLogBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is type_name, type, add_time, num, id, title, time. The Parcel constructor
        // reads exactly this sequence, so any change here must be mirrored there.
        dest.writeString(this.type_name);
        dest.writeString(this.type);
        dest.writeString(this.add_time);
        dest.writeString(this.num);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.time);
    }

    protected ShareLogBean(Parcel in) {
        this.type_name = in.readString();
        this.type = in.readString();
        this.add_time = in.readString();
        this.num = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.time = in.readString();
    }

    /**
     * Android uses this to rebuild entries from a Parcel and to allocate typed arrays.
     */
    public static final Creator<ShareLogBean> CREATOR = new Creator<ShareLogBean>() {
        @Override
        public ShareLogBean createFromParcel(Parcel source) {
            return new ShareLogBean(source);
        }

        @Override
        public ShareLogBean[] newArray(int size) {
            return new ShareLogBean[size];
        }
    };

    /**
     * True for type 3 or 4 only; null or any other type gives false.
     */
    public boolean showDetail() {
        return TextUtils.equals("3", type) || TextUtils.equals("4", type);
    }
}
