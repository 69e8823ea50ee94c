package com.zenlavik.bdw.bean.live;

/**
 * A live room just created: its number, its chat group and its host.
 */
public class RoomBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int roomnum;
        private int groupid;
        private String user_id;

        public int getRoomnum() {
            return roomnum;
        }

        public int getGroupid() {
            return groupid;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
