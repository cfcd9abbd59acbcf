package cn.daltenex.pos.bean2;

/**
 * Form sent when saving a customer. All values are strings, including codes such as sex (0 female,
 * 1 male).
 */
public class CustomerForm {
    public String id; //id
    public String userId; //客商编号
    public String customerName; //客户姓名
    public String sex; //性别：0	女,1 男
    public String telephone; //联系方式
    public String platform; //注册来源：5 pad业务员风格 6 业务员金服风格
    public String recomId; //推荐人id
    public String sourceType; //来源类型
    public String age; //年龄
    public String remarks; //备注
    public String email; //邮箱
    public String customerLevel; //客户成交优先级:1 A类 2 B类 3 C华侨
    public String contactPeriod; //联系周期
    public String proCode; //身份所在地区
    public String nation; //国籍
    public String hobbies; //爱好
    public String birthday; //出生日期
    public String company; //工作单位
    public String position; //职务
    public String  readHobby; //阅读爱好
    public String  location;
    public String address;
    public String cityCode;
    public String areaCode;

    public String  mobile;

}
