/*
 * Extends BaseBean with two reading statistics, both kept as display strings.
 */
package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.BaseBean;

public class VistorMore extends BaseBean {

    /**
     * readNums : 11分钟
     * readTime : 32篇
     */

    public String readNums;
    public String readTime;
}
