/*
 * Drives a bar of sort columns inside a container. Each column is identified by its child index: 0
 * create time, 1 sold count, 2 price, 3 bdb price, and 5 opens the filter. Each sort column shows
 * one of three icons: unsorted sjsy_jgjt, ascending sjsy_jgjt_sele with a null tag, and descending
 * sjsy_jgjt_sele2 with tag 0. The selected state marks the active column. A click reports the new
 * state string first through onSortChanged and then through onOrderChanged with the child index.
 * applySortState rebuilds the bar from those same two values.
 */
package com.zenlavik.bdw.biz.personalspace.space.shop;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;

public class GoodsOrderBar implements android.view.View.OnClickListener {

    private TextView priceView;
    private TextView soldNumView;
    private TextView createTimeView;
    private TextView bdbPriceView;

    /**
     * Until a listener is set, clicks change nothing at all, not even the selection.
     */
    private OnOrderBarClickListener listener;
    /**
     * Stays null if the constructor was given null; applySortState then cannot be used, because it
     * reads the container with no check.
     */
    private ViewGroup container;

    public GoodsOrderBar(ViewGroup container) {
        if (container != null) {
            this.container = container;

            // The views are found by id, but onClick matches them by child index. Its fixed index
            // for each column holds only if these are direct children of the container in that
            // order.
            priceView = (TextView) container.findViewById(R.id.icgb_tv_price);
            soldNumView = (TextView) container.findViewById(R.id.icgb_tv_sold_num);
            createTimeView = (TextView) container.findViewById(R.id.icgb_tv_new);
            bdbPriceView = (TextView) container.findViewById(R.id.icgb_tv_bdb);

            int childCount = container.getChildCount();
            // Every direct child gets this listener, including children not kept in fields, such
            // as the filter entry at index 5.
            for (int i = 0; i < childCount; i++) {
                View child = container.getChildAt(i);
                child.setOnClickListener(this);
            }
        }
    }

