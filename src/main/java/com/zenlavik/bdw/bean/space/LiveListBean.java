/*
 * Holds one page of rooms, each with its owner (uid, face, nickname), its title and cover, a view
 * count, and timing fields. roomnum, browse_num and status are ints, while duration, file_size and
 * start_time stay strings, so callers parse or format those themselves.
 */
package com.zenlavik.bdw.bean.space;

import com.zenlavik.bdw.bean.BaseListBean;

import java.util.List;

/**
 * One page of a user's live rooms and recordings.
 */
public class LiveListBean extends BaseListBean {

    /**
     * Public and without a getter, unlike the other fields; not initialised, so it is null until
     * filled.
     */
    public List<ListBean> list;

    /**
     * A room: status tells a running room from a recording, which has a play_url, duration and
     * file_size.
     */
    public static class ListBean {

        private String uid;
        private int roomnum;
        private String title;
        private String cover;
        private String face;
        private String nickname;
        private int browse_num;
        private String duration;
        private String file_size;
        private String play_url;
        private String start_time;
        private int status;

        public String getUid() {
            return uid;
        }

        public int getRoomnum() {
            return roomnum;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getFace() {
            return face;
        }

        public String getNickname() {
            return nickname;
        }

        public int getBrowse_num() {
            return browse_num;
        }

        public String getDuration() {
            return duration;
        }

        public String getFile_size() {
            return file_size;
        }

        public String getPlay_url() {
            return play_url;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }
    }
}
