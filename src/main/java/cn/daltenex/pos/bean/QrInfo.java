/*
 * Plain holder for a title, a message and a QR string, with no methods.
 */
package cn.daltenex.pos.bean;

public class QrInfo {

    public String title;
    public String message;
    public String qr;
}
