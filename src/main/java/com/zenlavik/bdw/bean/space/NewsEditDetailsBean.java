/*
 * Holds an item being edited: the base news fields plus owner, category, keywords, profile text,
 * price, a visibility flag, a photo of any JSON shape and content blocks. Through a Parcel it
 * carries the base fields followed by seven of its own. diandi_photo and content are not written
 * to the Parcel.
 */
package com.zenlavik.bdw.bean.space;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlavik.bdw.bean.space.details.ContentBean;

import java.util.ArrayList;

public class NewsEditDetailsBean extends BaseNewsBean implements Parcelable {

    public String user_id;
    /**
     * An int here, whereas the base list beans keep cate_id as a string.
     */
    public int cate_id;
    public String cate_name;
    public String keywords;
    public String profiles;
    public String price;
    public int is_public;
    public Object diandi_photo;
    public ArrayList<ContentBean> content;

    protected NewsEditDetailsBean(Parcel in) {
        // Base fields are read first; the reads below must follow writeToParcel's order: user_id,
        // cate_id, cate_name, keywords, profiles, price, is_public. content travels as its own extra.
        super(in);
        user_id = in.readString();
        cate_id = in.readInt();
        cate_name = in.readString();
        keywords = in.readString();
        profiles = in.readString();
        price = in.readString();
        is_public = in.readInt();
    }

    /**
     * With its own creator, unparcelling yields this subclass with its extra fields, rather than a
     * plain BaseNewsBean.
     */
    public static final Creator<NewsEditDetailsBean> CREATOR = new Creator<NewsEditDetailsBean>() {
        @Override
        public NewsEditDetailsBean createFromParcel(Parcel in) {
            return new NewsEditDetailsBean(in);
        }

        @Override
        public NewsEditDetailsBean[] newArray(int size) {
            return new NewsEditDetailsBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must be written first, because the constructor reads them through
        // super(in) before its own reads.
        super.writeToParcel(dest, flags);
        dest.writeString(user_id);
        dest.writeInt(cate_id);
        dest.writeString(cate_name);
        dest.writeString(keywords);
        dest.writeString(profiles);
        dest.writeString(price);
        dest.writeInt(is_public);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints no base fields and no is_public, so log output shows only part of the state.
        return "NewsEditDetailsBean{" +
                "user_id='" + user_id + '\'' +
                ", cate_id=" + cate_id +
                ", cate_name='" + cate_name + '\'' +
                ", content=" + content +
                ", keywords='" + keywords + '\'' +
                ", profiles='" + profiles + '\'' +
                ", price='" + price + '\'' +
                ", diandi_photo=" + diandi_photo +
                '}';
    }
}
