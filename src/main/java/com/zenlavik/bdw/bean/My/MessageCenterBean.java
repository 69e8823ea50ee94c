/*
 * Holds a list of message entries on top of BaseListBean. Each ListBean entry may carry a
 * MoreInfoBean, and its setData writes the entry's title, content, type, date and status into a
 * row view.
 */
package com.zenlavik.bdw.bean.My;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.bean.BaseListBean;

import java.util.List;

public class MessageCenterBean extends BaseListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Detail object referenced by ListBean.more_info; every field is a string.
     */
    public static class MoreInfoBean {
        public String theme_id;     //动态id
        public String theme_title;  //动态主题
        public String theme_type;   //动态类型
        public String uid;          //触发本动态的用户id
        public String uname;        //触发本动态的用户名字
        public String trigger_title;//触发本动态的信息内容
        public String t_uid;        //创建触发本信息的用户id
        public String t_uname;      //创建触发本信息的用户名字
        public String uactp;
        public String t_uactp;

    }

    public static class ListBean {

        public String id;
        public String type;
        public String user_id;
        public String shop_id;
        public String title;
        public String origin;
        public String content;
        public String create_time;
        public String status;
        public String msg_type;
        public MoreInfoBean more_info;
        /**
         * An int, unlike the string fields around it, so it reads 0 until it is set.
         */
        public int account_type;
        public String information_user_id;

        /**
         * Returns false when more_info was never set, so callers can check this before reading its
         * fields.
         */
        public boolean hasMoreInfo() {
            return more_info != null;
        }

        /**
         * 填充信息到item
         */
        public void setData(View convertView, boolean isMine) {
            // Each lookup is cast to TextView, so for the casts to succeed the row layout must
            // provide all five ids as TextViews.
            TextView tvMessageTitle = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_message_title);
            TextView tvMessageContent = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_message_content);
            TextView tvMessageType = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_message_type);
            TextView tvMessageDate = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_message_date);
            TextView tvMessageStatus = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_message_status);
            tvMessageTitle.setText(title);
            tvMessageContent.setText(content);
            tvMessageType.setText(msg_type);
            tvMessageDate.setText(create_time);
            // The status label shows only when isMine is true and status is exactly "1".
            // TextUtils.equals treats a null status as not equal, so null hides the label. GONE
            // removes the label from layout instead of leaving a blank gap.
            tvMessageStatus.setVisibility(isMine && TextUtils.equals(status, "1") ? View.VISIBLE : View.GONE);
        }
    }
}
