/*
 * Shows a row of category tabs and, for the selected tab, a page of quick-link items grouped under
 * headers, and opens other screens when an item is tapped. The title passed to start becomes both
 * the toolbar title and the tab selected once the presenter delivers the categories. A tab click
 * goes through onBeforeTabClick, which either reveals a page already tagged with that label or
 * asks the presenter for the label's quick tabs. showQuickTabs then builds that page and adds it
 * to the container. Item taps are routed on the item's action string, and the web action is
 * further routed on the item's name.
 */
package com.zenlavik.bdw.biz.quickindex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.DetailsActivity;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.QuickTabBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.biz.personalspace.idle.HomeIdleActivity;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldNavigator;
import com.zenlavik.bdw.biz.publish.article.PublishArticleActivity;
import com.zenlavik.bdw.biz.publish.dynamic.PublishDynamicActivity;
import com.zenlavik.bdw.biz.publish.goods.PublishGoodsActivity;
import com.zenlavik.bdw.biz.publish.source.PublishSourceActivity;
import com.zenlavik.bdw.biz.search.GetSearchKeywordActivity;
import com.zenlavik.bdw.biz.search.shop.ShopActivity;
import com.zenlavik.bdw.dialog.TradeSelectDialog;
import com.zenlavik.bdw.h5.WebActivity;

import java.util.List;

