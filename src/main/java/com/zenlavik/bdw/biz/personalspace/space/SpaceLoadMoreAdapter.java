/*
 * Base RecyclerView adapter that puts one header row at adapter position 0, then the list items,
 * then an optional footer row that drives paging. Subclasses supply item layouts, holders and item
 * binding. Binding runs through bindHolderWithPayloads, which shifts item positions by one, fills
 * the header from the stored ad list and header bean, and switches the footer among loading, retry
 * and end texts. The footer's views are adapter fields set when the footer holder is created, and
 * binding the footer is what calls LoadMoreListener.onLoadMore.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.ShopHeaderBean;
import com.zenlavik.bdw.biz.personalspace.space.link.SearchManager;
import com.zenlavik.bdw.biz.personalspace.space.shop.GoodsOrderBar;
import com.zenlavik.bdw.view.scrollview.ScrollListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持带headerView和footerView的recyclerView适配器
 * 封装了加载模式
 * 1 - headerView占第0位，数据位置需要-1，例getItem(0)取的是header之后的第1项
 * 2 - 支持加载更多时最后有个footerView，显示加载中，如果load完了，会变成没有更多数据
 */
public abstract class SpaceLoadMoreAdapter<Data, ViewHolder extends BaseLoadMoreViewHolder> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Data rows only; adapter position p maps to items index p - 1 because of the header.
     */
    protected List<Data> items = new ArrayList<>();
    /**
     * Set when the header holder is created and replaced if RecyclerView creates another; it is
     * null until then, which the update methods check.
     */
    public SpaceHeaderViewHolder headerHolder;

    /**
     * Together with loadFailed this decides what the footer shows on bind: hasMore and not failed
     * starts a load, hasMore and failed shows the retry text, and no more data shows the end text.
     */
    protected boolean hasMore = false;//加载更多中是否还有数据
    private boolean loadFailed = false;//是否加载失败
    private boolean loadMoreEnabled = true;//是否支持加载更多
    protected final LoadMoreListener loadMoreListener;
    private final ScrollListener scrollListener;//banner滚动监听
    private final HorizontalTabsController.TabClickListener bannerListener;//底部横向Banner点击事件回调
    private TabsViewHolder.TabActionListener tabsListener;//分类点击事件回调
    private ViewPager.OnPageChangeListener pageChangeListener;//分类ViewPager位置改变事件回调
    private SpaceHeaderViewHolder.OnShopHeaderActionListener headerListener;//Header事件点击回调
    private GoodsOrderBar.OnOrderBarClickListener shopListener;//店家搜索右侧Icon点击回调
    private final int defaultTabPos;//默认tab下标
    private LayoutInflater layoutInflater;
    /**
     * The footer views are adapter fields filled by the most recently created FooterViewHolder;
     * viewsBound guards every use before that.
     */
    private View loadingContainer;
    private TextView emptyView;//底部提示（没有更多）
    private TextView errorView;//加载错误（点击重试）
    private AVLoadingIndicatorView loadingIndicator;//加载动画
    /**
     * Keeps the footer counted when items is empty; with it false and no items, only the header
     * row exists.
     */
    protected boolean alwaysShowFooter = true;//是否强制显示footerView
    private ShopHeaderBean headerBean;//头部数据记录，在更新关注和播放时使用
    protected String tabName = "";//空间类型（tab名称）
    private List<ShopBean.AdBean.AdListBean> adList;//顶部市场广告
    private TabDataManager dataHelper;//tab数据
    private boolean isPersonalSpace;//是否个人空间
    private boolean viewsBound = false;//底部View是否初始化
    private int accountType; //账号类型
    private SearchManager.OnPublishClickListener searchListener;//街拍发布点击回调

    /**
     * @param loadMoreListener a listener
     * @param bannerListener 底部Banner点击监听
     */
    public SpaceLoadMoreAdapter(LoadMoreListener loadMoreListener, ScrollListener scrollListener,
                                HorizontalTabsController.TabClickListener bannerListener,
                                ViewPager.OnPageChangeListener pageChangeListener,
                                SearchManager.OnPublishClickListener searchListener,
                                SpaceHeaderViewHolder.OnShopHeaderActionListener headerListener,
                                TabsViewHolder.TabActionListener tabsListener,
                                GoodsOrderBar.OnOrderBarClickListener shopListener,
                                int defaultTabPos, String tabName, TabDataManager dataHelper,
                                boolean isPersonalSpace, int accountType) {
        this.loadMoreListener = loadMoreListener;
        this.scrollListener = scrollListener;
        this.bannerListener = bannerListener;
        this.tabsListener = tabsListener;
        this.pageChangeListener = pageChangeListener;
        this.headerListener = headerListener;
        this.shopListener = shopListener;
        this.defaultTabPos = defaultTabPos;
        this.tabName = tabName;
        this.dataHelper = dataHelper;
        this.isPersonalSpace = isPersonalSpace;
        this.accountType = accountType;
        this.searchListener = searchListener;
    }

    /**
     * Caches the inflater from the first context seen and reuses it for later parents.
     */
    private LayoutInflater getInflater(Context context) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context);
        }
        return layoutInflater;
    }

    /**
     * Returns 1997 for position 0, the header; 1999 for the last position when load more is
     * enabled, the footer; and 1998 for all else. onCreateViewHolder switches on the same three
     * values, and the header check comes first, so a count of 1 yields only the header type.
     */
    @Override
    public int getItemViewType(int position) {
        int vt = 1998;
        if (position == 0) {
            //headerView
            vt = 1997;
        } else
        if (loadMoreEnabled && position == getItemCount() - 1) {
            //foot load more view
            vt = 1999;
        }
        return vt;
    }

    protected abstract @LayoutRes
    int getItemLayout(int viewType);

    public abstract ViewHolder createItemHolder(View v, int viewType);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseLoadMoreViewHolder result;
        LayoutInflater layoutInflater = getInflater(parent.getContext());
        switch (viewType) {
            case 1997:
                View v = layoutInflater.inflate(R.layout.item_space_header, parent, false);
                // The header holder gets every listener and setup value passed to this adapter's
                // constructor and is remembered so updateFollowState and setPlaying can reach it.
                headerHolder = new SpaceHeaderViewHolder(v, scrollListener, bannerListener, pageChangeListener, tabsListener, headerListener, shopListener, defaultTabPos, tabName, dataHelper, isPersonalSpace, accountType, searchListener);
                result = headerHolder;
                break;
            case 1999:
                result = createLoadMoreHolder(layoutInflater.inflate(R.layout.item_common_loadmore, parent, false));
                break;
            case 1998:
            default:
                // Any type other than the header and footer values goes to the subclass for its
                // layout and holder.
                int layoutRes = getItemLayout(viewType);
                result = createItemHolder(layoutInflater.inflate(layoutRes, parent, false), viewType);
                break;
        }
        return (ViewHolder) result;
    }

    ViewHolder createLoadMoreHolder(View view) {
        return (ViewHolder) new FooterViewHolder(view);
    }

    //更新关注状态
    public void updateFollowState(boolean isFollow) {
        // Does nothing until both the header holder exists and a header bean was set; the bean's
        // is_follow is updated too, so a later rebind of the header shows the same state.
        if (headerHolder != null && headerBean != null) {
            headerHolder.updateFollowState(isFollow);
            headerBean.is_follow = isFollow ? 1 : 0;
            headerHolder.updateFansCount(isFollow);
        }
    }

    //更新音乐播放状态
    public void setPlaying(boolean isPlaying) {
        if (headerHolder != null && headerBean != null) {
            // Stored in the bean as well, so bindShopHeader on a rebind keeps the playing state.
            headerBean.isPlaying = isPlaying;
            headerHolder.setPlayingState(isPlaying);
        }
    }

    /**
     * 移除指定位置的数据项。
     * @param postion
     */
    public void removeItem(int postion){
        // postion is an items index, not an adapter position; out-of-range values are ignored.
        if (isValidPosition(postion)){
            int pos = postion + 1;//适配器位置需要加上headerView占用的1位。
            items.remove(postion);//删除数据中的指定条目数据。
            //刷新删除中的指定条目。
            notifyItemRemoved(pos);
            // Rows after the removed one shift up by one, so they are rebound to pick up their new
            // positions.
            notifyItemRangeChanged(pos,items.size());
            // Removing the last item goes through clearData, which sets hasMore false and
            // refreshes the last row; with len 0 there, its range removal covers no rows.
            if (items.isEmpty()){
                clearData();
            }
        }
    }


    public boolean isValidPosition(int postion) {
        return postion >= 0 && postion < items.size();
    }

    /**
     * 切换点赞状态，position为items的position
     * @param position
     */
    public void togglePraise(int position) {

    }

    /**
     * 直接替换掉所有数据
     * @param data a new result
     */
    public void replaceData(List<Data> data) {
        // hasNext is passed as false, so the footer shows the end text instead of loading more.
        setData(data, false);
    }

    /**
     * 设置数据到list
     * @param data a data to set
     * @param hasNext 加载更多是否还有
     */
    public void setData(List<Data> data, boolean hasNext) {
        // A null list leaves the current items and flags untouched, while an empty list clears
        // items.
        if (data == null) {
            return;
        }
        // A fresh page clears any earlier failure so the footer can start loading again.
        loadFailed = false;
        this.hasMore = hasNext;

        this.items.clear();
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    public void appendData(List<Data> data, boolean hasNext) {
        if (data == null) {
            return;
        }
        this.hasMore = hasNext;
        // This is the last row before appending. With 3 items and a footer it is 4, the footer's
        // old position, where the new rows begin; the rows after it are inserted.
        int startPos = getItemCount() - 1;
        // addAll returns false for an empty list; then only the last row is rebound, so the footer
        // picks up the new hasMore.
        if (this.items.addAll(data)) {
            notifyItemChanged(startPos);
            notifyItemRangeInserted(startPos + 1, data.size());
        } else {
            notifyItemChanged(startPos);
        }
    }

    public void clearData() {
        // Removes adapter positions 1 to len, then rebinds the last row: the footer at position 1
        // showing its empty text because hasMore is now false, or the header when no footer is
        // counted.
        int len = this.items.size();
        this.items.clear();
        this.hasMore = false;
        notifyItemRangeRemoved(1, len);
        notifyItemChanged(getItemCount() - 1);
    }

    public void setAdList(List<ShopBean.AdBean.AdListBean> bannerList) {
        this.adList = bannerList;
        // A full refresh, so the header rebinds with the new ad list.
        notifyDataSetChanged();
    }

    /**
     * 加载更多完毕，不再显示加载更多
     */
    public void finishLoadMore() {
        hasMore = false;
        // Rebinding the footer with hasMore false shows the end text.
        notifyDataSetChanged();
    }

    /**
     * 清空数据，并且显示加载失败
     */
    public void clearWithError() {
        items.clear();
        // hasMore true with loadFailed true makes the footer show the retry text on bind instead
        // of starting a load; since items is now empty, the footer is present only if
        // alwaysShowFooter is true.
        hasMore = true;
        loadFailed = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        //数据大小，footerView在有数据时一直显示，没有则根据alwaysShowFooter变量值而定
        int fvCount = loadMoreEnabled && (!items.isEmpty() || alwaysShowFooter) ? 1 : 0;
        return items.size()
                + 1//headerView
                + fvCount;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView binds through the overridden payloads overload below, so this two-argument
        // path is reached only by direct calls and skips the header and footer handling.
        bindHolder(holder, position);
    }

    /**
     * 绑定自定义ViewHolder
     * @param holder ViewHolder
     * @param position bindView position
     */
    public void bindHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * 绑定子item数据
     * @param holder ViewHolder
     * @param position bindView position
     */
    public abstract void bindItem(ViewHolder holder, int position);

    /**
     * 带payloads的绑定
     * @param holder ViewHolder
     * @param position 位置
     * @param payloads 载荷
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        bindHolderWithPayloads(holder, position, payloads);
    }

    /**
     * 绑定自定义ViewHolder，处理footerView的加载状态、headerView数据以及子item
     * @param holder ViewHolder
     * @param position bindView position
     * @param payloads 增量集合
     */
    public void bindHolderWithPayloads(ViewHolder holder, int position, List<Object> payloads) {
        // Binding the footer while more data is expected and no failure is recorded starts the
        // next load. The listener is called again on every such bind, not only once per page.
        // As in getItemViewType, position 0 is the header even when no footer follows it.
        if (loadMoreEnabled && position != 0 && position == getItemCount() - 1) {
            if (hasMore) {
                if (loadFailed) {
                    // Shows the retry text on every rebind until a tap or new data clears
                    // loadFailed.
                    showError();
                } else {
                    showLoading();
                    if (null != loadMoreListener) {
                        loadMoreListener.onLoadMore();
                    }
                }
            } else {
                // Empty items show the no-data text; otherwise the end-of-list text is shown.
                showEmpty(items.isEmpty() ? "暂无数据" : "亲，看完了");
            }
        } else if (position == 0 && holder instanceof SpaceHeaderViewHolder) {
            //header view
            SpaceHeaderViewHolder headerVH = (SpaceHeaderViewHolder) holder;
            // The header is rebound from stored state each time, so setAdList and setHeaderBean
            // take effect through the full refresh they trigger.
            headerVH.bindAdBanner(adList);
            headerVH.bindShopHeader(headerBean);
        } else {
            // Shifts from adapter position to items index: adapter position 1 is items index 0.
            bindItemWithPayloads(holder, position - 1, payloads);
        }
    }

    /**
     * 绑定子item数据，默认忽略增量集合
     * @param holder ViewHolder
     * @param position bindView position
     * @param payloads 增量集合
     */
    public void bindItemWithPayloads(ViewHolder holder, int position, List<Object> payloads) {
        bindItem(holder, position);
    }

    public void showError() {
        // Before a footer holder exists, its views are null, so the footer state methods do
        // nothing.
        if (!viewsBound) {
            return;
        }
        // Recording the failure here stops the next footer bind from calling onLoadMore again.
        loadFailed = true;
        errorView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
        loadingIndicator.smoothToHide();
    }

    private void showLoading() {
        if (!viewsBound) {
            return;
        }
        loadFailed = false;
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.VISIBLE);
        loadingIndicator.smoothToShow();
    }

    private void showEmpty(String msg) {
        if (!viewsBound) {
            return;
        }
        emptyView.setText(msg);
        emptyView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
        loadingIndicator.smoothToHide();
    }

    /**
     * 获取指定位置的数据项
     * @param position position
     * @return data
     */
    public Data getItem(int position) {
        // Out-of-range indexes return null instead of throwing; position is an items index.
        if (!isValidPosition(position)) return null;
        return items.get(position);
    }

    SpaceHeaderViewHolder getHeaderViewHolder() {
        return headerHolder;
    }

    public void setHeaderBean(ShopHeaderBean headerBean) {
        this.headerBean = headerBean;
        // A full refresh, so the header rebinds with the new bean.
        notifyDataSetChanged();
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // No notification is sent, so the item count and footer type change only on the next
        // refresh.
        this.loadMoreEnabled = loadMoreEnabled;
    }

    class FooterViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {

        /**
         * Each new footer holder takes over the adapter's footer view fields, so the state methods
         * act on the latest footer.
         */
        public FooterViewHolder(View view) {
            super(view);
            emptyView = view.findViewById(R.id.icl_tv_empty);
            errorView = view.findViewById(R.id.icl_tv_error);
            errorView.setOnClickListener(this);
            loadingContainer = view.findViewById(R.id.icl_loading);
            loadingIndicator = view.findViewById(R.id.icl_loadingView);
            viewsBound = true;
        }

        @Override
        public void onClick(View v) {
            showLoading();
            if (null != loadMoreListener) {
                loadMoreListener.onLoadMore();
            }
        }

    }

    /**
     * 加载更多回调
     */

    public interface LoadMoreListener {
        /**
         * Called each time the footer is bound while more data is expected without a failure, and
         * on retry taps, so it may run several times for one page.
         */
        void onLoadMore();
    }


}
