/*
 * Load-more list of a shop's fans showing nickname, phone, points and join time. The adapter
 * builds ShopFanViewHolder for every row and casts back to it when binding. The holder fills the
 * row and wires a give-points button whose tap shows a short message.
 */
package com.zenlavik.bdw.adapter.My;

import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.My.ShopFanListBean;
import com.zenlavik.bdw.tools.GlobalTools;

public class ShopFanListAD extends BaseLoadMoreAdapter {
    public ShopFanListAD(OnLoadMoreListener listener) {
        super(listener);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.ad_store_fan;
    }

    @Override
    public BaseLoadMoreViewHolder createItemViewHolder(View itemView, int viewType) {
        return createViewHolder(itemView, viewType);
    }

    public ShopFanViewHolder createViewHolder(View itemView, int viewType) {
        return new ShopFanViewHolder(itemView);
    }

    @Override
    public void bindItemData(BaseLoadMoreViewHolder holder, int position) {
        // The cast holds because createItemViewHolder builds only ShopFanViewHolder.
        bindItem((ShopFanViewHolder) holder, position);
    }

    public void bindItem(ShopFanViewHolder holder, int position) {
        // Base adapter items are untyped; the list must hold ShopFanListBean.ListBean objects.
        ShopFanListBean.ListBean data = (ShopFanListBean.ListBean) getItem(position);
        holder.bind(data);
    }

    static class ShopFanViewHolder extends BaseLoadMoreViewHolder {
        /**
         * The same view as itemView, kept under its own name for the lookups in bind.
         */
        private View rootView;

        ShopFanViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
        }

        public void bind(ShopFanListBean.ListBean data) {
            TextView name, phone, integral, time, giveIntegral;
            name = (TextView) ViewFinder.findCachedView(rootView, R.id.tv_fan_name);
            phone = (TextView) ViewFinder.findCachedView(rootView, R.id.tv_fan_phone);
            integral = (TextView) ViewFinder.findCachedView(rootView, R.id.tv_fan_integral);
            time = (TextView) ViewFinder.findCachedView(rootView, R.id.tv_time);
            giveIntegral = (TextView) ViewFinder.findCachedView(rootView, R.id.tv_give_integral);
            name.setText(data.getNickname());
            phone.setText(data.getMobile());
            integral.setText(data.getIntegral());
            // Join time is shown as the creation time followed by 加入 (joined), with no formatting.
            time.setText(data.getCreate_time() + "加入");
            // A new listener replaces the old one on every bind. The tap passes the text 赠送积分
            // (give points) to GlobalTools' short toast call and uses no fan data.
            giveIntegral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalTools.getInstance().getShortToastByString("赠送积分");
                }
            });
        }
    }
}
