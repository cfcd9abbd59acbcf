/*
 * Bundles what a web page screen needs: title, url, share text and image, flags for sharing, back
 * navigation, pull-to-refresh and a close button, a type code and an extra string. It is
 * Parcelable so Android components can pass it through a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order. Callers pick a constructor, then adjust the instance
 * through setters that return it for chaining.
 */
package cn.daltenex.pos.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WebViewBean implements Parcelable {

  public String title;
  public String content;
  public String url;
  public String img;
  public boolean showSecure;
  public boolean showShare;
  /**
   * Back navigation and pull-to-refresh default to true, so the no-argument constructor and the
   * Parcel path start with both enabled.
   */
  public boolean canGoBack = true;
  public boolean canPullRefresh = true;
  public boolean showClosePage;
  /**
   * Starts as TYPE_DEFAULT (-1); the TYPE_ constants below are the other codes callers assign.
   */
  public int type = TYPE_DEFAULT;//分类 wd 为用户话术二维码， cpxq二维码
  public String ext;//扩展 比如分类下的id

  public static final int TYPE_DEFAULT = -1;
  public static final int TYPE_BANK = 100;
  public static final int TYPE_SHARE_ARTICLE = 101;
  public static final int TYPE_SHARE_CAPTURE = 102;
  public static final int TYPE_WD = 103;
  public static final int TYPE_MY_ACTIVITY = 104;
  public static final int TYPE_CARD_MANAGE = 105;
  public static final int TYPE_ASSET = 106;
  public static final int TYPE_SHARE_REPORT = 107;
  public static final int TYPE_SHARE_MAGAZINE = 108;
  public static final int TYPE_SHARE_VIDEO = 109;
  public WebViewBean() {

  }

  public WebViewBean(String title, String url) {
    // Delegates to the full constructor with no content, image or ext, the default type, sharing
    // off and back navigation on.
    this(title, null, null, url, TYPE_DEFAULT, null,false, true);
  }

  /**
   * Leaves showSecure, canPullRefresh and showClosePage at their field defaults: false, true and
   * false.
   */
  public WebViewBean(String title, String content, String img, String url, int type, String ext, boolean showShare, boolean canGoBack) {
    this.title = title;
    this.content = content;
    this.img = img;
    this.url = url;
    this.showShare = showShare;
    this.canGoBack = canGoBack;
    this.type = type;
    this.ext = ext;
  }

  @Override
  public int describeContents() {
    // Returns 0 because the Parcel holds only strings, bytes and an int, with no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.title);
    dest.writeString(this.content);
    dest.writeString(this.img);
    dest.writeString(this.url);
    // Each boolean is written as one byte, 1 for true and 0 for false.
    dest.writeByte(this.showShare ? (byte) 1 : (byte) 0);
    dest.writeByte(this.canGoBack ? (byte) 1 : (byte) 0);
    dest.writeByte(this.canPullRefresh ? (byte) 1 : (byte) 0);
    dest.writeByte(this.showClosePage ? (byte) 1 : (byte) 0);
    dest.writeInt(this.type);
    dest.writeString(this.ext);
  }

  /**
   * Reads in exactly the order writeToParcel writes: four strings, four flag bytes, type, then
   * ext. A change to one side must be mirrored on the other, or every later field is read from the
   * wrong slot.
   */
  protected WebViewBean(Parcel in) {
    this.title = in.readString();
    this.content = in.readString();
    this.img = in.readString();
    this.url = in.readString();
    // Any nonzero byte reads as true.
    this.showShare = in.readByte() != 0;
    this.canGoBack = in.readByte() != 0;
    this.canPullRefresh = in.readByte() != 0;
    this.showClosePage = in.readByte() != 0;
    this.type = in.readInt();
    this.ext = in.readString();
  }

  /**
   * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
   */
  public static final Parcelable.Creator<WebViewBean> CREATOR =
      new Parcelable.Creator<WebViewBean>() {
        @Override
        public WebViewBean createFromParcel(Parcel source) {
          return new WebViewBean(source);
        }

        @Override
        public WebViewBean[] newArray(int size) {
          return new WebViewBean[size];
        }
      };

  /**
   * Each setter returns this, so calls chain: new WebViewBean(t,
   * u).setShowShare(true).setType(TYPE_WD) gives one configured instance.
   */
  public WebViewBean setCanGoBack(boolean canGoBack) {
    this.canGoBack = canGoBack;
    return this;
  }

  public WebViewBean setCanPullRefresh(boolean canPullRefresh) {
    this.canPullRefresh = canPullRefresh;
    return this;
  }

  public WebViewBean setContent(String content) {
    this.content = content;
    return this;
  }

  public WebViewBean setExt(String ext) {
    this.ext = ext;
    return this;
  }

  public WebViewBean setImg(String img) {
    this.img = img;
    return this;
  }

  public WebViewBean setShowClosePage(boolean showClosePage) {
    this.showClosePage = showClosePage;
    return this;
  }

  /**
   * showSecure is not among the values writeToParcel writes, so after a trip through a Parcel it
   * comes back false.
   */
  public WebViewBean setShowSecure(boolean showSecure) {
    this.showSecure = showSecure;
    return this;
  }

  public WebViewBean setShowShare(boolean showShare) {
    this.showShare = showShare;
    return this;
  }

  public WebViewBean setType(int type) {
    this.type = type;
    return this;
  }
}
