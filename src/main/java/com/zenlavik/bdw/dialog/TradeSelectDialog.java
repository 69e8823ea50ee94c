/*
 * A RecyclerView with a 4-span GridLayoutManager holds one TradeViewHolder per item; subclasses
 * give each item's label through getLabel and may give a value through getValue. setItems stores
 * the selected label before handing the list to the adapter, and setSelectedLabel changes the mark
 * and rebinds every row. Each holder caches its label and value at bind time and reports them when
 * tapped.
 */
package com.zenlavik.bdw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListAdapter;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;

import java.util.List;

/**
 * Shows labels in a 4-column grid. The entry whose label equals selectedLabel is drawn selected,
 * and a tap closes the dialog and reports that entry's label and value.
 */
public abstract class TradeSelectDialog<T> extends Dialog implements View.OnClickListener {

    private TradeAdapter adapter;
    private OnTradeSelectedListener listener;
    /**
     * Read on every bind, so a change shows only after the adapter rebinds its rows.
     */
    private String selectedLabel;

    public TradeSelectDialog(Context context) {
        super(context, R.style.BottomTransparentDialogStyle);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_trade);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.dst_btn_close).setOnClickListener(this);

        adapter = new TradeAdapter();
        RecyclerView list = (RecyclerView) findViewById(R.id.dst_trade_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        list.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dst_btn_close:
                dismiss();
                break;
        }
    }

    /**
     * selectedLabel is compared with labels, not with getValue results.
     */
    public void setItems(List<T> items, String selectedLabel) {
        this.selectedLabel = selectedLabel;
        adapter.setItems(items);
    }

    public void setSelectedLabel(String selectedLabel) {
        this.selectedLabel = selectedLabel;
        // notifyDataSetChanged rebinds every row, so both the old and the new selected rows
        // redraw.
        adapter.notifyDataSetChanged();
    }

    public abstract String getLabel(T item);

    /**
     * Returns null by default, so listeners get a null value unless a subclass overrides this.
     */
    public String getValue(T item) {
        return null;
    }

    public void setOnItemSelectedListener(OnTradeSelectedListener listener) {
        this.listener = listener;
    }

    private class TradeAdapter extends BaseListAdapter<T, TradeViewHolder> {

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_trade;
        }

        @Override
        public TradeViewHolder createViewHolder(View root) {
            return new TradeViewHolder(root);
        }

        @Override
        public void onBindItem(TradeViewHolder holder, int pos, List<Object> items) {
            holder.bind(getItem(pos));
        }
    }

    private class TradeViewHolder extends BaseListViewHolder<T> implements View.OnClickListener {

        private TextView nameView;

        TradeViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.it_tv_name);
            nameView.setOnClickListener(this);
        }

        /**
         * Cached by bind so that onClick reports the item this reused holder shows now, not one it
         * showed earlier.
         */
        private String label;
        private String value;

        public void bind(T item) {
            String label = getLabel(item);
            String value = getValue(item);
            this.label = label;
            this.value = value;

            nameView.setText(label);
            // TextUtils.equals treats two nulls as equal, so a null label shows as selected while
            // selectedLabel is null.
            nameView.setSelected(TextUtils.equals(selectedLabel, label));
        }

        @Override
        public void onClick(View v) {
            // Every tap closes the dialog, whether or not a listener is set.
            dismiss();
            if (listener != null) {
                listener.onSelected(label, value);
            }
        }
    }

    public interface OnTradeSelectedListener {
        void onSelected(String label, String value);
    }
}
