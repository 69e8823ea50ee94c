/*
 * Models a page of comments, where the praise flag and praise count each arrive under several
 * possible JSON keys. A comment's identity is its numeric id alone. Lists and hash sets therefore
 * treat two comments with the same id as one entry, even if their content or counts differ.
 */
package com.zenlavik.bdw.bean.space;

import com.google.gson.annotations.SerializedName;
import com.zenlavik.bdw.bean.BaseListBean;

import java.util.List;

public class NewsCommentBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public int id;
        public String user_id;
        public String content;
        public int account_type;
        @SerializedName(value = "nickName", alternate = {"nickname", "name"})
        public String nickName;
        @SerializedName(value = "userIsPraise", alternate = {"praise", "user_is_praise"})
        private int userIsPraise;
        public String create_time;
        @SerializedName(value = "praiseNum", alternate = {"praise_num", "zan"})
        public int praiseNum;
        public String face;

        public boolean isPraise() {
            return userIsPraise == 1;
        }

        /**
         * Sets the flag to 1 and leaves praiseNum unchanged; no method here clears the flag again.
         */
        public void setIsPraise() {
            this.userIsPraise = 1;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ListBean listBean = (ListBean) o;

            return id == listBean.id;
        }

        @Override
        public int hashCode() {
            // Returns the id itself, which keeps equal comments in the same hash bucket.
            return id;
        }
    }

}
