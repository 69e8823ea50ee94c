/*
 * Shows the account info area as a list of nine fixed rows and sends each tap to a screen, a short
 * message or a web page. onInitViews fills a MyListAdapter through populateAdapter and installs
 * the click handler. Every onResume then requests the notice count, with this activity as the
 * response listener. On success, onSucceed casts the payload to SingleFieldBean and updateMsgCount
 * writes it onto the message-center row. Row positions are shared by populateAdapter, the click
 * switch and updateMsgCount, so reordering the lists means changing all three together.
 */
package com.zenlavik.bdw.activity.My;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.adapter.My.MyListAdapter;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.bean.My.MyListBean;
import com.zenlavik.bdw.bean.SingleFieldBean;
import com.zenlavik.bdw.biz.publish.article.PublishArticleActivity;
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.suggest.SuggestListActivity;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.view.CListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的资料区
 */

public class MyInfoAreaActivity extends BaseTopTitleActivity implements ResponseCallback.OnResponseListener {

    @BindView(R.id.lv_my_list)
    CListView lvMyList;
    @BindView(R.id.account_container)
    LinearLayout accountContainer;
    /**
     * Created once in onInitViews and read again by updateMsgCount whenever a notice-count
     * response arrives.
     */
    MyListAdapter adapter;

    /**
     * The cast assumes the payload is a SingleFieldBean, which matches the only request this class
     * sends.
     */
    @Override
    public void onSucceed(Call call, ResponseCallback callback, Object obj, String msg) {
        updateMsgCount(call, callback, (SingleFieldBean) obj, msg);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_top_title_template_list;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleResWithIcon(R.id.toolbar, R.string.main_account_info_area, false);
        adapter = new MyListAdapter(activity);
        populateAdapter(adapter);
        lvMyList.setAdapter(adapter);
        initListItemClick();
    }

    /**
     * Rows are built by pairing two parallel lists by index. The loop runs over iconList's size,
     * so an extra name is dropped and an extra icon makes nameList.get throw
     * IndexOutOfBoundsException. It returns the same adapter it was given.
     */
    public MyListAdapter populateAdapter(MyListAdapter adapter) {
        List<Integer> iconList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();
        nameList.add("发布头条");
        nameList.add("客服有奖");
        nameList.add("发布身份");
        nameList.add("发布私密");
        nameList.add("基本资料");
        nameList.add("修改密码");
        nameList.add("消息中心");
        nameList.add("评价");
        nameList.add("本地网招聘");
        iconList.add(R.drawable.xx_tt);
        iconList.add(R.drawable.xx_jy);
        iconList.add(R.drawable.xx_sf);
        iconList.add(R.drawable.xx_ry);
        iconList.add(R.drawable.xx_zl);
        iconList.add(R.drawable.xx_mm);
        iconList.add(R.drawable.xx_xxi);
        iconList.add(R.drawable.xx_pj);
        iconList.add(R.drawable.xx_zp);
        for (int i = 0; i < iconList.size(); i++) {
            adapter.addItem(new MyListBean(iconList.get(i), nameList.get(i)));
        }
        // Rows 3 (发布私密), 7 (评价) and 8 (本地网招聘) get both tag flags. These indexes assume exactly the
        // nine rows added above, in that order.
        adapter.getItems().get(3).setTagView(true);
        adapter.getItems().get(7).setTagView(true);
        adapter.getItems().get(8).setTagView(true);
        adapter.getItems().get(3).setTagLine(true);
        adapter.getItems().get(7).setTagLine(true);
        adapter.getItems().get(8).setTagLine(true);
        return adapter;
    }

    private void initListItemClick() {
        lvMyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cases follow the row order from populateAdapter. Positions 0, 2 and 3 open
                // PublishArticleActivity with their category text, 7 only shows a not-yet-open
                // message, and 8 opens a web page.
                switch (position) {
                    case 0:
                        PublishArticleActivity.start(activity, "头条");
                        break;
                    case 1:
                        SuggestListActivity.start(activity);
                        break;
                    case 2:
                        PublishArticleActivity.start(activity, "身份");
                        break;
                    case 3:
                        PublishArticleActivity.start(activity, "私密");
                        break;
                    case 4:
                        globalTools.startIntentActivity(activity, MyUserInfoActivity.class, null);
                        break;
                    case 5:
                        MyBindPhoneActivity.start(activity, 1);
                        break;
                    case 6:
                        globalTools.startIntentActivity(activity, MessageCenterActivity.class, null);
                        break;
                    case 7:
                        showMessage2("暂未开放，敬请期待");
                        break;
                    case 8:
                        WebActivity.start(activity, "http://www.portal.example/mshop/gerenjianzhihangye/filter/4");
                        break;
                }
            }
        });
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onEmpty(Call call, ResponseCallback callback, int code, String msg) {
    }

    /**
     * The payload text is converted to an int only to reject negatives, and the original string is
     * what gets stored on row 6 (消息中心). For example, data "3" stores "3" and refreshes the list,
     * while data that converts below 0 leaves the row unchanged.
     */
    public void updateMsgCount(Call<ResponseBean<SingleFieldBean>> call, ResponseCallback<SingleFieldBean> callback,
                               SingleFieldBean fieldBean, String msg) {
        int msgCount = StringUtils.convert2Int(fieldBean.getData());
        if (msgCount < 0) {
            return;
        }
        // The lookup and refresh are wrapped, so a missing row 6 only prints a stack trace instead
        // of crashing the response callback.
        try {
            adapter.getItems().get(6).setMsgCount(fieldBean.getData());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the count after the user returns from any screen
        // opened from this list.
        loadNoticeNumber();
    }

    /**
     * The request carries the token and is sent with enqueue, so it runs asynchronously. onEmpty
     * and onFailed do nothing, so after those outcomes the row keeps its previous count.
     */
    private void loadNoticeNumber() {
        RequestUrlMaker urlMaker = new RequestUrlMaker();
        urlMaker.setIncludeToken(true);
        ApiService apiService = new MainApiClient(false).getService();
        apiService.getNoticeNumber(urlMaker.buildParams()).enqueue(new ResponseCallback<>(null, this));
    }
}
