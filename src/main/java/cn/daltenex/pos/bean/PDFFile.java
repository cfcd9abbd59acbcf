/*
 * Describes one PDF by name, URL and path strings, the element type of OrderDetail.pdfFiles.
 */
package cn.daltenex.pos.bean;

public class PDFFile {
    public String file_name;
    public String file_url;
    public String file_path;
}
