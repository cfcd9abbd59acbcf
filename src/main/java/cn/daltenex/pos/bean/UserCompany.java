/*
 * Describes a company choice tied to a region. It holds the full and short region names, a parent
 * id, and a list of company options. Helpers build a display name and decide whether the choice
 * can be edited.
 */
package cn.daltenex.pos.bean;

import android.text.TextUtils;

import com.jaydenxiao.common.commonutils.CollectionUtils;

import java.util.List;

public class UserCompany {

  /**
   * busiFullName : 甘肃省兰州市城关区
   */

  public String busiFullName;
  /**
   * 如：七里河区   七里河
   */
  public String busiSuffixName;
  public String busiOuterId;//上级id
  public String busiOuterName;
  public String showType;
  public List<OptionsBean> options;

  /**
   * Adds the suffix after a hyphen when it is present: prefix "A" with suffix "B" gives "A-B". A
   * null or empty suffix returns the prefix unchanged.
   */
  public String getFulName(String prefix) {
    if (!TextUtils.isEmpty(busiSuffixName)) {
      return prefix + "-" + busiSuffixName;
    }

    return prefix;
  }

  /**
   * Editable only when showType is "1" and the options list has at least one entry; a null list
   * counts as empty.
   */
  public boolean canEdit() {
    return TextUtils.equals("1", showType) && !CollectionUtils.isEmpty(options);
  }

  /**
   * An Option subclass whose picker text is the company label.
   */
  public static class OptionsBean extends Option {
    /**
     * 公司名称
     */

    public String label;

    @Override
    public String getPickerViewText() {
      return label;
    }
  }
}
