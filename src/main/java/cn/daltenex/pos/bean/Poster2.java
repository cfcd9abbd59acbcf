/*
 * Describes one poster item with category, image, title and remark fields, plus the three activity
 * fields also found in the deprecated Poster class. isActive and isShowDetail follow the same rule
 * as in Poster: only the exact string "1" is true, so null or "0" is false. Several flag fields,
 * such as isParam, isShare and isShowTitle, have a companion ...Name string beside the code.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

public class Poster2 {

    /***************/

    public String id;  // poterid
    public String imgCode;
    public String categoryId; //pid
    public String categoryName; //poter布局
    public String imgName; // biaoti
    public String imgFile; // tupianlianjie
    public String items;
    public String remark; // beizhu
    public String isMore;
    public String isMoreName;
    public String isParam; // 是否带海报中的个人二维码
    public String isParamName;
    public String isShare; // 是否分享过
    public String isShareName;
    public String isDisplayName;
    public String isShowTitle; // 是否是标题
    public String isShowTitleName;
    public String isHref; // 是否跳转
    public String showTitle;

    /**************/

    public String active_info_url; // 活动详情或分享链接 ：具体详情替换下面活动内容
    public String active_state; // 点击图片数据处理方式 ：0：跳出悬浮窗（弹窗）；1：接口页面跳转
    public String is_active; // 是否为活动页

    public boolean isActive() {
        return TextUtils.equals("1", is_active);
    }

    public boolean isShowDetail() {
        return TextUtils.equals("1", active_state);
    }
}
