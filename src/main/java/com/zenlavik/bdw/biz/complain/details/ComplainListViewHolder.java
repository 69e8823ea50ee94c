/*
 * Shows one complaint record as a list row and turns taps into navigation. bindData fills the
 * views and keeps the record for onClick, which opens the user's details page for taps on the
 * avatar or nickname and the record's own target for any other tap on the row.
 */
package com.zenlavik.bdw.biz.complain.details;

import am.widget.shapeimageview.ShapeImageView;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.DetailsActivity;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.complain.ComplainListBean;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.StringUtils;

class ComplainListViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {

    @BindView(R.id.icl_iv_pic)
    ImageView iclIvPic;
    @BindView(R.id.icl_tv_title)
    TextView iclTvTitle;
    @BindView(R.id.icl_tv_cause)
    TextView iclTvCause;
    @BindView(R.id.icl_iv_head)
    ShapeImageView iclIvHead;
    @BindView(R.id.icl_tv_nickName)
    TextView iclTvNickName;
    @BindView(R.id.icl_tv_date)
    TextView iclTvDate;

    private ComplainListBean.DataBean data;

    ComplainListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        iclIvHead.setOnClickListener(this);
        iclTvNickName.setOnClickListener(this);
    }

    public void bindData(ComplainListBean.DataBean data) {
        // A null item returns early, leaving the previous record's views and click target in
        // place.
        if (data == null) {
            return;
        }
        this.data = data;
        GlideUtil.loadHeadPortrait(iclIvHead, data.face);
        iclTvTitle.setText(data.title);
        // A null or empty title hides the view and frees its space.
        iclTvTitle.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
        iclTvCause.setText(data.getCauseStr());
        iclTvNickName.setText(data.uname);
        iclTvDate.setText(data.create_time);
    }

    @Override
    public void onClick(View v) {
        // Taps before any record is bound do nothing.
        if (data != null) {
            switch (v.getId()) {
                case R.id.icl_iv_head:
                case R.id.icl_tv_nickName:
                    // account_type is converted from text to an int for the details screen.
                    DetailsActivity.startByUserIdString(v.getContext(), data.user_id,
                            StringUtils.convert2Int(data.account_type));
                    break;
                default:
                    data.doStart(v.getContext());
            }
        }
    }
}
