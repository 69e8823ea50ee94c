package com.zenlavik.bdw.bean;

/**
 * Latest app version as the update check reads it from the envelope's data.
 */
public class VersionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String ver_code;
        private String url;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getVer_code() {
            return ver_code;
        }

        /**
         * Download address of the apk.
         */
        public String getUrl() {
            return url;
        }

        /**
         * Update log shown to the user.
         */
        public String getContent() {
            return content;
        }
    }
}
