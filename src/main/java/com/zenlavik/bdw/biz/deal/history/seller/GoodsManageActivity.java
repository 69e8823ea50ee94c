/*
 * Hosts a two-page ViewPager for a seller's goods, with a goods list on page 0 and a custom
 * category list on page 1, and keeps two TextView tabs in step with the current page. Tab clicks
 * and page swipes both end in selectTab, so exactly one tab shows as selected after either. The
 * activity is opened through start or startWithCate, and only startWithCate can open it straight
 * on the category page. A third button opens PublishGoodsActivity.
 */
package com.zenlavik.bdw.biz.deal.history.seller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.biz.publish.goods.PublishGoodsActivity;

public class GoodsManageActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    @BindView(R.id.amg_viewPager)
    ViewPager viewPager;

    @BindView(R.id.agm_btn_goods_list)
    TextView agmBtnGoodsList;

    @BindView(R.id.agm_btn_goods_custom_cate)
    TextView agmBtnGoodsCate;

    /**
     * Returns without launching when the context is a BaseActivity whose needRealNameVerify()
     * returns true. Only here is the "cate" extra set, and onInitViews reads it.
     */
    public static void startWithCate(Context context, String str) {
        if (context instanceof BaseActivity && ((BaseActivity) context).needRealNameVerify()) {
            return;
        }
        Intent intent = new Intent(context, GoodsManageActivity.class);
        intent.putExtra("cate", str);
        context.startActivity(intent);
    }

    /**
     * Unlike startWithCate, this skips the needRealNameVerify check and sets no "cate" extra, so
     * the activity always opens on page 0.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, GoodsManageActivity.class));
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_goods_manage;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "", false);
        GoodsManagePagerAdapter adapter = new GoodsManagePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The page count is 2, so both fragments stay alive offscreen and switching tabs does not
        // rebuild either page.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.addOnPageChangeListener(this);
        // performClick runs the click listener bound to the list tab, which reaches onClick and
        // selects page 0 and its tab, so the first tab starts out selected.
        agmBtnGoodsList.performClick();

        Intent intent = getIntent();
        // Page 1 opens only when the extra equals this exact literal; a missing extra or any other
        // value leaves page 0. Calling equals on the literal keeps a null extra from throwing.
        if (null != intent && "商品分类".equals(intent.getStringExtra("cate"))) {
            // selectTab is called as well, because the tab state must be set even when no selection
            // event follows.
            viewPager.setCurrentItem(1);
            selectTab(1);
        }
    }

    @OnClick({R.id.agm_btn_goods_list, R.id.agm_btn_goods_custom_cate, R.id.agm_btn_add_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agm_btn_goods_list:
                // Calling selectTab directly covers a click on the tab that is already shown, which
                // raises no onPageSelected.
                viewPager.setCurrentItem(0);
                selectTab(0);
                break;
            case R.id.agm_btn_goods_custom_cate:
                viewPager.setCurrentItem(1);
                selectTab(1);
                break;
            // Opens the publish screen without changing the current page or tab.
            case R.id.agm_btn_add_goods:
                PublishGoodsActivity.start(this);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Example: position 1 deselects the list tab and selects the category tab. Any position other
     * than 0 or 1 leaves both tabs deselected.
     */
    private void selectTab(int position) {
        agmBtnGoodsList.setSelected(0 == position);
        agmBtnGoodsCate.setSelected(1 == position);
    }
}
