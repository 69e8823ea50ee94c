/*
 * Shows the results of one search category inside a row of SearchInfoAdapter, each item being an
 * avatar, shop name and real name, and opens a detail screen when an item is tapped. The adapter
 * is built from the result list, a context and the category type, and the type decides which
 * screen a tap opens. The framework methods delegate to createItemViewHolder and bindViewHolder.
 * Rows use item_search_info2, the same layout as SearchAdapter.
 */
package com.zenlavik.bdw.biz.search;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.search.SearchInfoBean;
import com.zenlavik.bdw.biz.details.BaseDetailActivity;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.biz.details.idle.MyIdleDetailActivity;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.List;

public class SearchInfoAdapter2 extends RecyclerView.Adapter {

    /**
     * Held as passed, without a copy; getItemCount reads its size directly, so it must not be
     * null.
     */
    public List<SearchInfoBean.ListBean.ResultBean> results;
    public Context context;
    /**
     * Category code that openDetail maps to a screen; it is read when a row is tapped, so changing
     * this public field changes where already-bound rows go.
     */
    public int type;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SearchInfoItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public SearchInfoAdapter2(List<SearchInfoBean.ListBean.ResultBean> results, Context context, int type) {
        this.results = results;
        this.context = context;
        this.type = type;
    }

    @NonNull
    public SearchInfoItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_info2, parent, false);
        return new SearchInfoItemViewHolder(view);
    }

    public void bindViewHolder(@NonNull SearchInfoItemViewHolder holder, int position) {

        // Photo is read twice, once for the avatar and once as the image passed to detail screens,
        // so both values come from the same field.
        String imgUrl = results.get(position).getPhoto();
        String infoName = results.get(position).getShop_name();
        String realName = results.get(position).getRealname();
        String userId = results.get(position).getUser_id();
        String id = results.get(position).getId();
        String avatar = results.get(position).getPhoto();


        // This call passes no drawable resource, unlike the one in SearchAdapter.
        GlideUtil.loadImage(holder.headView, imgUrl);
        holder.nameView.setText(infoName);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(type, id, avatar, userId);
            }
        });
        holder.realNameView.setText(realName);
    }


    /**
     * Same code-to-screen map as SearchAdapter: 0 opens a personal space by user id; 10, 11, 15
     * and 16 open one by shop id; 2, 3, 5 and 12 open the shared detail screen with a fixed label
     * and the image; 1 opens idle detail with user id and id; 6 opens goods detail; 4 shows a
     * toast; other codes do nothing. Change both maps together so taps act the same in both lists.
     */
    private void openDetail(int type, String id, String imgUrl, String userId) {
        switch (type) {
            case 0:
                PersonalSpaceActivity.launchByUserId(context, 1, id);
                break;
            case 1:
                MyIdleDetailActivity.start(context,userId, id);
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
        return results.size();
    }


    /**
     * Inner class whose views are looked up once per inflated row, so binding sets text and image
     * without searching the view tree.
     */
    class SearchInfoItemViewHolder extends RecyclerView.ViewHolder {
        ShapeImageView headView;
        TextView nameView;
        TextView realNameView;

        public SearchInfoItemViewHolder(View itemView) {
            super(itemView);
            headView = (ShapeImageView) itemView.findViewById(R.id.iv_head);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            realNameView = (TextView) itemView.findViewById(R.id.tv_realName);
        }


    }

}
