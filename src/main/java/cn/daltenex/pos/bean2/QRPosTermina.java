/*
 * Holds a terminal record as three string fields, reachable both directly as public fields and
 * through getter and setter pairs that read and write those same fields without checks.
 */
package cn.daltenex.pos.bean2;

/**
 * MPOS 扫码收银二维码  生成 终端号
 **/

public class QRPosTermina {

    public String id;
    public String posChannel;
    public String terminalNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPosChannel() {
        return posChannel;
    }

    public void setPosChannel(String posChannel) {
        this.posChannel = posChannel;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }
}
