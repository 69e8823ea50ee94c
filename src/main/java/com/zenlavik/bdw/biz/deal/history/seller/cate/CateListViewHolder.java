/*
 * Displays one category row, its id and its name, and turns taps on the row's edit and delete
 * buttons into CateActionListener calls that carry the bean last bound. Holders are reused, so
 * each bind replaces the bean the buttons act on. A tap before any bind does nothing, because
 * onClick skips the call while cateBean is null.
 */
package com.zenlavik.bdw.biz.deal.history.seller.cate;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.goods.GoodsCateBean;

import java.util.Locale;

class CateListViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {
    @BindView(R.id.igc_tv_id)
    TextView igcTvId;
    @BindView(R.id.igc_tv_name)
    TextView igcTvName;
    @BindView(R.id.agc_btn_edit)
    TextView agcBtnEdit;
    @BindView(R.id.agc_btn_del)
    TextView agcBtnDel;

    private final CateActionListener actionListener;
    private GoodsCateBean cateBean;

    CateListViewHolder(View itemView, CateActionListener actionListener) {
        super(itemView);
        this.actionListener = actionListener;
        // Binding must come before the setOnClickListener calls below, or agcBtnEdit and agcBtnDel
        // would still be null.
        ButterKnife.bind(this, itemView);
        agcBtnEdit.setOnClickListener(this);
        agcBtnDel.setOnClickListener(this);
    }

    public void bind(GoodsCateBean cateBean) {
        this.cateBean = cateBean;
        // Example: a cate_id of 12 is shown as "ID:12". The %1$s conversion formats cate_id
        // through its string form, whatever its type.
        igcTvId.setText(String.format(Locale.getDefault(), "ID:%1$s", cateBean.cate_id));
        igcTvName.setText(cateBean.cate_name);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agc_btn_edit:
                // The null checks turn a tap on a holder with no listener or no bound bean into a
                // no-op instead of a crash.
                if (null != actionListener && null != cateBean) {
                    actionListener.onEditCate(cateBean);
                }
                break;
            case R.id.agc_btn_del:
                if (null != actionListener && null != cateBean) {
                    actionListener.onDeleteCate(cateBean);
                }
                break;
        }
    }

    /**
     * GoodsCateFragment implements this interface and passes itself to the adapter, which hands it
     * on to every holder.
     */
    interface CateActionListener {
        void onEditCate(GoodsCateBean cateBean);

        void onDeleteCate(GoodsCateBean cateBean);
    }
}
