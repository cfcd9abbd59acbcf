package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class BannerBean {
    //平台	1 PC资管, 2 APPB端, 3 APPC端, 4PC业务员, 5PAD
    public String platform;
    //iPhone风格	APP风格在请求接口中处理
    //0业务员风格
    //1金服风格
    public String iphoneType;
    //展示位置   0安卓闪屏页 1 app首页     2 APP诗歌页  3 PAD序列号登陆页(左)  4 PAD登陆主页(左)
    public String showLocation;
    public String bannerName;//轮播图名称
    //是否显示
    public String isDisplay;
    public String sort;//排序
    public String link;//链接地址
    public String image;//轮播图图片地址

    /**
     * Boxed but never null: visible only when isDisplay is exactly "2".
     */
    public Boolean isDisplay() {
        return TextUtils.equals("2", isDisplay);
    }
}
