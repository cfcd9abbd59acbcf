/*
 * Plain holder for a QR code value with its title, description and link.
 */
package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.BaseBean;

public class QRBean extends BaseBean {

    public String title;
    public String desc;
    public String qr;
    public String url;
}
