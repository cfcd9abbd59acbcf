/*
 * Carries the form data for a transfer request. It adds the transfer amount, the assignee's
 * identity and bank details, the contract number and the whole-or-partial flag to the address
 * fields it inherits. Attachments are grouped by key.
 */
package cn.daltenex.pos.bean;

import cn.daltenex.pos.common.PosCommonHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferParams extends AddressParams {

  /**
   * Read once when the object is constructed, so a later login change does not update an existing
   * instance.
   */
  public String uId = PosCommonHelper.getInstance().getLoginUserId();
  public String transferAmount;//转让金额
  public String applyDate;//申请时间
  public String transferPayment;//转让支付
  public String branch;//所属支行
  public String branchValue;//所属支行文本
  public String assignee;//受让人
  public String conIdType;//证件类型
  public String conIdTypeValue;//证件类型文本
  public String conIdNumber;//证件号码
  public String conBankName;//开户行
  public String conBankNumber;//开户银行卡
  public String phone;//手机号
  public String transferRemark;//转让备注

  public String conNumber;//合同编号
  public String isAllTransfer;//是否全部转让
  public String isAllTransferValue;
  /**
   * Starts as an empty map, so callers can put attachment lists by key without a null check.
   */
  public Map<String, List<MediaInfo>> attach = new HashMap<>();
}
