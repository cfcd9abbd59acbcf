/*
 * Holds an adviser's id and name, writes them to a Parcel and reads them back in the same order,
 * and supplies name as the picker text.
 */
package cn.daltenex.pos.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * An adviser (salesperson) of the office: id and name; passed between screens as a Parcelable.
 */
public class Seller implements Parcelable, IPickerViewData {
    public String id;
    public String name;

    public Seller(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id then name, matching writeToParcel; changing one order without the other swaps the
     * two fields.
     */
    protected Seller(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild Sellers.
     */
    public static final Creator<Seller> CREATOR = new Creator<Seller>() {
        @Override
        public Seller createFromParcel(Parcel in) {
            return new Seller(in);
        }

        @Override
        public Seller[] newArray(int size) {
            return new Seller[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
