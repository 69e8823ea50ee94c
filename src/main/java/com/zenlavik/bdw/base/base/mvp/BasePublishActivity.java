/*
 * Base screen for publishing content. On creation it asks the server whether the current user may
 * publish in the tab named in the launching intent, and uses the answer to gate the screen and the
 * add buttons. The reply arrives through onSucceed, onEmpty or onFailed, and each of them funnels
 * into handlePermissionResult; onComplete hides the loading dialog. The stored permission is later
 * read by isEditBlocked and getWriteSign. The screen also owns a lazily created audio player,
 * paused on stop and released on destroy, and routes recorder or picker results from
 * onActivityResult to the onAudioPicked and onVideoPicked hooks.
 */
package com.zenlavik.bdw.base.base.mvp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.RegisterSecondActivity;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.bean.UserPublishPermissionBean;
import com.zenlavik.bdw.biz.details.AudioPlayer;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.biz.publish.PublishTypeUtils;
import com.zenlavik.bdw.biz.record.RecordActivity;
import com.zenlavik.bdw.biz.record.video.VideoRecorderActivity;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.suggest.feedback.SuggestFeedbackActivity;
import com.zenlavik.bdw.tools.DialogUtils;
import com.zenlavik.bdw.tools.FileUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import java.io.File;

import retrofit2.Call;

public abstract class BasePublishActivity<Presenter extends Detachable> extends BasePresenterActivity<Presenter> implements ResponseCallback.OnResponseListener<UserPublishPermissionBean> {

    protected View anchorView;
    protected View headerView;
    protected View footerView;

    private String tabName;
    protected AudioPlayer audioPlayer;
    /**
     * Null until a permission reply with data arrives; isEditBlocked and getWriteSign treat null
     * as not yet known.
     */
    private UserPublishPermissionBean permission;

    @BindView(R.id.tv_total_space)
    TextView tv_total_space;

    @Override
    public void onSucceed(Call<ResponseBean<UserPublishPermissionBean>> call, ResponseCallback<UserPublishPermissionBean> callback, UserPublishPermissionBean result, String msg) {
        handlePermissionResult(call, callback, result, msg);
    }

    protected void stopAudio(View anchor) {
        if (audioPlayer != null) {
            // Does nothing before the first playAudio call, because the player is only created
            // there.
            audioPlayer.stopIfPlayingIn(anchor);
        }
    }

