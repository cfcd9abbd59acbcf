package cn.daltenex.pos.bean;

import java.util.List;

/**
 * Description: 折线图数据
 */
public class LineChartBean {

    // 时间
    public List<String> time;
    // 数量
    public List<Float> count;
}
