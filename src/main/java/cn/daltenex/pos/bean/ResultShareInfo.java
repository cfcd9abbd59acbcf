/*
 * Result holding a list of ShareInfo entries plus visit, share count, thumbnail and article id
 * strings.
 */
package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.ResultBean;

import java.util.List;

public class ResultShareInfo extends ResultBean<List<ShareInfo>> {

    public String visitNums;
    public String visitPerson;
    public String thumb;
    public String article_id;
    public String shareCount;
}