    // a non-null tag marks a column currently sorted in descending order
    @Override public void onClick(View v) {
        if (listener != null) {
            // indexOfChild gives the direct-child position, or -1 for a view that is not a child;
            // -1 ends in the fallback branch.
            int clickIndex = container.indexOfChild(v);
            String orderSelState = null;
            // A click on the column that is already selected flips its direction. Tag 0
            // (descending) becomes ascending with a null tag, and a null tag becomes descending
            // with tag 0. Example: the first click on sold count goes through the fallback branch
            // to descending, the second click gives ascending and the third gives descending
            // again.
            if(clickIndex == 1 && soldNumView.isSelected()){
                if(soldNumView.getTag()!=null){
                    soldNumView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele,0);
                    soldNumView.setTag(null);
                    listener.onSortChanged("sold_num_asc");
                    orderSelState = "sold_num_asc";
                }else{
                    soldNumView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2,0);
                    soldNumView.setTag(0);
                    listener.onSortChanged("sold_num_desc");
                    orderSelState = "sold_num_desc";
                }
                // onOrderChanged always follows onSortChanged and carries the same string.
                listener.onOrderChanged(this,clickIndex,orderSelState);
            }else if(clickIndex == 2 && priceView.isSelected()){
                if(priceView.getTag()!=null){
                    priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele,0);
                    priceView.setTag(null);
                    listener.onSortChanged("price_asc");
                    orderSelState = "price_asc";
                }else{
                    priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2,0);
                    priceView.setTag(0);
                    listener.onSortChanged("price_desc");
                    orderSelState = "price_desc";
                }
                listener.onOrderChanged(this,clickIndex,orderSelState);
            }else if(clickIndex == 0 && createTimeView.isSelected()){
                if(createTimeView.getTag()!=null){
                    createTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele,0);
                    createTimeView.setTag(null);
                    listener.onSortChanged("create_time_asc");
                    orderSelState = "create_time_asc";
                }else{
                    createTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2,0);
                    createTimeView.setTag(0);
                    listener.onSortChanged("create_time_desc");
                    orderSelState = "create_time_desc";
                }
                listener.onOrderChanged(this,clickIndex,orderSelState);
            }else if(clickIndex == 3 && bdbPriceView.isSelected()){
                if(bdbPriceView.getTag()!=null){
                    bdbPriceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele,0);
                    bdbPriceView.setTag(null);
                    listener.onSortChanged("bdb_price_asc");
                    orderSelState = "bdb_price_asc";
                }else{
                    bdbPriceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2,0);
                    bdbPriceView.setTag(0);
                    listener.onSortChanged("bdb_price_desc");
                    orderSelState = "bdb_price_desc";
                }
                listener.onOrderChanged(this,clickIndex,orderSelState);
            }else{
                // Reached by a click on a column that is not selected, or on any child that is not
                // a sort column. All children are deselected and all four icons are reset, but
                // tags are not cleared here. Within onClick a column becomes selected only in this
                // branch, which sets its tag to 0, so a tag left over from before does not affect
                // the next toggle.
                int childCount = container.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = container.getChildAt(i);
                    child.setSelected(false);
                    soldNumView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt,0);
                    priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt,0);
                    createTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt,0);
                    bdbPriceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt,0);
                }
                // The clicked child is selected even when it is not a sort column, so a click on
                // the filter entry removes the mark from the sorted column.
                v.setSelected(true);
                switch (clickIndex){
                    case 0:
                        createTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2,0);
                        createTimeView.setTag(0);
                        listener.onSortChanged("create_time_desc");
                        orderSelState = "create_time_desc";
                        break;
                    case 1:
                        soldNumView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2,0);
                        soldNumView.setTag(0);
                        listener.onSortChanged("sold_num_desc");
                        orderSelState = "sold_num_desc";
                        break;
                    case 2:
                        priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2,0);
                        priceView.setTag(0);
                        listener.onSortChanged("price_desc");
                        orderSelState = "price_desc";
                        break;
                    case 3:
                        bdbPriceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2,0);
                        bdbPriceView.setTag(0);
                        listener.onSortChanged("bdb_price_desc");
                        orderSelState = "bdb_price_desc";
                        break;
                    // Index 5 asks for the filter, and any other non-sort index does nothing more.
                    // In both cases orderSelState stays null.
                    case 5:
                        listener.onFilterClick();
                        break;
                    default:
                        break;
                }
                // Called for every click in this branch, including the filter, with a null state
                // when no sort column was hit.
                listener.onOrderChanged(this,clickIndex,orderSelState);
            }
        }
    }

    /**
     * Passing null turns off all click handling.
     */
    public void setOnGoodsOrderBarClickListener(OnOrderBarClickListener listener) {
        this.listener = listener;
    }

    /**
     * Restores the bar from a saved index and state, such as the values passed to onOrderChanged.
     * Every column first goes back to sjsy_jgjt with a null tag. A desc state then gives its column
     * sjsy_jgjt_sele2 with tag 0, and an asc state sjsy_jgjt_sele with a null tag. A null state
     * leaves all four unsorted.
     */
    public void applySortState(int selectedIndex,String orderState){
        // Selection follows selectedIndex by child index, so an index with no child leaves nothing
        // selected. The reset and reapply run once per child with the same result, and with no
        // children the bar is not changed at all.
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            child.setSelected(selectedIndex == i);
            soldNumView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt,0);
            soldNumView.setTag(null);
            priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt,0);
            priceView.setTag(null);
            createTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt,0);
            createTimeView.setTag(null);
            bdbPriceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt,0);
            bdbPriceView.setTag(null);
            if(orderState == null){
                continue;
            }

            // An unknown state string leaves all four columns unsorted. Ascending states set no
            // tag, so their tag stays null from the reset, matching what onClick expects.
            if(TextUtils.equals("sold_num_desc",orderState)){
                soldNumView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2,0);
                soldNumView.setTag(0);
            }else if(TextUtils.equals("price_desc",orderState)){
                priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2,0);
                priceView.setTag(0);
            }else if(TextUtils.equals("create_time_desc",orderState)){
                createTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2,0);
                createTimeView.setTag(0);
            }else if(TextUtils.equals("bdb_price_desc",orderState)){
                bdbPriceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2,0);
                bdbPriceView.setTag(0);
            }else if(TextUtils.equals("sold_num_asc",orderState)){
                soldNumView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele,0);
            }else if(TextUtils.equals("price_asc",orderState)){
                priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele,0);
            }else if(TextUtils.equals("create_time_asc",orderState)){
                createTimeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele,0);
            }else if(TextUtils.equals("bdb_price_asc",orderState)){
                bdbPriceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele,0);
            }
        }
    }

    /**
     * onSortChanged gets only the state string, while onOrderChanged also gets the bar and the
     * clicked child index. onFilterClick is called only for child index 5.
     */
    public interface OnOrderBarClickListener {
        void onOrderChanged(GoodsOrderBar orderBar, int index,String sortState);
        void onSortChanged(String sortState);
        void onFilterClick();
    }
}
