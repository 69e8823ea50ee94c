/*
 * Screen that lists goods that can be bought partly with points, with paging, pull to refresh and
 * a sign button. onInitViews reads the user id from the intent, sets up a two-column grid and asks
 * the IntegralPresenter for page 0. Each page arrives in showList, which appends it to items, sets
 * a new IntegralAdapter and shows the first item in a separate header block. Refresh clears items
 * and starts again at page 0, while load-more moves page forward. Sign taps call the presenter,
 * and its answers come back through showSign and showSignResult.
 */
package com.zenlavik.bdw.biz.main.fragments.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.LoginActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.My.UserSignBean;
import com.zenlavik.bdw.bean.goods.IntegralGoosdBean;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralActivity extends BasePresenterActivity implements IntegralViewHolder.IntegralItemClickListener, IntegralContract.IntegralView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.first_img)
    ImageView firstImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_discount_before)
    TextView tvPrice;
    @BindView(R.id.fast_go)
    Button button;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.ad_img)
    ImageView ad_img;
    /**
     * Read from the user_id extra that start() puts in the intent, and passed to both sign
     * requests.
     */
    String userId;
    /**
     * The page index last requested. It is 0 on opening and after a refresh, and goes up by one on
     * each load-more.
     */
    private int page = 0;
    /**
     * Every loaded goods item in page order. Index 0 fills the header block, the rest go to
     * IntegralAdapter, and each adapter built in showList gets this same list.
     */
    private List<IntegralGoosdBean.ListBean> items = new ArrayList<>();

    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    /**
     * Builds the presenter with this activity as its view. The casts of presenter to
     * IntegralPresenter elsewhere rely on createPresenter returning this.
     */
    protected IntegralPresenter newPresenter() {
        return new IntegralPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_integral;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar,"福利中心");
        userId =  getIntent().getStringExtra("user_id");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.setNestedScrollingEnabled(false);
        // Gives 10 px left and right, 20 px above each item, and 20 px below the last one; see
        // ItemDecoration.
        recyclerView.addItemDecoration(new ItemDecoration(10,20));
        // The first request goes out before the refresh listeners are set. Its result still
        // arrives in showList.
        loadPage(page);
        initRefresh();
        setSignListener();
    }

    private void setSignListener() {
        tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signing needs a login, otherwise the user is sent to LoginActivity. When logged
                // in, both the sign and the sign state request go out.
                if(BaseApp.isLoggedIn()){
                    ((IntegralPresenter) presenter).requestSign(userId);
                    ((IntegralPresenter) presenter).requestSignState(userId);
                }else {
                    ToastUtils.showToast("请先登录");
                    LoginActivity.start(v.getContext());
                }
            }
        });
    }

    private void initRefresh() {

        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {// 刷新
                // The refresh indicator closes at once, not when the data arrives. Clearing items
                // before the request makes the next showList build the list again from page 0.
                refreshLayout.finishRefresh();
                items.clear();
                page = 0;
                loadPage(0);

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {// 加载更多
                // page goes up before the request, so the first load-more asks for page 1.
                refreshLayout.finishLoadMore();
                page++;
                loadPage(page);
            }
        });
    }

    /**
     * Forwards to the presenter built by createPresenter.
     */
    private void loadPage(int page) {
        ((IntegralPresenter) presenter).loadPage(page);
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
    public void showMessage(String msg) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showList(IntegralGoosdBean bean) {

        ViewGroup.LayoutParams layoutParams = ad_img.getLayoutParams();
        int width = ad_img.getWidth();
        // Sizes the ad image to a 7:1 ratio of its width at this moment; for example, 700 px wide
        // gives 100 px tall.
        int height = width / 7;
        layoutParams.width = width;
        layoutParams.height = height;

        ad_img.setLayoutParams(layoutParams);

        // New rows are added to the end, so after a load-more items holds every page so far. A new
        // adapter is then set over the whole list.
        items.addAll(bean.getList());
        IntegralAdapter adapter = new IntegralAdapter(this, items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The header is filled only when a first item exists and is non-null. The adapter skips
        // index 0 in either case.
        if (!items.isEmpty() && items.get(0) != null){
            showFirstGoods(items.get(0));
        }

    }

    @Override
    public void showSign(UserSignBean bean) {
        if (bean != null){
            // showSign and showSignResult both put the response's total points on the sign button.
            tv_sign.setText(bean.getIntegral_all());
        }
    }

    /**
     * Entry point. The userId given here is what onInitViews reads back as user_id.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, MyIntegralActivity.class);
        intent.putExtra("user_id",userId);
        context.startActivity(intent);
    }

    private void showFirstGoods(final IntegralGoosdBean.ListBean item) {

        String photo = item.getPhoto();
        // For "a.jpg, b.jpg" the header loads "a.jpg", trimmed. A value with no comma, including
        // null, is passed on unchanged.
        if (photo != null && photo.contains(",")) {
            photo = photo.split(",")[0].trim();
        }
        GlideUtil.loadImage(firstImg,photo);
        tvTitle.setText(item.getTitle());
        tvMoney.setText("可用"+item.getUse_integral()+"积分抵扣"+item.getExchange()+"元");
        tvPrice.setText("￥"+item.getMall_price());

        // The listener captures this item, so a later showList sets a new listener for the new
        // first item.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailsActivity.start(button.getContext(),item.getGoods_id());
            }
        });
    }

    @Override
    public void showSignResult(UserSignBean bean) {
        if (bean != null){
        tv_sign.setText(bean.getIntegral_all());
    }
    }


    @Override
    public void onItemClicked(IntegralGoosdBean.ListBean data, int position) {
        // Items with a null or empty goods_id are ignored instead of opening a details screen.
        if (!TextUtils.isEmpty(data.getGoods_id())){
            GoodsDetailsActivity.start(recyclerView.getContext(), data.getGoods_id());
        }
    }
}
