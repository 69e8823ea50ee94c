/*
 * Goods-detail payload: the main goods record plus a list of pushed goods. GoodsDetailBean keeps
 * the raw server strings and turns them into display text on request: price and detail spans, an
 * attribute line with icon markers, comment-count and stock text. It also fills three TextViews
 * from its attribute list. It is Parcelable, and the Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so both lists must change together.
 */
package com.zenlavik.bdw.bean.goods;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.details.ContentBean;
import com.zenlavik.bdw.tools.CenterAlignImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoodsDetailsBean {

    public GoodsDetailBean goodsDetail;
    public List<GoodsPushBean> goodsPush;

    /**
     * Short goods entry carried in goodsPush; every value stays a raw string, with no formatting
     * helpers.
     */
    public static class GoodsPushBean {

        public String goods_id;
        public String title;
        public String mall_price;
        public String photo;
        public String sold_num;

    }

    /**
     * Each of its fields is written and read by the parcel code, so a new field needs a line in
     * both writeToParcel and the Parcel constructor, at the same position.
     */
    public static class GoodsDetailBean implements Parcelable {

        public String       object_name;
        public String       shop_id;
        public String       mall_price;
        public String       vsval;
        public String       create_time;
        public String       title;
        public String       num;
        public String       object;
        public String       views;
        public String       bdb_price;
        public String       user_id;
        public String       sold_num;
        public String       external_url;
        public String       update_time;
        public int          from_account_type;
        public String       from_goods_id;
        public String       from_shop_id;
        public String       pifa_price;
        public int          is_snatch;
        public String       goods_id;
        public String       face;
        public String       name;
        public int          account_type;
        public double       integral;                //-- 会员积分
        public long         snatch_begin_time;       //--截取开始时间
        public long         snatch_end_time;         //--截取结束时间
        public String       snatch_price;            //--截至价格
        public int          use_integral;
        public String       mobile;
        public String       comment;                 //-- 评论数
        public int          mianyi;
        public  List<String>        photo;
        public List<String>        attribute;
        public List<String>        mallinfoAttribute;
        /**
         * Initialised here because the Parcel constructor fills this existing list with
         * readTypedList instead of creating one.
         */
        public List<ContentBean>    content=new ArrayList<>();

        public String getCommentCount(){
            // comment is inserted as is: "5" gives "5人评论了该商品", and a null count shows as
            // "null人评论了该商品".
            return String.format(Locale.getDefault(),"%1$s人评论了该商品",comment);
        }

        public String getFirstPhoto(){
           // Null when the photo list is missing or empty, so there is never an index error.
           return (photo!=null&&!photo.isEmpty())?photo.get(0):null;
        }
        public String getFrom_shop_id(){

            return from_shop_id;
        }

        public int getFrom_account_type(){

            return from_account_type;
        }

        /**
         * Needs at least three attributes: with fewer it returns at once and leaves the views
         * exactly as they were. Only the first three entries are shown, and each view is hidden
         * when its text is null or empty.
         */
        public void showAttr(TextView tv1, TextView tv2, TextView tv3) {
            int attrCount=attribute!=null?attribute.size():0;
            if (attrCount<3)return;
            String s1=attribute.get(0);
            String s2=attribute.get(1);
            String s3=attribute.get(2);

            tv1.setVisibility(TextUtils.isEmpty(s1)?View.GONE:View.VISIBLE);
            tv2.setVisibility(TextUtils.isEmpty(s2)?View.GONE:View.VISIBLE);
            tv3.setVisibility(TextUtils.isEmpty(s3)?View.GONE:View.VISIBLE);

            tv1.setText(s1);
            tv2.setText(s2);
            tv3.setText(s3);
            // tv2 gets the red background when its text contains "+" and the blue one otherwise; a
            // null s2 keeps its current background. For example, ["a", "+5", ""] shows tv1 "a",
            // shows tv2 "+5" on red, and hides tv3.
            if (s2!=null)tv2.setBackgroundResource(s2.contains("+")?R.drawable.bg_shop_red:R.drawable.bg_shop_blue);
        }

        /**
         * Reads in the same sequence writeToParcel writes; the reads carry no field names, so any
         * change in order shifts values into the wrong fields or fails.
         */
        protected GoodsDetailBean(Parcel in) {
            external_url = in.readString();
            from_shop_id = in.readString();
            from_goods_id = in.readString();
            from_account_type = in.readInt();
            goods_id = in.readString();
            title = in.readString();
            mall_price = in.readString();
            pifa_price = in.readString();
            bdb_price = in.readString();
            vsval = in.readString();
            sold_num = in.readString();
            num = in.readString();
            create_time = in.readString();
            object = in.readString();
            object_name = in.readString();
            views = in.readString();
            user_id = in.readString();
            account_type = in.readInt();
            comment = in.readString();
            face = in.readString();
            mobile = in.readString();
            name = in.readString();
            attribute = in.createStringArrayList();
            mallinfoAttribute = in.createStringArrayList();
            photo = in.createStringArrayList();
            // Appends into the list made by the field initializer, so content is never null after
            // unparcelling.
            in.readTypedList(content, ContentBean.CREATOR);
            mianyi = in.readInt();
            is_snatch = in.readInt();
            snatch_begin_time = in.readLong();
            snatch_end_time = in.readLong();
            snatch_price = in.readString();
            use_integral = in.readInt();
            integral = in.readDouble();
            update_time = in.readString();
            shop_id = in.readString();
        }

        public Spannable getPrice(){
            // The tab separates the currency sign from the raw mall_price text; a null price shows
            // as "¥", a tab, then "null".
            SpannableString ss=new SpannableString("¥\t"+mall_price);
            // Shrinks only the first character, the ¥ sign, to 70% of the surrounding text size.
            ss.setSpan(new RelativeSizeSpan(0.7f),0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }

        public String getPriceBdb(){
            return String.format(Locale.getDefault(),"v %1$s",bdb_price);
        }

        public String getSoldNum(){
            return String.format(Locale.getDefault(),"%1$s",sold_num);
        }

        public String getNum(){
            return String.format(Locale.getDefault(),"库存:%1$s",num);
        }

        /**
         * Builds one line from pifa_price, object_name and vsval, each replaced by "" when null or
         * empty. It then colours the part from the ¥ sign up to the 对象 label with the theme
         * colour.
         */
        public Spannable getDetailsSs(Context context){
            String price=TextUtils.isEmpty(pifa_price)?"":pifa_price;
            String doer=TextUtils.isEmpty(object_name)?"":object_name;
            String vsval_s=TextUtils.isEmpty(vsval)?"":vsval;
            String res=String.format("批\t¥\t%1$s\t\t\t\t对象：%2$s\t\t\t\tvs-%3$s",price,doer,vsval_s);
            // Worked example with pifa_price "20": ¥ sits at index 2 and 对象 at index 10, so the
            // colour covers ¥, its tab, "20" and the four tabs after it.
            int index_start=res.indexOf("¥");int index_end=res.indexOf("对象");
            SpannableString ss=new SpannableString(res);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.themeColor)),index_start,index_end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            return ss;
        }

        /**
         * Builds "p\t<attr>\t\t" for each non-empty mallinfoAttribute and swaps each marker p for the
         * sp_rz icon. Returns null when no attribute is left.
         */
        public SpannableString getAttr(Context context){
            StringBuilder ss = new StringBuilder();
            List<Integer> iconIndexes=new ArrayList<>();
            int countTemp=mallinfoAttribute!=null?mallinfoAttribute.size():0;
            for (int index=0;index<countTemp;index++){
                String temp=mallinfoAttribute.get(index);
                if(!TextUtils.isEmpty(temp)){
                    // Recording ss.length() before the append gives the marker's start: ["A", "",
                    // "B"] yields "p", tab, "A", two tabs, "p", tab, "B", two tabs, with markers
                    // at 0 and 5.
                    iconIndexes.add(ss.length());
                    ss.append("p\t").append(temp).append("\t\t");
                }
            }
            String res=ss.toString();
            // Covers a null list as well as one holding only empty entries.
            if(TextUtils.isEmpty(res))return null;
            SpannableString span=new SpannableString(res);
            Drawable drawable=ContextCompat.getDrawable(context,R.drawable.sp_rz);
            // ImageSpan sizes the icon from these bounds; the one drawable instance is shared by
            // every icon span.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            // Only the marker 'p's get the icon; a 'p' inside an attribute value stays as text.
            for (int index:iconIndexes){
                CenterAlignImageSpan span_icon=new CenterAlignImageSpan(drawable);
                // Each span replaces exactly one character, the 'p' at the recorded index.
                span.setSpan(span_icon,index,index+1, ImageSpan.ALIGN_BASELINE);
            }
            return span;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(external_url);
            dest.writeString(from_shop_id);
            dest.writeString(from_goods_id);
            dest.writeInt(from_account_type);
            dest.writeString(goods_id);
            dest.writeString(title);
            dest.writeString(mall_price);
            dest.writeString(pifa_price);
            dest.writeString(bdb_price);
            dest.writeString(vsval);
            dest.writeString(sold_num);
            dest.writeString(num);
            dest.writeString(create_time);
            dest.writeString(object);
            dest.writeString(object_name);
            dest.writeString(views);
            dest.writeString(user_id);
            dest.writeInt(account_type);
            dest.writeString(comment);
            dest.writeString(face);
            dest.writeString(mobile);
            dest.writeString(name);
            dest.writeStringList(attribute);
            dest.writeStringList(mallinfoAttribute);
            dest.writeStringList(photo);
            dest.writeTypedList(content);
            dest.writeInt(mianyi);
            dest.writeInt(is_snatch);
            dest.writeLong(snatch_begin_time);
            dest.writeLong(snatch_end_time);
            dest.writeString(snatch_price);
            dest.writeInt(use_integral);
            dest.writeDouble(integral);
            dest.writeString(update_time);
            dest.writeString(shop_id);
        }

        /**
         * Lets Android rebuild the record from a Parcel, for example when it is passed as an
         * Intent extra.
         */
        public static final Creator<GoodsDetailBean> CREATOR = new Creator<GoodsDetailBean>() {
            @Override
            public GoodsDetailBean createFromParcel(Parcel in) {
                return new GoodsDetailBean(in);
            }

            @Override
            public GoodsDetailBean[] newArray(int size) {
                return new GoodsDetailBean[size];
            }
        };

        @Override
        public String toString() {
            return "GoodsDetailBean{" +
                    "external_url='" + external_url + '\'' +
                    ", from_shop_id='" + from_shop_id + '\'' +
                    ", from_goods_id='" + from_goods_id + '\'' +
                    ", from_account_type=" + from_account_type +
                    ", goods_id='" + goods_id + '\'' +
                    ", title='" + title + '\'' +
                    ", mall_price='" + mall_price + '\'' +
                    ", pifa_price='" + pifa_price + '\'' +
                    ", bdb_price='" + bdb_price + '\'' +
                    ", vsval='" + vsval + '\'' +
                    ", sold_num='" + sold_num + '\'' +
                    ", num='" + num + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", object='" + object + '\'' +
                    ", object_name='" + object_name + '\'' +
                    ", views='" + views + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", account_type=" + account_type +
                    ", comment='" + comment + '\'' +
                    ", face='" + face + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", name='" + name + '\'' +
                    ", attribute=" + attribute +
                    ", mallinfoAttribute=" + mallinfoAttribute +
                    ", photo=" + photo +
                    ", content=" + content +
                    ", mianyi=" + mianyi +
                    ", is_snatch=" + is_snatch +
                    ", snatch_begin_time=" + snatch_begin_time +
                    ", snatch_end_time=" + snatch_end_time +
                    ", snatch_price='" + snatch_price + '\'' +
                    ", use_integral=" + use_integral +
                    ", integral=" + integral +
                    ", update_time='" + update_time + '\'' +
                    ", shop_id='" + shop_id + '\'' +
                    '}';
        }
    }
}
