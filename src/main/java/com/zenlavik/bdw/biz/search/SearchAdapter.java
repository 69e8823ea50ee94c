/*
 * Shows one search category's results from a SearchBean as rows of avatar, shop name and real
 * name. Tapping a row opens a detail screen chosen by the current type code. The framework's
 * onCreateViewHolder and onBindViewHolder delegate to createItemViewHolder and bindViewHolder.
 * updateData replaces the bean and the type, while appendData adds a page of results onto the
 * current list; both redraw the whole list.
 */
package com.zenlavik.bdw.biz.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.search.SearchBean;
import com.zenlavik.bdw.biz.details.BaseDetailActivity;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.biz.details.idle.MyIdleDetailActivity;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.ToastUtils;

/**
 * 搜索页面-某个类别的列表
 */


public class SearchAdapter extends RecyclerView.Adapter {
    Context context;
    SearchBean bean;
    /**
     * Stays 0 until updateData or appendData sets it, so rows shown from the constructor alone
     * open the case 0 screen.
     */
    int type;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SearchViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public SearchAdapter(Context context, SearchBean bean) {
        this.context = context;
        this.bean = bean;

    }

    public void updateData(SearchBean bean, int type) {
        this.bean = bean;
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Adds into the list object held by the current bean, so that bean is changed in place; for
     * example, 10 shown rows plus a page of 10 give getItemCount 20. No other field of the new
     * bean is kept.
     */
    public void appendData(SearchBean bean, int type) {
        this.bean.getList().addAll(bean.getList());
        this.type = type;
        notifyDataSetChanged();
    }

    @NonNull
    public SearchViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_info2, parent, false);
        return new SearchViewHolder(view);
    }

    /**
     * Row values are copied into locals so the listener keeps this row's ids, but type is read
     * from the field at tap time, so a later updateData also changes what already-bound rows open.
     */
    public void bindViewHolder(@NonNull SearchViewHolder holder, int position) {
        String name = bean.getList().get(position).getShop_name();
        String realName = bean.getList().get(position).getRealname();
        String imgUrl = bean.getList().get(position).getPhoto();
        String id = bean.getList().get(position).getId();
        String userId = bean.getList().get(position).getUser_id();

        holder.nameView.setText(name);
        holder.realNameView.setText(realName);
        GlideUtil.loadImage(holder.headView, imgUrl, R.drawable.wd_mrtx);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(type, id, imgUrl, userId);
            }
        });
    }

    /**
     * Maps type codes to screens: 0 opens a personal space by user id; 10, 11, 15 and 16 open one
     * by shop id; 2, 3, 5 and 12 open the shared detail screen with a fixed label and the image; 1
     * opens idle detail and 6 goods detail; 4 shows a toast; any other code does nothing.
     */
    private void openDetail(int type, String id, String imgUrl, String userId) {
        switch (type) {
            case 0:
                PersonalSpaceActivity.launchByUserId(context, 1, id);
                break;
            case 1:
                MyIdleDetailActivity.start(context, userId, id);
                break;
            case 2:
                BaseDetailActivity.start(context, id, "\u52a8\u6001", imgUrl);
                break;
            case 3:
                BaseDetailActivity.start(context, id, "\u6559\u7a0b", imgUrl);
                break;
            case 4:
                ToastUtils.showToast("\u6682\u65e0\u6570\u636e");
                break;
            case 5:
                BaseDetailActivity.start(context, id, "\u5934\u6761", imgUrl);
                break;
            case 6:
                GoodsDetailsActivity.start(context, id);
                break;
            case 10://店铺
                PersonalSpaceActivity.launchByShopId(context, 2, id);
                break;
            case 11://门店
                PersonalSpaceActivity.launchByShopId(context, 2, id);
                break;
            case 12://货源
                BaseDetailActivity.start(context, id, "\u8d27\u6e90", imgUrl);
                break;
            case 15:
                PersonalSpaceActivity.launchByShopId(context, 2, id);
                break;
            case 16:
                PersonalSpaceActivity.launchByShopId(context, 2, id);
                break;
            default:
                break;
        }
    }


    @Override
    public int getItemCount() {
        // Reads the bean's list directly, so neither the bean nor its list may be null once the
        // adapter is attached.
        return bean.getList().size();
    }
}
