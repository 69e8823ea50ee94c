/*
 * Backs a load-more list whose first row is the detail header and whose other rows come from the
 * base class's items: content lists, an Integer marker for the comment header, comment beans and
 * other objects, with an optional footer last. Adapter position p maps to items index p - 1.
 * setDetail stores the header bean and a refresh flag that bindHolder consumes when the content
 * row binds. appendItems decides on the first page whether a footer is shown, and addComment
 * inserts a new comment either before the first comment or at the end.
 */
package com.zenlavik.bdw.biz.details.idle;

import android.support.annotation.NonNull;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.NewsCommentBean;
import com.zenlavik.bdw.bean.space.details.IdleDetailBean;
import com.zenlavik.bdw.bean.space.details.IdleListBean;
import com.zenlavik.bdw.biz.details.CommentActionListener;
import com.zenlavik.bdw.biz.details.DetailsItemListener;

import java.util.ArrayList;
import java.util.List;

public class CommonDetailsAdapter extends BaseLoadMoreAdapter {

    /**
     * Set in createViewHolder so setDetail, appendItems and releaseAudio can reach these
     * rows. Only the most recently created holder of each type is kept.
     */
    private CommonDetailsViewHolder headerHolder, commentHeaderHolder, contentHolder;
    /**
     * 详情的头部显示
     */
    private IdleDetailBean headerDetail;
    /**
     * hasFooter adds one row to getItemCount and gives the last position the base class's type. It
     * is decided once, on the first append after the comment header row exists, which
     * commentsLoaded records. pendingRefresh carries setDetail's refresh flag until the content
     * row binds.
     */
    private boolean hasFooter = false, commentsLoaded = false, pendingRefresh = false;
    /**
     * 首次加载时缓存的第10项，刷新插入评论时移除
     */
    private Object firstFooter;

    private DetailsItemListener<IdleDetailBean> detailListener;
    private IdleItemListener replyListener;
    private CommentActionListener commentListener;
    private final Runnable hintRunnable;

    @Override
    public void bindItemData(@NonNull BaseLoadMoreViewHolder holder, int position) {
        bindEmptyHolder((CommonDetailsViewHolder) holder, position);
    }

    @Override
    public BaseLoadMoreViewHolder createItemViewHolder(View itemView, int viewType) {
        return createViewHolder(itemView, viewType);
    }

    @Override
    public void bindItemWithPayloads(BaseLoadMoreViewHolder holder, int position, List payloads) {
        bindHolder((CommonDetailsViewHolder) holder, position, payloads);
    }

    CommonDetailsAdapter(@NonNull OnLoadMoreListener moreListener, DetailsItemListener<IdleDetailBean> detailListener, CommentActionListener commentListener, IdleItemListener replyListener, Runnable hintRunnable) {
        super(moreListener);
        this.detailListener = detailListener;
        this.replyListener = replyListener;
        this.commentListener = commentListener;
        this.hintRunnable = hintRunnable;
    }

    /**
     * Only types 0, 5 and 9 are recorded in a field; holders of other types are returned without
     * being kept.
     */
    public CommonDetailsViewHolder createViewHolder(View itemView, int viewType) {
        CommonDetailsViewHolder holder = new CommonDetailsViewHolder(itemView, viewType, detailListener, commentListener, replyListener, hintRunnable);
        if (viewType == 0) {
            headerHolder = holder;
        } else if (viewType == 5) {
            commentHeaderHolder = holder;
        } else if (viewType == 9) {
            contentHolder = holder;
        }
        return holder;
    }

    /**
     * Position 0 is the header, and any other position is shifted by one to an items index before
     * its type is resolved. Example: adapter position 3 reads items.get(2), and bindComment
     * receives 2 and commentIndex 3.
     */
    public void bindHolder(CommonDetailsViewHolder holder, int position, List<Object> payloads) {
        if (position == 0) {
            // pendingRefresh forces the header to redraw even if it was bound before; the flag is
            // not cleared here, only when the content row binds.
            holder.bindDetail(headerDetail, pendingRefresh);
        } else {
            position -= 1;
            int viewType = resolveViewType(position);
            if (viewType == 1) {
                holder.bindComment(getItem(position), position, position + 1);
            } else if (viewType == 6) {
                holder.bindComment(getItem(position), position, position + 1);
            } else if (viewType == 9) {
                holder.bindContent(getItem(position), headerDetail, pendingRefresh);
                // Cleared once the content row has rebuilt itself, so later binds of that row keep
                // its rendered views instead of reloading them.
                pendingRefresh = false;
            } else {
                holder.bindItem(viewType, getItem(position));
            }
        }
    }

