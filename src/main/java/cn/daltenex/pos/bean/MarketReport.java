package cn.daltenex.pos.bean;

/**
 * Description: 市场行情
 */
public class MarketReport {

    // 报告编号
    public String report_id;
    // 类型名称
    public String type_name;
    // 标题
    public String title;
    // 路径
    public String filepath;

    /**
     * Report link, kept separately from filepath.
     */
    public String report_url;
    // 创建时间
    public String create_time;
    // 浏览次数
    public String browse_num;
    // 分享次数
    public String share_num;
}
