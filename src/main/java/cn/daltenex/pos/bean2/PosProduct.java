/*
 * Holds a terminal's id, terminal number and channel behind getters and setters. It implements
 * IPickerViewData, so a picker view labels each entry with its terminal number.
 */
package cn.daltenex.pos.bean2;

import com.contrarywind.interfaces.IPickerViewData;

public class PosProduct implements IPickerViewData {

    private String id;
    private String terminalNo;
    private String posChannel;

    public String getId() {
        return id;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public String getPosChannel() {
        return posChannel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosChannel(String posChannel) {
        this.posChannel = posChannel;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    /**
     * Returns terminalNo, so the label is null until setTerminalNo has been called.
     */
    @Override
    public String getPickerViewText() {
        return terminalNo;
    }
}
