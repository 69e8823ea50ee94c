/*
 * Generic full-width grid picker in which subclasses turn each item into a label through getLabel,
 * and selection is tracked by label. setData loads the items and the label to highlight. bind
 * marks a matching row as selected and remembers its view. A tap moves the highlight from the
 * remembered view to the tapped one, records the new label, dismisses the popup and passes the
 * item to the listener.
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

public abstract class GenericSelectPopup<T> extends BasePopup {

    private GenericAdapter adapter;
    private GenericSelectListener listener;

    private String selectedLabel;
    /**
     * The view currently shown as selected, kept so a tap can clear it without rebinding the list.
     */
    private View selectedView;

    public GenericSelectPopup(Context context, int height) {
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
        adapter = new GenericAdapter();

        RecyclerView recyclerView = (RecyclerView) view;
        GridLayoutManager glm = new GridLayoutManager(view.getContext(), 4);
        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<T> data, String defaultName) {
        adapter.setItems(data);
        // Matching is by label only, so two items with the same label are both highlighted.
        selectedLabel = defaultName;
    }

    public abstract String getLabel(T t);

    private class GenericAdapter extends BaseListAdapter<T, GenericHolder> {

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_trade;
        }

        @Override
        public void onBindItem(GenericHolder holder, int position, List<Object> payloads) {
            holder.bind(getItem(position));
        }

        @Override
        public GenericHolder createViewHolder(View view) {
            return new GenericHolder(view);
        }
    }

    private class GenericHolder extends BaseListViewHolder<T> implements View.OnClickListener {

        private TextView nameView;

        GenericHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.it_tv_name);
            nameView.setOnClickListener(this);
        }

        public void bind(T data) {
            if (null != data) {
                String label = getLabel(data);
                // Example: with selectedLabel "B", rows labelled "A" and "C" are cleared, and the
                // "B" row is marked and stored as selectedView; every bind sets the state, so
                // recycled rows are reset.
                nameView.setSelected(TextUtils.equals(label, selectedLabel));
                nameView.setText(label);
                if (TextUtils.equals(label, selectedLabel)) {
                    selectedView = nameView;
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Example: "A" is highlighted and "C" is tapped. The "A" view is cleared, the tapped
            // view becomes selectedView and selectedLabel becomes "C"; then the popup closes and
            // the listener gets the "C" item.
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            selectedView = view;
            if (this.data != null) {
                selectedLabel = getLabel(this.data);
            }
            view.setSelected(true);
            dismiss();
            if (listener != null && this.data != null) {
                listener.onItemSelected(this.data);
            }
        }
    }

    public void setOnItemSelectedListener(GenericSelectListener listener) {
        this.listener = listener;
    }

    public interface GenericSelectListener {
        void onItemSelected(Object data);
    }
}
