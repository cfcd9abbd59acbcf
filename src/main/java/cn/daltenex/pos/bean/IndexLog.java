package cn.daltenex.pos.bean;

/**
 * Description: Log
 */
public class IndexLog {

    // 记录时间
    public String format_time;
    // 日志图片
    public String image;
    // 日志名称
    public String name;

}
