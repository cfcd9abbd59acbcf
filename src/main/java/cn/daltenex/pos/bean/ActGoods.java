/*
 * Goods id, name and stock, all held as strings; no logic.
 */
package cn.daltenex.pos.bean;

public class ActGoods {
    public String goods_id;
    public String goods_name;
    public String stock;

}
