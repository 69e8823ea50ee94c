/*
 * Turns taps on the children of a sort bar into listener calls, telling children apart by their
 * index in the container. Index 0 opens the shop category picker and 1 opens search. Indices 2 to
 * 5 sort by sold_num, mall_price, create_time and bdb_price, and draw the arrow on the matching
 * view. Tapping an unselected sort item selects it and sorts descending. Tapping it again while
 * selected flips between ascending and descending, with the view's tag non-null meaning
 * descending. Taps do nothing until a listener is set.
 */
package com.zenlavik.bdw.biz.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;

public class StoreOrderBar implements View.OnClickListener {
    private ViewGroup container;
    private TextView soldNumView;
    private TextView priceView;
    private TextView bdbView;
    private TextView newView;

    public StoreOrderBar(ViewGroup container) {
        // A null container registers no click listeners, so onClick can never run. Each direct
        // child gets this listener, which is why indexOfChild identifies the tap.
        if (container != null) {
            this.container = container;
            priceView = (TextView) container.findViewById(R.id.icgb_tv_price);
            soldNumView = (TextView) container.findViewById(R.id.icgb_tv_sold_num);
            newView = (TextView) container.findViewById(R.id.icgb_tv_new);
            bdbView = (TextView) container.findViewById(R.id.icgb_tv_bdb);
            for (int i = 0, z = container.getChildCount(); i < z; i++)
                container.getChildAt(i).setOnClickListener(this);
        }
    }

    /**
     * While null, onClick returns without changing the selection or the arrows.
     */
    private OrderBarListener listener;

    @Override
    public void onClick(View v) {
        if (listener != null) {
            String orderBy = null;
            String sort = null;
            int index = container.indexOfChild(v);
            // Search changes neither the selection nor the sort.
            if (index == 1) {
                listener.onSearchClick();
                return;
            } else if (index == 2 && soldNumView.isSelected()) {
                if (soldNumView.getTag() != null) {
                    soldNumView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele, 0);
                    soldNumView.setTag(null);
                    orderBy = "sold_num";
                    sort = "asc";
                    listener.onFilterChanged(orderBy, sort);
                    listener.onOrderChanged(this, index, orderBy);

                } else {
                    soldNumView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2, 0);
                    soldNumView.setTag(0);
                    orderBy = "sold_num";
                    sort = "desc";
                    listener.onFilterChanged(orderBy, sort);
                    listener.onOrderChanged(this, index, orderBy);
                }
            } else if (index == 3 && priceView.isSelected()) {
                if (priceView.getTag() != null) {
                    priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele, 0);
                    priceView.setTag(null);
                    orderBy = "mall_price";
                    sort = "asc";
                    listener.onFilterChanged(orderBy, sort);
                    listener.onOrderChanged(this, index, orderBy);

                } else {
                    priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2, 0);
                    priceView.setTag(0);
                    orderBy = "mall_price";
                    sort = "desc";
                    listener.onFilterChanged(orderBy, sort);
                    listener.onOrderChanged(this, index, orderBy);
                }
            } else if (index == 4 && newView.isSelected()) {
                if (newView.getTag() != null) {
                    newView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele, 0);
                    newView.setTag(null);
                    orderBy = "create_time";
                    sort = "asc";
                    listener.onFilterChanged(orderBy, sort);
                    listener.onOrderChanged(this, index, orderBy);
                } else {
                    newView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2, 0);
                    newView.setTag(0);
                    orderBy = "create_time";
                    sort = "desc";
                    listener.onFilterChanged(orderBy, sort);
                    listener.onOrderChanged(this, index, orderBy);
                }
            } else if (index == 5 && bdbView.isSelected()) {
                if (bdbView.getTag() != null) {
                    bdbView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele, 0);
                    bdbView.setTag(null);
                    orderBy = "bdb_price";
                    sort = "asc";
                    listener.onFilterChanged(orderBy, sort);
                    listener.onOrderChanged(this, index, orderBy);
                } else {
                    bdbView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2, 0);
                    bdbView.setTag(0);
                    orderBy = "bdb_price";
                    sort = "desc";
                    listener.onFilterChanged(orderBy, sort);
                    listener.onOrderChanged(this, index, orderBy);
                }
            } else {
                // Clicking an item that is not selected clears the selection on every child and
                // resets the sold, price, newest and bdb arrows.
                for (int i = 0, z = container.getChildCount(); i < z; i++) {
                    container.getChildAt(i).setSelected(false);
                    soldNumView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt, 0);
                    priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt, 0);
                    newView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt, 0);
                    bdbView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt, 0);
                }
                // Marks the tapped child, so its next tap takes the toggle branch above. Index 0
                // has no toggle branch, so tapping it again always comes back here and opens the
                // category picker again.
                v.setSelected(true);
                switch (index) {
                    case 0: {
                        // The category tap leaves the sort fields untouched and reports no filter
                        // change.
                        listener.onShopCateClick();
                        break;
                    }
                    case 2: {
                        soldNumView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2, 0);
                        soldNumView.setTag(0);
                        orderBy = "sold_num";
                        sort = "desc";
                        listener.onFilterChanged(orderBy, sort);
                        break;
                    }

                    case 3: {
                        orderBy = "mall_price";
                        priceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2, 0);
                        priceView.setTag(0);
                        sort = "desc";
                        listener.onFilterChanged(orderBy, sort);
                        break;
                    }
                    case 4: {
                        orderBy = "create_time";
                        newView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2, 0);
                        newView.setTag(0);
                        sort = "desc";
                        listener.onFilterChanged(orderBy, sort);
                        break;
                    }
                    case 5: {
                        orderBy = "bdb_price";
                        bdbView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjsy_jgjt_sele2, 0);
                        bdbView.setTag(0);
                        sort = "desc";
                        listener.onFilterChanged(orderBy, sort);
                        break;
                    }
                }
                // Called for every index that reaches this branch. orderBy is null for index 0 and
                // for any index above 5.
                listener.onOrderChanged(this, index, orderBy);

            }
        }
    }

    public void setOnGoodsOrderBarClickListener(OrderBarListener listener) {
        this.listener = listener;
    }

    public interface OrderBarListener {
        void onShopCateClick();

        void onSearchClick();

        void onFilterChanged(String field, String sort);

        void onOrderChanged(StoreOrderBar goodsOrderBar, int index, String orderBy);
    }
}
