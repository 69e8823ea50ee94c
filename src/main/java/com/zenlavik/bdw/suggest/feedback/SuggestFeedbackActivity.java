/*
 * Lets a user send a feedback message with optional pictures and at most one audio recording. The
 * picture grid and the audio button open the base class pickers; each picked file is uploaded, and
 * only when the upload completes is its returned key added to the adapter or to bodyContainer.
 * Submit gathers the text, the joined picture URLs and the recording URL held in the tag of the
 * first audio item, then queues postFeedback with feedbackCallback. The callback and onResume
 * share dismissLoadingOnResume, so the loading indicator is closed even when the reply arrives
 * while the screen is paused.
 */
package com.zenlavik.bdw.suggest.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.biz.deal.comment.CommentPicAdapter;
import com.zenlavik.bdw.biz.deal.comment.CommentPicViewHolder;
import com.zenlavik.bdw.biz.main.fragments.homepage.managers.MyGridLayoutManager;
import com.zenlavik.bdw.biz.publish.PublishUtils;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.DividerItemDecoration;
import com.zenlavik.bdw.tools.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

public class SuggestFeedbackActivity extends BasePublishActivity implements CommentPicViewHolder.OnPicClickListener {
    public static void start(Context context) {
        // When the context is a BaseActivity whose needLogin() returns true, nothing is
        // started.
        if (context instanceof BaseActivity && ((BaseActivity) context).needLogin()) return;
        context.startActivity(new Intent(context, SuggestFeedbackActivity.class));
    }

    /**
     * ButterKnife fills these fields once the layout exists, so they are null before binding and
     * after unbind.
     */
    @BindView(R.id.asf_tv_step_1)
    TextView tvStep1;
    @BindView(R.id.asf_edt_content)
    EditText edtContent;
    @BindView(R.id.asf_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.asf_btn_select_music)
    TextView btnSelectMusic;
    /**
     * Holds the audio item views; the select button refuses to add a second one.
     */
    @BindView(R.id.asf_music_container)
    LinearLayout bodyContainer;
    /**
     * Built with this activity as its OnPicClickListener, so taps on grid cells reach onPicClick.
     */
    private final CommentPicAdapter adapter = new CommentPicAdapter(this);

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_suggest_feedback;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "客服反馈", false);
        tvStep1.setText("① <样例站>共建一共享一共荣");

        recyclerView.setLayoutManager(new MyGridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_common_list_10dp),
                1));
        // With no item animator, addPic changes redraw at once without animating.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        // The grid starts with one item, an empty string, rather than with no items.
        List<String> items = new ArrayList<>();
        items.add("");
        adapter.setItems(items);
    }

    @OnClick({R.id.asf_btn_select_music, R.id.asf_btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.asf_btn_select_music:
                // Only one recording is allowed: while bodyContainer has a child, the button just
                // shows a toast.
                if (bodyContainer.getChildCount() > 0) {
                    ToastUtils.showToast("最多上传一条录音");
                    return;
                }
                // Cleared so the next upload is given null rather than an older item view; the
                // change button sets it to its own item view instead.
                headerView = null;
                showRecordChoice();
                break;
            case R.id.asf_btn_submit:
                String token = BaseApp.getToken();
                String content = edtContent.getText().toString();
                // Only the text is required; pictures and recording may be absent.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请先写您的客服!");
                    return;
                }
	            String picUrls = adapter.joinPicUrls();
                // The recording URL is read from the tag keyed by the child's own id; with no
                // child, or a tag that is not a String, voice stays null.
                View child = bodyContainer.getChildAt(0);
                String voice = null;
                if (child != null) {
                    Object tag = child.getTag(child.getId());
                    if (tag instanceof String) {
                	    voice = (String) tag;
                    }
                }
                // Loading is shown before the call is queued. onComplete dismisses it at once while
                // the activity is resumed, or else on the next resume.
                showLoading2();
                // Two of the arguments are always null here, and a new client is built on each
                // submit.
                new MainApiClient(false).getService().postFeedback(token, content, null, picUrls, PublishUtils.stripDomain(voice), null).enqueue(feedbackCallback);
                break;
        }
    }

	@Override
	protected Detachable createPresenter() {
		return null;
	}

    /**
     * picIndex and hasPicture are set in onPicClick and read only when an upload completes, so the
     * values present at completion time decide where the key goes.
     */
    private int picIndex = 0;
    private boolean hasPicture = false;
	@Override
	protected void onPhotoSelected(String path) {
        // Runs on each picked photo; on completion the uploaded key is placed into the adapter at
        // the cell that was tapped.
        PublishUtils.uploadImage(this, path, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                adapter.addPic(key, picIndex, hasPicture);
            }
        });
    }

    @Override
    public void onPicClick(int index, boolean hasPic) {
        picIndex = index;
        hasPicture = hasPic;
        showPhotoPicker();
    }

    @Override
    protected void onAudioPicked(String voicePath) {
        // Uploads with the current headerView; on completion a new audio item holding the uploaded
        // key and the local path is added, wired to clickListener.
        PublishUtils.uploadAudio(this, headerView, voicePath, new UpCompletionHandler() {
            @Override
            public void complete(String record, ResponseInfo info, JSONObject response) {
                PublishUtils.addAudioItem(bodyContainer, null, clickListener, false, record, voicePath);
            }
        });
    }

	/**
	 * Serves the buttons of each audio item: play uses the view's tag as the path and its parent
	 * as the item, delete stops playback and removes the item stored in the tag, and change keeps
	 * the item view in headerView before reopening the record choice.
	 */
	private final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.item_audio_play:
					String path = view.getTag().toString();
					playAudio((View) view.getParent(), path);
					break;
				case R.id.ipaa_btn_del:
					stopAudio(view);
					bodyContainer.removeView((View) view.getTag());
					break;
				case R.id.ipaa_btn_change:
					headerView = view;
					showRecordChoice();
					break;
			}
		}
	};

    /**
     * The message is always shown, but the success event and finish() happen only while the
     * activity is resumed; a reply that arrives while it is paused leaves the screen open.
     */
    private final ResponseCallback<Object> feedbackCallback = new ResponseCallback<>(new BaseResponseCallback<Object>() {
        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> cb, Object o, String message) {
            ToastUtils.showToast(message);
            if(isResumed()) {
                EventBus.getDefault().post(EventAction.FEEDBACK_SUCCEED);
                finish();
            }
        }
        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> cb, int err, String desc) {
            ToastUtils.showToast(desc);
        }

        @Override
        public void onComplete() {
            // When paused, dismissing is put off by setting the flag that onResume checks.
            if (isResumed()) {
                dismissLoading();
            } else {
                dismissLoadingOnResume = true;
            }
        }
    });

    private boolean dismissLoadingOnResume = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before dismissing, so each deferred dismiss runs once.
        if (dismissLoadingOnResume) {
            dismissLoadingOnResume = false;
            dismissLoading();
        }
    }
}
