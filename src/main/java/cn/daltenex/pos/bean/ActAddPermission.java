/*
 * Pairs a boolean permission flag with a user id string; no logic.
 */
package cn.daltenex.pos.bean;

public class ActAddPermission {
    public boolean addActivityPermission;
    public String uId;
}
