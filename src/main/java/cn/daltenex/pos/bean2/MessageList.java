/*
 * Holds one exchange record with its time, goods and product names, exchange id and contact
 * fields.
 */
package cn.daltenex.pos.bean2;

/**
 * 积分兑换记录列表
 */
public class MessageList {

    /**
     * add_time : 2017-10-12 09:06:19
     * goods_name : 产品1
     * exchange_id : 57
     * pro_name : 产品1
     */


    public String id;
    public String add_time;
    public String goods_name;
    public String exchange_id;
    public String pro_name;
    public String name;
    public String phone;
    public String link;
}
