/*
 * Runs the order-rating screen, which shows the goods picture, a star rating, a text box and a
 * three-column grid of picture slots. Tapping a slot records which slot was tapped and opens the
 * photo picker. The chosen photo is uploaded, and the returned key is placed into that slot
 * through the adapter. Submit checks the score and text, joins the picture keys and hands
 * everything to the presenter. On success it posts an EventBus event and closes.
 */
package com.zenlavik.bdw.biz.deal.comment;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.biz.main.fragments.homepage.managers.MyGridLayoutManager;
import com.zenlavik.bdw.biz.publish.PublishUtils;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.tools.DividerItemDecoration;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.RatingBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单评价页面。
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class CommentActivity extends BasePresenterActivity
        implements CommentPicViewHolder.OnPicClickListener, CommentContract.View2, RatingBar.OnRatingChangeListener {
    @BindView(R.id.ac_iv_pic) ShapeImageView ivPic;
    @BindView(R.id.ac_rb_star) RatingBar rbStar;
    @BindView(R.id.ac_edt_content) EditText edtContent;
    @BindView(R.id.ac_recyclerView) RecyclerView recyclerView;

    // The adapter gets this activity as its slot-tap listener, so every slot's image tap comes
    // back to onPicClick.
    private final CommentPicAdapter picAdapter = new CommentPicAdapter(this);
    private String orderId;
    // picPosition and picLoaded carry the tapped slot from onPicClick to the upload callback in
    // onPhotoSelected, which runs later.
    private int picPosition = 0;
    private boolean picLoaded = false;
    // Zero means no star has been chosen, and submission is refused until it is raised.
    private int score = 0;


    // The order id and goods picture travel as extras under the same keys that onInitViews reads
    // back.
    public static void start(Context context, String orderId, String goodsPic) {
        Intent starter = new Intent(context, CommentActivity.class);
        starter.putExtra("order_id", orderId);
        starter.putExtra("goods_pic", goodsPic);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_comment;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "订单评价", false);
        orderId = getIntent().getStringExtra("order_id");
        String goodsPic = getIntent().getStringExtra("goods_pic");
        GlideUtil.loadImage(ivPic, goodsPic);
        rbStar.setStar(0);
        rbStar.setOnRatingChangeListener(this);

        recyclerView.setLayoutManager(new MyGridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new DividerItemDecoration(
                ContextCompat.getDrawable(this, R.drawable.divider_common_list_10dp),
                1));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(picAdapter);
        // The grid starts with one empty string, which the view holder draws as the add slot with
        // no delete button; new pictures are inserted before it, so it stays last.
        List<String> list = new ArrayList<>();
        list.add("");
        picAdapter.setItems(list);
    }

    @OnClick(R.id.ac_btn_submit)
    public void onClick() {
        if (score <= 0) {
            ToastUtils.showToast("请选择评价等级");
            return;
        }
        String content = edtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请填写评价内容");
            return;
        }
        // This is null when only the add slot is present, so a comment without pictures sends null
        // urls.
        String urls = picAdapter.joinPicUrls();
        ((CommentPresenter) presenter).submitComment(orderId, score, urls, content, BaseApp.getNickname(), PublishUtils.stripDomain(BaseApp.getFace()));
    }


    @Override
    public void onPicClick(int position, boolean loaded) {
        // These are stored rather than passed on because the photo result and the upload both
        // arrive later; a second tap before the upload finishes overwrites them.
        this.picPosition = position;
        this.picLoaded = loaded;
        showPhotoPicker();
    }

    @Override
    protected void onPhotoSelected(String photoPath) {
        // The key returned by the upload becomes the slot's value; addPic ignores an empty key, so
        // the grid is left unchanged in that case.
        PublishUtils.uploadImage(this, photoPath, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                picAdapter.addPic(key, picPosition, picLoaded);
            }
        });
    }

    @Override
    public void onRatingChanged(float rating) {
        // The cast truncates the rating, so 3.5 becomes 3 and 0.5 becomes 0, which still counts as
        // no rating.
        score = (int) rating;
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onCommentSucceed() {
        // Subscribers listening for COMMENT_ORDER_SUCCEED are notified before the screen closes.
        EventBus.getDefault().post(EventAction.COMMENT_ORDER_SUCCEED);
        finish();
    }


}
