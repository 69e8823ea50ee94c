/*
 * Models a page of shop goods as a list of ListBean items, extending BaseListBean, where each item
 * carries the server's string-typed price, stock and tag data. The item getters turn those strings
 * into display text by filling fixed format patterns, and the two span methods wrap the price text
 * so its leading currency sign renders smaller. showAttr binds the attribute tag list straight
 * onto caller-supplied views, choosing visibility, a badge image and a background from the tag
 * contents.
 */
package com.zenlavik.bdw.bean.space;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.BaseListBean;

import java.util.List;
import java.util.Locale;

/**
 * 首页商品列表项的数据结构
 */
public class ShopGoodsBean extends BaseListBean {
    public List<ListBean> list;

    public static class ListBean {

        /**
         * vsval	string 	Vs倍率
         */
        public String vsval;
        /**
         * views	string 	浏览人数
         */
        public String views;
        /**
         * update_time	string 	最后更新时间
         */
        public String update_time;
        /**
         * user_id	string 	用户ID
         */
        public String user_id;
        /**
         * num	string 	可销售数量
         */
        public String num;
        /**
         * sold_num	string 	已销售数量
         */
        public String sold_num;
        /**
         * title	string 	标题
         */
        public String title;
        /**
         * integral	string 	积分
         */
        public String integral;
        /**
         * use_integral	string 	是否可使用积分
         */
        public String use_integral;
        /**
         * mall_price	string 	商城价格
         */
        public String mall_price;
        /**
         * gang_price	string 	v值
         */
        public String gang_price;
        /**
         * trade_price	string 	销售价格
         */
        public String trade_price;
        /**
         * object_name	string 	适合对象
         */
        public String object_name;
        /**
         * goods_photo	string 	商品图片链接
         */
        public String goods_photo;
        /**
         * goods_id	string 	商品ID
         */
        public String goods_id;
        /**
         * external_url	string 	H5商品链接
         */
        public String external_url;

        /*活动*/
        /**
         * 1:特价
         */
        public int activity;
        /*抢购*/
        public String is_snatch;//1是  0否
        public String snatch_price;
        public int snatch_begin_time;
        public int snatch_end_time;

        public int mianyi;
        public int price;
        /**
         * 属性标签
         */
        public List<String> attribute;

        /**
         * 获取商城价格+单位
         * */
        public String getPriceStr() {
            // The price is stored as text and inserted unchanged after the currency sign, so
            // mall_price "339" gives "¥ 339", and a null price comes out as "¥ null".
            String format = "¥ %1$s";
            return String.format(Locale.getDefault(), format, this.mall_price);
        }
        /**
         * 获取商城价格Span
         * */
        public Spannable getPriceSpan() {
            String priceStr = getPriceStr(); // "¥ 339"
            // The span covers index 0 to 1 only, which is the currency sign that getPriceStr
            // always puts first, so in "¥ 339" only "¥" is drawn at 0.7 of the view's text size
            // and the digits keep full size.
            Spannable span = new SpannableString(priceStr);

            // 首字符TextSize缩小0.7倍
            span.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }
        /**
         * 获取商城抢购价格+单位
         * */
        public String getSnatchPriceStr() {
            String format = "¥ %1$s";
            return String.format(Locale.getDefault(), format, this.snatch_price);
        }
        /**
         * 获取商城抢购价格Span
         * */
        public Spannable getSnatchPriceSpan() {
            // Same layout as getPriceSpan but built from snatch_price, so both prices show the
            // same reduced currency sign.
            String priceStr = getSnatchPriceStr(); // "¥ 339"
            Spannable span = new SpannableString(priceStr);

            // 首字符TextSize缩小0.7倍
            span.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }

        /**
         * 获取单独用户v价+单位
         * */
        public String getPriceBdb() {
            // Uses a leading v instead of the currency sign; gang_price "20" gives "v 20".
            String format = "v %1$s";
            return String.format(Locale.getDefault(), format, this.gang_price);
        }

        /**
         * 获取已售
         * */
        public String getSoldNumStr() {
            String format = "已售 %1$s";
            return String.format(Locale.getDefault(), format, this.sold_num);
        }
        /**
         * 获取vs倍数+单位
         * */
        public String getVsStr() {
            // vsval "3" gives "vs-3", with no space after the dash.
            String format = "vs-%1$s";
            return String.format(Locale.getDefault(), format, this.vsval);
        }

        /**
         * 获取批发价+对象
         * */
        public String getDetailsStr() {
            String format = "批 ¥ %1$s | 对象:%2$s";
            // A null trade_price is replaced by an empty string so the price part is left blank,
            // while object_name is inserted as it is.
            return String.format(Locale.getDefault(), format, trade_price != null ? trade_price : "", this.object_name);
        }

        /**
         * 获取是否是特价
         * */
        public boolean isActivity() {
            // Only the value 1 counts as a special-price item; 0 and every other code give false.
            return activity == 1;
        }
        /**
         * 显示属性标签
         * */
        public void showAttr(TextView attr1, TextView attr2, TextView attr3, ImageView img) {
            // Tags are read by position, so a null list or one with fewer than three entries
            // returns at once and leaves all four views as they were.
            int size = attribute != null ? attribute.size() : 0;
            if (size < 3) return;
            String attr1Sha = attribute.get(0);
            String attr2Sha = attribute.get(1);
            String attr3Sha = attribute.get(2);
            attr1.setVisibility(!TextUtils.isEmpty(attr1Sha) ? View.VISIBLE : View.GONE);
            // The second and third tag views are always hidden here even though their text is set
            // below; only the first tag can become visible, and only when its text is non-empty.
            attr2.setVisibility(View.GONE);
            attr3.setVisibility(View.GONE);
            attr1.setText(attr1Sha);
            attr2.setText(attr2Sha);
            attr3.setText(attr3Sha);
            // The third tag picks a badge image; a null tag is matched as an empty string, and an
            // unmatched label falls to default without touching img, so its earlier visibility and
            // image remain.
            switch (attr3Sha != null ? attr3Sha : "") {
                case "新品":
                    img.setVisibility(View.VISIBLE);
                    img.setImageResource(R.drawable.img_tags_new);

                    break;
                case "特价":
                    img.setVisibility(View.VISIBLE);
                    img.setImageResource(R.drawable.img_tags_price);
                    break;
                case "中档":
                    img.setVisibility(View.VISIBLE);
                    img.setImageResource(R.drawable.img_tags_middle);
                    break;
                case "高档":
                    img.setVisibility(View.VISIBLE);
                    img.setImageResource(R.drawable.img_tags_high);
                    break;
                case "平价":
                    img.setVisibility(View.VISIBLE);
                    img.setImageResource(R.drawable.img_tags_cheap);
                    break;
                default:
                    break;
            }

            // A null second tag skips the background change; otherwise any text containing a plus
            // sign gets the red background, so "5+" is red and "5" is blue.
            if (attr2Sha == null) {
                return;
            }
            attr2.setBackgroundResource(attr2Sha.contains("+") ? R.drawable.bg_shop_red : R.drawable.bg_shop_blue);
        }
    }


}
