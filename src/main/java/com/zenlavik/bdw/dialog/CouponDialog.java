/*
 * A centered dialog showing a top image over a list of integral entries followed by coupon
 * entries. The list sits on a background whose color comes from the bean, with its bottom corners
 * rounded. Tapping any row opens the integral screen for the current user and dismisses, and the
 * close button only dismisses. Below API 21 the close button is hidden and the root gets a
 * background rounded on all four corners instead.
 */
package com.zenlavik.bdw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseListAdapter;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.My.CouponDetailsBean;
import com.zenlavik.bdw.bean.coupon.CouponBean;
import com.zenlavik.bdw.biz.main.fragments.integral.MyIntegralActivity;
import com.zenlavik.bdw.tools.DividerItemDecoration;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponDialog extends Dialog implements View.OnClickListener {

    /**
     * Created lazily on the first showCoupon and reused on later calls.
     */
    private TipAdapter adapter;
    private ImageView topImage;
    private RecyclerView recyclerView;
    private View rootView;

    public CouponDialog(@NonNull Context context) {
        super(context, R.style.FadeTransparentDialogStyle);
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_coupon);
            window.setBackgroundDrawable(null);
            window.setGravity(Gravity.CENTER);

            topImage = (ImageView) findViewById(R.id.dc_iv_top_img);
            recyclerView = (RecyclerView) findViewById(R.id.dc_recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_transparent_list_5dp), 1));
            findViewById(R.id.dc_btn_close).setOnClickListener(this);
            // Hidden below API 21, pairing with the fully rounded root background set in
            // showCoupon for those versions.
            findViewById(R.id.dc_btn_close).setVisibility(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? View.GONE : View.VISIBLE);
            rootView = findViewById(R.id.dc_root);
        }
    }

    private int parseColor(String color) {
        // The theme color is read first so any parse failure falls back to it. For example,
        // "#FF8800" gives 0xFFFF8800, while "abc" or null throws and returns the theme color.
        int argb = ContextCompat.getColor(getContext(), R.color.themeColor);
        try {
            argb = Color.parseColor(color);
        } catch (Exception ignored) {

        }
        return argb;
    }

    public void showCoupon(CouponBean couponBean) {
        // A null bean, or one whose shouldShow is false, shows nothing and changes no view.
        if (couponBean != null && couponBean.shouldShow()) {
            GlideUtil.loadImage(topImage, R.color.transparent, couponBean.img_url);
            float radius = SizeUtils.dp2px(recyclerView.getContext(), 10);
            int bgColor = parseColor(couponBean.color);

            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so the top corners stay square and the bottom ones round.
            float[] outerRadius = {0, 0, 0, 0, radius, radius, radius, radius};
            RoundRectShape rr = new RoundRectShape(outerRadius, null, null);
            ShapeDrawable drawable = new ShapeDrawable(rr);
            drawable.getPaint().setColor(bgColor);
            //noinspection deprecation
            recyclerView.setBackgroundDrawable(drawable);

            if (adapter == null) {
                adapter = new TipAdapter();
            }
            recyclerView.setAdapter(adapter);

            // An untyped list holds both kinds of entry, with integral entries placed before
            // coupons; bindItem picks the display by runtime type.
            List<Object> list = new ArrayList<>();
            if (couponBean.integral != null) {
                list.addAll(couponBean.integral);
            }
            if (couponBean.coupon != null) {
                list.addAll(couponBean.coupon);
            }
            adapter.setItems(list);
            // More than three entries cap the list at 250dp so it scrolls. A later call with fewer
            // items lets the list wrap its rows again.
            if (list.size() > 3) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(recyclerView.getContext(), 250);
                recyclerView.setLayoutParams(layoutParams);
            } else {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                recyclerView.setLayoutParams(layoutParams);
            }
            show();

            // On these versions the root also gets the same color, rounded on all four corners,
            // because the close button is hidden there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                outerRadius = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
                rr = new RoundRectShape(outerRadius, null, null);
                drawable = new ShapeDrawable(rr);
                drawable.getPaint().setColor(bgColor);
                //noinspection deprecation
                rootView.setBackgroundDrawable(drawable);
            }
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Rows use item_coupon_tip, and binding goes straight to ItemViewHolder.bindItem, ignoring
     * payloads.
     */
    private final class TipAdapter extends BaseListAdapter {

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_coupon_tip;
        }

        @Override
        public BaseListViewHolder createViewHolder(View rootView) {
            return new ItemViewHolder(rootView);
        }

        @Override
        public void onBindItem(BaseListViewHolder holder, int position, List payloads) {
            ((ItemViewHolder) holder).bindItem(getItem(position));
        }
    }

    private final class ItemViewHolder extends BaseListViewHolder<Object> implements View.OnClickListener {

        private TextView valueView;
        private TextView nameView;
        private TextView introView;

        ItemViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target, whatever kind of entry it shows.
            itemView.setOnClickListener(this);
            valueView = (TextView) itemView.findViewById(R.id.ict_tv_value);
            nameView = (TextView) itemView.findViewById(R.id.ict_tv_name);
            introView = (TextView) itemView.findViewById(R.id.ict_tv_intro);
        }

        /**
         * Integral entries set value and name and clear the intro text. Other types
         * change nothing.
         */
        public void bindItem(Object o) {
            if (o instanceof CouponBean.IntegralBean) {
                CouponBean.IntegralBean bean = (CouponBean.IntegralBean) o;

                valueView.setText(bean.getIntegralStr());
                nameView.setText(bean.content);
                introView.setText(null);
            } else if (o instanceof CouponDetailsBean) {
                CouponDetailsBean bean = (CouponDetailsBean) o;
                valueView.setText(bean.getMoneySpan());
                nameView.setText(bean.name);
                introView.setText(bean.intro);
            }
        }

        @Override
        public void onClick(View v) {
            // Every row, integral or coupon, opens the integral screen for the logged-in user,
            // using the row's context.
            MyIntegralActivity.start(introView.getContext(), BaseApp.getUserId());
            CouponDialog.this.dismiss();
        }
    }
}
