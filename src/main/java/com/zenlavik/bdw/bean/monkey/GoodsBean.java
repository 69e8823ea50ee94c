/*
 * Models a paged goods response for Gson: a code and msg at the top, then a data object with
 * total_page and a list of goods items. Each item holds ids, title, photo, prices, attributes and
 * a link. All three levels implement Serializable, so the whole tree can go through Java
 * serialization as long as the Object-typed fields hold serializable values at runtime.
 */
package com.zenlavik.bdw.bean.monkey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsBean implements Serializable{

    private int code;
    private String msg;
    private DatasBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The accessor pair is named Datas while the field is data. Gson reads fields, not accessors,
     * so the JSON key is still data.
     */
    public DatasBean getDatas() {
        return data;
    }

    public void setDatas(DatasBean data) {
        this.data = data;
    }


    public static class DatasBean implements Serializable {

        /**
         * A missing total_page stays 0, the int default, so callers cannot tell it apart from an
         * explicit zero.
         */
        private int total_page;
        private List<DataBean> data;

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }


        /**
         * One goods item. Its prices appear as int, String and Object fields, so each needs its
         * own handling.
         */
        public static class DataBean implements Serializable {

            private String goods_id;
            @SerializedName("title")
            private String title;
            @SerializedName("photo")
            private String photo;
            private String vsval;
            private String attr;
            private String mall_attr;
            @SerializedName("mall_price")
            private int mall_price;
            private String create_time;
            /**
             * Typed Object, so Gson fills it with whatever the JSON holds, for example a Double
             * for 3 or a String for "3". Readers must check the runtime type before use.
             */
            @SerializedName("pifa_price")
            private Object pifa_price;
            private String bdb_price;
            /**
             * Also Object-typed, with the same runtime-type rule as pifa_price.
             */
            private Object object;
            private String parent_cate_id;
            @SerializedName("goods_link")
            private String goods_link;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getVsval() {
                return vsval;
            }

            public void setVsval(String vsval) {
                this.vsval = vsval;
            }

            public String getAttr() {
                return attr;
            }

            public void setAttr(String attr) {
                this.attr = attr;
            }

            public String getMall_attr() {
                return mall_attr;
            }

            public void setMall_attr(String mall_attr) {
                this.mall_attr = mall_attr;
            }

            public int getMall_price() {
                return mall_price;
            }

            public void setMall_price(int mall_price) {
                this.mall_price = mall_price;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public Object getPifa_price() {
                return pifa_price;
            }

            public void setPifa_price(Object pifa_price) {
                this.pifa_price = pifa_price;
            }

            public String getBdb_price() {
                return bdb_price;
            }

            public void setBdb_price(String bdb_price) {
                this.bdb_price = bdb_price;
            }

            public Object getObject() {
                return object;
            }

            public void setObject(Object object) {
                this.object = object;
            }

            public String getParent_cate_id() {
                return parent_cate_id;
            }

            public void setParent_cate_id(String parent_cate_id) {
                this.parent_cate_id = parent_cate_id;
            }

            public String getGoods_link() {
                return goods_link;
            }

            public void setGoods_link(String goods_link) {
                this.goods_link = goods_link;
            }

            /**
             * Prints every field of the item, quoting String fields and printing Object fields
             * through their own toString, so a Gson number appears as 3.0.
             */
            @Override
            public String toString() {
                return "DataBean{" +
                        "goods_id='" + goods_id + '\'' +
                        ", title='" + title + '\'' +
                        ", photo='" + photo + '\'' +
                        ", vsval='" + vsval + '\'' +
                        ", attr='" + attr + '\'' +
                        ", mall_attr='" + mall_attr + '\'' +
                        ", mall_price=" + mall_price +
                        ", create_time='" + create_time + '\'' +
                        ", pifa_price=" + pifa_price +
                        ", bdb_price='" + bdb_price + '\'' +
                        ", object=" + object +
                        ", parent_cate_id='" + parent_cate_id + '\'' +
                        ", goods_link='" + goods_link + '\'' +
                        '}';
            }
        }
    }
}
