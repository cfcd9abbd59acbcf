package cn.daltenex.pos.bean;

// 海报二维码结果
public class PosterCode {
    /**
     * qr and poster_img hold base64 image data, not URLs.
     */
    public String qr;             //二维码 (base64格式)
    public String message_url;    //消息跳转 (图片跳转地址)
    public String message_content;//消息文案
    //海报图片 (base64格式)
    public String poster_img;
}
