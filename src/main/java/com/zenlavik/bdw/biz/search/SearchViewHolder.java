/*
 * Holds the avatar and two text views of one item_search_info2 row, which SearchAdapter creates
 * and binds.
 */
package com.zenlavik.bdw.biz.search;

import am.widget.shapeimageview.ShapeImageView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;

public class SearchViewHolder extends RecyclerView.ViewHolder {

    public ShapeImageView headView;
    public TextView realNameView;
    public TextView nameView;

    /**
     * Looks each view up once when the row is inflated, so later binds skip the tree search.
     */
    public SearchViewHolder(View itemView) {
        super(itemView);
        headView = (ShapeImageView) itemView.findViewById(R.id.iv_head);
        realNameView = (TextView) itemView.findViewById(R.id.tv_realName);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
    }


}
