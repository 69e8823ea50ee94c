/*
 * Maps the mall's ad groups onto five typed lists. Gson's SerializedName binds each numeric JSON
 * key, such as "125", to a field whose name starts with _$, because a Java name cannot begin with
 * a digit. Groups 126, 127 and 128 reuse _125Bean's photo and link_url by extending it, and 128
 * adds a title. Group 129 has its own class with only a photo.
 */
package com.zenlavik.bdw.bean.monkey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Ad groups of the mall home page; data holds each group under its numeric key.
 */
public class MonkeyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The key read from the reply is the annotation value, not the field name: renaming the
         * field changes nothing, but changing "125" breaks the mapping.
         */
        @SerializedName("125")
        private List<_125Bean> _$125;
        @SerializedName("126")
        private List<_126Bean> _$126;
        @SerializedName("127")
        private List<_127Bean> _$127;
        @SerializedName("128")
        private List<_128Bean> _$128;
        @SerializedName("129")
        private List<_129Bean> _$129;

        public List<_125Bean> get_$125() {
            return _$125;
        }

        public List<_126Bean> get_$126() {
            return _$126;
        }

        public List<_127Bean> get_$127() {
            return _$127;
        }

        public List<_128Bean> get_$128() {
            return _$128;
        }

        public List<_129Bean> get_$129() {
            return _$129;
        }

        /**
         * Banner images (group "125").
         */
        public static class _125Bean {

            private String photo;
            private String link_url;

            public String getPhoto() {
                return photo;
            }

            /**
             * setPhoto lets a caller replace the image address after loading; the three subclasses
             * inherit it.
             */
            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getLink_url() {
                return link_url;
            }
        }

        /**
         * Recommended entries (group "126").
         */
        public static class _126Bean extends _125Bean {
        }

        /**
         * Promotion banner images (group "127").
         */
        public static class _127Bean extends _125Bean {
        }

        /**
         * Tab entries with their titles (group "128").
         */
        public static class _128Bean extends _125Bean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Ad images (group "129").
         */
        public static class _129Bean {

            /**
             * _129Bean does not extend _125Bean, so its rows have no link_url to open.
             */
            private String photo;

            public String getPhoto() {
                return photo;
            }
        }
    }
}
