package cn.daltenex.pos.bean;

import java.util.List;

/**
 * Description: 营销活动筛选器
 */
public class MarketFilter extends ListBean {

    // 二级分类
    public List<ListBean> tow_class;
}
