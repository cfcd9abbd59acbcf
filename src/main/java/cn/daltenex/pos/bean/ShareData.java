/*
 * Carries a URL and a file name, both as strings.
 */
package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.BaseBean;

public class ShareData extends BaseBean {

    public String url;
    public String file_name;
}
