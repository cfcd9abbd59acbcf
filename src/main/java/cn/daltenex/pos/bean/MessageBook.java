package cn.daltenex.pos.bean;

/**
 * Plain field holder; ids and phone are kept as strings.
 */
public class MessageBook {

    // id
    public String id;
    // 标识
    public String exchange_id;
    // 产品名
    public String pro_name;
    // 商品名
    public String goods_name;
    // 姓名
    public String name;
    // 连接
    public String link;
    // 手机号
    public String phone;
    // 添加时间
    public String add_time;
}