    protected void playAudio(View anchor, String downloadUrl) {
        // Created on first use and reused for every later clip on this screen.
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(activity);
        }
        audioPlayer.play(anchor, downloadUrl);
    }

    @Override
    protected void onStop() {
        // Pausing here keeps audio from playing on while the screen is hidden; the player is only
        // freed in onDestroy.
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // After release the field still refers to the released player, so nothing should play
        // after this point.
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without an Intent are ignored entirely.
        if (RESULT_OK == resultCode && data != null) {
            // Codes 115 and 116 come back from the in-app recorders, whose extras carry the file
            // path; codes 117 and 118 carry a content URI that is resolved to a file path.
            if (115 == requestCode) {
                onAudioPicked(RecordActivity.getRecordPath(data));
            } else if (116 == requestCode) {
                onVideoPicked(VideoRecorderActivity.getVideoPath(data));
            } else if (117 == requestCode) {
                String path = FileUtils.getMediaFilePath(this, data.getData(), new String[] { MediaStore.MediaColumns.DATA });
                // When the resolved file does not exist, a toast is shown and the hook is skipped,
                // so onAudioPicked only receives paths that exist.
                if (!new File(path).exists()) {
                    ToastUtils.showToast("录音文件丢失");
                    return;
                }
                onAudioPicked(path);
            } else if (118 == requestCode) {
                String path = FileUtils.getMediaFilePath(this, data.getData(), new String[] { MediaStore.MediaColumns.DATA });
                if (!new File(path).exists()) {
                    ToastUtils.showToast("视频文件丢失");
                    return;
                }
                onVideoPicked(path);
            }
        }
    }

    /**
     * Empty hook; subclasses override it to use the recorded or picked audio file path.
     */
    protected void onAudioPicked(String path) {
    }

    protected void onVideoPicked(String path) {
    }

    /**
     * Stores the anchor and opens the photo picker, passing the anchor's current width and height.
     * A view that has not been laid out yet reports 0 for both.
     */
    protected void setAnchorView(View anchorView, boolean singleSelect) {
        this.anchorView = anchorView;
        showPhotoPickerWithAspect(singleSelect, anchorView.getWidth(), anchorView.getHeight());
    }

    @Override
    protected void showRecordChoice() {
        // Opens the recorder chooser only when canPublishMedia allows it; otherwise the refusal
        // message is the only effect.
        if (canPublishMedia()) {
            super.showRecordChoice();
        }
    }

    @Override
    protected void showVideoChoice() {
        if (canPublishMedia()) {
            super.showVideoChoice();
        }
    }

    // Audio and video publishing requires a passed real-name certification, except for feedback
    private boolean canPublishMedia() {
        if (!(this instanceof SuggestFeedbackActivity) && !BaseApp.isCertSuccess()) {
            showMessage2("实名认证通过才能发布音频、视频内容");
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read first because checkPublishPermission maps it to the publish type and the tips text
        // shows it; a missing extra leaves it null.
        tabName = getIntent().getStringExtra("extra_tab_name");
        super.onCreate(savedInstanceState);
        checkPublishPermission();
    }

    private void checkPublishPermission() {
        // The loading dialog stays up until onComplete dismisses it.
        showLoading2();
        String type = PublishTypeUtils.getPublishType(tabName);
        MainApiClient apiClient = new MainApiClient(false);
        // The call is asynchronous, so onCreate returns while the request is still pending; this
        // activity is the ResponseCallback's listener.
        apiClient.getService().checkUserOperatePermission(BaseApp.getToken(), type).enqueue(new ResponseCallback<>(null, this));
    }

    @Override
    public void onComplete() {
        // Hides the dialog opened in checkPublishPermission.
        dismissLoading();
    }

    @Override
    public void onEmpty(Call<ResponseBean<UserPublishPermissionBean>> call, ResponseCallback<UserPublishPermissionBean> callback, int code, String responseMessage) {
        // A reply without data takes the null path, which toasts an error and closes the screen.
        handlePermissionResult(call, callback, null, null);
    }

    public void handlePermissionResult(Call<ResponseBean<UserPublishPermissionBean>> call, ResponseCallback<UserPublishPermissionBean> callback, UserPublishPermissionBean result, String msg) {
        if (result != null) {
            permission = result;
            // When publishing is refused, the server's tip is shown and the screen finishes when
            // the dialog button is clicked. The tips line below is still filled in meanwhile.
            if (!permission.canPublish()) {
                showMessageWithCallback(permission.tip_msg, false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }
            // Used count is the daily limit minus what remains. With send_times "5" and now_num
            // "2" it is 3. If either value is empty it is 0, and a non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            int sentCount = (TextUtils.isEmpty(permission.send_times) || TextUtils.isEmpty(permission.now_num)) ? 0 : Integer.parseInt(permission.send_times) - Integer.parseInt(permission.now_num);

            // For space_size 10, space_flow 3, send_times 5 and now_num 2, the text reads
            // 总容量10G-余额3G,<tab>模块上限5条/天,已发3条可用2条, with each value in orange.
            String tips = "总容量" +
                    "<font color='#fd6a27'>" + permission.space_size + "G</font>" +
                    "-" +
                    "余额" +
                    "<font color='#fd6a27'>" + permission.space_flow + "</font>" + "G," +
                    "<font color='#fd6a27'>" + tabName + "</font>" + "模块上限" +
                    "<font color='#fd6a27'>" + permission.send_times + "</font>" + "条/天," +
                    "已发" + "<font color='#fd6a27'>" + sentCount + "</font>" + "条可用" +
                    "<font color='#fd6a27'>" + permission.now_num + "</font>" + "条";
            // Html.fromHtml turns the font tags into colored spans for the TextView.
            tv_total_space.setText(Html.fromHtml(tips));
        } else {
            // Any missing permission data closes the screen, because publishing cannot be gated
            // without it.
            ToastUtils.showToast("获取发布权限异常");
            finish();
        }
    }

    @Override
    public void onFailed(Call<ResponseBean<UserPublishPermissionBean>> call, ResponseCallback<UserPublishPermissionBean> callback, int code, String responseMessage) {
        // A failed request takes the same null path as an empty reply, so the screen closes.
        handlePermissionResult(call, callback, null, null);
    }

    protected String getWriteSign() {
        // Null until the permission reply has been stored.
        return permission != null ? permission.write_sign : null;
    }

    protected boolean isEditBlocked(View v) {
        // Headline and feed tabs are never blocked, even before the permission reply arrives.
        if (PersonalSpaceTypes.isHeadline(tabName) || PersonalSpaceTypes.isFeed(tabName)) {
            return false;
        }
        // Until the permission reply arrives, every other tab is blocked.
        boolean can = (permission != null);

        if (can) {
            // Each add button maps to one content kind. A view id not listed here leaves can true,
            // so that click is allowed.
            switch (v.getId()) {
                case R.id.apa_btn_add_text:
                    can = permission.canEdit("text");
                    break;
                case R.id.apa_btn_add_pic:
                    can = permission.canEdit("photo");
                    break;
                case R.id.apa_btn_add_voice:
                    can = permission.canEdit("radio");
                    break;
                case R.id.apa_btn_add_video:
                    can = permission.canEdit("video");
                    break;
                case R.id.apa_btn_add_vote:
                    can = permission.canEdit("vote");
                    break;
                case R.id.apa_btn_add_link:
                    can = permission.canEdit("link");
                    break;
            }
            // A refused kind shows the certification dialog; its button opens
            // RegisterSecondActivity with 0.
            if (!can) {
                DialogUtils.showCertDialog(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RegisterSecondActivity.launch(activity, 0);
                    }
                });
            }
        }
        // True means the caller should ignore the click.
        return !can;
    }
}