    public void bindEmptyHolder(CommonDetailsViewHolder holder, int position) {

    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Types 1 and 6 share the comment layout, and any type not listed falls back to the text
        // layout.
        int layoutId;
        switch (viewType) {
            case 0:
                layoutId = R.layout.item_idle_header;
                break;
            case 1:
            case 6:
                layoutId = R.layout.item_idle_comment_list;
                break;
            case 9:
                layoutId = R.layout.item_news_content_list;
                break;
            case 5:
                layoutId = R.layout.item_news_comment_header;
                break;
            default:
                layoutId = R.layout.item_news_text;
        }
        return layoutId;
    }

    /**
     * 0:头部 1:其它 5:评论头部 6:评论 9:内容
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (hasFooter && position == getItemCount() - 1) {
            return super.getItemViewType(position);
        } else {
            return resolveViewType(position - 1);
        }
    }

    /**
     * The type comes from the item's class: the content list is 9, a comment DataBean is 6, an Integer
     * marker is the comment header (5), and anything else is 1. The argument is an items index,
     * not an adapter position.
     */
    private int resolveViewType(int position) {
        Object item = getItem(position);
        int viewType;
        if (item instanceof List) {
            viewType = 9;
        } else if (item instanceof IdleListBean.DataBean) {
            viewType = 6;
        } else if (item instanceof Integer) {
            viewType = 5;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Example: 12 items with a header and a footer give 14 rows, and without headerDetail the
        // count drops by one.
        return items.size() + (headerDetail != null ? 1 : 0) + (!hasFooter ? 0 : 1);
    }

    public void setDetail(IdleDetailBean detail, boolean refresh) {
        this.headerDetail = detail;
        this.pendingRefresh = refresh;
        // With refresh true the content panel's photo URLs are reset, and the next content bind
        // reloads its views.
        if (refresh && contentHolder != null && contentHolder.contentPanel != null) {
            contentHolder.contentPanel.resetPhotoUrls();
        }
    }

    @Override
    public void appendItems(List items, boolean hasMore) {
        // While the comment header holder is missing nothing is decided and commentsLoaded stays
        // false, so the check runs again on the next append. Example: a first page of 12 items
        // sets hasFooter, hides the hint and caches items.get(9), while an empty page leaves
        // hasFooter false and the hint visible.
        if (!commentsLoaded && commentHeaderHolder != null) {
            hasFooter = !items.isEmpty();
            if (items.size() > 9) {
                firstFooter = items.get(9);
            }
            commentHeaderHolder.setHintHidden(hasFooter);
            commentsLoaded = true;
        }
        super.appendItems(items, hasMore);
    }

    int indexOfCommentHeader() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Integer) {
                // Adds one for the header row. Example: a marker at items index 2 with a header
                // gives 3, and no marker gives -1.
                return i + (headerDetail != null ? 1 : 0);
            }
        }
        return -1;
    }

    /**
     * @param comment newly added
     * @param refresh insert before the first comment and drop the cached item.
     */
    void addComment(IdleListBean.DataBean comment, boolean refresh) {
        if (hasFooter) {//有评论信息
            // For an append, getItemCount() - 1 is read before the add. With a header and a footer
            // that is the footer's position, which is where the new item lands. Example: 5 items
            // give 7 rows, so index is 6, and the new item at items index 5 sits at adapter
            // position 6.
            int index = refresh ? findNewsCommentIndex() : getItemCount() - 1;
            if (refresh) {
                items.add(index, comment);
                if (firstFooter != null) {//移除缓存的第一个footer
                    items.remove(firstFooter);
                    firstFooter = null;
                }
                // index is the items index of the first comment, so index + 1 is its adapter
                // position. Every row from there is reported changed, because removing firstFooter
                // also shifts later rows.
                notifyItemRangeChanged(index + 1, getItemCount());
            } else {
                items.add(comment);
                notifyItemInserted(index);
            }
        } else {
            // Without a footer the comment goes through appendItems, which can also turn the
            // footer on if the first page was not handled yet.
            List<Object> items = new ArrayList<>();
            items.add(comment);
            appendItems(items, false);
        }
    }

    /**
     * Returns the items index (not the adapter position) of the first IdleListBean.DataBean, or
     * -1.
     */
    private int findNewsCommentIndex() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof IdleListBean.DataBean) {
                return i;
            }
        }
        return -1;
    }

    public void releaseAudio() {
        // Only the cached content holder's panel is released, so nothing happens before a content
        // row has been created.
        if (contentHolder != null && contentHolder.contentPanel != null) {
            contentHolder.contentPanel.releaseAudio();
        }
    }
}
