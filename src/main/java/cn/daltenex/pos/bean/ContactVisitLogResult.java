/*
 * Result wrapper whose payload is a list of visit records, with a sum_time string next to it.
 */
package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.ResultBean;

import java.util.List;

public class ContactVisitLogResult extends ResultBean<List<ContactVisitLogBean>> {
    public String sum_time;
}
