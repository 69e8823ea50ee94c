/*
 * Carries a user's profile and derives display values from it: a rank label from rank_level and
 * verification status, and storage figures formatted from the total and used space floats. It
 * implements Serializable so whole instances can be serialized.
 */
package com.zenlavik.bdw.bean;

import com.zenlavik.bdw.tools.StringUtils;

import java.io.Serializable;
import java.util.Locale;

public class UserInfoBean implements Serializable {

    private String user_id;
    private int sex;
    private int account_type;
    private String face;
    private String nickname;
    private String money;
    private String integral;
    private int is_degree_license;//1 认证
    private float space_size;//总空间
    private float user_space_size;//已用空间
    private String real_name;//姓名
    private String rank_level;//加盟申请帮主等级
    public String shop_id;
    private String mobile;
    private String account_name;//果聊号

    private String req_code;//帮帮团代码
    private int is_vip;
    private int is_pay;
    private int marriage;

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    //"rank_level": 2 小帮主，3 县合伙人，4 市合伙人,5 省合伙人 6 副帮主 7 帮主
    public String getRankName() {
        if(hasJoinBdb()){
            switch (StringUtils.convert2Int(rank_level)) {
                case 2:
                    return "小帮主";
                case 3:
                    return "县/区合伙人";
                case 4:
                    return "市合伙人";
                case 5:
                    return "省合伙人";
                case 6:
                    return "副帮主";
                case 7:
                    return "帮主";
                default:
                    return "本地帮";
            }
        }else {
            return isAgreeRealName()? "认证会员":"普通会员";
        }
    }

    public int getMarriage() {
        return marriage;
    }

    public void setMarriage(int marriage) {
        this.marriage = marriage;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public String getIntegral() {
        return integral;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReq_code() {
        return req_code;
    }

    public void setReq_code(String req_code) {
        this.req_code = req_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRank_level() {
        return rank_level;
    }

    public void setRank_level(String rank_level) {
        this.rank_level = rank_level;
    }

    public int getIs_degree_license() {
        return is_degree_license;
    }

    /**
     * Only exactly 1 counts as verified; 0 or any other value does not.
     */
    public boolean isAgreeRealName() {
        return is_degree_license == 1;
    }

    /**
     * Membership depends on rank_level alone: any parsed value above 0 counts, so "2" is a member
     * and "0" is not.
     */
    public boolean hasJoinBdb(){
        return StringUtils.convert2Int(rank_level) > 0;
    }

    public void setIs_degree_license(int is_degree_license) {
        this.is_degree_license = is_degree_license;
    }

    public String getSpace_size() {
        //保留2位小数
        return String.format(Locale.getDefault(), "%1$.2f", space_size);
    }

    public String getUser_space_size() {
        //总空间 - 已用空间
        return String.valueOf(space_size - user_space_size);
    }

    public String getRemainSpaceSize() {
        // abs keeps the result non-negative even when used space exceeds the total; for example,
        // total 10 and used 12.5 gives "2.500".
        return String.format(Locale.getDefault(), "%1$.3f",  Math.abs(space_size - user_space_size));
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }
}
