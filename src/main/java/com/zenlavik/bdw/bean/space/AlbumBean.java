/*
 * Holds one page of albums, where each album and its photos can be written to a Parcel and rebuilt
 * from one. DataBean and PhotoBean each pair a Parcel constructor with writeToParcel, and DataBean
 * hands its photo list to PhotoBean's CREATOR and writeToParcel. Adding or moving a field in
 * either class therefore means changing both of that class's methods in the same way.
 */
package com.zenlavik.bdw.bean.space;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlavik.bdw.bean.BaseListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a user's albums.
 */
public class AlbumBean extends BaseListBean {

    /**
     * Not initialised here, so it stays null unless filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An album: its owner, title, category and photos. It travels in an Intent to the edit screen.
     */
    public static class DataBean implements Parcelable {

        private String albums_id;
        private String user_id;
        private String title;
        private String cate_id;
        private String cate_name;
        private ArrayList<PhotoBean> photo;

        /**
         * Reads fields in the order writeToParcel writes them; if one read were out of place,
         * every later string would land in the wrong field.
         */
        protected DataBean(Parcel in) {
            albums_id = in.readString();
            user_id = in.readString();
            title = in.readString();
            cate_id = in.readString();
            cate_name = in.readString();
            // createTypedArrayList returns null when a null list was written, so photo can still
            // be null after a round trip.
            photo = in.createTypedArrayList(PhotoBean.CREATOR);
        }

        /**
         * Parcelable needs this static CREATOR to rebuild DataBean objects, and arrays of them,
         * from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // No field holds a file descriptor, so there are no special contents to report.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keep this order in step with the Parcel constructor.
            dest.writeString(albums_id);
            dest.writeString(user_id);
            dest.writeString(title);
            dest.writeString(cate_id);
            dest.writeString(cate_name);
            // Each photo is written by PhotoBean.writeToParcel, which matches
            // createTypedArrayList(PhotoBean.CREATOR) on the read side.
            dest.writeTypedList(photo);
        }

        public String getAlbums_id() {
            return albums_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public ArrayList<PhotoBean> getPhoto() {
            // Returns the list itself, so changes made through it change this album.
            return photo;
        }

        /**
         * One picture of an album, or a video when videoUrl is set (url is then its cover). The
         * publish call sends these fields as JSON under the same names.
         */
        public static class PhotoBean implements Parcelable {

            private String url;
            private String videoUrl;
            private String title;

            /**
             * Public no-argument constructor, so the app can build a photo and then fill it
             * through the setters.
             */
            public PhotoBean() {
            }

            /**
             * Reads url, videoUrl and title in the same order writeToParcel writes them.
             */
            protected PhotoBean(Parcel in) {
                url = in.readString();
                videoUrl = in.readString();
                title = in.readString();
            }

            public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
                @Override
                public PhotoBean createFromParcel(Parcel in) {
                    return new PhotoBean(in);
                }

                @Override
                public PhotoBean[] newArray(int size) {
                    return new PhotoBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(url);
                dest.writeString(videoUrl);
                dest.writeString(title);
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
