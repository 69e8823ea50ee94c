/*
 * Shows groups of type T in a dialog, each as a title above a four-column grid of sub-item cells,
 * with subclasses supplying titles, sub-item counts, texts and tags through the abstract methods.
 * setItems passes the list to a RecyclerView adapter, and each holder rebuilds its grid on every
 * bind. Tapping a cell marks it selected and clears the previous selection in any group. The
 * cell's tag goes to the listener when both are non-null, and the dialog then closes.
 */
package com.zenlavik.bdw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListAdapter;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;

import java.util.List;

public abstract class CateSelectDialog<T> extends Dialog implements View.OnClickListener {

    private CateAdapter adapter;
    private OnCateSelectedListener listener;
    /**
     * Last tapped cell, kept at dialog level and shared by every holder, so only one cell in the
     * whole dialog is drawn selected at a time.
     */
    private View selectedView;

    public CateSelectDialog(Context context) {
        super(context, R.style.BottomTransparentDialogStyle);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_trade);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.dst_btn_close).setOnClickListener(this);

        adapter = new CateAdapter();
        RecyclerView list = (RecyclerView) findViewById(R.id.dst_trade_list);
        list.setLayoutManager(new LinearLayoutManager(context));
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
     * Replaces the groups shown; each one is then rebound through CateViewHolder.bind, which calls
     * the abstract getters below.
     */
    public void setItems(List<T> items) {
        adapter.setItems(items);
    }

    /**
     * Subclass hooks: getSubItemCount decides how many cells are real, and getSubItemText and
     * getSubItemTag are only asked for indexes 0 to count-1.
     */
    public abstract String getTitle(T item);

    public abstract int getSubItemCount(T item);

    public abstract String getSubItemText(T item, int index);

    public abstract Object getSubItemTag(T item, int index);

    public void setOnItemSelectedListener(OnCateSelectedListener listener) {
        this.listener = listener;
    }

    private class CateAdapter extends BaseListAdapter<T, CateViewHolder> {

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_cate;
        }

        @Override
        public CateViewHolder createViewHolder(View root) {
            return new CateViewHolder(root);
        }

        @Override
        public void onBindItem(CateViewHolder holder, int pos, List<Object> items) {
            holder.bind(getItem(pos));
        }
    }

    private class CateViewHolder extends BaseListViewHolder<T> implements View.OnClickListener {

        private GridLayout gridLayout;
        private TextView nameView;

        CateViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.ic_tv_prefix_name);
            gridLayout = (GridLayout) itemView.findViewById(R.id.ic_glyt_cate_parent);
        }

        public void bind(T item) {
            String groupName = getTitle(item);
            nameView.setText(groupName);

            fillGrid(item);
        }

        /**
         * Selection moves from the previously tapped cell to this one, even when that cell belongs
         * to another group's grid.
         */
        @Override
        public void onClick(View v) {
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            selectedView = v;
            selectedView.setSelected(true);
            // A cell with a null tag skips the callback, but the dialog still closes.
            if (listener != null && v.getTag() != null) {
                listener.onSelected(v.getTag());
            }
            dismiss();
        }

        public void fillGrid(T item) {
            // The RecyclerView reuses holders, so the previous group's cells must be removed
            // before adding new ones or the grids would pile up.
            gridLayout.removeAllViews();
            int itemCount = getSubItemCount(item);

            final int SPAN_COUNT = 4;
            // at least one full row of cells; the extra ones stay invisible
            int cellCount = itemCount >= SPAN_COUNT ? itemCount : SPAN_COUNT;


            // Example: 6 sub-items give 6 cells, in row 0 at columns 0-3 and row 1 at columns 0-1;
            // 2 sub-items give 4 cells, the last two being empty placeholders.
            for (int i = 0; i < cellCount; i++) {
                View cell = LayoutInflater.from(CateSelectDialog.this.getContext()).inflate(R.layout.item_cate_item, gridLayout, false);
                TextView nameView = (TextView) cell.findViewById(R.id.it_tv_name);
                final int rowSpec = i / SPAN_COUNT;

                GridLayout.Spec rowSpecObj = GridLayout.spec(rowSpec);
                // Weight 1 on every column spreads the four columns evenly over the grid width, so
                // a short first row still lines up with fuller groups.
                GridLayout.Spec columnSpecObj = GridLayout.spec(i % SPAN_COUNT, 1f);

                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpecObj, columnSpecObj);
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                nameView.setText(i < itemCount ? getSubItemText(item, i) : "");
                nameView.setTag(i < itemCount ? getSubItemTag(item, i) : null);
                // INVISIBLE rather than GONE keeps each placeholder taking up its column, which
                // holds the even layout.
                nameView.setVisibility(i < itemCount ? View.VISIBLE : View.INVISIBLE);
                nameView.setOnClickListener(this);


                gridLayout.addView(cell, layoutParams);
            }
        }
    }

    public interface OnCateSelectedListener {
        void onSelected(Object extra);
    }
}
