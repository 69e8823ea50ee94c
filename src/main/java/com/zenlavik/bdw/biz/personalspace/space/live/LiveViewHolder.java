/*
 * Displays one live-session row and opens the matching screen when it is tapped. ButterKnife.bind
 * fills the view fields and wires the photo and share taps in the constructor. bindData then
 * copies a bean into the views and keeps roomNum, userId, title, playUrl and isLive. onClick,
 * onPhoto and onTransmit read those later. A tap on the content area opens the live room when the
 * session is live, and the replay otherwise.
 */
package com.zenlavik.bdw.biz.personalspace.space.live;

import am.widget.shapeimageview.ShapeImageView;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.DetailsActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.LiveListBean;
import com.zenlavik.bdw.biz.details.live.LiveVideoActivity;
import com.zenlavik.bdw.biz.details.live.SpectatorActivity;
import com.zenlavik.bdw.biz.personalspace.space.news.NewsItemListener;
import com.zenlavik.bdw.share.ShareDialog;
import com.zenlavik.bdw.tools.GlideLoader;
import com.vondear.rxtool.RxTextTool;

public class LiveViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {
    @BindView(R.id.sivPhoto)
    ShapeImageView userPhoto;
    @BindView(R.id.tvName)
    TextView userName;
    @BindView(R.id.tvCreateTime)
    TextView createTime;
    @BindView(R.id.tvLiveTitle)
    TextView liveTitle;
    @BindView(R.id.sivLiveCover)
    ShapeImageView liveCover;
    @BindView(R.id.tvBrowseNums)
    TextView browseNums;
    @BindView(R.id.tvStatus)
    TextView statusText;
    @BindView(R.id.tvLiveDuration)
    TextView liveDuration;
    @BindView(R.id.tvLiveSize)
    TextView liveSize;
    @BindView(R.id.liveListContent)
    LinearLayout liveListContent;

    private final NewsItemListener newsListener;
    /**
     * Set only in bindData, and true only for status 1. onClick reads it to choose between the
     * live room and the replay.
     */
    private boolean isLive = false;
    /**
     * roomNum, userId, title and playUrl hold values from the last non-null bindData. They keep
     * their old values if a null bean is bound.
     */
    private int roomNum;
    private String userId;
    private String title;
    private String playUrl;
    /**
     * Passed to DetailsActivity so that it can open the tapped user's page.
     */
    private int accountType;

    /**
     * Built on the first share tap and reused on later taps.
     */
    private ShareDialog shareDialog;

    public LiveViewHolder(View itemView, NewsItemListener listener, int accountType) {
        super(itemView);
        this.newsListener = listener;
        this.accountType = accountType;
        // Must run before liveListContent is used on the next lines, because that field stays null
        // until it is bound.
        ButterKnife.bind(this, itemView);

        // Both views report to onClick, but only the liveListContent id is matched there, so a tap
        // elsewhere on the row does nothing.
        itemView.setOnClickListener(this);
        liveListContent.setOnClickListener(this);
    }

    /**
     * A null bean changes neither the views nor the stored click state.
     */
    public void bindData(LiveListBean.ListBean bean) {
        if (bean != null) {
            roomNum = bean.getRoomnum();
            userId = bean.getUid();
            String photoUrl = bean.getFace();
            String userNameStr = bean.getNickname();
            String createTimeStr = bean.getStart_time();
            title = bean.getTitle();
            String coverUrl = bean.getCover();
            int browseNumsValue = bean.getBrowse_num();
            int statusValue = bean.getStatus();
            String liveDurationStr = bean.getDuration();
            String liveSizeStr = bean.getFile_size();
            playUrl = bean.getPlay_url();

            // Status 1 is a session that is live now, and 2 is a recorded playback. Other values
            // clear the status view and isLive.
            if (statusValue == 1) {
                statusText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.liveing_icon, 0, 0, 0);
                statusText.setText("正在直播");
                isLive = true;
            } else if (statusValue == 2) {
                statusText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.playback_icon, 0, 0, 0);
                // A replay shows the file size in orange followed by 流量; for example, a size of
                // 12MB shows as "12MB流量".
                RxTextTool.getBuilder(liveSizeStr).setForegroundColor(ContextCompat.getColor(itemView.getContext(), R.color.orange_size_color)).append("流量").into(statusText);
                isLive = false;
            } else {
                statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                statusText.setText("");
                isLive = false;
            }

            // A null or empty photo URL falls back to the bundled default avatar.
            if (!TextUtils.isEmpty(photoUrl) && !photoUrl.equals("")) {
                GlideLoader.displayImage(BaseApp.getInstance(), photoUrl, userPhoto);
            } else {
                GlideLoader.displayImage(BaseApp.getInstance(), R.drawable.wd_mrtx, userPhoto);
            }

            // A missing nickname falls back to the user id.
            String nameStr = TextUtils.isEmpty(userNameStr) ? userId : userNameStr;
            userName.setText(nameStr);

            if (TextUtils.isEmpty(createTimeStr)) {
                // A fixed placeholder date is shown when the start time is empty.
                createTime.setText("2018.01.01");
            } else {
                createTime.setText(createTimeStr);
            }

            if (TextUtils.isEmpty(title)) {
                // An empty title shows the raw start time, which may itself be empty; the
                // placeholder date is not used here.
                liveTitle.setText(createTimeStr);
            } else {
                liveTitle.setText(title);
            }

            // live_cover is given for both image fallback arguments, so a missing or failed cover
            // shows the default cover.
            GlideLoader.showImage(itemView.getContext(), coverUrl, R.mipmap.live_cover, R.mipmap.live_cover, liveCover);

            // For example, a count of 25 shows as "25次浏览".
            browseNums.setText(browseNumsValue + "次浏览");

            if (TextUtils.isEmpty(liveDurationStr)) {
                // Zero-duration and zero-size placeholders fill in when the server sends empty
                // strings.
                liveDuration.setText("00:00:00");
            } else {
                liveDuration.setText(liveDurationStr);
            }

            if (TextUtils.isEmpty(liveSizeStr)) {
                liveSize.setText("0MB");
            } else {
                liveSize.setText(liveSizeStr);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the content area is handled; isLive, set by the last bindData, chooses the room
        // (room number and user id) or the replay (play URL and title).
        switch (view.getId()) {
            case R.id.liveListContent:
                if (isLive) {
                    // 正在直播开始直播
                    SpectatorActivity.launch(
                            view.getContext(), roomNum, userId);
                } else {
                    // 直播回放
                    LiveVideoActivity.start(
                            view.getContext(),
                            playUrl,
                            title);
                }
                break;
        }
    }

    /**
     * Connected by the ButterKnife binding; it opens the user's details page with the stored user
     * id and account type.
     */
    @OnClick(R.id.sivPhoto)
    public void onPhoto() {
        DetailsActivity.startByUserIdString(
                itemView.getContext(),
                userId,
                accountType);
    }

    @OnClick(R.id.tvTransmit)
    public void onTransmit() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(itemView.getContext());
        }
        // The share link is the fixed page address with the row's user id added as the user_id
        // query value.
        String liveUrl = "http://data.app.example/index.php/home/ViewCurl/index/directSeeding.html?user_id=" + userId;
        shareDialog.fetchShareInfo(liveUrl);
    }
}
