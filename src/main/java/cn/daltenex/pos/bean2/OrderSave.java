/*
 * Holds the order id, number and QR code returned for a saved order, plus a delay id.
 */
package cn.daltenex.pos.bean2;

public class OrderSave {

    public String orderId;
    public String orderNo;
    public String qrCode;
    public String delayId;
}
