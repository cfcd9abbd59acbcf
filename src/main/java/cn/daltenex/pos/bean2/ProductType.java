/*
 * Pairs a numeric product type code with its display name as two public fields.
 */
package cn.daltenex.pos.bean2;

/**
 * 产品类型
 **/

public class ProductType {

    public int proType;
    public String proTypeName;
}
