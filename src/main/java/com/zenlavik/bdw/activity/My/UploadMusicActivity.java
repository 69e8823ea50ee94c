/*
 * Lets a merchant record or pick an audio file, upload it, and then submit the resulting key
 * through AccountPresenter. A tap on the select row goes on only when BaseApp.hasShop() is true;
 * the chosen or recorded path comes back through onActivityResult and is passed to
 * uploadMusicFile. The upload callback stores the trimmed key in uploadedUrl and enables save.
 * Save sends that value with the shop id to editMusic, and showSuccess closes the screen.
 */
package com.zenlavik.bdw.activity.My;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.biz.publish.PublishUtils;
import com.zenlavik.bdw.biz.record.RecordActivity;
import com.zenlavik.bdw.contract.FeedbackContract;
import com.zenlavik.bdw.presenter.AccountPresenter;
import com.zenlavik.bdw.tools.FileUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import java.io.File;

import org.json.JSONObject;

public class UploadMusicActivity extends BasePresenterActivity implements FeedbackContract.FeedbackView {

    @BindView(R.id.layout_save)
    TextView layoutSave;
    @BindView(R.id.layout_delete)
    TextView layoutDelete;
    /**
     * Holds the uploaded file's key with the CDN host prefix removed; it is null until an upload
     * callback or showSubmitResult sets it.
     */
    private String uploadedUrl;//要提交的音乐的网络地址


    @Override
    protected Detachable createPresenter() {
        return newMusicPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_upload_music;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleResWithIcon(R.id.toolbar,R.string.main_account_upload_music,false);
        // Save starts disabled, so editMusic cannot be reached until uploadMusicFile's callback
        // has filled uploadedUrl and re-enabled it.
        layoutSave.setEnabled(false);
    }

    @OnClick({R.id.layout_select_music, R.id.layout_save,R.id.layout_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_select_music:
                // Users without a shop get a toast instead of the record-or-pick choice.
                if (BaseApp.hasShop()) {
                    showRecordChoice();
                } else {
                    globalTools.getShortToastByString("未通过商户认证无法上传音乐");
                }
                break;
            // Sends whatever uploadedUrl holds at the moment of the tap, either the trimmed upload
            // key or a later value from showSubmitResult.
            case R.id.layout_save:
                ((AccountPresenter) presenter).editMusic(BaseApp.getShopId(), uploadedUrl);
                break;
            case R.id.layout_delete:
                // Deletion is handed to PublishUtils, which receives the delete view together with
                // the shop id.
                PublishUtils.deleteMusic(this,BaseApp.getShopId(),layoutDelete);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a null Intent is ignored, which leaves uploadedUrl and the save
        // state unchanged.
        if(Activity.RESULT_OK == resultCode && null != data) {
            String musicPath = null;
            if(115 == requestCode) {//录制音频
                // The recording screen returns its file path inside the result Intent, which
                // RecordActivity.getRecordPath reads back.
                musicPath = RecordActivity.getRecordPath(data);
                uploadMusicFile(musicPath);
            } else if (117 == requestCode) {
                //选择音频
                String filename = FileUtils.getMediaFilePath(this,data.getData(), new String[]{MediaStore.Files.FileColumns.DATA});
                // A content Uri that resolves to no DATA path is dropped without a message. A path
                // whose file no longer exists shows a toast and skips the upload.
                if(!TextUtils.isEmpty(filename)) {
                    File file = new File(filename);
                    if(!file.exists()) {
                        ToastUtils.showToast("音频文件丢失");
                    }else{
                        uploadMusicFile(filename);
                    }
                }
            }
        }
    }

    private void uploadMusicFile(String filePath){
        // The second argument is passed as null. The handler runs when PublishUtils reports that
        // the upload has finished.
        PublishUtils.uploadAudio(this, null, filePath, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // A null key means there is no usable result, so save stays disabled.
                if(null != key){
                    // Only the CDN host prefix is cut. For example, that prefix followed by
                    // music/a.mp3 becomes music/a.mp3, and a key without the prefix is kept whole.
                    uploadedUrl = key.replace("http://file.cdn.example/","");
                    layoutSave.setEnabled(true);
                }
            }
        });
    }

    /**
     * Opens this screen without extras, because it reads the shop from BaseApp.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UploadMusicActivity.class);
        context.startActivity(intent);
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
    public void showEmpty() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showSuccess() {
        // A successful save closes the screen.
        finish();
    }

    @Override
    public void showSubmitResult(String result) {
        // The presenter's submit result replaces uploadedUrl, so a later save sends this value
        // instead of the trimmed upload key.
        uploadedUrl = result;
    }

    /**
     * createPresenter builds its presenter here, so a subclass can override this factory.
     * onViewClicked casts presenter to AccountPresenter, so any override must still return one.
     */
    protected AccountPresenter newMusicPresenter() {
        return new AccountPresenter(this);
    }
}
