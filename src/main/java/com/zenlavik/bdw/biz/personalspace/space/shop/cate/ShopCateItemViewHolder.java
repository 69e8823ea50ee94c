/*
 * Shows one custom category as a selectable text label and turns taps into EventBus messages. The
 * event posted depends on the category's name.
 */
package com.zenlavik.bdw.biz.personalspace.space.shop.cate;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.space.ShopCateBean;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;

import de.greenrobot.event.EventBus;

/**
 * 店铺自定义文字 viewholder
 */
class ShopCateItemViewHolder extends BaseListViewHolder<ShopCateBean>
        implements View.OnClickListener {
    private TextView nameView;


    public void bind(ShopCateBean data, String selectedCateId) {
        // The label is selected when its cate_id, as text, equals the adapter's selected id. For
        // example, a selected id of "12" matches cate_id "12". The label text is the name, a
        // space, then the count.
        nameView.setSelected(TextUtils.equals(selectedCateId, String.valueOf(data.cate_id)));
        nameView.setText(data.cate_name + " " + data.cate_num);
    }


    ShopCateItemViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView;
        nameView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Nothing is posted until the base holder holds an item.
        if (data != null) {
            // The name is compared by exact text. This is how the synthetic copy entry that the
            // model adds (cate_id "-1") is told apart from a normal category that is sent as
            // SHOP_TYPE_CLICK.
            if (data.cate_name.equals("其他")) {
                EventBus.getDefault().post(new MessageEvent(EventAction.SHOP_TYPE_CLICK_OTHER, data.cate_id));
            } else {
                if (data.cate_name.equals("复制商品")) {
                    EventBus.getDefault().post(new MessageEvent(EventAction.SHOP_TYPE_COPY_ALL_GOODS, data.cate_id));//复制所有商品
                } else {
                    EventBus.getDefault().post(new MessageEvent(EventAction.SHOP_TYPE_CLICK, data.cate_id));
                }
            }

        }
    }
}
