/*
 * Fills each tab cell of a list with the item's title and an icon loaded from its photo URL.
 * BaseQuickAdapter calls convert for every position it binds.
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

public class TabShowAdapter extends BaseQuickAdapter<MonkeyBean.DataBean._128Bean, BaseViewHolder> {


    public TabShowAdapter(int layoutResId, @Nullable List<MonkeyBean.DataBean._128Bean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonkeyBean.DataBean._128Bean item) {
        ImageView imageView = helper.getView(R.id.tabIcon);

        // The title text is set before the image load starts, so the label appears at once while
        // the icon may load later.
        helper.setText(R.id.tabName, item.getTitle());
        GlideLoader.displayImage(mContext, item.getPhoto(), imageView);
    }

}
