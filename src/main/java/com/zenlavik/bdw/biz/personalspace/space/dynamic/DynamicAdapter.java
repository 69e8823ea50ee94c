/*
 * Feeds a list of UnfoldBean.ListBean items into DynamicViewHolder rows and passes every other
 * listener and setting on to SpaceLoadMoreAdapter. All rows use one layout and share the
 * ActionListener given here. A full bind happens only when no payload arrives. A praise toggle
 * changes the item's count and flag in place, then asks for a payload update so that only the
 * praise view of that row is redrawn.
 */
package com.zenlavik.bdw.biz.personalspace.space.dynamic;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.UnfoldBean;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.SpaceHeaderViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.SpaceLoadMoreAdapter;
import com.zenlavik.bdw.biz.personalspace.space.TabDataManager;
import com.zenlavik.bdw.biz.personalspace.space.TabsViewHolder;
import com.zenlavik.bdw.biz.personalspace.space.link.SearchManager;
import com.zenlavik.bdw.biz.personalspace.space.shop.GoodsOrderBar;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import java.util.List;

public class DynamicAdapter extends SpaceLoadMoreAdapter<UnfoldBean.ListBean, DynamicViewHolder> {

    /**
     * Handed to every holder that createItemHolder builds; the adapter itself never calls it.
     */
    private final DynamicViewHolder.ActionListener listener;

    public DynamicAdapter(LoadMoreListener loadMoreListener,
                          ScrollListener scrollListener,
                          HorizontalTabsController.TabClickListener tabClickListener,
                          ViewPager.OnPageChangeListener pageChangeListener,
                          SpaceHeaderViewHolder.OnShopHeaderActionListener shopHeaderActionListener,
                          TabsViewHolder.TabActionListener tabsViewListener,
                          GoodsOrderBar.OnOrderBarClickListener orderBarClickListener,
                          DynamicViewHolder.ActionListener listener,
                          int defaultTabPos,
                          String tabName,
                          TabDataManager tabDataManager,
                          boolean isPersonalSpace,
                          int accountType,
                          SearchManager.OnPublishClickListener onPublishClickListener) {
        // onPublishClickListener is the last constructor parameter but goes fifth here, because
        // the superclass order is what counts.
        super(loadMoreListener,
                scrollListener,
                tabClickListener,
                pageChangeListener,
                onPublishClickListener,
                shopHeaderActionListener,
                tabsViewListener,
                orderBarClickListener,
                defaultTabPos,
                tabName,
                tabDataManager,
                isPersonalSpace,
                accountType);
        this.listener = listener;
    }

    @Override
    protected int getItemLayout(int viewType) {
        // The same layout is used for every viewType.
        return R.layout.item_space_dynamic;
    }

    @Override
    public DynamicViewHolder createItemHolder(View itemView, int viewType) {
        return new DynamicViewHolder(itemView, listener);
    }

    /**
     * Left empty because all binding is done in bindItemWithPayloads.
     */
    @Override
    public void bindItem(@NonNull DynamicViewHolder viewHolder, int i) {
    }

    @Override
    public void bindItemWithPayloads(@NonNull DynamicViewHolder viewHolder, int i, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind of item i. Any payload, such as the one
        // togglePraise sends, only redraws the praise count and style.
        if (payloads.isEmpty()) {
            viewHolder.bindData(getItem(i), i);
        } else {
            viewHolder.refreshPraise();
        }
    }

    @Override
    public void togglePraise(int position) {
        UnfoldBean.ListBean item = getItem(position);
        if (item != null) {
            int snPraiseNum = item.snPraiseNum;
            // The count moves before the flag flips, so the current flag sets the direction: count
            // 5 and not praised gives 6 and praised, and count 6 and praised gives 5.
            if (item.isPraise()) {
                snPraiseNum--;
            } else {
                snPraiseNum++;
            }
            item.snPraiseNum = snPraiseNum;//更新点赞数量
            item.negationPraiseFlag();
            // The adapter position is the item index plus one, so item 0 is notified at position
            // 1. The payload limits the update to the praise view.
            notifyItemChanged(position + 1, "update_praise_status");
        }
    }

    /**
     * Toggles praise on the first item whose articleId equals the given one and stops there. If
     * items is null or nothing matches, nothing happens. TextUtils.equals also matches a null
     * argument with a null articleId.
     */
    public void togglePraiseByArticleId(String articleId) {
        if (null != items) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                // The index i here is the item index, which togglePraise shifts by one when it
                // notifies.
                if (TextUtils.equals(articleId, items.get(i).articleId)) {
                    togglePraise(i);
                    return;
                }
            }
        }
    }
}
