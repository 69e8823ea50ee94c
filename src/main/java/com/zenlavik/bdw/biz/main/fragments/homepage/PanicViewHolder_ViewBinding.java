/*
 * Fills the flash-sale row holder's nine view fields from the row view and clears them on unbind.
 * It sets no listeners, since the holder registers its own click handling in bind.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.personalspace.space.panic.SaleProgressView;

public class PanicViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder; unbind nulls it to mark the bindings as cleared.
     */
    private PanicViewHolder target;

    /**
     * Each lookup is required: a missing id, or a view of the wrong type, throws, and the quoted
     * text names the field. Field names keep their capitalised spelling, for example OneIvPic,
     * because they must match the holder's fields exactly.
     */
    @UiThread
    public PanicViewHolder_ViewBinding(PanicViewHolder target, View source) {
        this.target = target;
        target.OneIvPic = Utils.findRequiredViewAsType(source, R.id.one_iv_pic, "field 'OneIvPic'", ImageView.class);
        target.TvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'TvTitle'", TextView.class);
        target.TvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'TvPrice'", TextView.class);
        target.TvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'TvPrice2'", TextView.class);
        target.TvBtnPublish = Utils.findRequiredViewAsType(source, R.id.tv_btn_publish, "field 'TvBtnPublish'", TextView.class);
        target.saleProgressView = Utils.findRequiredViewAsType(source, R.id.spv, "field 'saleProgressView'", SaleProgressView.class);
        target.TvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'TvInventory'", TextView.class);
        target.TvTimeDate = Utils.findRequiredViewAsType(source, R.id.tv_time_date, "field 'TvTimeDate'", TextView.class);
        target.LinInventoryDate = Utils.findRequiredViewAsType(source, R.id.lin_inventory_date, "field 'LinInventoryDate'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // target is copied and this.target is nulled before clearing, so a second unbind throws
        // IllegalStateException instead of repeating the work.
        PanicViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.OneIvPic = null;
        target.TvTitle = null;
        target.TvPrice = null;
        target.TvPrice2 = null;
        target.TvBtnPublish = null;
        target.saleProgressView = null;
        target.TvInventory = null;
        target.TvTimeDate = null;
        target.LinInventoryDate = null;
    }
}
