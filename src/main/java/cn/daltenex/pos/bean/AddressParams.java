/*
 * Holds province, city and area names and codes plus a combined text field; the three-argument
 * constructor sets only the three codes.
 */
package cn.daltenex.pos.bean;

/**
 * 省市区
 */

public class AddressParams {
    public String province;//省名
    public String city;//市名
    public String area;//区名
    public String proCode;//省码
    public String cityCode;//市码
    public String areaCode;//区码

    public String pca;//拼接

    public AddressParams(String proCode, String cityCode, String areaCode) {
        this.proCode = proCode;
        this.cityCode = cityCode;
        this.areaCode = areaCode;
    }

    public AddressParams() {
    }
}
