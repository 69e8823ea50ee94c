/*
 * Collects a vote post's category, type, cover image, title, reward text, rich body, apply text
 * and start and end times, then passes them to PublishVotePresenter.publish. On submit the fields
 * are checked in a fixed order, and the first failing check shows a toast and stops. The category
 * list is requested from the presenter only on the first click. The presenter answers through
 * onCateListLoaded, which builds a cached TradeSelectDialog whose onSelected callback writes
 * cateName and cateId. The time buttons open per-button VoteTimePicker instances, and the body
 * items added through PublishUtils all share bodyClickListener.
 */
package com.zenlavik.bdw.biz.publish.vote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.biz.details.BitmapCache;
import com.zenlavik.bdw.biz.play.PlayVideoActivity;
import com.zenlavik.bdw.biz.publish.PublishUtils;
import com.zenlavik.bdw.dialog.TradeSelectDialog;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.picker.BasePopup;
import com.zenlavik.bdw.picker.VoteClassifyPopup;
import com.zenlavik.bdw.tools.DateUtils;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Title 发布投票
 */
public class PublishVoteActivity extends BasePublishActivity implements OnTimeSelectListener, VoteContract.VoteBaseView, TradeSelectDialog.OnTradeSelectedListener {
    /**
     * Zero means no category has been picked, and onSubmit refuses to publish while it stays zero;
     * onSelected sets it from the chosen item's id.
     */
    private int cateId = 0;
    /**
     * Never assigned in this class, so publish always receives null here.
     */
    private String voteId = null;
    /**
     * Only type 1 shows the options row and the vote-options step title; any other value,
     * including this default of 2, hides the row. It is changed only by the type popup.
     */
    private int voteType = 2;
    /**
     * Read from the "extra_tab_name" intent extra that start puts in, and passed to both
     * loadCategory and publish.
     */
    private String tabName5;

    @BindView(R.id.apv_btn_select_options)
    View vOptions;
    @BindView(R.id.apv_tv_apply_step_7_title)
    TextView tvStep7;
    @BindView(R.id.apv_btn_select_vote_cate)
    TextView tvCateName;
    @BindView(R.id.apv_btn_select_vote_type)
    TextView tvType;
    @BindView(R.id.apv_btn_select_start_time)
    TextView tvStartTime;
    @BindView(R.id.apv_btn_select_end_time)
    TextView tvEndTime;
    @BindView(R.id.apv_edt_title_input)
    EditText edtTitle;
    @BindView(R.id.apv_edt_award_input)
    EditText edtAward;
    @BindView(R.id.apv_edt_apply_input)
    EditText edtApply;
    @BindView(R.id.ipsb_iv_pic1)
    ImageView ipsbIvPic1;
    @BindView(R.id.apa_lyt_body_container)
    LinearLayout bodyContainer;
    @BindView(R.id.apa_tv_body_hint)
    TextView tvBodyHint;

    /**
     * Built on the first category load and then reused, so later clicks show it again without
     * another request.
     */
    private TradeSelectDialog<LibraryCateBean.CateListBean> cateDialog;
    private VoteClassifyPopup typePicker;
    private String cateName;
    /**
     * Created on the first video pick and shared by every later upload and every video item added
     * to the body.
     */
    private BitmapCache mediaUploader;

    @Override
    protected Detachable createPresenter() {
        return buildPresenter();
    }

    /**
     * Returns without launching when the context is a BaseActivity whose needLogin() is true; any
     * other context always launches the screen.
     */
    public static void start(Context context, String tabName5) {
        if (context instanceof BaseActivity && ((BaseActivity) context).needLogin()) {
            return;
        }
        Intent intent = new Intent(context, PublishVoteActivity.class);
        intent.putExtra("extra_tab_name", tabName5);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so the value is already in place when the superclass setup
        // runs.
        tabName5 = getIntent().getStringExtra("extra_tab_name");
        super.onCreate(savedInstanceState);
    }

