/*
 * Wrap-content popup that lists the areas of the current city held by BaseApp, one row per area.
 * initContent runs during BasePopup's constructor and builds the pointer-shaped background and the
 * RecyclerView with its adapter. showAt reloads the adapter from BaseApp.getCity() before each
 * show, so the list matches the city that is current at show time. Tapping a row only shows a
 * toast with that area's name.
 */
package com.zenlavik.bdw.picker;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import am.drawable.PointerDrawable;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseListAdapter;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.PlaceBaseInfoModel;
import com.zenlavik.bdw.tools.NoLastItemDecoration;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.List;

public class AreaPopup extends BasePopup {

    private static int paddingDp = 20, radiusDp = 12, strokeDp = 3;

    /**
     * Assigned in initContent, which runs inside the super constructor; an initializer on this
     * field would run afterwards and overwrite it.
     */
    private AreaAdapter adapter;

    public AreaPopup(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getAnimationStyle() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_contacts;
    }

    @Override
    protected void initContent(View view) {
        // These three lines read the context field from BasePopup; the local declared below
        // shadows it, so the color and the list use the content view's context instead.
        int mPaddingPx = (int) (context.getResources().getDisplayMetrics().density * paddingDp + 0.5f);
        int mRadiusPx = (int) (context.getResources().getDisplayMetrics().density * radiusDp + 0.5f);
        int mWidthPx = (int) (context.getResources().getDisplayMetrics().density * strokeDp + 0.5f);
        Context context = view.getContext();
        int mColor = ContextCompat.getColor(context, R.color.textColor_333333);

        PointerDrawable bg = new PointerDrawable(mColor,
                mPaddingPx, mRadiusPx, 0, Gravity.BOTTOM,
                3, mWidthPx);
        bg.setCornerRadius(mRadiusPx);
        view.setBackgroundDrawable(bg);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.pc_area_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.addItemDecoration(NoLastItemDecoration.newInstance(context, R.color.textColor_999999, R.dimen.divider_1dp));
        adapter = new AreaAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showAt(View parent, int gravity, int x, int y) {
        // With no current city, the adapter keeps whatever items it last had. setItems runs before
        // super.showAt, so the rows are in place when the window appears.
        if (BaseApp.getCity() != null) {
            adapter.setItems(BaseApp.getCity().area);
        }
        super.showAt(parent, gravity, x, y);
    }

    private class AreaAdapter extends BaseListAdapter<PlaceBaseInfoModel, AreaHolder> {

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_pop_area;
        }

        @Override
        public void onBindItem(AreaHolder holder, int position, List<Object> payloads) {
            holder.bind(getItem(position));
        }

        @Override
        public AreaHolder createViewHolder(View view) {
            return new AreaHolder(view);
        }
    }

    private class AreaHolder extends BaseListViewHolder<PlaceBaseInfoModel> implements View.OnClickListener {

        AreaHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(PlaceBaseInfoModel data) {
            // Text is set only when the row layout's root is itself a TextView; otherwise the row
            // stays blank.
            if (itemView instanceof TextView) {
                ((TextView) itemView).setText(data.name);
            }
        }

        @Override
        public void onClick(View view) {
            // A tap does not dismiss the popup.
            ToastUtils.showToast(view.getContext(), data.name);
        }
    }
}
