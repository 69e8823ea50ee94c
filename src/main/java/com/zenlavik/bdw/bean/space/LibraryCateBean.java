/*
 * Holds a library's category prefix and its category list. CateListBean entries come from JSON,
 * from the two-argument constructor, or from three factories that build fixed entries. Entries can
 * be passed through a Parcel and used in hash-based collections. Only id and name take part in
 * parceling, equals and hashCode, so condition is not written to a Parcel. For the same reason,
 * two entries with equal id and name are equal whatever their conditions are.
 */
package com.zenlavik.bdw.bean.space;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlavik.bdw.base.BaseApp;

import java.util.ArrayList;
import java.util.List;

/**
 * the library category bean
 */
public class LibraryCateBean {

    public CatePrefixBean cate_prefix;
    public ArrayList<CateListBean> cate_list;

    @Override
    public String toString() {
        return "LibraryCateBean{" +
                "cate_prefix=" + cate_prefix +
                ", cate_list=" + cate_list +
                '}';
    }

    public static class CateListBean implements Parcelable {

        /**
         * Leaves condition null, so getField and getValue return "" for entries built this way.
         */
        public CateListBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String id;
        public String name;

        public List<ConditionBean> condition;

        public String getField() {
            // Reads only the first condition; when condition is null or empty it returns "" rather
            // than null. getValue follows the same rule.
            return condition != null && !condition.isEmpty() ? condition.get(0).field : "";
        }

        public String getValue() {
            return condition != null && !condition.isEmpty() ? condition.get(0).value : "";
        }

        @Override
        public String toString() {
            return "CateListBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", condition=" + condition +
                    '}';
        }

        /**
         * Gson and the factory methods below use this no-argument constructor.
         */
        public CateListBean() {
        }

        protected CateListBean(Parcel in) {
            // Reads id and then name, matching the write order in writeToParcel.
            id = in.readString();
            name = in.readString();
        }

        public static class ConditionBean {
            public String field;
            public String value;

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
        }

        public static final Creator<CateListBean> CREATOR = new Creator<CateListBean>() {
            @Override
            public CateListBean createFromParcel(Parcel in) {
                return new CateListBean(in);
            }

            @Override
            public CateListBean[] newArray(int size) {
                return new CateListBean[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            // The getClass check means an instance of a subclass never equals a CateListBean. A
            // null id or name matches only another null.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CateListBean bean = (CateListBean) o;
            if (id != null ? !id.equals(bean.id) : bean.id != null) return false;
            return name != null ? name.equals(bean.name) : bean.name == null;
        }

        @Override
        public int hashCode() {
            // Combines the hashes as 31 times id's hash plus name's hash, with a null part
            // counting as 0. This stays consistent with equals because both use only id and name.
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }

        public static CateListBean createAllCateBean() {
            CateListBean bean = new CateListBean();
            // The id is an empty string, not null, so this entry equals any other entry whose id
            // is "" and whose name is 全部.
            bean.id = "";
            bean.name = "全部";
            return bean;
        }

        public static CateListBean createPersonalCateBean() {
            CateListBean bean = new CateListBean();
            // The id is read from BaseApp.getUserId() at call time, so two entries built under
            // different user ids are not equal.
            bean.id = BaseApp.getUserId();
            bean.name = "个人";
            return bean;
        }

        public static CateListBean createBendiCateBean() {
            CateListBean cateListBean = new CateListBean();
            // Fixed id "0" paired with the name 本地帮.
            cateListBean.id = "0";
            cateListBean.name = "本地帮";
            return cateListBean;
        }
    }

    public static class CatePrefixBean {

        public String id;
        public String name;

        @Override
        public String toString() {
            return "CatePrefixBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
