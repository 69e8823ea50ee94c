/*
 * Carries the detail record of one posted listing: its ids, title, poster profile fields,
 * counters, location and a list of ContentBean blocks for the body. It is a plain Serializable
 * holder built from getter/setter pairs. Only a few accessors add logic: a null business name is
 * turned into an empty string, and the like flag is read as a boolean through isPraise. Views and
 * like counts are kept as strings, while the creation time is a long.
 */
package com.zenlavik.bdw.bean.space.details;

import java.io.Serializable;
import java.util.List;

public class IdleDetailBean implements Serializable {

    //信息id
    private String life_id;
    //信息标题
    private String title;
    //用户id
    private String user_id;
    private String num1;
    private String num2;
    //发布时间
    private long create_time;
    private String urgent_date;
    /**
     * Typed as Object, so any assigned value is kept without conversion; numv works the same way.
     */
    private Object intro;
    //地址
    private String addr;
    //浏览量
    private String views;
    //赞次数
    private String zan;
    //当前用户是否点赞，0-未点赞，1-已点赞
    private int is_zan;
    private Object numv;

    //城市名
    private String city_name = "";

    //用户昵称
    private String nickname;
    private String real_name;
    private String face;
    private String business_name;

    //信息内容
    private List<ContentBean> content;

    public String getLife_id() {
        return life_id;
    }

    public void setLife_id(String life_id) {
        this.life_id = life_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNum1() {
        return num1;
    }

    public void setNum1(String num1) {
        this.num1 = num1;
    }

    /**
     * Returns the raw flag; isPraise gives the boolean view of it.
     */
    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public String getNum2() {
        return num2;
    }

    public void setNum2(String num2) {
        this.num2 = num2;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getUrgent_date() {
        return urgent_date;
    }

    public void setUrgent_date(String urgent_date) {
        this.urgent_date = urgent_date;
    }

    public Object getIntro() {
        return intro;
    }

    public void setIntro(Object intro) {
        this.intro = intro;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public Object getNumv() {
        return numv;
    }

    public void setNumv(Object numv) {
        this.numv = numv;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    /**
     * Maps null to an empty string so callers can display it without a null check; the stored
     * field itself stays null.
     */
    public String getBusiness_name() {
        return business_name == null ? "" : business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    /**
     * Returns the list given to setContent, typed as Object; callers must cast it to
     * List<ContentBean> to iterate.
     */
    public Object getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Only the exact value 1 counts as liked. Any other value, including the default 0 before data
     * is set, reads as not liked.
     */
    public boolean isPraise() {
        return is_zan == 1;
    }

    public IdleDetailBean() {
    }

    /**
     * Content is printed through each ContentBean's own toString, which includes its cached
     * LinkageBean or null.
     */
    @Override
    public String toString() {
        return "IdleDetailBean{" +
                "life_id='" + life_id + '\'' +
                ", title='" + title + '\'' +
                ", user_id='" + user_id + '\'' +
                ", num1='" + num1 + '\'' +
                ", num2='" + num2 + '\'' +
                ", create_time=" + create_time +
                ", urgent_date='" + urgent_date + '\'' +
                ", intro=" + intro +
                ", addr='" + addr + '\'' +
                ", views='" + views + '\'' +
                ", zan='" + zan + '\'' +
                ", is_zan=" + is_zan +
                ", numv=" + numv +
                ", city_name='" + city_name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", real_name='" + real_name + '\'' +
                ", face='" + face + '\'' +
                ", business_name='" + business_name + '\'' +
                ", content=" + content +
                '}';
    }
}
