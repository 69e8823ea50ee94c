/*
 * Category id/name pair that Gson can fill from several key spellings and that Android can pass
 * between components as a Parcelable.
 */
package com.zenlavik.bdw.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommonCateBean implements Parcelable{

    @SerializedName(value = "cateId",alternate = {"cate_id", "cates_id", "catess_id"})
    public int cateId;
    @SerializedName(value = "cateName",alternate = "cate_name")
    public String cateName;


    /**
     * Reads cateId and then cateName, the same order writeToParcel writes them; changing one side
     * alone corrupts both fields.
     */
    protected CommonCateBean(Parcel in) {
        cateId = in.readInt();
        cateName = in.readString();
    }

    public static final Creator<CommonCateBean> CREATOR = new Creator<CommonCateBean>() {
        @Override
        public CommonCateBean createFromParcel(Parcel in) {
            return new CommonCateBean(in);
        }

        @Override
        public CommonCateBean[] newArray(int size) {
            return new CommonCateBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cateId);
        dest.writeString(cateName);
    }
}
