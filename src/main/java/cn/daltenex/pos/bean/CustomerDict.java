/*
 * Dictionary lists for customer forms, one list of Dict entries for each category, such as
 * hobbies, source, level and contact period.
 */
package cn.daltenex.pos.bean;

import java.util.List;

public class CustomerDict {

    public List<Dict> hobbies;// 兴趣爱好
    public List<Dict> readingHobby;// 阅读爱好
    public List<Dict> customerSourceType;// 客户来源字典
    public List<Dict> customerLevel;// 客户等级字典
    public List<Dict> reasonChangeBank;// 更换银行卡原因字典
    public List<Dict> contactPeriod;// 联系周期字典

}
