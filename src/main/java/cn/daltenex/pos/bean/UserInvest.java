package cn.daltenex.pos.bean;

/**
 * Amounts, rates and dates are plain strings; nothing is parsed or checked here.
 */
public class UserInvest {

  public String identifier;//用户身份证号
  public String orderNo;//订单号
  public String orderVoucher;//凭证号
  public String orderPeriod;//期限
  public String orderYield;//利率
  public String invAmount;//投资金额(元)
  public String signDate;//购买时间
  public String validDate;//起息时间
  public String productName;//产品名称
  public String orderStatus;//状态
  public String bathno;
  public String uNo;//用户运营中心编号
  public String isOnline;//线上
  public String productType;
  public String createStatus;
}
