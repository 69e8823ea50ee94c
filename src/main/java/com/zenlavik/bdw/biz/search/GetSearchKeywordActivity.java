/*
 * Runs a search screen that takes a keyword from the text field, the history list or an event, and
 * sends it either to a general search or to a column search. Intent extras set the starting
 * keyword, sort, column and city scope. city 0 searches the whole site, and any other value makes
 * requests carry BaseApp.getCityId(). searchType drives both the request path and the field's left
 * icon: -1 goes through searchInfo into the simple list, and a column number goes through
 * searchColumn into the paged list. For column searches, page and columnKeyword carry state from
 * onKeywordClick to load-more. The screen switches between history, vSearch and the result lists
 * only by toggling view visibility.
 */
package com.zenlavik.bdw.biz.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.search.SearchBean;
import com.zenlavik.bdw.bean.search.SearchInfoBean;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.SoftInputUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import retrofit2.Call;

/**
 * Acts as the field's editor-action listener and as the history callback, so both the keyboard
 * action and a tapped history entry end in onKeywordClick.
 */
public class GetSearchKeywordActivity extends BaseActivity implements TextView.OnEditorActionListener, SearchHistoryCallback {

    @BindView(R.id.agsk_llyt_search)View vSearch;//搜索？
    @BindView(R.id.agsk_llyt_history)ViewGroup vgHistory;//历史？
    @BindView(R.id.agsk_edt_text) EditText edtKeyword;//搜索框
    @BindView(R.id.ll_search)LinearLayout ll_search;//搜索列表
    @BindView(R.id.ll_list) LinearLayout ll_list;//简单列表
    @BindView(R.id.recyclerView) RecyclerView recyclerView;//简单列表
    @BindView(R.id.agsk_scrollview) ScrollView agsk_scrollview;//第一个列表
    @BindView(R.id.search_recyclerView) PullLoadMoreRecyclerView search_recyclerView;//详细列表

    @BindView(R.id.tv_content)TextView tv_content;//搜索范围
    @BindView(R.id.tv_all_content)TextView tv_all_content;//全站/城市

    /**
     * Text shown in tv_all_content while the scope is the whole site; onClick compares the
     * button's text with it to decide which way to toggle.
     */
    String allSiteLabel = "全站";

    /**
     * Scope of every request: 0 means whole site, and any other value makes both request paths
     * send BaseApp.getCityId(). Only the intent extra and the scope toggle set it.
     */
    int city;

    /**
     * -1 selects the general searchInfo request and the default icon. The values 0 to 14 are
     * column numbers set by the category buttons or a SEARCH_TYPE event, and they are sent
     * unchanged to searchColumn.
     */
    private int searchType = -1;

    private SearchHistoryManager searchHistory;

    private SearchInfoAdapter infoAdapter;

    SearchInfoBean infoBean = new SearchInfoBean();
    SearchBean searchBean = new SearchBean();

    /**
     * Page of the column search last requested. onKeywordClick resets it to 1 and onLoadMore
     * raises it.
     */
    private int page = 1;

    /**
     * Keyword of the last column search, kept so that load-more pages repeat it even if the field
     * text has changed since.
     */
    private String columnKeyword = "";

    private SearchAdapter searchAdapter;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_get_search_keyword;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        final String keyword = getKeyword();
        // Overwrites the field's initializer, since onInitViews runs after field initialization; a
        // missing extra gives null here.
        sort = getSort();
        city = getCity();
        searchType = getType();

        String headerText = "搜索全站指定内容";
        String hintText = "搜索全站内容";

        // A non-zero city extra switches the texts to the city name; with 0 the whole-site
        // defaults above stay.
        if (city != 0) {
            headerText = "搜索" + BaseApp.getCityName() + "指定内容";
            hintText = "搜索" + BaseApp.getCityName() + "地区内容";
            tv_all_content.setText(BaseApp.getCityName());
        }


        edtKeyword.setOnEditorActionListener(this);
        // The starting keyword is set before the text watcher is added below, so it does not fire
        // the watcher; the icon is set once at the end instead.
        edtKeyword.setText(keyword);
        edtKeyword.setHint(hintText);
        tv_content.setText(headerText);

