// Stand-in for PictureSelector 2.x's LocalMedia: one picked picture or video (path, compressed and
// cropped copies, kind, size); Parcelable and Serializable so it travels in intents.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LocalMedia implements Parcelable, Serializable {
    private long id;
    private String path;
    private String compressPath;
    private String cutPath;
    private long duration;
    private int mimeType;
    private String pictureType;
    private boolean compressed;
    private boolean cut;
    private int width;
    private int height;
    private long size;

    public LocalMedia() {
    }

    public LocalMedia(long id, String path, long duration, int mimeType, String pictureType, int width, int height, long size) {
        this.id = id;
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        // In this stub, setting a compress path also sets isCompressed, and setting a cut path
        // also sets isCut. The parcel carries only the paths. PictureSelector's own LocalMedia
        // sets these flags through separate setters.
        compressed = compressPath != null;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
        cut = cutPath != null;
    }

    public boolean isCut() {
        return cut;
    }

    public long getDuration() {
        return duration;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeString(cutPath);
        dest.writeLong(duration);
        dest.writeInt(mimeType);
        dest.writeString(pictureType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            LocalMedia media = new LocalMedia(in.readLong(), in.readString(), 0, 0, null, 0, 0, 0);
            media.setCompressPath(in.readString());
            media.setCutPath(in.readString());
            media.duration = in.readLong();
            media.mimeType = in.readInt();
            media.pictureType = in.readString();
            media.width = in.readInt();
            media.height = in.readInt();
            media.size = in.readLong();
            return media;
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
