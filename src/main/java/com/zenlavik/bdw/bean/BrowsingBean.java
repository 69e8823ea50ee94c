/*
 * Holds two lists of browsing records, app and move. Each entry is a Parcelable AppBean, so it can
 * be passed in Intents or Bundles. AppBean writes its seven string fields to a Parcel in a fixed
 * order, and its Parcel constructor reads them back in that same order. CREATOR is the hook
 * Android uses to rebuild entries. The outer class is not Parcelable, so only single entries or
 * lists of them can travel through a Parcel.
 */
package com.zenlavik.bdw.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BrowsingBean {

    /**
     * Neither list is initialized, so both stay null until set; callers should check for null
     * before iterating.
     */
    private List<AppBean> app;
    private List<AppBean> move;

    public List<AppBean> getMove() {
        return move;
    }

    public void setMove(List<AppBean> move) {
        this.move = move;
    }

    public List<AppBean> getApp() {
        return app;
    }

    public void setApp(List<AppBean> app) {
        this.app = app;
    }

    /**
     * One browsing record: visitor portrait, name and id, browsing time, type, shop id and account
     * type, all kept as strings.
     */
    public static class AppBean implements Parcelable {

        private String portrait;
        private String browsing_user_name;
        private String browsing_user_id;
        private String browsing_time;
        private String type;
        private String shop_id;
        private String account_type;

        /**
         * Meant for logging; unset fields print as the text null.
         */
        @Override
        public String toString() {
            return "AppBean{" +
                    "portrait='" + portrait + '\'' +
                    ", browsing_user_name='" + browsing_user_name + '\'' +
                    ", browsing_user_id='" + browsing_user_id + '\'' +
                    ", browsing_time='" + browsing_time + '\'' +
                    ", type='" + type + '\'' +
                    ", shop_id='" + shop_id + '\'' +
                    ", account_type='" + account_type + '\'' +
                    '}';
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getBrowsing_user_name() {
            return browsing_user_name;
        }

        public void setBrowsing_user_name(String browsing_user_name) {
            this.browsing_user_name = browsing_user_name;
        }

        public String getBrowsing_user_id() {
            return browsing_user_id;
        }

        public void setBrowsing_user_id(String browsing_user_id) {
            this.browsing_user_id = browsing_user_id;
        }

        public String getBrowsing_time() {
            return browsing_time;
        }

        public void setBrowsing_time(String browsing_time) {
            this.browsing_time = browsing_time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getAccount_type() {
            return account_type;
        }

        public void setAccount_type(String account_type) {
            this.account_type = account_type;
        }

        /**
         * Returns 0 because no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here must match the read order in the Parcel constructor exactly. A new
         * field has to be added at the same position in both, or later values shift into the wrong
         * fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.portrait);
            dest.writeString(this.browsing_user_name);
            dest.writeString(this.browsing_user_id);
            dest.writeString(this.browsing_time);
            dest.writeString(this.type);
            dest.writeString(this.shop_id);
            dest.writeString(this.account_type);
        }

        /**
         * Leaves every field null; used when building entries by hand or by deserializers.
         */
        public AppBean() {
        }

        /**
         * Reads values in the same order writeToParcel wrote them. It is protected, so outside
         * code goes through CREATOR.
         */
        protected AppBean(Parcel in) {
            this.portrait = in.readString();
            this.browsing_user_name = in.readString();
            this.browsing_user_id = in.readString();
            this.browsing_time = in.readString();
            this.type = in.readString();
            this.shop_id = in.readString();
            this.account_type = in.readString();
        }

        /**
         * Android looks up this static field by name when unparceling an AppBean.
         */
        public static final Parcelable.Creator<AppBean> CREATOR = new Parcelable.Creator<AppBean>() {
            @Override
            public AppBean createFromParcel(Parcel source) {
                return new AppBean(source);
            }

            @Override
            public AppBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, which the Parcel then fills.
                return new AppBean[size];
            }
        };
    }
}
