/*
 * Models one content block, a type tag plus a text payload, that can travel as JSON, as a Parcel
 * or through Java serialization. When the type is "link", the payload holds a serialized
 * LinkageBean. The link name and url getters parse that payload on first use and cache the result
 * in a transient field. Because the cache is never written to a Parcel or serialized, it is
 * rebuilt after each transfer.
 */
package com.zenlavik.bdw.bean.space.details;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zenlavik.bdw.tools.EntitySerializer;

import java.io.Serializable;

public class ContentBean implements Parcelable, Serializable {

    public String type;
    /**
     * Gson fills this field from either the snContent key or the content key.
     */
    @SerializedName(value = "snContent", alternate = "content")
    public String snContent;

    private transient LinkageBean linkageBean;

    /**
     * Builds a block directly from a type tag and a raw payload, without going through JSON.
     */
    public static ContentBean wrapContent(String type, String content) {
        ContentBean bean = new ContentBean();
        bean.type = type;
        bean.snContent = content;
        return bean;
    }

    public ContentBean() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other would swap type and payload.
     */
    protected ContentBean(Parcel in) {
        type = in.readString();
        snContent = in.readString();
    }

    public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
        @Override
        public ContentBean createFromParcel(Parcel in) {
            return new ContentBean(in);
        }

        @Override
        public ContentBean[] newArray(int size) {
            return new ContentBean[size];
        }
    };

    public String getSnContent() {
        return snContent;
    }

    /**
     * TextUtils.equals is null-safe, so a block with no type is simply not a link.
     */
    public boolean isLinkage() {
        return TextUtils.equals(type, "link");
    }

    public String getLinkageName() {
        String linkName = null;
        // The first call parses snContent. If parsing throws or yields null, the cache stays null,
        // so later calls parse again and keep returning null.
        if (linkageBean == null) {
            try {
                linkageBean = EntitySerializer.deserializerEntity(snContent, LinkageBean.class);
                linkName = linkageBean != null ? linkageBean.link_name : null;
            } catch (Exception e) {
            }
        } else {
            linkName = linkageBean.link_name;
        }
        return linkName;
    }

    public String getLinkageUrl() {
        String linkUrl = null;
        // Same lazy parse as getLinkageName; whichever getter runs first fills the shared cache
        // for the other.
        if (linkageBean == null) {
            try {
                linkageBean = EntitySerializer.deserializerEntity(snContent, LinkageBean.class);
                linkUrl = linkageBean != null ? linkageBean.link_url : null;
            } catch (Exception e) {
            }
        } else {
            linkUrl = linkageBean.link_url;
        }
        return linkUrl;
    }


    public static class LinkageBean {
        public String link_name;
        public String link_url;

        public LinkageBean() {
        }

        public LinkageBean(String name, String url) {
            this.link_name = name;
            this.link_url = url;
        }

        @Override
        public String toString() {
            return "LinkageBean{" +
                    "link_name='" + link_name + '\'' +
                    ", link_url='" + link_url + '\'' +
                    '}';
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(snContent);
    }

    @Override
    public String toString() {
        return "ContentBean{" +
                "type='" + type + '\'' +
                ", snContent='" + snContent + '\'' +
                ", linkageBean=" + linkageBean +
                '}';
    }
}
