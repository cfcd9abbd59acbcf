/*
 * Holds one performance record as public fields, together with a selection flag and a confirmation
 * test. isChecked is a plain flag that this class never sets, so it stays false until other code
 * changes it. isConfirm reads userConfirmStatus.
 */
package cn.daltenex.pos.bean2;

import android.text.TextUtils;

public class PerformanceItem {

	public String id;
	public String tenantId;
	public String orderNo;//订单编号
	public String userId;
	public String userName;
	public String userNo;
	public String companyId;
	public String orderStatus;
	public String orderStatusName;
	public String orderSignStatus;
	public String orderSignStatusName;
	public String orderAuditStatus;
	public String orderAuditStatusName;
	public String auditStatusName;
	public String deptId;//部门ID
	public String fundId;//产品ID
	public String productId;//产品ID
	public String productName;//产品名称
	public String investor;//产品期限
	public String proInnerName;
	public String investorAmount;//产品金额
	public String reportDate; //表示报单时间
	public String orderAmount;//有效订单金额
	public String payDate; //预约回款时间，格式：2020-12-29 15:39:21
	public String userConfirmStatus; //客户确认状态
	public String status; //预约确认状态 1-待确认 2-确认成功 3-确认失败
	public String statusName; //预约确认状态 1-待确认 2-确认成功 3-确认失败
	public String createTime; //创建时间（后台生成订单），格式：2020-12-29 15:39:21
	public String validDate;
	public String updateTime; //更新时间（客户预约回款多次提交），格式：2020-12-29 15:39:21
	public String remarks;
	public String tenantName;
	public String createUser;
	public String updateUser;
	public String isDeleted;
	public String createDept;


	/**
	 * Selection state kept alongside the server fields; it starts false.
	 */
	public boolean isChecked;



	/**
	 * Only userConfirmStatus "1" counts as confirmed. This reads userConfirmStatus, not the status
	 * field, whose comment gives "2" as confirmation success.
	 */
	public boolean isConfirm(){
		return TextUtils.equals("1",userConfirmStatus);
	}

}
