/*
 * Holds the text, link and image fields of one share payload, all as strings.
 */
package com.zenlavik.bdw.bean.share;

public class ShareBean {

    public String imgsrc;
    public String imagePath;
    public String title;
    public String desc;
    public String url;
    public String shorturl;
}
