/*
 * Adapts a list whose position 0 is a header row (view type 999: ad banner, category tabs,
 * horizontal scroll view) and whose later rows are suggestion posts held in the base adapter's
 * items list. Item index i therefore sits at adapter position i + 1. The header holder is kept
 * once created, and the tab, scroll and banner methods reach it through that field, doing nothing
 * before it exists. Play-status and comment changes first change the item beans. They then post a
 * string payload that bindHolderPayloads turns into a partial rebind of one row instead of a full
 * one.
 */
package com.zenlavik.bdw.suggest;

import android.text.TextUtils;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.suggest.SuggestBean;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.tools.ViewUtils;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import java.util.List;

class SuggestAdapter extends BaseLoadMoreAdapter {
    private List<ShopBean.AdBean.AdListBean> adList;
    private List<LibraryCateBean.CateListBean> cateList;
    /**
     * Set only when a type 999 holder is built and null before that, which is why every
     * header-facing method below checks it first.
     */
    private SuggestViewHolder headerHolder;
    private final ScrollListener scrollListener;
    private final SuggestViewHolder.OnSuggestActionListener itemListener;
    private final HorizontalTabsController.TabClickListener personalSpaceListener;
    private ViewUtils.OnPicClickListener picClickListener;

    @Override
    public void bindItemData(BaseLoadMoreViewHolder holder, int position) {
        bindHolder((SuggestViewHolder) holder, position);
    }

    @Override
    public BaseLoadMoreViewHolder createItemViewHolder(View view, int viewType) {
        return createHolder(view, viewType);
    }

    @Override
    public void bindItemWithPayloads(BaseLoadMoreViewHolder holder, int position, List payloads) {
        bindHolderPayloads((SuggestViewHolder)holder, position, payloads);
    }

    SuggestAdapter(OnLoadMoreListener loadMoreListener,
                   ScrollListener scrollListener,
                   HorizontalTabsController.TabClickListener personalSpaceListener,
                   SuggestViewHolder.OnSuggestActionListener itemListener,
                   ViewUtils.OnPicClickListener picClickListener) {
        super(loadMoreListener, true);
        this.scrollListener = scrollListener;
        this.personalSpaceListener = personalSpaceListener;
        this.itemListener = itemListener;
        this.picClickListener = picClickListener;
    }

    /**
     * The header's tabs get the category list held at creation time; binding position 0 later only
     * passes the ad list, so setCateList after creation doesn't reach tabs already built.
     */
    public SuggestViewHolder createHolder(View itemView, int viewType) {
        SuggestViewHolder holder;
        switch (viewType) {
            case 999:
                holder = new SuggestViewHolder(itemView, scrollListener, personalSpaceListener, cateList);
                headerHolder = holder;
                break;
            default:
                holder = new SuggestViewHolder(itemView, itemListener, picClickListener);
                break;
        }
        return holder;
    }

    public void bindHolder(SuggestViewHolder holder, int position) {

    }

