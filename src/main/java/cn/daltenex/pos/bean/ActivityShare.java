/*
 * Seven public string fields of share contact data; no logic.
 */
package cn.daltenex.pos.bean;

public class ActivityShare {
    public String phone, wx_code, name, company, image_url, header_image, wx_id;
}
