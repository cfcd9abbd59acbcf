package cn.daltenex.pos.bean;

/**
 * Description: 营销活动
 */
public class MarketAct {

    // 图片编号
    public String img_id;
    // 活动编号
    public String activity_id;
    // 标题
    public String title;
    // 状态（0禁用1启用）
    public String status;
    // 路径
    public String filepath;
    // 文件相对路径
    public String means_file;
    // 创建时间
    public String create_time;
    // 分类编号
    public String type_id;
    // 分类名称
    public String type_name;
    // 浏览次数
    public String browse_num;
    // 下载次数
    public String share_num;
}
