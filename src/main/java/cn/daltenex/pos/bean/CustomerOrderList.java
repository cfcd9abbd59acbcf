/*
 * Result wrapper holding a list of orders plus two total amount strings.
 */
package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.ResultBean;

import java.util.List;

public class CustomerOrderList extends ResultBean<List<OrderInfo>> {
    public String totoalAmount;
    public String totoalInvAmount;
}