    /**
     * Protected factory that createPresenter delegates to; the casts in this class expect the
     * presenter to be a PublishVotePresenter.
     */
    protected PublishVotePresenter buildPresenter() {
        return new PublishVotePresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_publish_vote;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "发布投票", false);
        // With the default voteType of 2, this hides the options row and shows the non-vote step-7
        // title.
        vOptions.setVisibility(voteType != 1 ? View.GONE : View.VISIBLE);
        tvStep7.setText(voteType == 1 ? "⑦ 投票选项" : "⑦ 报名简介");
    }

    @OnClick(R.id.ipsb_iv_pic1)
    public void onPicSelectClick(View v) {
        // Makes the cover image the anchor view, and onPhotoSelected later uploads the picked
        // photo against anchorView.
        setAnchorView(v, true);
    }

    @OnClick(R.id.apv_btn_select_vote_cate)
    public void onSelectCateClick(View v) {
        // A cached dialog is reopened with the current cateName selected; otherwise the presenter
        // loads the list and replies through onCateListLoaded.
        if (cateDialog != null) {
            cateDialog.setSelectedLabel(cateName);
            cateDialog.show();
        } else {
            ((PublishVotePresenter) presenter).loadCategory(tabName5);
        }
    }

    @OnClick(R.id.apv_btn_select_vote_type)
    public void onSelectTypeClick(View v) {
        // The free space below the button is measured on every click, so a reused popup still fits
        // where the button is now.
        int space = BasePopup.getSpaceBelow(v);
        if (typePicker == null) {
            typePicker = new VoteClassifyPopup(this, space, new VoteClassifyPopup.OnClassifySelectedListener() {
                @Override
                public void onClassifySelected(String value, int type) {
                    tvType.setText(value);
                    // Keeps the chosen type as the view's tag and repeats the visibility and title
                    // rule from onInitViews for the new type.
                    tvType.setTag(type);
                    voteType = type;
                    vOptions.setVisibility(voteType == 1 ? View.VISIBLE : View.GONE);
                    tvStep7.setText(voteType == 1 ? "⑦ 投票选项" : "⑦ 报名简介");
                }
            });
        }
        typePicker.setPopupHeight(space);
        typePicker.showBelow(v);
    }

    @OnClick({R.id.apv_btn_select_start_time, R.id.apv_btn_select_end_time})
    public void onTimeClick(View v) {
        switch (v.getId()) {
            case R.id.apv_btn_select_start_time:
                // The picker is keyed by the clicked view, so each button keeps its own instance,
                // and the listener counts only when that instance is first created.
                VoteTimePicker.getInstance(v, startTimeListener).showForView(v);
                break;
            case R.id.apv_btn_select_end_time:
                VoteTimePicker.getInstance(v, endTimeListener).showForView(v);
                break;
        }
    }

    @OnClick(R.id.apa_btn_submit)
    public void onSubmit() {
        // Checks run in this order: category, cover, title, reward, body, apply text, start, end.
        // For example, with a valid cover and title but an empty reward, the reward toast shows
        // and no later field is checked.
        if (cateId == 0) {
            ToastUtils.showToast("请选择分类");
            return;
        }
        // The cover URL is stored in the image's tag under its own id, and the domain is stripped
        // before it is checked and sent.
        String cover = PublishUtils.stripDomain((String) ipsbIvPic1.getTag(ipsbIvPic1.getId()));
        if (!PublishUtils.checkCover(cover))
            return;
        String title = this.edtTitle.getText().toString();
        if (!PublishUtils.checkTitle(title))
            return;
        String reward = this.edtAward.getText().toString();
        if (TextUtils.isEmpty(reward)) {
            ToastUtils.showToast("请输入奖励说明");
            return;
        }
        // A null result stops submission; the two texts are the messages passed in for it to show.
        String content = PublishUtils.collectContentWithMessages(this.bodyContainer, "请添加投票简介", "请完善投票简介");
        if (content == null)
            return;
        String apply = this.edtApply.getText().toString();
        if (TextUtils.isEmpty(apply)) {
            ToastUtils.showToast("请输入报名说明");
            return;
        }
        // The times are sent as the displayed "yyyy-MM-dd HH:mm" text, not as the Date objects
        // stored in the tags.
        String startTime = this.tvStartTime.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showToast("请选择开始时间");
            return;
        }
        String endTime = this.tvEndTime.getText().toString();
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showToast("请选择结束时间");
            return;
        }
        ((PublishVotePresenter)presenter).publish(
                this.tabName5,
                title,
                this.cateId,
                content,
                this.voteType,
                cover,
                this.voteId,
                0,
                reward,
                null,
                apply,
                startTime,
                endTime,
                null,
                getWriteSign()
        );
    }

    /**
     * Same effect as startTimeListener, which is the listener the start-time button passes.
     */
    @Override // 开始时间
    public void onTimeSelect(Date date, View v) {
        String timeStr = DateUtils.getCalendarStr("yyyy-MM-dd HH:mm", date);
        tvStartTime.setText(timeStr);
        tvStartTime.setTag(date);
    }

    /**
     * Writes the formatted text for display and the Date as the tag; showForView reads that tag to
     * reopen the picker at the chosen date.
     */
    private final OnTimeSelectListener startTimeListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            String timeStr = DateUtils.getCalendarStr("yyyy-MM-dd HH:mm", date);
            tvStartTime.setText(timeStr);
            tvStartTime.setTag(date);
        }
    };

    /**
     * Same handling as the start listener, but for the end-time button.
     */
    private final OnTimeSelectListener endTimeListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            String timeStr = DateUtils.getCalendarStr("yyyy-MM-dd HH:mm", date);
            tvEndTime.setText(timeStr);
            tvEndTime.setTag(date);
        }
    };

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
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onLoadComplete() {
        // Posts PUBLISH_SUCCEED on the default EventBus before closing, so subscribers learn that
        // a post was published.
        EventBus.getDefault().post(EventAction.PUBLISH_SUCCEED);
        finish();
    }

    @Override
    public void onLibraryCatesLoaded(List<LibraryCateBean> dataList) {

    }

    @Override
    public void onCateListLoaded(List<LibraryCateBean.CateListBean> dataList) {
        // Created once. Items map to their id as the value and their name as the label, and this
        // activity receives the selection through onSelected.
        if (cateDialog == null) {
            cateDialog = new TradeSelectDialog<LibraryCateBean.CateListBean>(this) {
                @Override
                public String getValue(LibraryCateBean.CateListBean item) {
                    return item.id;
                }

                @Override
                public String getLabel(LibraryCateBean.CateListBean item) {
                    return item.name;
                }
            };
            cateDialog.setOnItemSelectedListener(this);
        }
        // The items are replaced on every load, and the current cateName is marked as selected.
        cateDialog.setItems(dataList, cateName);
        cateDialog.show();
    }

    @Override
    public void onSelected(String name, String id) {
        this.cateName = name;
        this.tvCateName.setText(name);
        // The id string is converted to an int, and onSubmit requires a non-zero value.
        this.cateId = StringUtils.convert2Int(id);
    }

    @Override
    protected void onPhotoSelected(String filePath) {
        // anchorView is either the cover image (set in onPicSelectClick) or a body picture item
        // (set by ipap_iv_show in bodyClickListener).
        PublishUtils.uploadCompressedImage(this, anchorView, filePath, null);
    }

    @Override
    protected void onAudioPicked(final String filePath) {
        // headerView is null for a new audio item and is the item's change button when replacing;
        // once the upload completes, an audio item is added with the upload key and the local
        // path.
        PublishUtils.uploadAudio(this, headerView, filePath, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                PublishUtils.addAudioItem(bodyContainer, tvBodyHint, bodyClickListener, false, key, filePath);
            }
        });
    }

    @Override
    protected void onVideoPicked(final String filePath) {
        // Created lazily and kept, so every video upload reuses the same BitmapCache.
        if (mediaUploader == null) {
            mediaUploader = new BitmapCache(this);
        }
        PublishUtils.uploadVideo(this, footerView, filePath, mediaUploader, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                PublishUtils.addVideoItem(bodyContainer, tvBodyHint, bodyClickListener, mediaUploader, key, filePath);
            }
        });
    }

    @OnClick({R.id.apa_btn_add_text, R.id.apa_btn_add_pic, R.id.apa_btn_add_voice, R.id.apa_btn_add_video, R.id.apa_btn_add_vote, R.id.apa_btn_add_link})
    public void onAddClick(View v) {
        // Every add button first passes through isEditBlocked, and a blocked click adds nothing.
        if (isEditBlocked(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.apa_btn_add_text:
                PublishUtils.addTextItem(bodyContainer, tvBodyHint, bodyClickListener, null);
                break;
            case R.id.apa_btn_add_pic:
                PublishUtils.addPicItem(bodyContainer, tvBodyHint, bodyClickListener, null);
                break;
            case R.id.apa_btn_add_voice:
                headerView = null;
                showRecordChoice();
                break;
            case R.id.apa_btn_add_video:
                footerView = null;
                showVideoChoice();
                break;
            case R.id.apa_btn_add_vote:
                break;
            case R.id.apa_btn_add_link:
                PublishUtils.addLinkItem(bodyContainer, tvBodyHint, bodyClickListener, null, null);
                break;
        }
    }

    /**
     * Shared by every body item. Delete buttons carry the whole item view in their tag, and this
     * listener removes that view from bodyContainer.
     */
    private final View.OnClickListener bodyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ipat_btn_del:
                case R.id.ipap_btn_del:
                case R.id.ipaa_btn_del:
                case R.id.ipav_btn_del:
                case R.id.ipal_btn_del:
                    // Audio is stopped before the item view is removed from the container.
                    stopAudio(v);
                    View pic = (View) v.getTag();
                    bodyContainer.removeView(pic);
                    break;
                case R.id.ipap_iv_show:
                    setAnchorView(v, false);
                    break;
                case R.id.ipaa_btn_change:
                    headerView = v;
                    showRecordChoice();
                    break;
                case R.id.ipav_btn_change:
                    footerView = v;
                    showVideoChoice();
                    break;
                case R.id.item_audio_play:
                    // The play button's tag holds the audio source, and its parent view is passed
                    // to playAudio.
                    String src = v.getTag().toString();
                    playAudio((View) v.getParent(), src);
                    break;
                case R.id.ipav_btn_play:
                    String url = v.getTag().toString();
                    PlayVideoActivity.actionStart(activity, url, !url.contains("http"));
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Empties VoteTimePicker's static map, so the pickers and anchor views of this activity
        // are no longer referenced, then runs the superclass teardown.
        VoteTimePicker.clearCache();
        super.onDestroy();
    }
}
