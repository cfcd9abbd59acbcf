/*
 * Holds a city region that owns a list of child areas.
 */
package cn.daltenex.pos.bean.region;

import java.util.List;

public class City extends Area{
    public List<Area> children;

    public City(String code, String name) {
        super(code, name);
    }
}
