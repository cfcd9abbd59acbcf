/*
 * Holds one tenant record and implements IPickerViewData so a picker view can list it, with
 * tenantName as the text shown.
 */
package cn.daltenex.pos.bean2;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 租得你
 **/

public class Tenant implements IPickerViewData {

    public String id;
    public String tenantId;
    public String tenantName;
    public String domain;
    public String linkman;
    public String contactNumber;
    public String address;
    public int accountNumber;
    public String expireTime;
    public String createUser;
    public String createDept;
    public String createTime;
    public String updateUser;
    public String updateTime;
    public int status;
    public int isDeleted;
    public String licenseKey;
    public String datasourceId;
    public String backgroundUrl;

    @Override
    public String getPickerViewText() {
        // Returns tenantName unchanged, null included; no other field feeds the picker text.
        return this.tenantName;
    }



}
