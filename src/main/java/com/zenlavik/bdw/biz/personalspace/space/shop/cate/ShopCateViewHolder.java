/*
 * Shows one category cell: the image, the name, and the item count when `viewType` is not 0.
 * Tapping the image posts `SHOP_CATE_CLICK` with the category id on the default EventBus;
 * `ShopCateActivity` reacts to that event by finishing.
 */
package com.zenlavik.bdw.biz.personalspace.space.shop.cate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.space.ShopCateBean;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.tools.GlideUtil;

import de.greenrobot.event.EventBus;

class ShopCateViewHolder extends BaseListViewHolder<ShopCateBean.CateListBean> implements View.OnClickListener {
    private ImageView imageView;
    private TextView nameView;
    private TextView numView;
    public int viewType;

    ShopCateViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        imageView = itemView.findViewById(R.id.isc_iv_pic);
        numView = itemView.findViewById(R.id.tv_Num);
        // Only the image reacts to taps; the name and the count do not.
        imageView.setOnClickListener(this);
        // keep the picture square: height follows the measured width
        imageView.post(new Runnable() {
            @Override
            public void run() {
                // The posted `Runnable` reads the width after layout has measured it. The cast
                // assumes the parent gives the image `MarginLayoutParams`.
                int height = imageView.getWidth();
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                lp.width = height;
                lp.height = height;
                imageView.setLayoutParams(lp);
            }
        });
        nameView = itemView.findViewById(R.id.isc_tv_name);
    }

    public void bind(ShopCateBean.CateListBean data) {
        // A holder with type 0 hides the count; otherwise the count is set as text, and its
        // visibility is left as the layout defines it.
        if (viewType == 0){
            nameView.setText(data.cate_name);
            numView.setVisibility(View.GONE);
        }else {
            nameView.setText(data.cate_name);
            // `num` is turned into a string, so `setText` treats it as text rather than as a
            // resource id.
            numView.setText(data.num+"");
        }
        GlideUtil.loadImage(imageView, data.image);
    }

    @Override
    public void onClick(View v) {
        // `data` is the base class's field, not the argument to `bind`, which does not store it;
        // while it is null, a tap posts nothing.
        if (data != null) {
            EventBus.getDefault().post(new MessageEvent(EventAction.SHOP_CATE_CLICK, data.cate_id));
        }
    }
}
