/*
 * Holds a branch code and name with an isManual flag; the no-argument constructor leaves all three
 * at Java defaults.
 */
package cn.daltenex.pos.bean2;

/**
 * 分行
 **/

public class SubBranch {
    public String code;
    public String name;
    public boolean isManual;


    public SubBranch() {
    }

    public SubBranch(String code, String name, boolean isManual) {
        this.code = code;
        this.name = name;
        this.isManual = isManual;
    }
}
