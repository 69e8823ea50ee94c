/*
 * Groups four nested sections: user details, two sections that each pair image and text fields
 * with a list of PackageListBean, and service contact details. Every section field and both lists
 * start as fresh objects, so getters return non-null values until a setter is given null. VipBeans
 * and CapacityBean declare the same fields and accessors but are separate types, so one cannot be
 * passed where the other is expected.
 */
package com.zenlavik.bdw.bean.My;

import com.zenlavik.bdw.bean.PackageListBean;

import java.util.ArrayList;
import java.util.List;

public class VipBean {

    /**
     * Created eagerly so callers can read nested fields without a null check, as long as no setter
     * replaces the object with null.
     */
    private UserInfoBean user_info = new UserInfoBean();
    private VipBeans vip = new VipBeans();
    private CapacityBean capacity = new CapacityBean();
    private ServiceInfo service_info = new ServiceInfo();

    @Override
    public String toString() {
        // None of the four nested types overrides toString, so each section prints as its default
        // class name and hash code, not its field values.
        return "VipBean{" +
                "user_info=" + user_info +
                ", vip=" + vip +
                ", capacity=" + capacity +
                ", service_info=" + service_info +
                '}';
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        // Replaces the whole section; the previous object is dropped, not merged.
        this.user_info = user_info;
    }

    public VipBeans getVip() {
        return vip;
    }

    public void setVip(VipBeans vip) {
        this.vip = vip;
    }

    public CapacityBean getCapacity() {
        return capacity;
    }

    public void setCapacity(CapacityBean capacity) {
        this.capacity = capacity;
    }

    public ServiceInfo getService_info() {
        return service_info;
    }

    public void setService_info(ServiceInfo service_info) {
        this.service_info = service_info;
    }

    /**
     * Contact and profile details. user_id is an int here, whereas MessageCenterBean and
     * ThirdInfoBean keep user_id as a string.
     */
    public static class ServiceInfo {

        private String phone;
        private String contact;
        private String img_url;
        private int user_id;
        private String nickname;
        private String face;

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }


        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }
    }


    public static class CapacityBean {
        private String img_url;
        private String permission_img_url;
        private String permission_text;
        private String permission_text1;
        /**
         * Starts as an empty ArrayList, so iterating it needs no null check until setList passes
         * null.
         */
        private List<PackageListBean> list = new ArrayList<>();

        public String getPermission_text1() {
            return permission_text1;
        }

        public void setPermission_text1(String permission_text1) {
            this.permission_text1 = permission_text1;
        }

        public List<PackageListBean> getList() {
            return list;
        }

        /**
         * Stores the given list reference, so changes the caller makes afterwards are visible
         * here.
         */
        public void setList(List<PackageListBean> list) {
            this.list = list;
        }

        public String getPermission_text() {
            return permission_text;
        }

        public void setPermission_text(String permission_text) {
            this.permission_text = permission_text;
        }

        public String getPermission_img_url() {
            return permission_img_url;
        }

        public void setPermission_img_url(String permission_img_url) {
            this.permission_img_url = permission_img_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

    }

    /**
     * Same fields as CapacityBean, kept as a separate type.
     */
    public static class VipBeans {
        private String img_url;
        private String permission_img_url;
        private String permission_text;
        private String permission_text1;
        /**
         * Empty by default, like CapacityBean.list.
         */
        private List<PackageListBean> list = new ArrayList<>();

        public String getPermission_text1() {
            return permission_text1;
        }

        public void setPermission_text1(String permission_text1) {
            this.permission_text1 = permission_text1;
        }

        public String getPermission_text() {
            return permission_text;
        }

        public void setPermission_text(String permission_text) {
            this.permission_text = permission_text;
        }

        public String getPermission_img_url() {
            return permission_img_url;
        }

        public void setPermission_img_url(String permission_img_url) {
            this.permission_img_url = permission_img_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public List<PackageListBean> getList() {
            return list;
        }

        public void setList(List<PackageListBean> list) {
            this.list = list;
        }

    }


    /**
     * is_vip is an int and defaults to 0 until set; face, realname and text stay null until set.
     */
    public static class UserInfoBean {
        private int is_vip;
        private String face;
        private String realname;
        private String text;

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
