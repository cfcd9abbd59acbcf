/*
 * Carries a preview image path, its caption text and the text sent to a customer.
 */
package cn.daltenex.pos.bean2;

public class File2Customer {


    /**
     * baseFileViewImg : /base_docs/28799cd8d9074b5c8a9e15fc281259e8.jpg
     * viewText : 打印文件密码
     *
     * resText：发送客户的内容
     */

    public String baseFileViewImg;
    public String viewText;
    public String resText;
}