        // The manager fills vgHistory and reports back through this activity's
        // SearchHistoryCallback methods.
        searchHistory = new SearchHistoryManager(vgHistory, this);

        SoftInputUtils.show(this, edtKeyword);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        search_recyclerView.setLinearLayout();
        search_recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            // Pull-to-refresh is disabled below, so only load-more needs a body.
            @Override public void onRefresh() {}

            // Each further page uses the keyword of the last column search. page is bumped before
            // the request because the result callback reads the field to choose between append
            // and replace.
            @Override public void onLoadMore() {
                page += 1;
                requestColumn(columnKeyword, page);
            }
        });
        edtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mode 1 only redraws the icon, so typing never changes which panel is visible.
                updateTypeIcon(searchType, 1);
            }
        });
        // Both adapters start on empty beans; the callbacks later hand them the server data.
        infoAdapter = new SearchInfoAdapter(this,infoBean);
        searchAdapter = new SearchAdapter(this, searchBean);
        search_recyclerView.setAdapter(searchAdapter);
        recyclerView.setAdapter(infoAdapter);
        search_recyclerView.setPullRefreshEnable(false);
        search_recyclerView.setPushRefreshEnable(true);
        search_recyclerView.setFooterViewText("正在加载...");
        // With a column type from the intent, mode 0 opens straight on vSearch instead of the
        // history view; with -1 only the default icon is set.
        updateTypeIcon(searchType, 0);
    }

    @OnClick({R.id.ll_person, R.id.ll_trade, R.id.ll_idle,
            R.id.ll_course, R.id.ll_ai, R.id.ll_gam, R.id.ll_service, R.id.ll_data, R.id.ll_personal, R.id.ll_message, R.id.ll_bussiness, R.id.ll_shop, R.id.ll_goods, R.id.ll_gandb, R.id.ll_custom, R.id.tv_all_content})
    public void onClick(View view) {
        // Each category button sets the column number and a hint naming the city or the whole
        // site. The scope button keeps searchType and only flips the scope. No click here starts a
        // request.
        String hintText = "";
        switch (view.getId()) {
            case R.id.ll_person:
                searchType = 0;
                hintText = city != 0 ? "搜索" + BaseApp.getCityName() + "地区个人信息" : "搜索全站个人信息";
                break;
            case R.id.ll_idle:
                searchType = 1;
                hintText = city != 0 ? "搜索" + BaseApp.getCityName() + "地区二手闲置" : "搜索全站二手闲置";
                break;
            case R.id.ll_personal:
                searchType = 2;
                hintText = city != 0 ? "搜索" + BaseApp.getCityName() + "地区个人动态" : "搜索全站个人动态";
                break;
            case R.id.ll_course:
                searchType = 3;
                hintText = city != 0 ? "搜索" + BaseApp.getCityName() + "地区教程" : "搜索全站教程";
                break;
            case R.id.ll_ai:
                searchType = 4;
                hintText = city != 0 ? "搜索" + BaseApp.getCityName() + "地区人才" : "搜索全站人才";
                break;
            case R.id.ll_message:
                searchType = 5;
                hintText = city != 0 ? "搜索" + BaseApp.getCityName() + "地区信息" : "搜索全站信息";
                break;
            case R.id.ll_trade:
                searchType = 6;
                hintText = city != 0 ? "搜索" + BaseApp.getCityName() + "地区买卖" : "搜索全站买卖";
                break;
            case R.id.ll_gam:
                searchType = 7;
                hintText = city != 0 ? "搜索" + BaseApp.getCityName() + "地区社交" : "搜索全站社交";
                break;
            case R.id.ll_service:
                searchType = 8;
                hintText = city != 0 ? "搜索" + BaseApp.getCityName() + "地区服务" : "搜索全站服务";
                break;
            case R.id.ll_data:
                searchType = 9;
                hintText = city != 0 ? "搜索" + BaseApp.getCityName() + "地区大数据" : "搜索全站大数据";
                break;
            case R.id.ll_bussiness:
                searchType = 10;
                hintText = city != 0 ? "搜索" + BaseApp.getCityName() + "地区商家信息" : "搜索全站商家信息";
                break;
            case R.id.ll_shop:
                searchType = 11;
                hintText = city != 0 ? "搜索" + BaseApp.getCityName() + "地区商铺信息" : "搜索全站商铺信息";
                break;
            case R.id.ll_goods:
                searchType = 12;
                hintText = city != 0 ? "搜索" + BaseApp.getCityName() + "地区货源" : "搜索全站货源";
                break;
            case R.id.ll_gandb:
                searchType = 13;
                hintText = city != 0 ? "搜索" + BaseApp.getCityName() + "地区政企信息" : "搜索全站政企信息";
                break;
            case R.id.ll_custom:
                searchType = 14;
                hintText = city != 0 ? "搜索" + BaseApp.getCityName() + "地区招聘信息" : "搜索全站招聘信息";
                break;
            case R.id.tv_all_content:
                // The whole-site label means the current scope is whole site, so this branch
                // switches to the city from the intent extra, and the else branch returns to whole
                // site. For example, with city extra 5, repeated clicks alternate city between 5
                // and 0.
                if (tv_all_content.getText().toString().equals(allSiteLabel)){
                    city = getCity();
                    hintText = "搜索" + BaseApp.getCityName() + "地区全部内容";
                    tv_content.setText("搜索" + BaseApp.getCityName() + "地区全部内容");
                    tv_all_content.setText(BaseApp.getCityName());
                }else {
                    city = 0;
                    hintText = "搜索全站指定内容";
                    tv_content.setText("搜索全站指定内容");
                    tv_all_content.setText(allSiteLabel);
                }
                break;
        }
        // Mode 0 brings vSearch forward for any column type; after a scope flip with searchType -1
        // only the icon is redrawn.
        updateTypeIcon(searchType, 0);
        edtKeyword.setHint(hintText);
    }

    // mode 0 also switches from the history view to the search view
    private void updateTypeIcon(int type, int mode) {
        Drawable drawable;
        // Types 10, 15, 16 and any unlisted value share the business icon, and -1 gets the plain
        // search icon.
        switch (type) {
            case 0:
                drawable = getResources().getDrawable(R.drawable.fd_person_s);
                break;
            case 1:
                drawable = getResources().getDrawable(R.drawable.fd_idle_s);
                break;
            case 2:
                drawable = getResources().getDrawable(R.drawable.fd_personal_s);
                break;
            case 3:
                drawable = getResources().getDrawable(R.drawable.fd_jc_s);
                break;
            case 4:
                drawable = getResources().getDrawable(R.drawable.fd_rc_s);
                break;
            case 5:
                drawable = getResources().getDrawable(R.drawable.fd_message_s);
                break;
            case 6:
                drawable = getResources().getDrawable(R.drawable.fd_trade_s);
                break;
            case 7:
                drawable = getResources().getDrawable(R.drawable.fd_sj_s);
                break;
            case 8:
                drawable = getResources().getDrawable(R.drawable.fd_service_s);
                break;
            case 9:
                drawable = getResources().getDrawable(R.drawable.fd_data_s);
                break;
            case 10:
                drawable = getResources().getDrawable(R.drawable.fd_business_s);
                break;
            case 15:
                drawable = getResources().getDrawable(R.drawable.fd_business_s);
                break;
            case 16:
                drawable = getResources().getDrawable(R.drawable.fd_business_s);
                break;
            case 11:
                drawable = getResources().getDrawable(R.drawable.fd_dt_s);
                break;
            case 12:
                drawable = getResources().getDrawable(R.drawable.fd_hy_s);
                break;
            case 13:
                drawable = getResources().getDrawable(R.drawable.fd_qy_s);
                break;
            case 14:
                drawable = getResources().getDrawable(R.drawable.fd_zp_s);
                break;
            case -1:
                drawable = getResources().getDrawable(R.drawable.sjsy_ss);
                break;
            default:
                drawable = getResources().getDrawable(R.drawable.fd_business_s);
                break;
        }
        // setCompoundDrawables draws with the bounds as set, so they must be set first. The
        // default icon keeps its full minimum size and column icons get half, so a 48x48 drawable
        // shows as 24x24.
        if (type == -1)
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        else {
            drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
            if (mode == 0) {
                vSearch.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.GONE);
            }
        }
        edtKeyword.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onKeywordClick(String keyword) {
        // An empty keyword is not stored in history but is still searched.
        if (!TextUtils.isEmpty(keyword))
            searchHistory.addKeyword(keyword);

        // Every branch below ends the loading state: the two callbacks dismiss it on reply, and
        // the closed-column branch dismisses it at once.
        showLoading2();

        if (searchType == -1) {
            String cId = "";
            // cId stays empty when city is 0 and otherwise holds the current city's id.
            if (city != 0) {
                cId = BaseApp.getCityId();
            }
            ApiService as = new ApiClientFactory(false).getService();
            Call<ResponseBean<SearchInfoBean>> call = as.searchInfo(keyword, cId, sort);
            call.enqueue(infoCallback);
        } else if (searchType == 4 || searchType == 9 || searchType == 12 || searchType == 14) {
            // these columns are not available yet
            ToastUtils.showToastAtCenter("栏目暂未开放");
            dismissLoading();
        } else {
            // A new column search starts over at page 1 and stores its keyword, so the first reply
            // replaces the list and load-more pages repeat this keyword.
            page = 1;
            columnKeyword = keyword;
            requestColumn(keyword, page);
        }
    }

    /**
     * The page parameter shadows the field, so callers must pass the field's current value, as
     * onKeywordClick and onLoadMore do. searchType is read when the request is sent.
     */
    private void requestColumn(String keyword, int page) {
        String cId = "";
        if (city != 0) {
            cId = BaseApp.getCityId();
        }
        ApiService as = new ApiClientFactory(false).getService();
        // Every column request reports to the one shared searchCallback; each call builds a new
        // service from ApiClientFactory.
        Call<ResponseBean<SearchBean>> call = as.searchColumn(keyword, searchType, page, cId);
        call.enqueue(searchCallback);
    }

    @Override
    public void onHistorySizeChanged(int size) {
        // ll_search and vSearch are kept mutually exclusive. A size of 0 or more shows ll_search,
        // and a negative size shows vSearch.
        ll_search.setVisibility(size >= 0 ? View.VISIBLE : View.GONE);
        vSearch.setVisibility(ll_search.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action, whatever its id or key event, searches the current field text;
        // returning true marks the action handled.
        onKeywordClick(edtKeyword.getText().toString());
        return true;
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        // A hidden ll_search means results or vSearch are on screen, so cancel first resets to the
        // history view with type -1 and the default icon. Only when ll_search is already visible
        // does cancel close the screen.
        if (ll_search.getVisibility() == View.GONE) {
            vSearch.setVisibility(View.GONE);
            ll_search.setVisibility(View.VISIBLE);
            search_recyclerView.setVisibility(View.GONE);
            agsk_scrollview.setVisibility(View.GONE);
            ll_list.setVisibility(View.GONE);
            searchType = -1;
            Drawable drawable = getResources().getDrawable(R.drawable.sjsy_ss);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            edtKeyword.setCompoundDrawables(drawable, null, null, null);
        } else
            onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before finish; no result intent is set here.
        SoftInputUtils.hide(this, edtKeyword);
        finish();
    }

    @OnClick(R.id.tv_clear)
    public void onClearSearchHistoryClick() {
        searchHistory.clear();
        ll_search.setVisibility(View.VISIBLE);
    }

    /**
     * Helper for the caller's onActivityResult: reads the result extra from the intent handed
     * back.
     */
    public static String getResult(Intent intent) {
        return intent.getStringExtra("result");
    }

    /**
     * Opens the screen for a result under request code 11101, which the caller matches in
     * onActivityResult. Passing type -1 and city 0 gives the general whole-site search.
     */
    public static void start(Activity activity, String keyword, int type, String sort, int city) {
        Intent intent = new Intent(activity, GetSearchKeywordActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("sort", sort);
        intent.putExtra("type", type);
        intent.putExtra("city", city);
        activity.startActivityForResult(intent, 11101);
    }

    private String getKeyword() {
        return this.getIntent().getStringExtra("keyword");
    }

    private String getSort() {
        return this.getIntent().getStringExtra("sort");
    }

    /**
     * Defaults to 0, whole site, when the extra is missing.
     */
    private int getCity() {
        return this.getIntent().getIntExtra("city", 0);
    }

    /**
     * Defaults to -1, the general search, when the extra is missing.
     */
    private int getType() {
        return this.getIntent().getIntExtra("type",-1);
    }

    /**
     * One callback object per request kind serves every request of that kind; the inner classes
     * work on this activity's views and fields when a reply arrives.
     */
    private ResponseCallback<SearchInfoBean> infoCallback = new ResponseCallback<SearchInfoBean>(new SearchInfoCallback());
    private ResponseCallback<SearchBean> searchCallback = new ResponseCallback<SearchBean>(new SearchResultCallback());
    /**
     * Replaced in onInitViews by the sort extra; it is sent only with the general search.
     */
    private String sort = "";

    private final class SearchResultCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback responseCallback, Object data, String msg) {
            SearchBean searchBean = (SearchBean) data;
            handleSearchResult(call, responseCallback, searchBean, msg);
        }

        public void handleSearchResult(Call<ResponseBean<SearchBean>> call, ResponseCallback<SearchBean> callback, SearchBean searchBean, String msg) {
            dismissLoading();
            // Ends the footer loading state in every case, so another load-more can start. With
            // page 3 after two load-mores, a non-empty reply is appended below the earlier rows.
            search_recyclerView.setPullLoadMoreCompleted();
            // An empty list shows a toast. An empty later page keeps the rows already shown, while
            // an empty first page clears them.
            if (searchBean.getList().isEmpty()) {
                if (page == 1)
                    searchAdapter.updateData(searchBean, searchType);
                ToastUtils.showToast("暂无数据");
            } else {
                // A non-empty reply hides every other panel so that only the paged list shows.
                vSearch.setVisibility(View.GONE);
                ll_search.setVisibility(View.GONE);
                ll_list.setVisibility(View.GONE);
                agsk_scrollview.setVisibility(View.GONE);
                search_recyclerView.setVisibility(View.VISIBLE);
                if (page == 1) {
                    searchAdapter.updateData(searchBean, searchType);
                } else {
                    searchAdapter.appendData(searchBean, searchType);
                }
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback responseCallback, int code, String msg) {
            // On failure the list keeps its rows and only the message is shown.
            dismissLoading();
            search_recyclerView.setPullLoadMoreCompleted();
            ToastUtils.showToast(msg);
        }
    }

    private final class SearchInfoCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback responseCallback, Object data, String msg) {
            SearchInfoBean searchBean = (SearchInfoBean) data;
            handleInfoResult(call, responseCallback, searchBean, msg);
        }

        public void handleInfoResult(Call<ResponseBean<SearchInfoBean>> call, ResponseCallback<SearchInfoBean> callback, SearchInfoBean searchBean, String msg) {
            dismissLoading();
            // The general search always shows the simple list, even for an empty reply, and hands
            // the whole bean to infoAdapter.
            ll_list.setVisibility(View.VISIBLE);
            agsk_scrollview.setVisibility(View.GONE);
            ll_search.setVisibility(View.GONE);
            vSearch.setVisibility(View.GONE);
            infoAdapter.setData(searchBean);
        }

        @Override
        public void onFailed(Call call, ResponseCallback responseCallback, int code, String msg) {
            // The views stay as they were on failure.
            ToastUtils.showToast(msg);
            dismissLoading();
        }
    }

    @Override
    public void onMainThreadEvent(MessageEvent event) {
        // A SEARCH_TYPE event carries the new column number as data, unboxed to int, and reruns
        // the search at once; a non-empty searchKeyword is used before the field text.
        if (TextUtils.equals(event.msg, EventAction.SEARCH_TYPE)){
            searchType = (int) event.data;
            onKeywordClick(!TextUtils.isEmpty(searchKeyword)?searchKeyword:edtKeyword.getText().toString());
        }
    }
}
