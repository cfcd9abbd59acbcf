package cn.daltenex.pos.bean2;

public class GroupStatItem {

    /**
     * officeName : A公司
     * amount : 21
     * productId : 03
     * count : 28
     * uCount :
     */

    public String officeName;
    public String amount;
    public String productId;
    public String count;
    /**
     * The sample shows uCount can be empty, so do not assume a number.
     */
    public String uCount;


}