public class QuickIndexActivity extends BasePresenterActivity implements View.OnClickListener,
        HorizontalTabsController.TabClickListener, QuickIndexContract.View2,
        TradeSelectDialog.OnTradeSelectedListener {

    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.aqi_view_container)
    ViewGroup vgViewContainer;
    @BindView(R.id.horizontalScrollViewContainer)
    ViewGroup horizontalScrollViewContainer;

    /**
     * Title read from the launching intent; it is also the label of the first selected tab.
     */
    private String titleName;
    private final HorizontalTabsController tabBar = new HorizontalTabsController();
    /**
     * Created on the first onMoreClicked and reused afterwards, with only its items reset.
     */
    private TradeSelectDialog<LibraryCateBean.CateListBean> dialog;

    /**
     * onInitViews reads the title back under the same title_name key.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, QuickIndexActivity.class);
        intent.putExtra("title_name", title);
        context.startActivity(intent);
    }

    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    /**
     * Protected, so a subclass can override it to supply a different QuickIndexPresenter.
     */
    protected QuickIndexPresenter newPresenter() {
        return new QuickIndexPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_quick_index;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        titleName = getIntent().getStringExtra("title_name");
        setToolbarTitleWithIcon(R.id.toolbar, titleName, false);
        // The publish button's parent is hidden, so this screen shows no publish action.
        View vPublish = findViewById(R.id.lub_btn_publish);
        ((ViewGroup) vPublish.getParent()).setVisibility(View.GONE);

        // Runs later on the UI thread through post; it keeps the right padding and sets the left,
        // top and bottom padding to zero.
        horizontalScrollViewContainer.post(new Runnable() {
            @Override
            public void run() {
                int padding = horizontalScrollViewContainer.getPaddingRight();
                horizontalScrollViewContainer
                        .setPadding(0, 0, padding, 0);
            }
        });

        // Bound before loadCategories so the controller has its views when showCategories fills in
        // the tabs.
        tabBar.bindView(findViewById(R.id.bar_parent));
        tabBar.setOnHSVItemClickListener(this);
        ((QuickIndexPresenter) presenter).loadCategories();
    }

    @Override
    public boolean onBeforeTabClick(HorizontalTabsController controller, LibraryCateBean.CateListBean bean, List<LibraryCateBean.CateListBean> list, String label, int position) {
        // The return value reports whether this method handled the click; positions 0 and 9 return
        // false without changing the pages or the title.
        switch (position) {
            case 0:
            case 9: {
                return false;
            }

            default: {
                // Show the page already built for this label, or load it if there is none
                boolean needLoad = true;
                // Pages are matched by their String tag, which showQuickTabs sets to the label.
                // Example: with pages tagged A and B and label B, A is hidden, B is shown and
                // nothing is loaded; with label C, both are hidden and C is loaded.
                for (int index = 0, size = vgViewContainer.getChildCount(); index < size; index++) {
                    View child = vgViewContainer.getChildAt(index);
                    boolean isMark = false;
                    Object tag = child.getTag();
                    if (tag instanceof String) {
                        if (TextUtils.equals(label, (String) tag)) {
                            isMark = true;
                        }
                    }
                    if (isMark) {
                        needLoad = false;
                        child.setVisibility(View.VISIBLE);
                    } else {
                        child.setVisibility(View.GONE);
                    }
                }
                // Set before the load so showQuickTabs can compare a new page's label with the
                // title and keep pages that belong to other tabs hidden.
                tvTitle.setText(label);
                if (needLoad) {
                    ((QuickIndexPresenter) presenter).loadQuickTabs(label);
                }
                return true;
            }
        }
    }

    @Override
    public void onPublishClick(View v) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showCategories(List<LibraryCateBean.CateListBean> list) {
        // Both calls take titleName, so the title used to open the screen decides the first
        // selected tab.
        tabBar.setTabsWithSelection(list, titleName);
        tabBar.selectTabAsync(titleName);
    }

    @Override
    public void onMoreClicked(List<LibraryCateBean.CateListBean> cates, String selectedTab) {
        if (dialog == null) {
            // Label and value are both the category name, so onSelected receives a name that
            // matches a tab label.
            dialog = new TradeSelectDialog<LibraryCateBean.CateListBean>(this) {
                @Override
                public String getLabel(LibraryCateBean.CateListBean cateListBean) {
                    return getValue(cateListBean);
                }

                public String getValue(LibraryCateBean.CateListBean b) {
                    return b.name;
                }
            };
            dialog.setOnItemSelectedListener(this);
        }
        // Items and the selection are refreshed on each open, so the reused dialog reflects the
        // current tab.
        dialog.setItems(cates, selectedTab);
        dialog.show();
    }

    @Override
    public void showQuickTabs(List<QuickTabBean> list, String label) {
        // Inflated with the container as parent for its layout params but not attached; it is
        // added only after all rows are built.
        View toInflate = LayoutInflater.from(this).inflate(R.layout.layout_quick, vgViewContainer, false);
        toInflate.setTag(label);
        // A response can arrive after the user has switched tabs; its page is then added hidden
        // and is reused when that tab is chosen again.
        if (!TextUtils.equals(label, tvTitle.getText())) {
            toInflate.setVisibility(View.GONE);
        }
        ViewGroup vgListParent = (ViewGroup) toInflate.findViewById(R.id.lq_item_parent);

        // Each group gets a header row followed by one row per item; only the name view is
        // clickable, and it carries its ListBean as its tag.
        for (int index = 0, size = list.size(); index < size; index++) {
            QuickTabBean curBean = list.get(index);
            TextView header = (TextView) getLayoutInflater().inflate(R.layout.item_quick_header, vgListParent, false);
            header.setText(curBean.title);
            vgListParent.addView(header);

            for (int index1 = 0, size1 = curBean.list.size(); index1 < size1; index1++) {
                QuickTabBean.ListBean item = curBean.list.get(index1);
                View child = getLayoutInflater().inflate(R.layout.item_quick_normal, vgListParent, false);
                TextView name = (TextView) child.findViewById(R.id.iqn_tv_name);
                TextView tag = (TextView) child.findViewById(R.id.iqn_tv_tag);
                tag.setText(item.tagName);
                name.setText(item.name);
                // onClick recognises item taps by this tag's type.
                name.setTag(item);
                name.setOnClickListener(this);
                vgListParent.addView(child);
            }
        }

        vgViewContainer.addView(toInflate);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onSelected(String label, String value) {
        // The value is ignored; label is the category name produced by getLabel, which selects the
        // matching tab.
        tabBar.selectTabAsync(label);
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Views without a ListBean tag are ignored, and so are items whose action is null or not
        // listed below.
        if (tag instanceof QuickTabBean.ListBean) {
            QuickTabBean.ListBean bean = (QuickTabBean.ListBean) tag;
            Log.e("4444", "onClick: /*/*/*/**//**/" + bean.action + " **** " + bean.accountType + " *** " + bean.id + " *** " + bean.orderIndex);
            // A switch on a null String throws NullPointerException, so a null action is filtered
            // out first.
            if (bean.action != null) {
                switch (bean.action) {
                    case "publish": {
                        openPublishPage(bean.tabName);
                        return;
                    }

                    case "goods_detail": {
                        GoodsDetailsActivity.start(this, String.valueOf(bean.id));
                        return;
                    }
                    case "space": {
                        PersonalSpaceActivity.launchByShopId(this, bean.accountType, String.valueOf(bean.id));
                        return;
                    }
                    case "unfold": {
                        UnfoldNavigator.openCategory(this, bean.cateName, bean.tabName, bean.accountType, null);
                        return;
                    }
                    case "service": {
                        DetailsActivity.start(this, bean.id, bean.accountType);
                        return;
                    }
                    case "shop": {
                        ShopActivity.start(this, bean.accountType, bean.orderIndex, bean.id);
                        return;
                    }
                    case "web": {
                        Log.e("555555", "onClick: ****** " + bean.url + " ***** " + bean.name);
                        // Within the web action, a fixed set of item names opens native screens;
                        // any other name opens bean.url in WebActivity.
                        if (bean.name.equals("发布抢购")) {
                            PublishGoodsActivity.startWithListType(v.getContext(), 6);
                        } else if (bean.name.equals("信息搜索")) {
                            GetSearchKeywordActivity.start(this, searchKeyword, 5, "", 0);
                        } else if (bean.name.equals("抢购搜索")) {
                            startActivity(new Intent(QuickIndexActivity.this, GetSearchKeywordActivity.class));
                        } else if (bean.name.equals("闲置搜索")) {
                            GetSearchKeywordActivity.start(this, searchKeyword, 1, "", 0);
                        } else if (bean.name.equals("社群搜索")) {
                            startActivity(new Intent(QuickIndexActivity.this, GetSearchKeywordActivity.class));
                        } else if (bean.name.equals("聚会搜索")) {
                            startActivity(new Intent(QuickIndexActivity.this, GetSearchKeywordActivity.class));
                        } else if (bean.name.equals("投票搜索")) {
                            startActivity(new Intent(QuickIndexActivity.this, GetSearchKeywordActivity.class));
                        } else if (bean.name.equals("报名搜索")) {
                            startActivity(new Intent(QuickIndexActivity.this, GetSearchKeywordActivity.class));
                        } else if (bean.name.equals("专卖店")) {
                            ShopActivity.start(this, 3, bean.orderIndex, bean.id);
                        } else if (bean.name.equals("生产厂")) {
                            ShopActivity.start(this, 4, bean.orderIndex, bean.id);
                        } else if (bean.name.equals("买二手") || bean.name.equals("二手房") || bean.name.equals("二手车") || bean.name.equals("找二手") || bean.name.equals("卖二手货") || bean.name.equals("玩闲置")) {
                            HomeIdleActivity.start(this);
                        } else {
                            WebActivity.start(QuickIndexActivity.this, bean.url);
                        }
                        return;
                    }
                }
            }

            return;
        }

    }

    /**
     * Checks run in the order goods, supply, feed, so a tab name matching more than one type opens
     * the first match; a name matching none opens the article publisher.
     */
    private void openPublishPage(String tabName) {
            if (PersonalSpaceTypes.isGoods(tabName)) {
                PublishGoodsActivity.start(this);
            } else if (PersonalSpaceTypes.isSupply(tabName)) {
                PublishSourceActivity.start(this, tabName);
            } else if (PersonalSpaceTypes.isFeed(tabName)) {
                PublishDynamicActivity.start(this, tabName);
            } else {
                PublishArticleActivity.start(this, tabName);
            }
    }
}
