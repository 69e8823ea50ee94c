/*
 * RecyclerView adapter base with a trailing footer row that drives paging. The footer is added
 * after the items unless the list is empty and showFooterWhenEmpty is false. Binding it shows a
 * loading spinner and asks the listener for the next page with the last item, or shows an error to
 * tap for a retry, or an empty or end message when hasMore is false. The footer's views live in
 * adapter fields shared by the show methods, and item click listeners are wired onto item views
 * when their holders are created.
 */
package com.zenlavik.bdw.base.base.common;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLoadMoreAdapter<Data, ViewHolder extends BaseLoadMoreViewHolder> extends RecyclerView.Adapter {

    /**
     * last is the final loaded item, or null when the list is empty, since getItem(-1) returns
     * null.
     */
    public interface OnLoadMoreListener<Data> {
        void onLoadMore(Data last);
    }

    protected final OnLoadMoreListener loadMoreListener;

    public BaseLoadMoreAdapter(OnLoadMoreListener loadMoreListener, boolean showFooterWhenEmpty) {
        this.loadMoreListener = loadMoreListener;
        this.showFooterWhenEmpty = showFooterWhenEmpty;
    }

    public BaseLoadMoreAdapter(OnLoadMoreListener loadMoreListener) {
        this(loadMoreListener, false);
    }

    @LayoutRes
    protected abstract int getItemLayoutId(int viewType);

    public abstract ViewHolder createItemViewHolder(View itemView, int viewType);

    public abstract void bindItemData(ViewHolder viewHolder, int position);

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Goes straight to item binding with no footer check; footer routing lives in the payload
        // overload, which RecyclerView calls when binding.
        bindItem((ViewHolder) holder, position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemOrFooter((ViewHolder) holder, position, payloads);
    }

    private LayoutInflater inflater;

    private LayoutInflater getInflater(Context context) {
        // Created from the first parent's context and reused afterwards.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        return inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getInflater(parent.getContext());
        ViewHolder viewHolder;
        switch (viewType) {
            // Footer rows always use the shared loadmore layout; any other view type becomes an
            // item row, so subclasses that override getItemViewType can add more item types.
            case TYPE_FOOTER:
                viewHolder = createFooterViewHolder(inflater.inflate(R.layout.item_common_loadmore, parent, false));
                break;
            default:
                View itemView = inflater.inflate(getItemLayoutId(viewType), parent, false);
                // Listeners are attached only if at least one was registered before this holder
                // was created, so addOnItemClickListener and addOnItemLongClickListener must run
                // before rows are built.
                if (itemClickListeners != null) {
                    itemView.setOnClickListener(itemClickListener);
                }
                if (itemLongClickListeners != null) {
                    itemView.setOnLongClickListener(itemLongClickListener);
                }
                viewHolder = createItemViewHolder(itemView, viewType);
                break;
        }
        return viewHolder;
    }

    ViewHolder createFooterViewHolder(View itemView) {
        // Unchecked cast: the footer holder is a BaseLoadMoreViewHolder but not a subclass's
        // ViewHolder type, so footer holders must not reach bindItemData.
        return ((ViewHolder) new FooterViewHolder(itemView));
    }

    public void bindItem(ViewHolder viewHolder, int position) {
        bindItemData(viewHolder, position);
    }

    /**
     * Assigned by each FooterViewHolder constructor, so they point at the most recently created
     * footer.
     */
    private TextView emptyView;
    private TextView errorView;
    private View loadingView;
    private AVLoadingIndicatorView loadingIndicator;

    public void showError() {
        // footerReady is false until a footer holder exists, and the show methods do nothing
        // before then.
        if (footerReady) {
            isError = true;
            errorView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            loadingIndicator.smoothToHide();
        }
    }

    /**
     * Clears the error flag so later footer binds keep loading instead of showing the error.
     */
    private void showLoading() {
        if (footerReady) {
            isError = false;
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            loadingIndicator.smoothToShow();
        }
    }

    private void showEmptyMessage(String message) {
        if (footerReady) {
            emptyView.setText(message);
            emptyView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            loadingIndicator.smoothToHide();
        }
    }

    public void bindItemOrFooter(ViewHolder holder, int position, List<Object> payloads) {
        // The last position is the footer whenever getItemCount added one.
        if (position == getItemCount() - 1) {
            // Each bind of the footer while hasMore is set and no error is pending asks for
            // another page, passing the last item.
            if (hasMore) {
                if (isError) {
                    showError();
                } else {
                    showLoading();
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore(getItem(items.size() - 1));
                    }
                }
            } else {
                // An empty list shows one message and a non-empty one another, so with
                // showFooterWhenEmpty the footer doubles as the empty view.
                showEmptyMessage(items.isEmpty() ? "暂无数据" : "亲，看完了");
            }
        } else {
            bindItemWithPayloads(holder, position, payloads);
        }
    }

    public void bindItemWithPayloads(ViewHolder viewHolder, int position, List<Object> payloads) {

        bindItemData(viewHolder, position);
    }

    protected List<Data> items = new ArrayList<>();
    protected boolean hasMore = false;
    private boolean isError = false;
    protected boolean showFooterWhenEmpty = false;

    @Override
    public int getItemCount() {
        // Example: 0 items with showFooterWhenEmpty false gives 0 rows and no footer; with it
        // true, 1 row (the footer); 4 items give 5 rows, the last being the footer.
        int itemCount = items.size();
        if (items.isEmpty() && !showFooterWhenEmpty) {
            itemCount = 0;
        } else {
            // 末尾的加载更多项
            itemCount++;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Whenever there are no items, position 0 is the footer.
        return (position == getItemCount() - 1) ? TYPE_FOOTER : TYPE_NORMAL;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public Data getItem(int position) {
        return isValidPosition(position) ? items.get(position) : null;
    }

    public boolean isValidPosition(int index) {
        return index >= 0 && index < items.size();
    }

    public void setItems(List<Data> items) {
        setItems(items, false);
    }

    public void setItems(List<Data> items, boolean hasMore) {
        if (items != null) {
            // A new list clears a pending error so the footer can load again.
            isError = false;
            this.hasMore = hasMore;
            this.items.clear();
            // Notified even for an empty list, so the old rows go.
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void appendItems(List<Data> items, boolean hasMore) {
        if (items != null) {
            this.hasMore = hasMore;
            // The footer position is taken before adding. Example: with 5 items the footer is at
            // 5; appending 3 turns position 5 into an item and inserts positions 6 to 8, the last
            // of which is the footer.
            int footerPosition = getItemCount() - 1;
            // addAll returns false for an empty list; only the footer is then refreshed, so it
            // reflects the new hasMore, such as switching to the end message.
            if (this.items.addAll(items)) {
                notifyItemChanged(footerPosition);
                notifyItemRangeInserted(footerPosition + 1, items.size());
            } else {
                notifyItemChanged(footerPosition);
            }
        }
    }

    public void clearItems() {
        // Also stops paging, so with showFooterWhenEmpty a re-bound footer shows the empty message
        // instead of loading.
        this.items.clear();
        this.hasMore = false;
        notifyDataSetChanged();
    }

    public void setNoMoreData() {
        this.hasMore = false;
        // Rebinds every row so the footer switches from the spinner to the end message.
        notifyDataSetChanged();
    }

    public void resetLoading() {
        items.clear();
        hasMore = true;
        // hasMore and isError together make the footer show the error view, so loading waits for a
        // tap instead of starting on bind; with showFooterWhenEmpty false, no rows remain and no
        // footer is shown.
        isError = true;
        notifyDataSetChanged();
    }

    /**
     * Two private view-type values: one for the footer row and one for item rows.
     */
    private static final int TYPE_NORMAL = 19908;
    private static final int TYPE_FOOTER = 19909;

    /**
     * Set once the first footer holder has looked up its views; it is never cleared.
     */
    private boolean footerReady = false;

    /**
     * Inner class so its constructor can store the footer views in the adapter's fields.
     */
    class FooterViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {

        public FooterViewHolder(View itemView) {
            super(itemView);

            emptyView = (TextView) itemView.findViewById(R.id.icl_tv_empty);
            errorView = (TextView) itemView.findViewById(R.id.icl_tv_error);
            // Tapping the error text is the retry path, handled by onClick below.
            errorView.setOnClickListener(this);
            loadingView = itemView.findViewById(R.id.icl_loading);
            loadingIndicator = (AVLoadingIndicatorView) itemView.findViewById(R.id.icl_loadingView);

            footerReady = true;
        }

        @Override
        public void onClick(View v) {
            // Clears the error flag and shows the spinner before asking for the page after the
            // last item.
            showLoading();


            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(getItem(items.size() - 1));
            }
        }
    }

    /*********************************************************************************************
     * Listener
     *********************************************************************************************/
    public interface OnItemClickListener {

        void onItemClick(Object item, int position);
    }

    private List<OnItemClickListener> itemClickListeners;

    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onItemClick(v);
        }
    };

    /**
     * Relies on each item view's tag holding its item, which subclasses must set; untagged views
     * are ignored, and an item missing from the list gives index -1. Exceptions from listeners are
     * caught and printed so one failure does not crash the click.
     */
    protected void onItemClick(View v) {
        if (itemClickListeners == null
                || v.getTag() == null) {
            return;
        }
        try {
            Object tag = v.getTag();
            int index = items.indexOf(tag);
            for (OnItemClickListener listener : itemClickListeners) {
                listener.onItemClick(tag, index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnItemLongClickListener {

        void onItemLongClick(Object item, int position);
    }

    private List<OnItemLongClickListener> itemLongClickListeners;

    private final View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return onItemLongClick(v);
        }
    };

    /**
     * Returns true on every path, including when no listener runs, so a long press is always
     * consumed.
     */
    protected boolean onItemLongClick(View v) {
        if (itemLongClickListeners == null
                || v.getTag() == null) {
            return true;
        }
        try {
            Object tag = v.getTag();
            int index = items.indexOf(tag);
            for (OnItemLongClickListener listener : itemLongClickListeners) {
                listener.onItemLongClick(tag, index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Null and duplicate listeners are ignored; the list is created on first add.
     */
    public void addOnItemClickListener(OnItemClickListener listener) {
        if (listener != null) {
            if (itemClickListeners == null) {
                itemClickListeners = new ArrayList<>();
            }
            if (!itemClickListeners.contains(listener)) {
                itemClickListeners.add(listener);
            }
        }
    }

    /**
     * Same rules as addOnItemClickListener: null and duplicates are skipped.
     */
    public void addOnItemLongClickListener(OnItemLongClickListener listener) {
        if (listener != null) {
            if (itemLongClickListeners == null) {
                itemLongClickListeners = new ArrayList<>();
            }
            if (!itemLongClickListeners.contains(listener)) {
                itemLongClickListeners.add(listener);
            }
        }
    }
}
