/*
 * Label and value pair for a product category; the no-argument constructor leaves both fields
 * null.
 */
package cn.daltenex.pos.bean;

public class ProductType {

    public String label; // 产品大类
    public String value; // 产品大类VALUE

    public ProductType() {
    }

    public ProductType(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
