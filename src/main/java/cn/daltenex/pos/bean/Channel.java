/*
 * A selectable option whose key, returned by the getKey override, is its code field.
 */
package cn.daltenex.pos.bean;

public class Channel extends Option {
    private String code;

    @Override
    public String getKey() {
        return code;
    }
}
