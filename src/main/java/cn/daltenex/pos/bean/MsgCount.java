/*
 * Response carrying the unread message count on top of BaseBean's fields.
 */
package cn.daltenex.pos.bean;

import com.jaydenxiao.common.basebean.BaseBean;

/**
 * Description: 消息未读条数
 */
public class MsgCount extends BaseBean{

    public int count;
}