    public void bindHolderPayloads(SuggestViewHolder holder, int position, List<Object> payloads) {
        // Position 0 is always the header, so any bind there just re-offers the ad list; other
        // positions map to items index position - 1, e.g. position 3 binds items[2].
        if (position == 0) {
            holder.bindAdList(adList);
        } else {
            if (payloads.isEmpty()) {
                holder.bind((SuggestBean.DataBeanX) getItem(position - 1), position - 1);
            } else {
                // Only the first payload is checked, and only the two string flags posted by
                // updatePlayStatus and insertComment act; any other payload leaves the row as it
                // is.
                if (payloads.get(0) instanceof String) {
                    String flags = (String) payloads.get(0);
                    if (TextUtils.equals(flags, "play_status_change")) {
                        holder.updateMusicButton();
                    } else if (TextUtils.equals(flags, "comment_insert")) {
                        holder.appendReply();
                    }
                }
            }
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return viewType == 999 ? R.layout.item_suggest_list_header : R.layout.item_suggest_list_normal;
    }

    @Override
    public int getItemViewType(int position) {
        // position 0 is the header
        return position == 0 ? 999 : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The header adds one row to whatever the base adapter counts.
        return super.getItemCount() + 1;
    }

    void setAdList(List<ShopBean.AdBean.AdListBean> adList) {
        this.adList = adList;
        // Full refresh; the header then calls bindAdList, which only takes effect the first time a
        // non-empty list arrives.
        notifyDataSetChanged();
    }

    void setCateList(List<LibraryCateBean.CateListBean> cateList){
        this.cateList = cateList;
        notifyDataSetChanged();
    }

    void updateTabSelection(String tabName) {
        if (headerHolder == null || headerHolder.tabsController == null) return;

        headerHolder.tabsController.updateSelection(tabName);
    }

    /**
     * Scrolls the header's tab strip to x with y fixed at 0; a no-op before the header holder
     * exists.
     */
    public void scrollHorizontally(int x) {
        if (headerHolder == null || headerHolder.scrollView == null) return;

        headerHolder.scrollView.scrollTo(x, 0);
    }

    public int getAdBannerHeight() {
        return headerHolder != null ? headerHolder.getAdBannerHeight() : 0;
    }

    /**
     * Only the start of playback does anything: it clears the flag on the first other bean still
     * marked playing and refreshes only that row with the play_status_change payload. Example:
     * items [A playing, B] and B's url passed in, so A.isPlaying becomes false and position 1 is
     * notified. A stop, or no other playing bean, notifies nothing.
     */
    void updatePlayStatus(boolean isPlaying, String url) {
        if (isPlaying) {
            List<SuggestBean.DataBeanX> datas = items;
            int i = 0, size = datas == null ? 0 : datas.size();
            for (; i < size; i++) {
                SuggestBean.DataBeanX bean = datas.get(i);
                if (bean.isPlaying && !TextUtils.equals(bean.getAudioUrl(), url)) {
                    bean.isPlaying = false;
                    break;
                }
            }
            // The loop ends with i equal to size only when no match broke out of it; -1 then means
            // there is no row to notify.
            if (i == size) {
                i = -1;
            }
            if (i != -1) {
                notifyItemChanged(i + 1, "play_status_change");
            }
        }
    }

    /**
     * Removes only the first bean whose id matches and notifies position index + 1 for the header;
     * size was read before removal, but a hit breaks out with i still below it.
     */
    public void delete(String id) {
        List<SuggestBean.DataBeanX> datas = items;
        int i = 0, size = datas == null ? 0 : datas.size();
        for (; i < size; i++) {
            SuggestBean.DataBeanX bean = datas.get(i);
            if (TextUtils.equals(bean.id, id)) {
                datas.remove(i);
                break;
            }
        }
        if (i == size) {
            i = -1;
        }
        if (i != -1) {
            notifyItemRemoved(i + 1);
        }
    }

    /**
     * Finds the post named by comment.sid, appends the comment to its comment bean (created when
     * absent) and refreshes that row with the comment_insert payload, which makes the holder's
     * appendReply add one reply view. An unknown sid, or a null items list, changes nothing.
     */
    void insertComment(SuggestBean.DataBeanX.CommentBean.DataBean comment) {
        List<SuggestBean.DataBeanX> datas = items;
        SuggestBean.DataBeanX target = null;
        int i = 0, size = datas == null ? 0 : datas.size();
        for (; i < size; i++) {
            SuggestBean.DataBeanX bean = datas.get(i);
            if (TextUtils.equals(bean.id, comment.sid)) {
                target = bean;
                break;
            }
        }
        if (target != null) {
            SuggestBean.DataBeanX.CommentBean commentBeans = target.comment;
            if (commentBeans == null) {
                target.comment = (commentBeans = new SuggestBean.DataBeanX.CommentBean());
            }
            commentBeans.insertAtLast(comment);
            notifyItemChanged(i + 1, "comment_insert");
        }
    }

    void startAdBanner() {
        if(headerHolder != null && headerHolder.adBanner != null){
            // Started with 5000L only when not already turning, so repeated calls don't restart a
            // running banner.
            if(!headerHolder.adBanner.isTurning()){
                headerHolder.adBanner.startTurning(5000L);
            }
        }
    }

    void stopAdBanner() {
        if(headerHolder != null && headerHolder.adBanner != null){
            // Mirrors startAdBanner: a missing header or an already stopped banner is left alone.
            if(headerHolder.adBanner.isTurning()){
                headerHolder.adBanner.stopTurning();
            }
        }
    }
}
