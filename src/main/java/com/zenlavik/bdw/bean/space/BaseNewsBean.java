/*
 * Common base for content list items. Gson maps many server key variants onto one set of fields,
 * and the Parcelable methods let an item pass between Android components. The Parcel constructor
 * and writeToParcel must handle the seven fields in the same order. NewsEditDetailsBean calls both
 * of them before handling its own fields. The only constructor is the protected one that reads
 * from a Parcel.
 */
package com.zenlavik.bdw.bean.space;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseNewsBean implements Parcelable {

    /**
     * The display style code, which IdleListBean.CateListBean.getType turns into a list item type.
     */
    @SerializedName(alternate = {"style", "moshi"}, value = "snStyle")
    public int snStyle;

    /**
     * Six alternate keys feed this one field, so list kinds that use different title keys all
     * share it.
     */
    @SerializedName(alternate = {"title", "shenfen_title", "shipin_title", "rongyao_title", "diandi_title", "diandi_text"}, value = "snTitle")
    public String snTitle;

    /**
     * Any of five id keys fills this field; IdleListBean.CateListBean.getId returns it.
     */
    @SerializedName(alternate = {"article_id", "reply_id", "id", "trade_id", "life_id"}, value = "articleId")
    public String articleId;

    @SerializedName(alternate = {"photo", "shenfen_photo", "rongyao_photo", "thumbnail", "shipin_photo", "banner"}, value = "imgUrl")
    public String imgUrl;

    @SerializedName(alternate = {"photo_two", "photo1", "shenfen_photo1", "rongyao_photo1", "thumbnail1"}, value = "imgUrl2")
    public String imgUrl2;

    @SerializedName(alternate = {"photo_three", "photo2", "shenfen_photo2", "rongyao_photo2", "thumbnail2"}, value = "imgUrl3")
    public String imgUrl3;

    @SerializedName(alternate = {"views", "view"}, value = "snViews")
    public String snViews;

    /**
     * Reads six strings, then the int, in exactly the order writeToParcel writes them. Swapping
     * two reads would put values into the wrong fields.
     */
    protected BaseNewsBean(Parcel in) {
        articleId = in.readString();
        snTitle = in.readString();
        imgUrl = in.readString();
        imgUrl2 = in.readString();
        imgUrl3 = in.readString();
        snViews = in.readString();
        snStyle = in.readInt();
    }

    /**
     * Rebuilds a plain BaseNewsBean. NewsEditDetailsBean declares its own CREATOR so that its
     * extra fields are read as well.
     */
    public static final Creator<BaseNewsBean> CREATOR = new Creator<BaseNewsBean>() {
        @Override
        public BaseNewsBean createFromParcel(Parcel in) {
            return new BaseNewsBean(in);
        }

        @Override
        public BaseNewsBean[] newArray(int size) {
            return new BaseNewsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor, and snStyle, the only int, goes
        // last.
        dest.writeString(articleId);
        dest.writeString(snTitle);
        dest.writeString(imgUrl);
        dest.writeString(imgUrl2);
        dest.writeString(imgUrl3);
        dest.writeString(snViews);
        dest.writeInt(snStyle);
    }

    @Override
    public String toString() {
        return "BaseNewsBean{" +
                "snStyle=" + snStyle +
                ", snTitle='" + snTitle + '\'' +
                ", articleId='" + articleId + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", imgUrl2='" + imgUrl2 + '\'' +
                ", imgUrl3='" + imgUrl3 + '\'' +
                ", snViews='" + snViews + '\'' +
                '}';
    }
}
