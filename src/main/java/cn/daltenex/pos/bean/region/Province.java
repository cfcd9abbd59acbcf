/*
 * Holds a province region whose children are the cities under it.
 */
package cn.daltenex.pos.bean.region;

import java.util.List;

public class Province extends Area{

    public List<City> children;

    public Province(String code, String name) {
        super(code, name);
    }
}
