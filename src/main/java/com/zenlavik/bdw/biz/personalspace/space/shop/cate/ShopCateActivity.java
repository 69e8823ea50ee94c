/*
 * Lets the user pick a goods category from two lists: a four-column grid of a shop's custom
 * categories, and a left column of group tabs that fills a list on the right. With a shop id, it
 * loads both lists and uses list type 1. Without one, it hides the custom section and shows an
 * "all" toolbar action that posts `EXTRA_ALL_SHOP_CATE` with an empty payload and closes. The
 * presenter answers through `showCateList` and `showCustomCateList`; each tab stores its
 * `prefix_info` list in its tag, and the first tab is clicked automatically. Category or type
 * click events close the screen. Copy-all passes the auth checks and a confirm dialog, then the
 * presenter copies, and `onCopyFinished` opens the personal space.
 */
package com.zenlavik.bdw.biz.personalspace.space.shop.cate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.space.ShopCateBean;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ShopCateActivity extends BasePresenterActivity implements ShopCateContract.ShopCateView {

    @BindView(R.id.asc_custom_cate_list)
    RecyclerView recyclerViewCustomCateList;
    @BindView(R.id.toolbar_right_text)
    TextView toolbar_right_text;
    @BindView(R.id.asc_cate_list)
    RecyclerView recyclerViewCateList;
    @BindView(R.id.asc_cate_title)
    TextView cateTitle;
    @BindView(R.id.asc_llyt_cate)
    ViewGroup vgCate;
    @BindView(R.id.ll_visible)
    LinearLayout ll_visible;
    /**
     * Read only to get the display width when sizing the left column.
     */
    WindowManager windowManager;
    @BindView(R.id.tv_all_title)
    TextView tv_all_title;
    private String selectedCateId;
    private String shopId;
    /**
     * The current user's id, captured at init and sent with the copy-all request.
     */
    private String userId;
    private ShopCateListAdapter cateAdapter;
    private final CateTabClickListener tabClickListener = new CateTabClickListener();
    private final ShopCateAdapter customCateAdapter = new ShopCateAdapter();

    @Override
    protected Detachable createPresenter() {
        return new ShopCatePresenterImpl(this);
    }


    @Override
    protected int getLayoutId2() {
        return R.layout.activity_shop_cate;
    }

    @Override
    protected void onInitViews(@Nullable Bundle bundle) {
        setToolbarTitleWithIcon(R.id.toolbar, "商品类别", false);
        // "shop_type" carries the selected custom category id that start() receives.
        selectedCateId = getIntent().getStringExtra("shop_type");
        shopId = getIntent().getStringExtra("shop_id");
        userId = BaseApp.getUserId();
        getIntent().getIntExtra("account_type", 1);

        recyclerViewCustomCateList.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewCustomCateList.setAdapter(customCateAdapter);
        // The selected id from the intent is handed to the custom grid adapter before any items
        // arrive.
        customCateAdapter.setSelectedCateId(selectedCateId);
        recyclerViewCateList.setLayoutManager(new LinearLayoutManager(this));
        cateTitle.setVisibility(View.GONE);
        // List type 0 means no shop id and 1 means a shop id is present; the value is fixed into
        // the right-hand adapter when that adapter is created below.
        int listType = 0;
        if (!TextUtils.isEmpty(shopId)) {
            listType = 1;
            ((ShopCatePresenterImpl) presenter).loadCustomCateList(shopId);
            tv_all_title.setVisibility(View.GONE);
        } else {
            toolbar_right_text.setVisibility(View.VISIBLE);
            toolbar_right_text.setText("全部");
            ll_visible.setVisibility(View.GONE);
            toolbar_right_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new MessageEvent(EventAction.EXTRA_ALL_SHOP_CATE, ""));
                    finish();
                }
            });
        }
        cateAdapter = new ShopCateListAdapter(listType);
        recyclerViewCateList.setAdapter(cateAdapter);
        ((ShopCatePresenterImpl) presenter).loadCateList(shopId);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The width is applied in a posted `Runnable`, so `vgCate` is attached and has a parent by
        // then. For example, a 1080 px display gives 1080 / 4 - 15 = 255 px. If the parent's
        // params aren't margin params, new params with `MATCH_PARENT` height replace them.
        recyclerViewCateList.post(new Runnable() {
            @Override
            public void run() {
                int totalWidth = windowManager.getDefaultDisplay().getWidth();
                int leftColumnWidth = totalWidth / 4 - 15;

                ViewGroup parentView = (ViewGroup) vgCate.getParent();
                ViewGroup.MarginLayoutParams layoutParams;
                if ((parentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    layoutParams = (ViewGroup.MarginLayoutParams) parentView.getLayoutParams();
                    layoutParams.width = leftColumnWidth;
                } else {
                    layoutParams = new ViewGroup.MarginLayoutParams(leftColumnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                parentView.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * `groups` must be non-null. `vgCate` is not cleared first, so each call appends its tabs
     * after any tabs already there.
     */
    @Override
    public void showCateList(List<ShopCateBean.CateListBean> groups) {
        dismissLoading();
        for (int index = 0; index < groups.size(); index++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_province_layout, vgCate, false);
            TextView tvName = view.findViewById(R.id.provinceName);
            // The left padding from the layout is halved and the top, right and bottom padding is
            // dropped.
            tvName.setPadding(tvName.getPaddingLeft() / 2, 0, 0, 0);
            tvName.setGravity(Gravity.CENTER_VERTICAL);
            tvName.setText(groups.get(index).cate_name);
            view.setOnClickListener(tabClickListener);
            view.setTag(groups.get(index).prefix_info);
            vgCate.addView(view);
        }

        // Clicking the first tab runs `CateTabClickListener`, which selects it and fills the
        // right-hand list with its `prefix_info`.
        if (vgCate.getChildCount() > 0) {
            vgCate.getChildAt(0).performClick();
        }

    }

    /**
     * A null list counts as size 0 and is still passed to the adapter. Only more than 12 items,
     * for example 13, caps the grid's height at the dimension resource; 12 or fewer leave the
     * layout height untouched.
     */
    @Override
    public void showCustomCateList(List<ShopCateBean> list) {
        dismissLoading();
        int size = list != null ? list.size() : 0;
        if (size > 12) {
            int height = getResources().getDimensionPixelOffset(R.dimen.shop_custom_cate_list_max_height);
            ViewGroup.MarginLayoutParams layoutParams;
            if ((recyclerViewCustomCateList.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                layoutParams = (ViewGroup.MarginLayoutParams) recyclerViewCustomCateList.getLayoutParams();
                layoutParams.height = height;
            } else {
                layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            recyclerViewCustomCateList.setLayoutParams(layoutParams);
        }
        customCateAdapter.setItems(list);
    }

    /**
     * The personal space opens with the account type and shop id from `BaseApp`, not the `shop_id`
     * extra.
     */
    @Override
    public void onCopyFinished() {
        PersonalSpaceActivity.launchByShopId(this, BaseApp.getEffectiveAccountType(), BaseApp.getShopId());
        finish();
    }

    @Override
    public void onMainThreadEvent(MessageEvent msg) {
        // Any of these three click events closes the screen.
        if (TextUtils.equals(msg.msg, EventAction.SHOP_CATE_CLICK) ||
                TextUtils.equals(msg.msg, EventAction.SHOP_TYPE_CLICK) ||
                TextUtils.equals(msg.msg, EventAction.SHOP_TYPE_CLICK_OTHER)) {
            finish();
        } else if (TextUtils.equals(msg.msg, EventAction.SHOP_TYPE_COPY_ALL_GOODS)) {
            // Copying stops if checkAuthenticated is false or needRealNameVerify is true.
            // Otherwise onConfirmPositive starts the copy after confirmation.
            if (!checkAuthenticated()) {
                return;
            }
            if (needRealNameVerify()) {
                return;
            }
            showConfirmDialog("确定复制商品吗？");
        }
    }

    /**
     * The copy runs after the base confirm handling, using the `shop_id` extra and the user id
     * captured at init.
     */
    @Override
    protected void onConfirmPositive() {
        super.onConfirmPositive();
        ((ShopCatePresenterImpl) presenter).copyAllGoods(shopId, userId);
    }

    /**
     * Clears the first selected sibling, which is the only one since each click selects just one
     * tab, then marks the clicked tab selected. The right list is scrolled to the top before the
     * tab's `prefix_info` list replaces its items.
     */
    private final class CateTabClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ViewGroup parent = (ViewGroup) v.getParent();
            int childCount = parent != null ? parent.getChildCount() : 0;
            for (int index = 0; index < childCount; index++) {
                if (parent.getChildAt(index).isSelected()) {
                    parent.getChildAt(index).setSelected(false);
                    break;
                }
            }
            v.setSelected(true);
            List prefixInfoBean = (List) v.getTag();
            recyclerViewCateList.scrollToPosition(0);
            cateAdapter.setItems(prefixInfoBean);
        }
    }

    /**
     * selectedCateId is stored under "shop_type" and accountType under "account_type".
     */
    public static void start(Context context, String shopId, String selectedCateId, int accountType) {
        Intent intent = new Intent(context, ShopCateActivity.class);
        intent.putExtra("shop_id", shopId);
        intent.putExtra("shop_type", selectedCateId);
        intent.putExtra("account_type", accountType);
        context.startActivity(intent);
    }
}
