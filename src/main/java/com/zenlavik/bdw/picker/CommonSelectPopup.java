/*
 * Full-width popup of a given height that shows places in a four-column grid and reports the
 * tapped place. setData stores the selected place and hands the list to the adapter. Each bind
 * highlights the row whose id equals the selected place's id. A tap dismisses the popup and passes
 * the bound place to the listener; the tap does not change the popup's own highlight.
 */
package com.zenlavik.bdw.picker;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListAdapter;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.PlaceBaseInfoModel;

import java.util.List;

public class CommonSelectPopup extends BasePopup {

    private PlaceAdapter adapter;
    private PlaceSelectListener listener;

    private PlaceBaseInfoModel selectedPlace;

    public CommonSelectPopup(Context context, int height) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_select_common;
    }

    @Override
    protected int getBackgroundColor() {
        // Reads the context field, which BasePopup sets before it calls this hook.
        return ContextCompat.getColor(context, R.color.white);
    }

    @Override
    protected void initContent(View view) {
        adapter = new PlaceAdapter();

        // The root of pop_select_common must itself be a RecyclerView, or this cast fails.
        RecyclerView recyclerView = (RecyclerView) view;
        GridLayoutManager glm = new GridLayoutManager(view.getContext(), 4);
        recyclerView.setLayoutManager(glm);

        recyclerView.setAdapter(adapter);
    }

    public void setData(List<PlaceBaseInfoModel> data, PlaceBaseInfoModel selected) {
        // Stored before setItems so that rows bound from the new list compare against the new
        // selection.
        selectedPlace = selected;
        adapter.setItems(data);
    }

    private class PlaceAdapter extends BaseListAdapter<PlaceBaseInfoModel, PlaceHolder> {

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_trade;
        }

        @Override
        public void onBindItem(PlaceHolder holder, int position, List<Object> payloads) {
            holder.bind(getItem(position));
        }

        @Override
        public PlaceHolder createViewHolder(View view) {
            return new PlaceHolder(view);
        }
    }

    private class PlaceHolder extends BaseListViewHolder<PlaceBaseInfoModel> implements View.OnClickListener {

        private TextView nameView;

        PlaceHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.it_tv_name);
            // Clicks are taken on the name view, not on the whole row.
            nameView.setOnClickListener(this);
        }

        public void bind(PlaceBaseInfoModel data) {
            if (null != data) {
                nameView.setText(data.name);
                // Rows are compared by id; with no selection, each id is compared with an empty
                // string, so no null is dereferenced.
                nameView.setSelected(TextUtils.equals(selectedPlace != null ? selectedPlace.id : "", data.id));
            }
        }

        @Override
        public void onClick(View view) {
            dismiss();
            if (listener != null && this.data != null) {
                listener.onPlaceSelected(this.data);
            }
        }
    }

    public void setOnPlaceSelectedListener(PlaceSelectListener listener) {
        this.listener = listener;
    }

    public interface PlaceSelectListener {
        void onPlaceSelected(PlaceBaseInfoModel place);
    }
}
