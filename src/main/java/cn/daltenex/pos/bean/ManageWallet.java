package cn.daltenex.pos.bean;

/**
 * Description:客户钱包管理数据
 */
public class ManageWallet {

    // 名下资金量
    public String mAmount;
    // 名下客户
    public String cAmount;
}
