/*
 * Describes a location choice as a location id, a display name and a type tag, and can be passed
 * between Android components as a Parcelable. The two factories fix the type to "city" or
 * "province". Equality and hashing use all three fields, so beans compare by value and can be used
 * as keys in hash-based collections.
 */
package com.zenlavik.bdw.bean.space.details;

import android.os.Parcel;
import android.os.Parcelable;

public class JobareaBean implements Parcelable {

    public String location_id;
    public String name;
    public String type;

    public JobareaBean() {
    }

    /**
     * Must read location_id, name and type in the same order writeToParcel writes them.
     */
    protected JobareaBean(Parcel in) {
        location_id = in.readString();
        name = in.readString();
        type = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JobareaBean that = (JobareaBean) o;

        // Each field is compared null-safely: two nulls match, and null against non-null fails. So
        // a city and a province with the same id and name are not equal.
        if (location_id != null ? !location_id.equals(that.location_id) : that.location_id != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return type != null ? type.equals(that.type) : that.type == null;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals using the multiplier 31, with 0 for null, so
        // equal beans always give equal hashes.
        int result = location_id != null ? location_id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    public static final Creator<JobareaBean> CREATOR = new Creator<JobareaBean>() {
        @Override
        public JobareaBean createFromParcel(Parcel in) {
            return new JobareaBean(in);
        }

        @Override
        public JobareaBean[] newArray(int size) {
            return new JobareaBean[size];
        }
    };

    public static JobareaBean createCityAreaBean(String id, String name) {
        JobareaBean bean = new JobareaBean();
        bean.location_id = id;
        bean.name = name;
        bean.type = "city";
        return bean;
    }

    public static JobareaBean createProvinceAreaBean(String id, String name) {
        JobareaBean bean = new JobareaBean();
        bean.location_id = id;
        bean.name = name;
        bean.type = "province";
        return bean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(location_id);
        parcel.writeString(name);
        parcel.writeString(type);
    }
}
