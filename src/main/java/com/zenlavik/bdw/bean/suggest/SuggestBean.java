/*
 * Models a paged list of suggestion posts, each with images, audio, author fields and an embedded
 * page of comment replies, and binds reply rows to Android views. A DataBeanX post exposes its
 * replies through getReplyList and reports its paging and audio state. Each reply DataBean fills
 * one list row, building a coloured label whose names can be tapped to open that user's personal
 * space. newReplyBean creates a reply from the signed-in user's data, and insertAtLast appends it
 * to a comment page's list.
 */
package com.zenlavik.bdw.bean.suggest;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.bean.BaseListBean;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.tools.DateUtils;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SuggestBean extends BaseListBean {

    public List<DataBeanX> data;

    public static class DataBeanX {

        public String id;
        public String type_id;
        public String type_name;
        public String title;
        public String uname;
        public String face;
        public String user_id;
        public String create_time;
        public String account_type;
        public List<String> image;
        public boolean isPlaying = false;
        public List<String> audio;

        //评论列表
        public CommentBean comment;

        /**
         * Parses comment.show_limit with StringUtils.convert2Int, passing 2 as the second
         * argument; if there is no comment object, null is passed instead.
         */
        public int getShowLimit(){
            return StringUtils.convert2Int(comment != null ? comment.show_limit : null, 2);
        }

        public static class CommentBean {

            public String totalPage;
            public String show_limit;
            //内容列表
            public List<DataBean> data;

            /**
             * Creates the list on first insert, so a comment page that arrived without data can
             * still take a reply created locally.
             */
            public void insertAtLast(DataBean bean) {
                if (data == null) {
                    data = new ArrayList<>();
                }
                data.add(bean);
            }

            public static class DataBean {
                public String id;
                public String sid;
                //我的属性
                public String uid;
                public String uface;
                public String uname;
                public String uactp;

                //回复我的人的属性
                public String t_uid;
                public String t_uface;
                public String t_uname;
                public String t_uactp;

                public String content;
                public String create_time;
                public String praise;
                public String localContent;

                public String getLocalHint() {
                    return "回复" + uname;
                }

                /**
                 * Builds "uname:" when there is no reply target, otherwise uname + "回复" + t_uname
                 * + ":". Example: uname A and t_uname B give "A回复B:" (length 5). The marker starts
                 * at index 1, so A gets the span 0..1 and B gets 3..4, and the colon stays
                 * unstyled.
                 */
                public void setReplyToStr(TextView tvReplyTo) {
                    String replyTo;
                    if (TextUtils.isEmpty(t_uname)) {
                        replyTo = uname + ":";
                    } else {
                        replyTo = uname + "回复" + t_uname + ":";
                    }
                    SpannableString replyToStr = new SpannableString(replyTo);

                    int mePosition = replyTo.indexOf("回复");
                    // If the marker is found, both names are linked, each to its own user id and
                    // account type; if not, only the author name before the colon is linked.
                    if (mePosition != -1) {
                        setSpan(tvReplyTo.getContext(), replyToStr, 0, mePosition, uid, uactp);
                        setSpan(tvReplyTo.getContext(), replyToStr, mePosition + 2, replyTo.length() - 1, t_uid, t_uactp);
                    }else {
                        int index = replyTo.indexOf(":");
                        setSpan(tvReplyTo.getContext(), replyToStr, 0, index, uid, uactp);
                    }
                    tvReplyTo.setText(replyToStr);
                    // Without LinkMovementMethod the ClickableSpans are drawn but never receive
                    // taps.
                    tvReplyTo.setMovementMethod(LinkMovementMethod.getInstance());
                }

                /**
                 * Applies a colour and a click target over start..end. A tap opens the personal
                 * space for the given uid, converting the account type string with 1 as the second
                 * argument.
                 */
                private void setSpan(final Context context, SpannableString replyToStr, int start, int end, final String uid, final String account_type) {
                    replyToStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor_0093fa)),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    replyToStr.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            PersonalSpaceActivity.launchByUserId(
                                    context,
                                    StringUtils.convert2Int(account_type, 1),
                                    uid);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                /**
                 * Looks up the row's child views, wires one shared listener and fills in the text.
                 * The reply button and the avatar carry this bean as a tag (the avatar stores it
                 * under its own view id) so the listener can tell which reply was tapped. The
                 * reply button is hidden on the current user's own replies, and showOrHide is
                 * applied directly as the total-count view's visibility.
                 */
                public void setReplyData(View convertView, View.OnClickListener onClickListener, int showOrHide) {
                    ImageView iv_head = ViewFinder.findCachedView(convertView, R.id.islr_iv_head);
                    TextView tv_reply_to = ViewFinder.findCachedView(convertView, R.id.islr_tv_reply_to);
                    TextView tv_content = ViewFinder.findCachedView(convertView, R.id.islr_tv_content);
                    TextView tv_create_time = ViewFinder.findCachedView(convertView, R.id.islr_tv_create_time);
                    TextView tv_reply_total_count = ViewFinder.findCachedView(convertView, R.id.islr_tv_reply_total_count);
                    View btn_reply = ViewFinder.findCachedView(convertView, R.id.islr_btn_reply);

                    btn_reply.setOnClickListener(onClickListener);
                    btn_reply.setTag(this);
                    btn_reply.setVisibility(BaseApp.isCurrentUser(uid) ? View.GONE : View.VISIBLE);

                    iv_head.setOnClickListener(onClickListener);
                    tv_reply_total_count.setOnClickListener(onClickListener);

                    iv_head.setTag(iv_head.getId(), this);

                    GlideUtil.loadHeadPortrait(iv_head, uface);

                    setReplyToStr(tv_reply_to);
                    tv_content.setText(content);
                    tv_create_time.setText(create_time);
                    tv_reply_total_count.setVisibility(showOrHide);
                }

                /**
                 * Builds a reply written by the signed-in user, stamped with the current time in
                 * the format yyyy-MM-dd HH:mm:ss. The id field takes the sid argument, and sid
                 * takes rid. Target fields are copied from clickedReplyToBean only when replyToUid
                 * is non-empty; otherwise the reply has no target and shows a plain "name:" label.
                 */
                public static DataBean newReplyBean(String sid, String rid, String replyToUid, String content, DataBean clickedReplyToBean) {
                    DataBean bean = new DataBean();
                    bean.id = sid;
                    bean.sid = rid;
                    bean.uface = BaseApp.getFace();
                    bean.uname = BaseApp.getNickname();
                    bean.uid = BaseApp.getUserId();
                    bean.uactp = String.valueOf(BaseApp.getEffectiveAccountType());
                    bean.content = content;
                    bean.create_time = DateUtils.getCalendarStr("yyyy-MM-dd HH:mm:ss");
                    if (!TextUtils.isEmpty(replyToUid)){
                        //回复人
                        bean.t_uid = clickedReplyToBean != null ? clickedReplyToBean.uid : null;
                        bean.t_uname = clickedReplyToBean != null ? clickedReplyToBean.uname : null;
                        bean.t_uactp = clickedReplyToBean != null ? clickedReplyToBean.uactp : null;
                    }
                    return bean;
                }

            }
        }

        /**
         * Returns the live comment list when there is one, so replies added through insertAtLast
         * show up here. Otherwise it returns an immutable empty list that callers must not add to.
         */
        public List<CommentBean.DataBean> getReplyList() {
            if (comment != null && comment.data != null) {
                return comment.data;
            }
            return Collections.emptyList();
        }

        public String localContent;

        public String getLocalHint() {
            return "写评论~";
        }

        public boolean hasAudio() {
            return audio != null && !audio.isEmpty();
        }

        /**
         * Only the first audio url is used; returns null when the list is null or empty.
         */
        public String getAudioUrl() {
            return hasAudio() ? audio.get(0) : null;
        }

        /**
         * True only when a comment object exists and its totalPage converts to a number above 1.
         */
        public boolean hasMore() {
            return comment != null && StringUtils.convert2Int(comment.totalPage) > 1;
        }


    }
}
