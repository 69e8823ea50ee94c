/*
 * Loads one idle item's detail for the user_id and face_id intent extras. It shows the detail in a
 * fixed header plus a non-scrolling RecyclerView of content pieces fed to DetailAdapter. The
 * request starts in onInitViews, and DetailCallback hands the result to showDetail, which stores
 * it in detail. The complain, praise and author-space handlers read detail and do nothing before
 * it is set. A praise request's response is only shown as a toast.
 */
package com.zenlavik.bdw.biz.details.idle;

import am.widget.shapeimageview.ShapeImageView;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.space.details.ContentBean;
import com.zenlavik.bdw.bean.space.details.IdleDetailBean;
import com.zenlavik.bdw.biz.complain.ComplainActivity;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.DateUtils;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 废弃
 */
@Deprecated
public class IdleDetailActivity extends BaseActivity {
    /**
     * Read from the launching intent and sent as the two arguments of getIdleDetail.
     */
    private String userId, faceId;
    @BindView(R.id.top_ll_back)
    LinearLayout top_ll_back;
    @BindView(R.id.top_iv_head)
    ShapeImageView top_iv_head;
    @BindView(R.id.top_tv_name)
    TextView top_tv_name;
    @BindView(R.id.top_tv_time)
    TextView top_tv_time;
    @BindView(R.id.top_tv_edit)
    TextView top_tv_edit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_complain)
    TextView tv_complain;
    @BindView(R.id.common_listView)
    RecyclerView common_listView;
    @BindView(R.id.bottom_tv_zan)
    TextView bottom_tv_zan;
    private DetailAdapter adapter;
    /**
     * Starts empty as the list given to DetailAdapter, and showDetail replaces it with the loaded
     * content.
     */
    List<ContentBean> contents = new ArrayList<>();
    private IdleDetailBean detail;
    /**
     * Built around DetailCallback and reused for every detail request.
     */
    private ResponseCallback<IdleDetailBean> detailCallback = new ResponseCallback<>(new DetailCallback());

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_space_idle_detail;
    }


    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        userId = readUserId();
        faceId = readFaceId();
        // canScrollVertically returns false and nested scrolling is off, so the list does not
        // scroll by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {//禁止滚动
                return false;
            }
        };
        common_listView.setLayoutManager(layoutManager);
        common_listView.setNestedScrollingEnabled(false);
        adapter = new DetailAdapter(this, contents);
        common_listView.setAdapter(adapter);
        // The result reaches showDetail through DetailCallback.
        loadDetail();
    }

    @OnClick({2131756018, 2131756028, 2131756019, 2131756023, 2131756026, 2131756025})
    public void onClick(View v) {
        // Dispatches on the view id, and ids without a case here are ignored.
        switch (v.getId()) {
            case R.id.top_ll_back:
                finish();
                break;
            case R.id.tv_complain:
                openComplain();
                break;
            case R.id.bottom_tv_zan:
                // The praise request is sent only when isPraise() returns false. Otherwise an
                // "already liked" toast is shown.
                if (detail == null) {
                    break;
                }
                if (!detail.isPraise()) {
                    praise();
                } else {
                    ToastUtils.showToast("您已点赞");
                }
                break;
            // Opens the author's personal space, passing 1 and the author's user id.
            case R.id.bottom_tv_za:
                if (detail != null) {
                    PersonalSpaceActivity.launchByUserId(this, 1, detail.getUser_id());
                }
                break;
        }
    }

    private void loadDetail() {
        // A new API client is created for each request.
        ApiService api = new ApiClientFactory(false).createApi();
        api.getIdleDetail(userId, faceId).enqueue(detailCallback);
    }

    private String readUserId() {
        return getIntent().getStringExtra("user_id");
    }

    private String readFaceId() {
        return getIntent().getStringExtra("face_id");
    }

    private void openComplain() {
        if (detail == null) {
            return;
        }
        // Passes 18, the author's id, the title and "secondhanddetail" to the complaint screen,
        // with empty strings for the other arguments.
        ComplainActivity.start(this, 18, "", detail.getUser_id(), "", detail.getTitle(), "", "secondhanddetail");
    }

    private ResponseCallback<Object> praiseCallback = new ResponseCallback<>(new PraiseCallback());


    private void praise() {
        RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
        // Integer.parseInt throws NumberFormatException when the id is null or not numeric.
        int life_id = Integer.parseInt(detail.getLife_id());
        int user_id = Integer.parseInt(detail.getUser_id());
        ApiService api = new ApiClientFactory(false).createApi();
        // The response only triggers a toast in PraiseCallback, so detail and the praise button
        // keep their loaded state.
        api.postArticleCommentPraise(requestUrlMaker.buildParams(),
                "life_comment", life_id, user_id).enqueue(praiseCallback);
    }

    public void showDetail(IdleDetailBean detail) {
        // A null bean is stored before the check, so the click handlers again do nothing.
        this.detail = detail;
        if (detail == null) {
            ToastUtils.showToast("暂无数据");
        } else {
            if (BaseApp.isCurrentUser(detail.getUser_id())) {
                // The edit button is only ever made visible here, never hidden.
                top_tv_edit.setVisibility(View.VISIBLE);
            }
            if (detail.getContent() != null) {
                // getContent is cast to a list of ContentBean. When it is null, the previous
                // content list stays.
                contents = (List<ContentBean>) detail.getContent();
                adapter.setContents(contents);
            }
            GlideUtil.loadImage(top_iv_head, detail.getFace());
            tv_title.setText(detail.getTitle());
            tv_price.setText("￥" + detail.getNum2());
            top_tv_name.setText(detail.getCity_name() + "-" + detail.getReal_name() + "-" + detail.getNickname());
            top_tv_time.setText(DateUtils.getTimeRange(detail.getCreate_time()) + "  发布于  " + detail.getBusiness_name());
            boolean isCurrentUser = BaseApp.isCurrentUser(detail.getUser_id());
            tv_complain.setVisibility(isCurrentUser ? View.GONE : View.VISIBLE);
            // The praised color, icon and count text are applied only when isPraise is true;
            // otherwise the button keeps its layout defaults.
            if (detail.isPraise()) {
                bottom_tv_zan.setTextColor(getResources().getColor(R.color.common_selected_text));
                bottom_tv_zan.setText(detail.getZan());
                Drawable top = getResources().getDrawable(R.drawable.xq_dl_dz2);
                bottom_tv_zan.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            }
        }
    }

    /**
     * onSucceed hands the bean to showDetail through onDetailLoaded, and failures only show the
     * message.
     */
    private final class DetailCallback extends BaseResponseCallback<IdleDetailBean> {
        @Override
        public void onSucceed(Call<ResponseBean<IdleDetailBean>> call, ResponseCallback<IdleDetailBean> wrapper, IdleDetailBean bean, String msg) {
            onDetailLoaded(call, wrapper, bean, msg);
        }

        public void onDetailLoaded(Call<ResponseBean<IdleDetailBean>> call, ResponseCallback<IdleDetailBean> wrapper, IdleDetailBean bean, String msg) {
            showDetail(bean);
        }

        @Override
        public void onFailed(Call<ResponseBean<IdleDetailBean>> call, ResponseCallback<IdleDetailBean> wrapper, int code, String msg) {
            ToastUtils.showToast(msg);
        }
    }

    /**
     * Both outcomes show the server's message and nothing else.
     */
    private final class PraiseCallback extends BaseResponseCallback<Object> {
        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object bean, String msg) {
            ToastUtils.showToast(msg);
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int code, String msg) {
            ToastUtils.showToast(msg);
        }
    }
}
