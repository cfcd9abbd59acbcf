/*
 * Result holding a list of ShareRecords plus an overall share count.
 */
package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.ResultBean;

import java.util.List;

public class ResultShareRecords extends ResultBean<List<ShareRecords>> {
    public String shareCount;
}
