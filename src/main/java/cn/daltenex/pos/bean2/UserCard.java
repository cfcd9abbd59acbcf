/*
 * Plain holder of a user's business card settings. Each xxxSwitch string sits beside the field it
 * controls, and UserCardDetail treats the switch value "2" as open.
 */
package cn.daltenex.pos.bean2;

public class UserCard {
  
  public String backgroundPhoto;
  public String busiOfficeName;
  public String companyAddress;
  public String id;
  public String signature;
  public String userCustom;
  public String userCustomSwitch;
  public String userDisplay;
  public String userHonour;
  public String userHonourChecked;
  public String userId;
  public String userPerform;
  public String userPerformSwitch;
  public String userTitle;
  public String userTitleSwitch;
  public String workCareer;
  public String workField;
  public String workYear;
  public String workYearSwitch;
  
}
