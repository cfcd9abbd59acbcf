/*
 * Carries a message together with a flag that says whether to show it, through plain getters and
 * setters over public fields.
 */
package cn.daltenex.pos.bean2;

public class UserForbiddenMsg {
    public boolean msgShowFlag;
    public String msg;

    public String getMsg() {
        return msg;
    }

    public boolean getMsgShowFlag() {
        return msgShowFlag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgShowFlag(boolean msgShowFlag) {
        this.msgShowFlag = msgShowFlag;
    }
}
