/*
 * Describes one category of icons and holds them in childs. Layout settings are stored as strings:
 * column count, show count and the title, more and menu flags, where "2" means yes. categoryCode
 * singles out the order, tools and medal groups, and medal also changes the default column count.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import java.util.List;

public class IconGroup {

    public String id;

    public String categoryCode;
    public String categoryName;//感觉被定死了 不需要自己设置
    public String isMore;//是否显示更多按钮 1-否 2-是
    public String isShowMenu;
    public String sort;
    public String remark;

    public String parentId;
    public String parentName;
    public String ancestors;
    public String showParentId;
    public String showId;


    public String categoryAlias;
    public String image;
    public String description;

    public String href;
    public String isShowTitle;
    public String isMoreTitle;
    public String categoryType;
    public String categoryTypeName;

    public String columnCount;//每列个数

    public String showCount;

    public boolean hasChildren;
    public List<Icon> childs;

    /**
     * 列数，未设置时勋章分组3个，其余4个
     */
    public int getColCount(){
        // A value of "0" is treated like an unset one. For example, columnCount "5" gives 5, and
        // "0" in a medal group gives 3. A non-numeric value throws NumberFormatException.
        return TextUtils.isEmpty(columnCount)||TextUtils.equals(columnCount,"0") ? (isMedal()?3:4) : Integer.parseInt(columnCount);
    }

    public int getShowCount() {
        // Empty or null gives 0. A non-numeric value throws NumberFormatException.
        return TextUtils.isEmpty(showCount) ? 0 :Integer.parseInt(showCount);
    }

    public boolean showTitle(){
        // The title, more and menu checks count only "2" as yes, so null or "1" hides that part.
        return  TextUtils.equals(isShowTitle,"2");
    }
    public boolean showMore(){
        return  TextUtils.equals(isMore,"2");
    }
    public boolean showMenu(){
        return  TextUtils.equals(isShowMenu,"2");
    }
    public boolean isOrder(){
        return TextUtils.equals("order",categoryCode);
    }
    public boolean isTool(){
        return TextUtils.equals("tools",categoryCode);
    }
    public boolean isMedal(){
        return TextUtils.equals("medal",categoryCode);
    }

}
