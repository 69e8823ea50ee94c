/*
 * Shows each recommended item as a single image, loading its photo through GlideLoader.
 * BaseQuickAdapter calls convert once per bound position with that row's holder and item.
 */
package com.zenlavik.bdw.biz.main.fragments.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.monkey.MonkeyBean;
import com.zenlavik.bdw.tools.GlideLoader;

import java.util.List;

public class RecommendShowAdapter extends BaseQuickAdapter<MonkeyBean.DataBean._126Bean, BaseViewHolder> {


    public RecommendShowAdapter(int layoutResId, @Nullable List<MonkeyBean.DataBean._126Bean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonkeyBean.DataBean._126Bean item) {
        ImageView imageView = helper.getView(R.id.sivRecommend);

        // No text is set, so the row consists only of the photo loaded into the recommend image
        // view.
        GlideLoader.displayImage(mContext, item.getPhoto(), imageView);
    }

}
