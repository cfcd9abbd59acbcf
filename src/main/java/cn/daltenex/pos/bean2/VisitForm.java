/*
 * Holds the fields entered for one customer visit, with visitDate as a Date while visitTime stays
 * a string. Its checks match codes exactly: visitType "3" is an interview, and isIntroducer or
 * isSuccess equal to "1" means yes, while null or other values mean no.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

import java.util.Date;

public class VisitForm {
  
  public String accompanyVisitor;
  public String accompanyVisitorName;
  public String achievement;
  public String contractNum;
  public String customerId;
  public String customerName;
  public String id;
  public String introducerNum;
  public String isIntroducer;
  public String isSuccess;
  public String remarks;
  public String tenantId;
  public String userId;
  public Date visitDate;
  public String visitPlace;
  public String visitTarget;
  public String visitTime;
  public String visitType;
  
  public boolean isInterview(){
    return TextUtils.equals("3", visitType);
  }
  
  public boolean isIntroducer(){
    return TextUtils.equals("1", isIntroducer);
  }
  
  public boolean isSuccess(){
    return TextUtils.equals("1", isSuccess);
  }
  
}
