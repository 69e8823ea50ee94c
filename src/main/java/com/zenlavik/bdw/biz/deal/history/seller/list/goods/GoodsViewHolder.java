/*
 * One row of the seller's goods list. bindData copies a ListBean into the row's text, price and
 * image views and remembers the bean. onClick turns taps on delete, edit, the publish button or
 * the row itself into GoodsActionListener calls, or opens the goods details screen for a row tap.
 * The publish button's label and the action it triggers both follow the bean's isSnatch state.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list.goods;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.goods.ManageGoodsBean;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.RichTextUtils;

class GoodsViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {

    @BindView(R.id.img_tv_time)
    TextView imgTvTime;
    @BindView(R.id.img_tv_sold_num)
    TextView imgTvSoldNum;
    @BindView(R.id.img_iv_pic)
    ImageView imgIvPic;
    @BindView(R.id.img_tv_name)
    TextView imgTvName;
    @BindView(R.id.img_tv_price)
    TextView imgTvPrice;
    @BindView(R.id.img_tv_views)
    TextView imgTvViews;
    @BindView(R.id.img_tv_num)
    TextView imgTvNum;
    @BindView(R.id.img_btn_del)
    TextView imgBtnDel;
    @BindView(R.id.img_btn_edit)
    TextView imgBtnEdit;
    @BindView(R.id.bt_publish)
    Button bt_publish;

    private final GoodsActionListener listener;
    /**
     * Holds the last bean passed to bindData; every click reports this bean, so after recycling a
     * click refers to what the row currently shows.
     */
    private ManageGoodsBean.ListBean bean;

    GoodsViewHolder(View itemView, GoodsActionListener listener) {
        super(itemView);
        this.listener = listener;
        // Views must be bound before listeners are attached, because the fields stay null until
        // ButterKnife.bind fills them.
        ButterKnife.bind(this, itemView);
        imgBtnDel.setOnClickListener(this);
        imgBtnEdit.setOnClickListener(this);
        bt_publish.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    public void bindData(ManageGoodsBean.ListBean bean) {
        // A null bean leaves every view and the stored bean as they were after the previous bind.
        if (bean != null) {
            this.bean = bean;
            imgTvTime.setText(bean.create_time);
            RichTextUtils.colorRichText(imgTvSoldNum, bean.getSoldNum(), R.color.textColor_666666);
            GlideUtil.loadImage(imgIvPic, bean.photo);
            imgTvName.setText(bean.title);
            imgTvPrice.setText(bean.getPrice());
            imgTvViews.setText(bean.views);
            imgTvNum.setText(bean.getNum());
            if (bean.isSnatch()) {
                bt_publish.setText("下架抢购");
            } else {
                bt_publish.setText("发布抢购");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // One handler serves all four views. Delete, edit and publish are matched by id, so a tap
        // on the row itself falls to the default branch.
        switch (view.getId()) {
            case R.id.img_btn_del:
                if (listener != null) {
                    listener.onDeleteClick(bean);
                }
                break;
            case R.id.img_btn_edit:
                if (listener != null) {
                    listener.onEditClick(bean);
                }
                break;
            case R.id.bt_publish:
                if (listener != null) {
                    // isSnatch is read at click time, so the action matches the label bindData set
                    // for the same bean: a snatched item is taken down, otherwise a snatch is
                    // published.
                    if (bean.isSnatch()) {
                        listener.onCancelSnatchClick(bean);
                    } else {
                        listener.onPublishSnatchClick(bean);
                    }
                }
                break;
            default:
                GoodsDetailsActivity.start(view.getContext(), bean.goods_id);
                break;
        }
    }

    /**
     * Row callbacks implemented by the owning screen; each one receives the row's current bean.
     */
    interface GoodsActionListener {
        void onDeleteClick(ManageGoodsBean.ListBean bean);

        void onEditClick(ManageGoodsBean.ListBean bean);

        void onCancelSnatchClick(ManageGoodsBean.ListBean bean);

        void onPublishSnatchClick(ManageGoodsBean.ListBean bean);
    }
}
