/*
 * Request parameters for changing a bank card: order, bank and branch fields plus attached media,
 * on top of the inherited address parameters.
 */
package cn.daltenex.pos.bean;

import cn.daltenex.pos.common.PosCommonHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeCardParams extends AddressParams {
    /**
     * Read once, when each instance is constructed, so it holds whichever login user id is current
     * at that moment.
     */
    public String uId = PosCommonHelper.getInstance().getLoginUserId();
    public String orderId;
    public String bankName;
    public String bankNo;
    public String branch;
    public String branchValue;
    public String remark;

    /**
     * Starts empty rather than null, so callers can put media lists by key straight away.
     */
    public Map<String, List<MediaInfo>> attach = new HashMap<>();
}
