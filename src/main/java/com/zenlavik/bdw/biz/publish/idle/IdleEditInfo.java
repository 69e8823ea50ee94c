package com.zenlavik.bdw.biz.publish.idle;

import java.io.Serializable;

/**
 * The stored fields of a published idle item, as the edit screen reads them back. It travels in
 * an Intent to the publish screen.
 */
public class IdleEditInfo implements Serializable {

    private String life_id;
    private String cate_id;
    private String title;
    private String area_id;
    private String business_id;
    private String addr;
    private String content;
    private String intro;
    private String moshi;
    private String num1;
    private String num2;
    private String numv;
    private String photo;
    private String photo1;
    private String photo2;
    private String select1;
    private String select2;
    private String select3;
    private String text1;

    public String getLife_id() {
        return life_id;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getTitle() {
        return title;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public String getAddr() {
        return addr;
    }

    /**
     * Body content as a JSON array of content items (not Base64).
     */
    public String getContent() {
        return content;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Cover layout: "1" one picture, "2" three pictures, "3" one big picture.
     */
    public String getMoshi() {
        return moshi;
    }

    public String getNum1() {
        return num1;
    }

    public String getNum2() {
        return num2;
    }

    public String getNumv() {
        return numv;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhoto1() {
        return photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public String getSelect1() {
        return select1;
    }

    public String getSelect2() {
        return select2;
    }

    public String getSelect3() {
        return select3;
    }

    public String getText1() {
        return text1;
    }
}
