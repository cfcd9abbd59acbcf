/*
 * Carries share content: thumbnail, title, description, share link and a results string.
 */
package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.BaseBean;

public class ShareResult extends BaseBean {

    public String thumb;
    public String title;
    public String desc;
    public String share_url;
    public String results;
}
