/*
 * Saved media item (certificate, contract or image) that sorts newest first and travels through a
 * Parcel. getThumb derives the thumbnail path from picurl each time it is called. getDate and
 * getMonth format createtime with the shared DateUtils patterns. The Parcel constructor reads the
 * seven fields in exactly the order writeToParcel writes them.
 */
package cn.daltenex.pos.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jaydenxiao.common.commonutils.DateUtils;

/**
 * Description: 收集类
 */
public class MediaInfo implements Comparable<MediaInfo>, Parcelable {

    // 收藏编号
    private String c_id;
    // 用户编号
    private String uid;
    // 收藏类型(0证件1合同2影像)
    private int type;
    // 地址
    private String picurl;
    // 缩略路径
    private String thumb;
    // 描述
    private String desc;
    // 创建时间
    private long createtime;

    /**
     * These constructors leave createtime at 0, which sorts such items after any with a positive
     * time under compareTo.
     */
    public MediaInfo(String picurl) {
        this.picurl = picurl;
    }

    public MediaInfo(String picurl, long createtime) {
        this.picurl = picurl;
        this.createtime = createtime;
    }

    public MediaInfo(String picurl, int type) {
        this.picurl = picurl;
        this.type = type;
    }

    public String getC_id() {
        return c_id;
    }

    public String getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public String getPicurl() {
        return picurl;
    }

    /**
     * Inserts "_sl" before the last dot, so "a/b.jpg" becomes "a/b_sl.jpg", and stores the result
     * in thumb. If picurl is empty, has no dot, or its last dot is at index 0, the previously set
     * thumb is returned unchanged.
     */
    public String getThumb() {
        if (!TextUtils.isEmpty(picurl)) {
            int position = picurl.lastIndexOf(".");
            // position > 0 excludes both -1 (no dot) and a dot at the very start.
            if (position > 0) {
                String start = picurl.substring(0, position);
                String end = picurl.substring(position);
                thumb = start.concat("_sl").concat(end);
            }

        }
        return thumb;
    }

    public String getDesc() {
        return desc;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getDate() {
        return DateUtils.formatDate(createtime, DateUtils.DATE_PATTERN);
    }

    public String getMonth() {
        return DateUtils.formatDate(createtime, DateUtils.MONTH_PATTERN);
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    /**
     * 按创建时间倒序，较新的在前
     */
    @Override
    public int compareTo(@NonNull MediaInfo o) {
        // Newer items sort first. Equal createtime values return 0.
        if (createtime > o.getCreatetime()) {
            return -1;
        } else if (createtime < o.getCreatetime()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.c_id);
        dest.writeString(this.uid);
        // type and createtime use int and long slots, so the Parcel constructor must use readInt
        // and readLong at these same positions.
        dest.writeInt(this.type);
        dest.writeString(this.picurl);
        dest.writeString(this.thumb);
        dest.writeString(this.desc);
        dest.writeLong(this.createtime);
    }

    public MediaInfo() {
    }

    protected MediaInfo(Parcel in) {
        this.c_id = in.readString();
        this.uid = in.readString();
        this.type = in.readInt();
        this.picurl = in.readString();
        this.thumb = in.readString();
        this.desc = in.readString();
        this.createtime = in.readLong();
    }

    public static final Parcelable.Creator<MediaInfo> CREATOR = new Parcelable.Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel source) {
            return new MediaInfo(source);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
