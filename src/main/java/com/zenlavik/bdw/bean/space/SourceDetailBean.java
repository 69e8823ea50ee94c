/*
 * Holds a resource article's detail as parsed fields and lets it travel between Android components
 * as a Parcelable. The Parcel constructor and writeToParcel read and write the fields in one fixed
 * order, so the two must stay aligned field by field. Nested lists use the Creator of
 * SourceContentBean, JobareaBean and ContentBean, while ad_info goes through the generic list
 * calls. Follow and praise states are 0/1 integers with boolean helpers and a toggle.
 */
package com.zenlavik.bdw.bean.space;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlavik.bdw.bean.space.details.AdInfoBean;
import com.zenlavik.bdw.bean.space.details.ContentBean;
import com.zenlavik.bdw.bean.space.details.JobareaBean;

import java.util.ArrayList;

public class SourceDetailBean implements Parcelable {

    /**
     * 文章详情
     *
     * title	string	标题
     * user_id	string	用户ID
     * face	string	头像
     * name	string	真实名称(姓名)
     * create_time	string	创建时间
     * views	string	阅读量
     * style	资源样式
     * object	适合对象
     * profiles	string	描述
     * is_follow	是否关注
     * is_praise	用户是否点赞
     * comment	string	评论数
     * praise_number	string	赞数
     * format	(array)	价格格式
     * format.model	string	型号
     * format.number	string	数量
     * format.wholesale_price	string	批发价格
     * format.naked_price	string	裸价
     * format.note	string	备注
     * jobarea	(array)	工作地区
     * content	(array)	详情
     */

    public String title;
    public String user_id;
    public String face;
    public String name;
    public String create_time;
    public String views;
    public int style;
    public int object;
    public String profiles;
    public int is_follow;
    public int is_praise;
    public String comment;
    public String praise_number;
    public ArrayList<SourceContentBean> format;
    public ArrayList<JobareaBean> jobarea;
    public ArrayList<ContentBean> content;
    public ArrayList<AdInfoBean> ad_info;
    public int cate_id;
    public String cate_name;
    public String photo;
    public String photo1;
    public String photo2;
    public int account_type;

    /**
     * Each read must match the write at the same position in writeToParcel; adding or reordering a
     * field on one side only shifts every later value, so reading cate_id before content would
     * take list data as the id.
     */
    protected SourceDetailBean(Parcel in) {
        title = in.readString();
        user_id = in.readString();
        face = in.readString();
        name = in.readString();
        create_time = in.readString();
        views = in.readString();
        style = in.readInt();
        object = in.readInt();
        profiles = in.readString();
        is_follow = in.readInt();
        is_praise = in.readInt();
        comment = in.readString();
        praise_number = in.readString();
        format = in.createTypedArrayList(SourceContentBean.CREATOR);
        jobarea = in.createTypedArrayList(JobareaBean.CREATOR);
        content = in.createTypedArrayList(ContentBean.CREATOR);
        cate_id = in.readInt();
        cate_name = in.readString();
        photo = in.readString();
        photo1 = in.readString();
        photo2 = in.readString();
        // ad_info is read with readArrayList and AdInfoBean's class loader because writeToParcel
        // stores it with writeList rather than writeTypedList.
        ad_info = in.readArrayList(AdInfoBean.class.getClassLoader());
        account_type = in.readInt();
    }

    /**
     * Android's Parcelable machinery calls createFromParcel to rebuild one bean and newArray to
     * size arrays of them.
     */
    public static final Creator<SourceDetailBean> CREATOR = new Creator<SourceDetailBean>() {
        @Override
        public SourceDetailBean createFromParcel(Parcel in) {
            return new SourceDetailBean(in);
        }

        @Override
        public SourceDetailBean[] newArray(int size) {
            return new SourceDetailBean[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(user_id);
        dest.writeString(face);
        dest.writeString(name);
        dest.writeString(create_time);
        dest.writeString(views);
        dest.writeInt(style);
        dest.writeInt(object);
        dest.writeString(profiles);
        dest.writeInt(is_follow);
        dest.writeInt(is_praise);
        dest.writeString(comment);
        dest.writeString(praise_number);
        dest.writeTypedList(format);
        dest.writeTypedList(jobarea);
        dest.writeTypedList(content);
        dest.writeInt(cate_id);
        dest.writeString(cate_name);
        dest.writeString(photo);
        dest.writeString(photo1);
        dest.writeString(photo2);
        dest.writeList(ad_info);
        dest.writeInt(account_type);
    }

    /**
     * @return 是否关注
     */
    public boolean isFollow() {
        // Only 1 counts as followed; any other value reads as not.
        return is_follow == 1;
    }

    /**
     * @return 是否点赞
     */
    public boolean isPraise() {
        return is_praise == 1;
    }

    /**
     * Toggles is_praise: 1 becomes 0, and 0 or any other value becomes 1, so a stray value such as
     * 2 is replaced by 1.
     */
    public void negationPraiseFlag() {
        is_praise = isPraise() ? 0 : 1;
    }

    /**
     * 价格格式
     * format.model	string	型号
     * format.number	string	数量
     * format.wholesale_price	string	批发价格
     * format.naked_price	string	裸价
     * format.note	string	备注
     */
    public static class SourceContentBean implements Parcelable {
        public String model;
        public String number;
        public String wholesale_price;
        public String naked_price;
        public String note;

        /**
         * Reads the five strings in the same order writeToParcel writes them: model, number,
         * wholesale_price, naked_price, note.
         */
        protected SourceContentBean(Parcel in) {
            model = in.readString();
            number = in.readString();
            wholesale_price = in.readString();
            naked_price = in.readString();
            note = in.readString();
        }

        /**
         * The public no-argument constructor lets code build an empty item outside the Parcel
         * path.
         */
        public SourceContentBean() {
        }

        public static final Creator<SourceContentBean> CREATOR = new Creator<SourceContentBean>() {
            @Override
            public SourceContentBean createFromParcel(Parcel in) {
                return new SourceContentBean(in);
            }

            @Override
            public SourceContentBean[] newArray(int size) {
                return new SourceContentBean[size];
            }
        };


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(model);
            dest.writeString(number);
            dest.writeString(wholesale_price);
            dest.writeString(naked_price);
            dest.writeString(note);
        }
    }
}
