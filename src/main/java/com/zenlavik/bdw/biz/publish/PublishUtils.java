/*
 * Builds and reads the editable content list of a publish screen. The add methods inflate item
 * rows into a root ViewGroup and mark each row with a string tag naming its kind. URLs are stored
 * in keyed view tags that use the view's own id as the key. The upload methods compress or send
 * files through UploadHelper to paths from UploadPathUtils, and on success they write the
 * resulting URL or key into those same keyed tags. collectContentWithMessages later walks the
 * root's children, reads the kind tags and keyed tags, validates them, and returns the whole list
 * serialized and Base64-encoded. The check helpers show a toast and return false on empty input so
 * callers can chain them.
 */
package com.zenlavik.bdw.biz.publish;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.ShowImageActivity;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.space.SourceDetailBean;
import com.zenlavik.bdw.bean.space.details.ContentBean;
import com.zenlavik.bdw.biz.details.BitmapCache;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tasks.UploadHelper;
import com.zenlavik.bdw.tools.Base64Utils;
import com.zenlavik.bdw.tools.EntitySerializer;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PublishUtils {
    /**
     * The plain tag "content_tag_text" is what collectContentWithMessages uses to recognise this
     * row as text. The delete button carries the row itself as its tag, so the shared listener can
     * tell which row was clicked.
     */
    public static void addTextItem(ViewGroup root, View addText, View.OnClickListener l, String text) {
        View view = LayoutInflater.from(root.getContext()).inflate(R.layout.item_publish_add_text, root, false);
        view.setTag("content_tag_text");
        view.findViewById(R.id.ipat_btn_del).setOnClickListener(l);
        view.findViewById(R.id.ipat_btn_del).setTag(view);
        EditText edtBodyInput = (EditText) view.findViewById(R.id.ipat_edt_body_input);
        edtBodyInput.setText(text);
        root.addView(view);
        // The add-text trigger is hidden once a text row exists.
        addText.setVisibility(View.GONE);
    }

    /**
     * Passing -1 to addPicItemAt appends the row after all existing children.
     */
    public static void addPicItem(ViewGroup root, View addPic, View.OnClickListener l, String imgUrl) {
        addPicItemAt(root, addPic, l, imgUrl, -1);
    }

    /**
     * If imgUrl is null, the image has no keyed URL tag yet. collectContentWithMessages then
     * rejects the row with the incomplete-item message until an upload fills the tag in.
     */
    public static void addPicItemAt(ViewGroup root, View addPic, View.OnClickListener l, String imgUrl, int position) {
        View view = LayoutInflater.from(root.getContext()).inflate(R.layout.item_publish_add_pic, root, false);
        view.setTag("content_tag_image");
        ImageView ivShow = (ImageView) view.findViewById(R.id.ipap_iv_show);
        ivShow.setOnClickListener(l);
        if (imgUrl != null) {
            showFitImage(ivShow, imgUrl);
        }
        view.findViewById(R.id.ipap_btn_del).setOnClickListener(l);
        view.findViewById(R.id.ipap_btn_del).setTag(view);
        // ViewGroup.addView treats -1 as "append at the end", and treats any other value as the
        // child index.
        root.addView(view, position);
        addPic.setVisibility(View.GONE);
    }

    /**
     * Uses the same image kind tag as picture rows, always appends, and does not hide any add
     * trigger.
     */
    public static void addProofItem(ViewGroup root, View.OnClickListener l, String imgUrl) {
        View view = LayoutInflater.from(root.getContext()).inflate(R.layout.item_upload_proof, root, false);
        view.setTag("content_tag_image");
        ImageView ivShow = (ImageView) view.findViewById(R.id.ipt_iv_pic1);
        ivShow.setOnClickListener(l);
        if (imgUrl != null) {
            showFitImage(ivShow, imgUrl);
        }
        view.findViewById(R.id.ipap_btn_del).setOnClickListener(l);
        view.findViewById(R.id.ipap_btn_del).setTag(view);
        root.addView(view, -1);
    }

    /**
     * Builds a display-only photo row that has no delete wiring. Tapping the image opens imgUrl
     * full screen through ShowImageActivity.
     */
    public static void addPayPhotoItem(ViewGroup root, View.OnClickListener l, final String imgUrl) {
        View payView = LayoutInflater.from(root.getContext()).inflate(R.layout.show_pay_photo, root, false);
        payView.setTag("content_tag_image");
        final ImageView ivShow = (ImageView) payView.findViewById(R.id.ipt_iv_pic1);
        ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowImageActivity.showFullImage(imgUrl, ivShow.getContext());
            }
        });
        if (imgUrl != null) {
            showFitImage(ivShow, imgUrl);
        }
        root.addView(payView, -1);
    }

    /**
     * The name and url arguments prefill the two inputs. collectContentWithMessages accepts this
     * row only if both are non-empty after trimming.
     */
    public static void addLinkItem(ViewGroup root, View addLink, View.OnClickListener l, String name, String url) {
        View view = LayoutInflater.from(root.getContext()).inflate(R.layout.item_publish_add_link, root, false);
        view.setTag("content_tag_link");
        view.findViewById(R.id.ipal_btn_del).setOnClickListener(l);
        view.findViewById(R.id.ipal_btn_del).setTag(view);
        EditText nameView = (EditText) view.findViewById(R.id.ipal_edt_name_input);
        EditText urlView = (EditText) view.findViewById(R.id.ipal_edt_link_input);
        nameView.setText(name);
        urlView.setText(url);
        root.addView(view);
        addLink.setVisibility(View.GONE);
    }

    /**
     * Returns the inflated row so the caller can keep a handle to it. A null playUrl falls back to
     * url.
     */
    public static View addAudioItem(ViewGroup root, View addAudio, View.OnClickListener l, boolean isFirst,
                                    String url, String playUrl) {
        if (playUrl == null) {
            playUrl = url;
        }
        View view = LayoutInflater.from(root.getContext()).inflate(R.layout.item_publish_add_audio, root, false);
        view.setTag("content_tag_audio");
        // The keyed tag holds the uploaded URL that collectContentWithMessages sends. The play
        // button's tag, set below, holds what should be played, which uploadAudio sets to the
        // local file path.
        view.setTag(view.getId(), url);
        view.findViewById(R.id.ipaa_btn_del).setOnClickListener(l);
        view.findViewById(R.id.item_audio_play).setOnClickListener(l);
        view.findViewById(R.id.item_audio_play).setTag(playUrl);
        view.findViewById(R.id.ipaa_btn_change).setOnClickListener(l);
        view.findViewById(R.id.ipaa_btn_del).setTag(view);
        // isFirst puts the row at index 0, ahead of all other content; otherwise it is appended. A
        // null addAudio is allowed here, unlike in the text, picture and link methods.
        root.addView(view, isFirst ? 0 : -1);
        if (addAudio != null) {
            addAudio.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Keeps the same split as audio rows: the row's keyed tag holds the upload URL and the play
     * button's tag holds playUrl, which falls back to url.
     */
    public static void addVideoItem(ViewGroup root, View addVideo, View.OnClickListener l, BitmapCache mCache,
                                    String url, String playUrl) {
        if (playUrl == null) {
            playUrl = url;
        }
        View view = LayoutInflater.from(root.getContext()).inflate(R.layout.item_publish_add_video, root, false);
        ImageView ivVideoThumb = (ImageView) view.findViewById(R.id.ipav_iv_video_thumb);
        // The thumbnail gets a solid dark background instead of a loaded frame, and uploadVideo
        // reapplies this colour when a video is replaced.
        ivVideoThumb.setBackgroundColor(ContextCompat.getColor(ivVideoThumb.getContext(), R.color.textColor_333333));
        view.findViewById(R.id.ipav_btn_del).setOnClickListener(l);
        view.findViewById(R.id.ipav_btn_del).setTag(view);
        view.findViewById(R.id.ipav_btn_change).setOnClickListener(l);
        view.findViewById(R.id.ipav_btn_play).setOnClickListener(l);
        view.findViewById(R.id.ipav_btn_play).setTag(playUrl);
        view.setTag(view.getId(), url);
        view.setTag("content_tag_video");
        root.addView(view);
        addVideo.setVisibility(View.GONE);
    }

    /**
     * The URL is stored in the keyed tag before loading starts, so the tag can be read immediately
     * even if the image never finishes loading. This is the tag collectContentWithMessages checks
     * for picture rows that use ipap_iv_show.
     */
    public static void showFitImage(final ImageView imageView, final String imgUrl) {
        imageView.setTag(imageView.getId(), imgUrl);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        // The height is forced to WRAP_CONTENT so the view can take the loaded image's height.
        // setLayoutParams is called only when the height actually differs, which avoids needless
        // relayouts.
        if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(layoutParams);
        }
        // The load is posted to the view's queue rather than run inline, so it starts after the
        // layout-param change above has been queued.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                GlideUtil.loadImageAutoFitWidthAndHeight(imageView, imgUrl);
            }
        });
    }

    /**
     * Stores the URL the same way as showFitImage but keeps the current size and loads at once.
     */
    public static void showImage(ImageView imageView, String imgUrl) {
        imageView.setTag(imageView.getId(), imgUrl);
        GlideUtil.loadImage(imageView, imgUrl);
    }

    /**
     * Position 0 counts as "nothing chosen", and every other position passes.
     */
    public static boolean checkType(int pos) {
        if (pos == 0) {
            ToastUtils.showToast("请选择类型");
            return false;
        }
        return true;
    }

    public static boolean checkCover(String cover) {
        if (TextUtils.isEmpty(cover)) {
            ToastUtils.showToast("请上传标题图片");
            return false;
        }
        return true;
    }

    public static boolean checkTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("请输入标题");
            return false;
        }
        return true;
    }

    /**
     * collectContentWithMessages also reuses this with a child count, where 0 children means there
     * is no content at all.
     */
    public static boolean checkSelected(int pos, String tipIfNotSelect) {
        if (pos == 0) {
            ToastUtils.showToast(tipIfNotSelect);
            return false;
        }
        return true;
    }

    /**
     * TextUtils.isEmpty fails both null and "", but a string of spaces passes. That is why callers
     * trim first.
     */
    public static boolean checkNotEmpty(String str, String tipIfEmpty) {
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showToast(tipIfEmpty);
            return false;
        }
        return true;
    }

    /**
     * 收集内容区各项，序列化后将 snContent 替换为 content 并 Base64 编码，校验不通过时返回 null
     *
     * @param root 内容的根View
     */
    public static String collectContent(ViewGroup root) {
        // Passes the default messages for an empty body and for an incomplete item.
        return collectContentWithMessages(root, "请输入正文内容", "请完善正文内容");
    }

    /**
     * Returns null whenever validation fails, after exactly one toast, and otherwise returns the
     * Base64 of the serialized list in on-screen order. For example, a text row "hi" followed by
     * an image row with a stored URL becomes the list [text "hi", image URL]. That list is
     * serialized, then has "snContent" renamed, then is encoded.
     */
    public static String collectContentWithMessages(ViewGroup root, String emptyContentMessage, String emptyItemMessage) {
        String contents = null;
        int childCount = root.getChildCount();
        // A root with no children fails here with emptyContentMessage, so nothing is serialized.
        if (checkSelected(childCount, emptyContentMessage)) {
            List<ContentBean> contentList = new ArrayList<>();
            for (int i = 0; i < childCount; i++) {
                View contentView = root.getChildAt(i);
                // Children without a plain tag are not content rows and are skipped. Children
                // whose tag matches none of the five kinds are also ignored by the chain below.
                if (contentView.getTag() == null) {
                    continue;
                }
                if (TextUtils.equals("content_tag_text", contentView.getTag().toString())) {
                    // 文字
                    EditText editText = (EditText) contentView.findViewById(R.id.ipat_edt_body_input);
                    String text = editText.getText().toString().trim();
                    if (checkNotEmpty(text, emptyItemMessage)) {
                        contentList.add(ContentBean.wrapContent("text", text));
                    } else {
                        // The first empty item ends collection with null, so later rows are not
                        // checked and only one toast appears.
                        return contents;
                    }
                } else if (TextUtils.equals("content_tag_image", contentView.getTag().toString())) {
                    // 照片
                    ImageView imageView = (ImageView) contentView.findViewById(R.id.ipap_iv_show);
                    // This reads the URL written by showFitImage or by an image upload, under the
                    // key R.id.ipap_iv_show.
                    String url = (String) imageView.getTag(R.id.ipap_iv_show);
                    if (checkNotEmpty(url, emptyItemMessage)) {
                        contentList.add(ContentBean.wrapContent("image", url));
                    } else {
                        return contents;
                    }
                } else if (TextUtils.equals("content_tag_audio", contentView.getTag().toString())) {
                    // Audio and video rows are not validated, and whatever their keyed tag holds
                    // is sent as is.
                    contentList.add(ContentBean.wrapContent("audio", (String)
                            contentView.getTag(contentView.getId())));
                } else if (TextUtils.equals("content_tag_video", contentView.getTag().toString())) {
                    contentList.add(ContentBean.wrapContent("video", (String)
                            contentView.getTag(contentView.getId())));
                } else if (TextUtils.equals("content_tag_link", contentView.getTag().toString())) {
                    // 链接
                    EditText editName = (EditText) contentView.findViewById(R.id.ipal_edt_name_input);
                    EditText editLink = (EditText) contentView.findViewById(R.id.ipal_edt_link_input);
                    String name = editName.getText().toString().trim();
                    String link = editLink.getText().toString().trim();
                    // Because of the short-circuit, an empty name shows one toast and the link
                    // field is never checked.
                    if (checkNotEmpty(name, emptyItemMessage) && checkNotEmpty(link, emptyItemMessage)) {
                        // A link item's value is itself a serialized LinkageBean string, nested
                        // inside the outer list.
                        contentList.add(ContentBean.wrapContent("link", EntitySerializer.serializerEntity
                                (new ContentBean.LinkageBean(name, link))));
                    } else {
                        return contents;
                    }
                }
            }
            // If every child was skipped, content stays null and that null goes into the encoder.
            String content = null;
            if (!contentList.isEmpty()) {
                content = EntitySerializer.serializerList(contentList);
            }
            // Every occurrence of "snContent" in the serialized text is replaced, which renames
            // that field to "content" in the output.
            content = content != null ? content.replaceAll("snContent", "content") : null;
            contents = Base64Utils.encodeBase64(content);
        }
        return contents;
    }

    /**
     * Removes the file-host prefix that the upload methods add. For example, that prefix followed
     * by "news/image/x.jpeg" becomes "news/image/x.jpeg", and null or prefix-less input comes back
     * unchanged.
     */
    public static String stripDomain(String url) {
        if (url == null) return url;
        if (url.contains("http://file.publisher.example/")) {
            return url.replaceAll("http://file.publisher.example/", "");
        }
        return url;
    }

    /**
     * Compresses the file with Luban, uploads it to a news image path, and then either passes the
     * result to the handler or updates targetView in place. The loading dialog opens on
     * compression start and closes on upload completion or compression error.
     */
    public static void uploadCompressedImage(final BaseActivity activity,
                                             final View targetView, final String path,
                                             final UpCompletionHandler handler) {
        // Luban's ignoreBy(100) skips compression for source files under 100 KB.
        Luban.with(activity).load(path).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                activity.showLoading2();
            }

            @Override
            public void onSuccess(File file) {
                UploadHelper.uploadFile(file.getPath(), UploadPathUtils.getNewsImagePath(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        activity.dismissLoading();
                        if (info.isOK()) {
                            if (targetView != null) {
                                Log.e("PublishUtils", "complete: ******* 404");
                                // The handler is used only when targetView is a FrameLayout. For
                                // every other non-null target the handler is ignored and the view
                                // is updated directly.
                                if (handler != null && targetView instanceof FrameLayout) {
                                    Log.e("PublishUtils", "complete: ******* 404-1");
                                    handler.complete(key, info, response);
                                } else {
                                    // On this path targetView must be an ImageView, because it is
                                    // cast without a check.
                                    ImageView imageView = (ImageView) targetView;
                                    // A row picture keeps the full URL including the file host,
                                    // which collectContentWithMessages sends. Any other image
                                    // keeps only the bare upload key. In both cases the image
                                    // shown is the local path, so nothing is downloaded.
                                    if (targetView.getId() == R.id.ipap_iv_show) {
                                        showFitImage(imageView, path);
                                        targetView.setTag(targetView.getId(), "http://file.publisher.example/" + key);
                                    } else {
                                        GlideUtil.loadImage(imageView, path);
                                        targetView.setTag(targetView.getId(), key);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showToast("上传失败");
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("图片加载失败");
                LogUtils.debug("ImageCompress", "图片压缩失败 = " + e.getMessage());
                activity.dismissLoading();
            }
        }).launch();
    }
    /**
     * Behaves like uploadCompressedImage, except that a non-null handler is also notified for
     * targets that are not FrameLayouts, including a null target, before the view is updated. A
     * FrameLayout target still gets exactly one handler call, from the branch below.
     */
    public static void uploadCompressedImageWithCallback(final BaseActivity activity,
                                             final View targetView, final String path,
                                             final UpCompletionHandler handler) {
        Luban.with(activity).load(path).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                activity.showLoading2();
            }

            @Override
            public void onSuccess(File file) {
                UploadHelper.uploadFile(file.getPath(), UploadPathUtils.getNewsImagePath(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        activity.dismissLoading();
                        // The handler receives the bare key from the upload, not a URL with the
                        // host prefix.
                        if (handler != null && info.isOK() && !(targetView instanceof FrameLayout)) {
                            handler.complete(key, info, response);
                        }
                        if (info.isOK()) {
                            if (targetView != null) {
                                Log.e("PublishUtils", "complete: ******* 404");
                                if (handler != null && targetView instanceof FrameLayout) {
                                    Log.e("PublishUtils", "complete: ******* 404-1");
                                    handler.complete(key, info, response);
                                } else {
                                    ImageView imageView = (ImageView) targetView;
                                    if (targetView.getId() == R.id.ipap_iv_show) {
                                        showFitImage(imageView, path);
                                        targetView.setTag(targetView.getId(), "http://file.publisher.example/" + key);
                                    } else {
                                        GlideUtil.loadImage(imageView, path);
                                        targetView.setTag(targetView.getId(), key);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showToast("上传失败");
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("图片加载失败");
                LogUtils.debug("ImageCompress", "图片压缩失败 = " + e.getMessage());
                activity.dismissLoading();
            }
        }).launch();
    }

    /**
     * Gives no view update and only notifies the handler with the bare key on success. A failed
     * upload shows a toast and the handler is never called.
     */
    public static void uploadImage(final BaseActivity activity, final String path, final UpCompletionHandler handler) {
        Luban.with(activity).load(path).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                activity.showLoading2();
            }

            @Override
            public void onSuccess(File file) {
                UploadHelper.uploadFile(file.getPath(), UploadPathUtils.getNewsImagePath(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        activity.dismissLoading();
                        if (info.isOK()) {
                            // A null handler is allowed, and then a successful upload has no
                            // visible effect beyond closing the dialog.
                            if (handler != null) {
                                handler.complete(key, info, response);
                            }
                        } else {
                            ToastUtils.showToast("上传失败");
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("图片加载失败");
                LogUtils.debug("ImageCompress", "图片压缩失败 = " + e.getMessage());
                activity.dismissLoading();
            }
        }).launch();
    }

    /**
     * Uploads the file uncompressed behind a progress dialog, which can be cancelled through
     * activity.isProgressCancelled. Unlike the image methods, success passes the full prefixed URL
     * in the handler's key argument.
     */
    public static void uploadAudio(final BaseActivity activity, final View targetView, final String path, final UpCompletionHandler handler) {
        activity.showProgress(0.0);
        // The UploadOptions passed below carry the shared upload params, no explicit MIME type and
        // no CRC check. They also route progress into the dialog and poll the activity for
        // cancellation.
        UploadHelper.uploadFile(path, UploadPathUtils.getNewsAudioPath(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                activity.dismissProgress();
                if (info.isOK()) {
                    String url = "http://file.publisher.example/" + key;
                    // A TextView labelled "更换" is treated as a replacement request for an existing
                    // row. Any other target, including null, is treated as a new upload, and on
                    // that path handler must be non-null.
                    if (targetView instanceof TextView && TextUtils.equals(((TextView) targetView).getText().toString(), "更换")) {
                        ViewGroup parent = (ViewGroup) targetView.getParent();
                        parent.findViewById(R.id.item_audio_play).setTag(path);
                        // When the button sits directly inside a row built by addAudioItem, this
                        // overwrites the keyed tag that collectContentWithMessages reads. It also
                        // points the play button at the new local file.
                        parent.setTag(parent.getId(), url);
                        ToastUtils.showToast("更换录音成功");
                    } else {
                        ToastUtils.showToast("上传成功");
                        handler.complete(url, info, response);
                    }
                } else if (info.isCancelled()) {
                    activity.dismissProgress();
                    ToastUtils.showToast("已取消");
                } else {
                    ToastUtils.showToast("上传失败");
                }
            }
        }, new UploadOptions(UploadHelper.getUploadParams(), null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                activity.showProgress(percent);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return activity.isProgressCancelled();
            }
        }));
    }

    /**
     * Sends a delete request for url through a new API service. On success the callback disables
     * targetView.
     */
    public static void deleteMusic(BaseActivity activity, String url, View targetView) {
        activity.showLoading2();
        ApiService service = new ApiClientFactory(false).createService();
        Call<ResponseBean<String>> call = service.getDeleteMusic(url);
        call.enqueue(new ResponseCallback<>(new DeleteMusicCallback(activity, targetView)));
    }

    /**
     * Holds the activity and view until the response arrives. onFailed closes the loading dialog
     * as well as onComplete.
     */
    private static final class DeleteMusicCallback extends BaseResponseCallback<String> {
        private BaseActivity activity;
        private View targetView;

        public DeleteMusicCallback(BaseActivity activity, View targetView) {
            this.activity = activity;
            this.targetView = targetView;
        }

        @Override
        public void onComplete() {
            activity.dismissLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, String data, String message) {
            ToastUtils.showToast(message);
            // Disabling targetView after the toast keeps the same item from being deleted a second
            // time.
            targetView.setEnabled(false);
        }

        @Override
        public void onFailed(Call<ResponseBean<String>> call, ResponseCallback<String> callback, int code, String message) {
            ToastUtils.showToast(message);
            activity.dismissLoading();
        }
    }

    /**
     * Follows uploadAudio, but any TextView target counts as a replacement, whatever its label. A
     * replacement resets the thumbnail background and does not reload any frame.
     */
    public static void uploadVideo(final BaseActivity activity, final View targetView, final String path, final BitmapCache mCache,
                                   final UpCompletionHandler handler) {
        activity.showProgress(0.0);
        UploadHelper.uploadFile(path, UploadPathUtils.getNewsVideoPath(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                activity.dismissProgress();
                if (info.isOK()) {
                    String url = "http://file.publisher.example/" + key;
                    if (targetView instanceof TextView) {
                        ViewGroup parent = (ViewGroup) targetView.getParent();
                        View button = parent.findViewById(R.id.ipav_btn_play);
                        button.setTag(path);
                        // Like the audio case, this stores the new prefixed URL in the parent's
                        // keyed tag and the local path on the play button.
                        parent.setTag(parent.getId(), url);
                        ImageView ivVideoThumb = (ImageView) parent.findViewById(R.id.ipav_iv_video_thumb);
                        ivVideoThumb.setBackgroundColor(ContextCompat.getColor(ivVideoThumb.getContext(), R.color.textColor_333333));
                        ToastUtils.showToast("更换视频成功");
                    } else {
                        ToastUtils.showToast("上传成功");
                        // New uploads hand the full prefixed URL to the handler, which must be
                        // non-null here.
                        handler.complete(url, info, response);
                    }
                } else if (info.isCancelled()) {
                    activity.dismissProgress();
                    ToastUtils.showToast("已取消");
                } else {
                    ToastUtils.showToast("上传失败");
                }
            }
        }, new UploadOptions(UploadHelper.getUploadParams(), null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                activity.showProgress(percent);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return activity.isProgressCancelled();
            }
        }));
    }

    /**
     * Does nothing if either argument is null. Otherwise it copies the bean's model, number,
     * prices and note into the matching goods inputs.
     */
    public static void fillGoodsFields(View goods_item, SourceDetailBean.SourceContentBean sourceContentBean) {
        if (goods_item != null && sourceContentBean != null) {
            EditText et_model_goods = (EditText) goods_item.findViewById(R.id.et_model_goods);
            EditText et_count_goods = (EditText) goods_item.findViewById(R.id.et_count_goods);
            EditText et_mp_goods = (EditText) goods_item.findViewById(R.id.et_mp_goods);
            EditText et_np_goods = (EditText) goods_item.findViewById(R.id.et_np_goods);
            EditText et_explain_goods = (EditText) goods_item.findViewById(R.id.et_explain_goods);
            et_model_goods.setText(sourceContentBean.model);
            et_count_goods.setText(sourceContentBean.number);
            et_mp_goods.setText(sourceContentBean.wholesale_price);
            et_np_goods.setText(sourceContentBean.naked_price);
            et_explain_goods.setText(sourceContentBean.note);
        }
    }
}
