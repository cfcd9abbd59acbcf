/*
 * Result holding a list of AccessAnalyze items plus the visitor and browse totals as strings.
 */
package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.ResultBean;

import java.util.List;

public class ResultAccessAnalyze extends ResultBean<List<AccessAnalyze>> {
    /**
     * visitorfenxiCount : 总访客数
     * visitorfenxiBrowse : 总浏览次数
     */

    public String visitorfenxiCount;
    public String visitorfenxiBrowse;
}
