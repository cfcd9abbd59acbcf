package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class BottomBar {
    public String id;
    //标识
    //0	工作台
    //1	客户
    //2	产品
    //3	订单
    //4	我的钱包
    public String barCode;
    public String barName;//导航名称
    //app平台信息	0安卓,1ios
    public String platform;
    //APP风格图标	0业务员风格,1金服风格,2金马甲风格
    public String iphoneType;
    public String iphoneTypeName;//app风格图标名称
    public String remark;//备注
    //是否显示
    public String isDisplay;
    public String isDisplayName;//是否显示名称
    public int sort;//排序
    public String uncheckFile;//未选中文件
    public String checkedFile;//选中文件
    public String barUrl;
    public String createTime;//创建时间
    public String createUser; //创建人
    public String createDept;//	创建部门
    public String updateTime;//修改时间
    public String updateUser;//修改人
    public int isDeleted;//是否删除:0未删除,1是已删除

    /**
     * Shown only for "2"; note that sort and isDeleted are ints, unlike the String flags.
     */
    public boolean isDisplay() {
        return TextUtils.equals("2", isDisplay);
    }
}
