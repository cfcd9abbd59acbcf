/*
 * Carries a QR link and the text shown with it, as two public strings.
 */
package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.BaseBean;

public class PushQRCode extends BaseBean {

    public String urlQr;
    public String showStr;
}
