/*
 * Lays out the detail screen's rows: position 0 is the detail header, then an optional profile
 * text row, an optional content table row, the base list's items, and one extra last row once
 * comments exist. getItemViewType and bindItemWithPayloads both turn a position into an index into
 * items by subtracting those header rows, so the two must keep the same offset rule. Holders for
 * the header, comment header and content list are captured when created, so follow, hint and media
 * calls can reach them later. The publishSucceed flag from setDetail is handed to the next table
 * or content-list bind and then cleared.
 */
package com.zenlavik.bdw.biz.details.source;

import android.text.TextUtils;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.bean.space.NewsCommentBean;
import com.zenlavik.bdw.bean.space.SourceDetailBean;
import com.zenlavik.bdw.bean.space.details.AdInfoBean;
import com.zenlavik.bdw.bean.space.details.ContentBean;
import com.zenlavik.bdw.biz.details.CommentActionListener;
import com.zenlavik.bdw.biz.details.DetailsItemListener;

import java.util.ArrayList;
import java.util.List;

class SourceDetailAdapter extends BaseLoadMoreAdapter<Object, SourceDetailViewHolder> {
    private SourceDetailBean sourceDetail;
    private boolean hasComments = false;
    /**
     * The hint is decided once, on the first page appended after the comment header holder exists;
     * hasComments is set only there.
     */
    private boolean commentHintInitialized = false;
    private List<SourceDetailBean.SourceContentBean> sourceContents = null;
    private boolean hasContents = false;
    private String profileText = null;
    private ContentBean profileContent = null;
    private SourceDetailViewHolder headerHolder;
    private SourceDetailViewHolder commentHeaderHolder;
    /**
     * Set by setDetail and cleared after the first table or content-list bind, so later rebinds
     * while scrolling see false.
     */
    private boolean publishSucceed = false;
    private SourceDetailViewHolder contentListHolder;
    private CommentActionListener commentListener;
    private DetailsItemListener<SourceDetailBean> listener;

    SourceDetailAdapter(OnLoadMoreListener moreListener,
                       DetailsItemListener<SourceDetailBean> listener,
                        CommentActionListener commentListener) {
        super(moreListener);
        this.listener = listener;
        this.commentListener = commentListener;
    }

    @Override
    public SourceDetailViewHolder createItemViewHolder(View view, int viewType) {
        SourceDetailViewHolder holder = new SourceDetailViewHolder(view, viewType, listener, commentListener);
        // 0: detail header, 5: comment header, 9: content list
        if (viewType == 0) {
            headerHolder = holder;
        } else if (viewType == 5) {
            commentHeaderHolder = holder;
        } else if (viewType == 9) {
            contentListHolder = holder;
        }
        return holder;
    }

    @Override
    public void bindItemWithPayloads(SourceDetailViewHolder holder, int position, List<Object> payloads) {
        if (position == 0) {
            holder.bindSourceDetail(sourceDetail, publishSucceed);
        } else {
            boolean hasProfile = !TextUtils.isEmpty(profileText);
            if (hasProfile && position == 1) {
                if (profileContent == null) {
                    // One ContentBean is reused for the profile row and refilled on each bind.
                    profileContent = new ContentBean();
                }
                profileContent.snContent = profileText;
                profileContent.type = "text";
                holder.bindItem(1, profileContent);
            } else {
                int contentIndex = hasProfile ? 2 : 1;
                if (hasContents && position == contentIndex) {
                    holder.bindTable(sourceContents, publishSucceed);
                    publishSucceed = false;
                } else {
                    int index = position
                            - 1 // Offset detail header
                            - (hasContents ? 1 : 0)
                            - (hasProfile ? 1 : 0);
                    int viewType = resolveViewType(index);
                    if (viewType == 6) {
                        // A payload, such as the one sent by refreshCommentPraise, updates only
                        // the praise view instead of rebinding the whole comment.
                        if (payloads.isEmpty()) {
                            holder.bindComment(getItem(index), index, position);
                        } else {
                            holder.refreshPraise();
                        }
                    } else if (viewType == 9) {
                        holder.bindAdapter(getItem(index), sourceDetail, publishSucceed);
                        publishSucceed = false;
                    } else {
                        holder.bindItem(viewType, getItem(index));
                    }
                }
            }
        }
    }

