/*
 * Form screen for creating or editing an album: a title, a category chosen from a popup, and up to
 * nine pictures or videos picked into a grid. Each newly picked image is compressed and uploaded,
 * and each video is uploaded with a progress display. Every upload appends an entry to photos
 * before it starts and fills in the entry's address on success. submit checks the form, keeps only
 * entries that have an address, encodes them and hands them to PublishPresenter. A successful
 * publish posts an event and closes the screen.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity;
import com.zenlavik.bdw.bean.goods.GoodsCateBean;
import com.zenlavik.bdw.bean.space.AlbumBean;
import com.zenlavik.bdw.biz.publish.UploadPathUtils;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.picker.BasePopup;
import com.zenlavik.bdw.picker.KeyedSelectPopup;
import com.zenlavik.bdw.tasks.UploadHelper;
import com.zenlavik.bdw.tools.Base64Utils;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.scrollview.ResizeScrollView;
import com.zenlavik.bdw.widget.FullyGridLayoutManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen for creating or editing an album. A non-empty album id puts it in edit mode, and the
 * album passed with it pre-fills the form.
 */
public class PublishAlbumActivity extends BasePublishActivity
    implements
        ImagePickAdapter.OnItemClickListener,
        PublishContract.View2,
        ResizeScrollView.OnResizeListener {
    /**
     * Intent extra keys, written by start and read in onInitViews.
     */
    private static String ALBUM_ID_KEY = "photo_id";
    private static String PHOTO_DATA_KEY = "photo_data";

    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    @BindView(R.id.apa_btn_select) TextView apa_btn_select;
    @BindView(R.id.apg_scrollview) ResizeScrollView scrollView;
    /**
     * Entries sent on submit, in grid order. An entry with neither a URL nor a video URL is an
     * upload still in progress.
     */
    List<AlbumBean.DataBean.PhotoBean> photos = new ArrayList<>();
    List<GoodsCateBean> cateList = new ArrayList<>();
    Gson gson = new GsonBuilder().create();
    /**
     * The grid's current items. They are also passed to the picker so it can show them as already
     * chosen.
     */
    ArrayList<Media> selectedMedia = new ArrayList<>();
    private KeyedSelectPopup<GoodsCateBean> cateDialog;
    /**
     * Set from the album being edited or from the popup. submit refuses to publish while it is
     * empty.
     */
    private String cateId;
    ImagePickAdapter adapter;
    private String encodedPhotos;
    /**
     * Number of images still compressing or uploading. The loading dialog is dismissed when it
     * drops to zero.
     */
    private int pendingImageUploads;

    private String albumId;
    AlbumBean.DataBean album;
    @BindView(R.id.apg_edt_title_input)
    EditText edt_title;

    @Override
    protected PublishPresenter createPresenter() {
        return new PublishPresenter(this);
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar, "发布相册");
        showLoading2();
        scrollView.setOnResizeListener(this);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        albumId = getIntent().getStringExtra(ALBUM_ID_KEY);
        album = getIntent().getParcelableExtra(PHOTO_DATA_KEY);
        ((PublishPresenter) presenter).loadCateList();
        if (!TextUtils.isEmpty(albumId)) {
            loadAlbumData();
        } else {
            adapter = new ImagePickAdapter(selectedMedia, this);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Pre-fills the title, category and grid from the album passed in. A photo becomes a video
     * item when it has a video URL and an image item otherwise. Its bean goes into photos in the
     * same order, so grid item i and photos entry i describe the same photo. Example: video URLs
     * of empty, "x" and empty give image, video, image.
     */
    private void loadAlbumData() {
        if (album != null) {
            edt_title.setText(album.getTitle());
            apa_btn_select.setText(album.getCate_name());
            cateId = album.getCate_id();
            for (int i = 0; i < album.getPhoto().size(); i++) {
                AlbumBean.DataBean.PhotoBean bean = album.getPhoto().get(i);
                String path;
                int type;
                if (TextUtils.isEmpty(bean.getVideoUrl())) {
                    path = bean.getUrl();
                    type = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
                } else {
                    path = bean.getVideoUrl();
                    type = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                }
                // Only the path and type matter here; the other Media fields are placeholders.
                Media media = new Media(path, "", 0, type, 0, 0, "");
                selectedMedia.add(media);

                photos.add(bean);
            }
            adapter = new ImagePickAdapter(selectedMedia, this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showCateList(List<GoodsCateBean> list) {
        cateList = list;
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onAddClick() {
        openPicker();
    }

    /**
     * Opens the picker with the current selection preselected and a limit of nine. The result
     * returns to onActivityResult under request code 200.
     */
    void openPicker() {
        Intent intent = new Intent(this, PickerActivity.class);
        intent.putExtra("select_mode", 101);
        intent.putExtra("max_select_size", 9);
        intent.putExtra("max_select_count", 9);
        intent.putExtra("default_list", this.selectedMedia);
        startActivityForResult(intent, 200);
    }

    /**
     * The view binding routes both the category button and the submit button here.
     */
    @OnClick({R.id.apa_btn_select, R.id.apa_btn_submit})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.apa_btn_select:
                // The popup is created once, sized to the space below the button at that moment,
                // and reused afterwards.
                if (cateDialog == null) {
                    int dHeight = BasePopup.getSpaceBelow(v);
                    cateDialog =
                        new KeyedSelectPopup<GoodsCateBean>(this, dHeight) {
                            @Override
                            public String getKey(GoodsCateBean item) {
                                return item.cate_id;
                            }

                            @Override
                            public String getLabel(GoodsCateBean item) {
                                return item.cate_name;
                            }
                        };
                }
                // The listener is set on every open. Choosing a category updates both the button
                // label and cateId.
                cateDialog.setOnItemSelectedListener(
                    new KeyedSelectPopup.KeyedSelectListener() {
                        @Override
                        public void onItemSelected(Object object) {
                            if (object instanceof GoodsCateBean) {
                                GoodsCateBean cate = (GoodsCateBean) object;
                                apa_btn_select.setText(cate.cate_name);
                                cateId = cate.cate_id;
                            }
                        }
                    });
                // Data is set on every open, so categories that arrived after the first open are
                // shown.
                cateDialog.setData(cateList, 0);
                cateDialog.showBelow(v);
                break;
            case R.id.apa_btn_submit:
                submit();
                break;
        }
    }

    /**
     * Checks run in order: title, then category, then at least one uploaded item. The first check
     * that fails shows its message, and nothing is sent.
     */
    private void submit() {
        if (TextUtils.isEmpty(edt_title.getText().toString())) {
            ToastUtils.showToast("相册标题不能为空!");
        } else if (TextUtils.isEmpty(cateId)) {
            ToastUtils.showToast("请选择相册分类!");
        } else {
            // The photo list is serialized to JSON and then Base64-encoded before it goes to the
            // presenter. Entries whose upload has not returned an address are left out.
            List<AlbumBean.DataBean.PhotoBean> uploaded = new ArrayList<>();
            for (AlbumBean.DataBean.PhotoBean photo : photos) {
                // Example: three entries whose middle upload is still running give a payload of
                // two photos. If every upload is still pending, the list is empty and the "at
                // least one photo" message is shown.
                if (photo.getUrl() != null || photo.getVideoUrl() != null) {
                    uploaded.add(photo);
                }
            }
            encodedPhotos = Base64Utils.encodeBase64(gson.toJson(uploaded));
            if (uploaded.isEmpty() || TextUtils.isEmpty(encodedPhotos)) {
                ToastUtils.showToast("请至少上传一张相片!");
                return;
            } else {
                ((PublishPresenter) presenter).publishAlbum(albumId, BaseApp.getUserId(), edt_title.getText().toString(), cateId, encodedPhotos);
            }
        }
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
    public void onResize(int w, int h, int oldw, int oldh) {

    }

    @Override
    public void onPublishSuccess() {
        EventBus.getDefault().post(new MessageEvent(EventAction.GET_ALBUM));
        finish();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_album_publish;
    }

    /**
     * Pass an empty albumId and null data to create an album. Pass both to edit one.
     */
    public static void start(Context context, String albumId, AlbumBean.DataBean data){
        Intent intent = new Intent(context, PublishAlbumActivity.class);
        intent.putExtra(ALBUM_ID_KEY, albumId);
        intent.putExtra(PHOTO_DATA_KEY, data);
        intent.putExtra("extra_tab_name", "相册");
        context.startActivity(intent);
    }

    /**
     * Compresses an image, then uploads it. Its entry is appended at once, so photos keeps the
     * grid's order whatever order the uploads finish in. On success, the returned key becomes its
     * URL; on failure the entry is removed.
     */
    private void compressAndUploadImage(String path) {
        // The count goes up before compression starts, so several images picked together keep
        // loading shown until the last one finishes. Example: two images raise the count to 2. The
        // first completion leaves 1 and loading stays; the second reaches 0 and dismisses it.
        pendingImageUploads++;
        final AlbumBean.DataBean.PhotoBean bean = new AlbumBean.DataBean.PhotoBean();
        // The callbacks hold this same bean, so they fill in or remove exactly this entry
        // whichever upload finishes first.
        photos.add(bean);
        Luban.with(PublishAlbumActivity.this)
            .load(path)
            .ignoreBy(100)
            .setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    showLoading2();
                }

                @Override
                public void onSuccess(File file) {
                    // The compressed file, not the picked original, is what gets uploaded to the
                    // news image path.
                    UploadHelper.uploadFile(
                        file.getPath(),
                        UploadPathUtils.getNewsImagePath(),
                        new UpCompletionHandler() {
                            @Override
                            public void complete(
                                String key,
                                ResponseInfo info,
                                JSONObject response) {
                                // Loading is dismissed once every pending upload has finished. A
                                // failed upload takes its entry out of photos and shows a message.
                                if (--pendingImageUploads <= 0) {
                                    // Clamping to zero keeps the counter from going negative, so a
                                    // later batch starts counting from zero.
                                    pendingImageUploads = 0;
                                    dismissLoading();
                                }
                                if (info.isOK()) {
                                    bean.setUrl(key);
                                } else {
                                    photos.remove(bean);
                                    ToastUtils.showToast("图片上传失败");
                                }
                            }
                        });
                }

                @Override
                public void onError(Throwable e) {
                    // A compression failure is handled like a failed upload: its entry leaves
                    // photos and the counter drops.
                    photos.remove(bean);
                    ToastUtils.showToast("图片加载失败");
                    LogUtils.debug("JDO", "图片压缩失败 = " + e.getMessage());
                    if (--pendingImageUploads <= 0) {
                        pendingImageUploads = 0;
                        dismissLoading();
                    }
                }
            }).launch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 matches openPicker; any other result is ignored.
        if (requestCode == 200 && resultCode == 19901026) {
            // The old selection is kept so newly picked items can be told apart from ones already
            // uploaded.
            ArrayList<Media> previousMedia = selectedMedia;
            selectedMedia = data.getParcelableArrayListExtra("select_result");
            // An empty result gets a fresh adapter; otherwise the existing adapter is given the
            // new list.
            if (selectedMedia.isEmpty()) {
                adapter = new ImagePickAdapter(selectedMedia, this);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setMedias(selectedMedia);
            }

            // Every returned item not already in the previous selection is uploaded. Types other
            // than 1 and 3 are ignored.
            for (int i = 0; i < selectedMedia.size(); i++) {
                Media media = selectedMedia.get(i);
                // Items are matched by path. Example: if the previous selection was a and b and
                // the picker returns b and c, only c is uploaded.
                if (containsPath(previousMedia, media.path)) {
                    continue;
                }
                // media type 1 is an image, 3 is a video
                switch (media.mediaType) {
                    case MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE:
                        compressAndUploadImage(selectedMedia.get(i).path);
                        break;
                    case MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO:
                        onVideoPicked(media.path);
                        break;
                }
            }
        }
    }

    /**
     * Returns whether any item in list has the given path. A null list contains nothing, and
     * TextUtils.equals compares null paths without error.
     */
    private static boolean containsPath(List<Media> list, String path) {
        if (list == null) {
            return false;
        }
        for (Media m : list) {
            if (TextUtils.equals(m.path, path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uploads a video with a progress display. Its entry is appended at once, as for an image. On
     * success, the returned key becomes its video URL; otherwise the entry is removed.
     */
    @Override
    public void onVideoPicked(String filePath) {
        final AlbumBean.DataBean.PhotoBean bean = new AlbumBean.DataBean.PhotoBean();
        photos.add(bean);
        // Progress starts at zero and is then updated from the upload's progress callback.
        showProgress(0);
        // The options carry custom params from UploadHelper, no explicit MIME type, CRC checking
        // off, and progress and cancellation hooks. Cancellation is polled through
        // isProgressCancelled, so cancelling the progress display stops the upload.
        final UploadOptions options = new UploadOptions(
            UploadHelper.getUploadParams(),
            null,
            false,
            new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    showProgress(percent);
                }
            },
            new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    return isProgressCancelled();
                }
            });

        UploadHelper.uploadFile(
            filePath,
            UploadPathUtils.getNewsVideoPath(),
            new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // Progress closes on every outcome. A failed or cancelled upload removes its
                    // entry, and only a cancellation shows a message. Unlike images, videos are
                    // not counted in pendingImageUploads.
                    dismissProgress();
                    if (info.isOK()) {
                        bean.setVideoUrl(key);
                    } else {
                        photos.remove(bean);
                        if (info.isCancelled()) {
                            dismissProgress();
                            ToastUtils.showToast("已取消");
                        }
                    }
                }
            },
            options);
    }

    @Override
    public void onMainThreadEvent(MessageEvent event) {
        if (TextUtils.equals(event.msg, EventAction.UPDATE_ALBUM)) {
            selectedMedia = (ArrayList<Media>) event.data;
            adapter = new ImagePickAdapter(selectedMedia, this);
            recyclerView.setAdapter(adapter);
        } else if (TextUtils.equals(event.msg, EventAction.DELETE_ALBUM_POSITION)) {
            int position = (Integer) event.data;
            if (photos.size() - 1 >= position) {
                photos.remove(position);
            }
        }
    }
}
