/*
 * Generic full-width grid picker in which subclasses give each item a key and a label, and the
 * selection is a numeric key. setData turns that key into a string and loads the items. bind shows
 * each label and highlights the row whose getKey result equals that string. A tap dismisses the
 * popup and hands the bound item to the listener without changing the highlight.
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

import java.util.List;

public abstract class KeyedSelectPopup<T> extends BasePopup {

    private KeyedAdapter adapter;
    private KeyedSelectListener listener;

    private String selectedKey;

    public KeyedSelectPopup(Context context, int height) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_select_common;
    }

    @Override
    protected int getBackgroundColor() {
        return ContextCompat.getColor(context, R.color.white);
    }

    @Override
    protected void initContent(View view) {
        adapter = new KeyedAdapter();

        // The layout root must be a RecyclerView for this cast to succeed.
        RecyclerView recyclerView = (RecyclerView) view;
        GridLayoutManager glm = new GridLayoutManager(view.getContext(), 4);
        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<T> data, int selectedKey) {
        // Example: selectedKey 7 becomes "7", so only items whose getKey returns exactly "7" are
        // highlighted; a key such as "07" does not match.
        this.selectedKey = String.valueOf(selectedKey);
        adapter.setItems(data);
    }

    public abstract String getKey(T t);

    public abstract String getLabel(T t);

    private class KeyedAdapter extends BaseListAdapter<T, KeyedHolder> {

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_trade;
        }

        @Override
        public void onBindItem(KeyedHolder holder, int position, List<Object> payloads) {
            holder.bind(getItem(position));
        }

        @Override
        public KeyedHolder createViewHolder(View view) {
            return new KeyedHolder(view);
        }
    }

    private class KeyedHolder extends BaseListViewHolder<T> implements View.OnClickListener {

        private TextView nameView;

        KeyedHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.it_tv_name);
            nameView.setOnClickListener(this);
        }

        public void bind(T data) {
            if (null != data) {
                nameView.setText(getLabel(data));
                // The selected state is set on every bind, so a recycled row loses a highlight it
                // no longer matches.
                nameView.setSelected(TextUtils.equals(selectedKey, getKey(data)));
            }
        }

        @Override
        public void onClick(View view) {
            dismiss();
            if (listener != null && this.data != null) {
                listener.onItemSelected(this.data);
            }
        }
    }

    public void setOnItemSelectedListener(KeyedSelectListener listener) {
        this.listener = listener;
    }

    public interface KeyedSelectListener {
        /**
         * Receives the item as Object, so an implementation casts it back to its item type.
         */
        void onItemSelected(Object data);
    }
}