    @Override
    public void bindItemData(SourceDetailViewHolder holder, int position) {
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_source_header;
            case 1:
                return R.layout.item_news_text;
            case 9:
                return R.layout.item_news_content_list;
            case 5:
                return R.layout.item_news_comment_header;
            case 4:
                return R.layout.item_news_ad;
            case 6:
                return R.layout.item_news_comment;
            case 8:
                return R.layout.item_source_table_container;
            default:
                return R.layout.item_news_text;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        boolean hasProfile = !TextUtils.isEmpty(profileText);
        if (hasProfile && position == 1) {
            return 1;
        }
        int contentIndex = hasProfile ? 2 : 1;
        if (hasContents && position == contentIndex) {
            return 8;
        }
        if (hasComments && position == getItemCount() - 1) {
            return super.getItemViewType(position);
        }
        int index = position
                - 1 // Offset detail header
                - (hasContents ? 1 : 0)
                - (hasProfile ? 1 : 0);
        return resolveViewType(index);
    }

    private int resolveViewType(int index) {
        // An Integer item marks the comment header, and a List item is a content list; anything
        // unrecognised renders as text.
        Object item = getItem(index);
        if (item instanceof List) {
            return 9;
        } else if (item instanceof AdInfoBean) {
            return 4;
        } else if (item instanceof NewsCommentBean.ListBean) {
            return 6;
        } else if (item instanceof Integer) {
            return 5;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (sourceDetail != null ? 1 : 0)
                + (hasComments ? 1 : 0)
                + (hasContents ? 1 : 0)
                + (TextUtils.isEmpty(profileText) ? 0 : 1);
    }

    public void setDetail(SourceDetailBean data, boolean publishSucceed) {
        // A table row exists only for a non-empty format list, and a profile row only for
        // non-empty profiles.
        sourceDetail = data;
        sourceContents = data.format;
        hasContents = sourceContents != null && !sourceContents.isEmpty();
        profileText = data.profiles;
        this.publishSucceed = publishSucceed;
        // After a publish, an existing content list's photo URLs are reset so the new record's
        // images replace the old.
        if (publishSucceed && contentListHolder != null && contentListHolder.tableAdapter != null) {
            contentListHolder.tableAdapter.resetPhotoUrls();
        }
    }

    @Override
    public void appendItems(List<Object> items, boolean hasMore) {
        if (!commentHintInitialized && commentHeaderHolder != null) {
            hasComments = !items.isEmpty();
            commentHeaderHolder.setCommentHintHidden(hasComments);
            commentHintInitialized = true;
        }
        super.appendItems(items, hasMore);
    }

    void updateFollowState() {
        // The button receives the toggled state, and is_follow is then flipped between 0 and 1 to
        // match.
        if (headerHolder != null && sourceDetail != null) {
            headerHolder.updateFollowButton(!sourceDetail.isFollow());
            sourceDetail.is_follow = sourceDetail.isFollow() ? 0 : 1;
        }
    }

    void refreshCommentPraise(int position, int dataIndex) {
        // dataIndex indexes items while position is the adapter row; the type check skips the
        // update if that index no longer holds a comment. The count is only ever incremented here.
        Object data = getItem(dataIndex);
        if (data instanceof NewsCommentBean.ListBean) {
            NewsCommentBean.ListBean comment = (NewsCommentBean.ListBean) data;
            comment.praiseNum++;
            comment.setIsPraise();
            notifyItemChanged(position, "update_praise_num");
        }
    }

    int findCommentHeaderPosition() {
        // Adds the same header offsets used in getItemViewType; for example, a marker at item 2
        // with a detail row and a table but no profile gives 2 + 1 + 1 = 4.
        for (int i = 0; i < items.size(); i++) {
            Object obj = items.get(i);
            if (obj instanceof Integer) {
                return i + (sourceDetail != null ? 1 : 0)
                        + (hasContents ? 1 : 0)
                        + (TextUtils.isEmpty(profileText) ? 0 : 1);
            }
        }
        return -1;
    }

    void addComment(NewsCommentBean.ListBean data) {
        // The position is taken before the add, so the new comment fills the slot just above the
        // extra last row and that row moves down. Without comments, the comment goes through
        // appendItems so the first-page hint logic runs.
        if (hasComments) {
            int position = getItemCount() - 1;
            items.add(data);
            notifyItemInserted(position);
        } else {
            List<Object> items = new ArrayList<>();
            items.add(data);
            appendItems(items, false);
        }
    }

    void resumeMedia() {
        // All three media calls do nothing until a content list holder with a table adapter has
        // been created.
        if (contentListHolder != null && contentListHolder.tableAdapter != null) {
            contentListHolder.tableAdapter.resumeAudio();
        }
    }

    public void pauseMedia() {
        if (contentListHolder != null && contentListHolder.tableAdapter != null) {
            contentListHolder.tableAdapter.pauseAudio();
        }
    }

    public void releaseMedia() {
        if (contentListHolder != null && contentListHolder.tableAdapter != null) {
            contentListHolder.tableAdapter.releaseAudio();
        }
    }
}
