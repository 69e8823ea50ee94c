/*
 * Editable goods record that moves between Android components as a Parcelable. Prices, counts and
 * dates stay raw strings, while seventeen is_vs values and several others are ints. The Parcel
 * constructor and writeToParcel list the same fields in the same order, and shopcate_id and
 * classification are not in that list, so they are null on any copy rebuilt from a parcel.
 * ClassificationBean nests three CommonCateBean levels and parcels them itself.
 */
package com.zenlavik.bdw.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlavik.bdw.bean.sh.CategoryBean;
import com.zenlavik.bdw.bean.space.details.ContentBean;
import com.zenlavik.bdw.tools.StringUtils;

import java.util.List;

public class GoodsEditDetails implements Parcelable {

    public String                goods_id;
    public String                title;
    public String                end_date;
    public String                mall_price;
    public String                shop_id;
    public String                pifa_price;
    /**
     * An int here, so the parcel code uses readInt and writeInt for it rather than a string call.
     */
    public int                   object;
    public String                num;
    public String                price;
    public String                bdb_price;
    public String                use_integral;
    public String                external_url;
    public int    is_vs1;
    public int    is_vs2;
    public int    is_vs3;
    public int    is_vs4;
    public int    is_vs5;
    public int    is_vs6;
    public int    is_vs7;
    public int    is_vs8;
    public int    is_vs9;
    public int    is_vs10;
    public int    is_vs11;
    public int    is_vs12;
    public int    is_vs13;
    public int    is_vs14;
    public int    is_vs15;
    public int    is_vs16;
    public int    is_vs17;
    public int    mianyi;
    public int    huodong;
    public int    yushou;
    public int    is_xianhou;
    public int    is_pifa;
    public int    is_snatch;
    public String snatch_begin_time;
    public String snatch_end_time;
    public String snatch_price;
    public String vsval;
    public List<String>                         photo;
    public List<ContentBean>                    content;
    public CategoryBean                         shopcate_id;
    public ClassificationBean                   classification;

    public String getIntegralStr(){
        // Returns use_integral unchanged only when StringUtils.convert2Int gives a value above
        // zero; otherwise it returns null, so a non-positive value reads the same as a missing
        // one.
        return StringUtils.convert2Int(use_integral)>0?use_integral:null;
    }


    /**
     * Reads back exactly the writeToParcel order: the leading strings and the object int, the
     * seventeen is_vs ints, mianyi through is_snatch, then the remaining strings and lists.
     */
    protected GoodsEditDetails(Parcel in) {
        goods_id = in.readString();
        title = in.readString();
        end_date = in.readString();
        mall_price = in.readString();
        shop_id = in.readString();
        vsval = in.readString();
        pifa_price = in.readString();
        object = in.readInt();
        num = in.readString();
        // is_vs1 to is_vs17 are read one after another; adding or removing one shifts every later
        // field unless writeToParcel changes the same way.
        is_vs1 = in.readInt();
        is_vs2 = in.readInt();
        is_vs3 = in.readInt();
        is_vs4 = in.readInt();
        is_vs5 = in.readInt();
        is_vs6 = in.readInt();
        is_vs7 = in.readInt();
        is_vs8 = in.readInt();
        is_vs9 = in.readInt();
        is_vs10 = in.readInt();
        is_vs11 = in.readInt();
        is_vs12 = in.readInt();
        is_vs13 = in.readInt();
        is_vs14 = in.readInt();
        is_vs15 = in.readInt();
        is_vs16 = in.readInt();
        is_vs17 = in.readInt();
        mianyi = in.readInt();
        huodong = in.readInt();
        yushou = in.readInt();
        is_xianhou = in.readInt();
        is_pifa = in.readInt();
        is_snatch = in.readInt();
        price = in.readString();
        bdb_price = in.readString();
        use_integral = in.readString();
        photo = in.createStringArrayList();
        external_url = in.readString();
        // createTypedArrayList builds a new list and returns null when a null list was written, so
        // content can come back null.
        content = in.createTypedArrayList(ContentBean.CREATOR);
        snatch_begin_time = in.readString();
        snatch_end_time = in.readString();
        snatch_price = in.readString();
    }

    /**
     * Used by Android when unparcelling, for example from Intent extras or a Bundle.
     */
    public static final Creator<GoodsEditDetails> CREATOR = new Creator<GoodsEditDetails>() {
        @Override
        public GoodsEditDetails createFromParcel(Parcel in) {
            return new GoodsEditDetails(in);
        }

        @Override
        public GoodsEditDetails[] newArray(int size) {
            return new GoodsEditDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_id);
        dest.writeString(title);
        dest.writeString(end_date);
        dest.writeString(mall_price);
        dest.writeString(shop_id);
        dest.writeString(vsval);
        dest.writeString(pifa_price);
        dest.writeInt(object);
        dest.writeString(num);
        dest.writeInt(is_vs1);
        dest.writeInt(is_vs2);
        dest.writeInt(is_vs3);
        dest.writeInt(is_vs4);
        dest.writeInt(is_vs5);
        dest.writeInt(is_vs6);
        dest.writeInt(is_vs7);
        dest.writeInt(is_vs8);
        dest.writeInt(is_vs9);
        dest.writeInt(is_vs10);
        dest.writeInt(is_vs11);
        dest.writeInt(is_vs12);
        dest.writeInt(is_vs13);
        dest.writeInt(is_vs14);
        dest.writeInt(is_vs15);
        dest.writeInt(is_vs16);
        dest.writeInt(is_vs17);
        dest.writeInt(mianyi);
        dest.writeInt(huodong);
        dest.writeInt(yushou);
        dest.writeInt(is_xianhou);
        dest.writeInt(is_pifa);
        dest.writeInt(is_snatch);
        dest.writeString(price);
        dest.writeString(bdb_price);
        dest.writeString(use_integral);
        dest.writeStringList(photo);
        dest.writeString(external_url);
        dest.writeTypedList(content);
        dest.writeString(snatch_begin_time);
        dest.writeString(snatch_end_time);
        dest.writeString(snatch_price);
    }



    /**
     * Three category levels, each a CommonCateBean or null.
     */
    public static class ClassificationBean implements Parcelable {

        public CommonCateBean one_cate;
        public CommonCateBean two_cate;
        public CommonCateBean three_cate;


        protected ClassificationBean(Parcel in) {
            // Each level is read with CommonCateBean's class loader, which readParcelable needs to
            // find its CREATOR; a level written as null reads back as null.
            one_cate = in.readParcelable(CommonCateBean.class.getClassLoader());
            two_cate = in.readParcelable(CommonCateBean.class.getClassLoader());
            three_cate = in.readParcelable(CommonCateBean.class.getClassLoader());
        }

        public static final Creator<ClassificationBean> CREATOR = new Creator<ClassificationBean>() {
            @Override
            public ClassificationBean createFromParcel(Parcel in) {
                return new ClassificationBean(in);
            }

            @Override
            public ClassificationBean[] newArray(int size) {
                return new ClassificationBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the three levels in the order the constructor reads them; writeParcelable
            // records the class name before each one.
            dest.writeParcelable(one_cate, flags);
            dest.writeParcelable(two_cate, flags);
            dest.writeParcelable(three_cate, flags);
        }

    }

}
