package cn.daltenex.pos.bean2;

public class MsgPermission {
    /**
     * Group and single sending are switched separately. Both use "0" and "1" strings.
     */
    public String msgPermission;//0-关闭群发 1-开启群发
    public String singleMsgPermission;//0-关闭单发 1-开启单发
}
