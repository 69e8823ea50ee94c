package com.zenlavik.bdw.bean.space.details;

import com.zenlavik.bdw.bean.BaseListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the comments on an idle item.
 */
public class IdleListBean extends BaseListBean {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    /**
     * A comment with the replies to it; create_time is a unix timestamp in seconds.
     */
    public static class DataBean {

        private String comment_id;
        private String content;
        private long create_time;
        private String face;
        private String nickname;
        private List<CommentBean> second_comment = new ArrayList<>();

        public String getComment_id() {
            return comment_id;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getFace() {
            return face;
        }

        public String getNickname() {
            return nickname;
        }

        public List<CommentBean> getSecond_comment() {
            return second_comment;
        }

        /**
         * A reply; create_time is a unix timestamp in seconds, as text.
         */
        public static class CommentBean {

            private String content;
            private String create_time;
            private String face;
            private String nickname;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getFace() {
                return face;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
