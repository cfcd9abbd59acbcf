/*
 * Holds a poster category and its children as a list of the nested ChildrenBean type. ChildrenBean
 * repeats most of the category fields and adds inMenuName, parentName and hasChildren. As
 * declared, the tree has two levels: a ChildrenBean has no children list of its own, and
 * hasChildren is only a flag carried with the data.
 */
package cn.daltenex.pos.bean2;

import java.util.List;

public class PosterCategory {

    public String id;
    public String categoryCode;
    public String categoryName;
    public String categoryAlias;
    public String showId;
    public String showParentId;
    public String parentId;
    public String ancestors;
    public String columnName;
    public String enName;
    public String image;
    public String inMenu;
    public String sort;
    public String description;
    public String keywords;
    public String remark;
    public List<PosterCategory.ChildrenBean> children;

    public static class ChildrenBean
    {
        public ChildrenBean() {
        }

        /**
         * Sets only id and categoryName, leaving the other fields null and hasChildren false.
         */
        public ChildrenBean(String id, String categoryName) {
            this.id = id;
            this.categoryName = categoryName;
        }

        public String id;
        public String categoryCode;
        public String categoryName;
        public String categoryAlias;
        public String parentId;
        public String showId;
        public String showParentId;
        public String ancestors;
        public String columnName;
        public String enName;
        public String image;
        public String inMenu;
        public String inMenuName;
        public String parentName;
        public String sort;
        public String description;
        public String keywords;
        public String remark;
        public boolean hasChildren;

    }
}
