/*
 * Carries the single share_url returned for a report.
 */
package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.BaseBean;

public class ReportShare extends BaseBean {

    public String share_url;
}
