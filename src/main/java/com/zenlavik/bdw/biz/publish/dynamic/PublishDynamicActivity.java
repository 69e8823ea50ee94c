/*
 * Lets the user compose and submit a post in one of three layouts: text with images (publishType
 * 1), single image (2) or big image (3). The screen is opened by start for a new post or by
 * startEdit with existing data; onCreate reads the extras, then onInitViews requests the posting
 * permission, labels the steps with the tab name, selects the layout through a tab click and, when
 * editing, fills in the fields. Media chosen through the base class callbacks is uploaded by
 * PublishUtils and appended to bodyContainer or vgImgContainer once the upload completes. onSubmit
 * checks category, cover, title, intro and body, then hands everything to the presenter, whose
 * callbacks show the category dialog or finish after a successful post.
 */
package com.zenlavik.bdw.biz.publish.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.DetailsActivity;
import com.zenlavik.bdw.activity.LoginActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity;
import com.zenlavik.bdw.bean.permissions.DynamicPermissionsBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.NewsEditDetailsBean;
import com.zenlavik.bdw.bean.space.details.ContentBean;
import com.zenlavik.bdw.biz.details.BitmapCache;
import com.zenlavik.bdw.biz.play.PlayVideoActivity;
import com.zenlavik.bdw.biz.publish.PublishUtils;
import com.zenlavik.bdw.dialog.TradeSelectDialog;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 功能：发布动态
 */
public class PublishDynamicActivity extends BasePublishActivity implements View
        .OnLayoutChangeListener, PublishDynamicContract.PublishDynamicViewContract,
        TradeSelectDialog.OnTradeSelectedListener {
    //region 控件
    @BindView(R.id.apa_btn_single)
    TextView apaBtnSingle;
    @BindView(R.id.apa_btn_single_big)
    TextView apaBtnSingleBig;
    @BindView(R.id.apa_btn_text_img)
    TextView apaBtnTextImg;

    @BindView(R.id.apa_lyt_body_container)
    LinearLayout bodyContainer;
    @BindView(R.id.apa_tv_body_hint)
    TextView tvBodyHint;

    @BindView(R.id.include_publish_single_container)
    LinearLayout singleContainer;
    @BindView(R.id.include_publish_single_big_container)
    FrameLayout singleBigContainer;
    @BindView(R.id.ips_iv_pic1)
    ImageView ipsIvPic1;
    @BindView(R.id.ipsb_iv_pic1)
    ImageView ipsbIvPic1;

    @BindView(R.id.apa_tv_text_input_title)
    TextView tvTextInputTitle;
    @BindView(R.id.apa_tv_step_3_title_text_img)
    TextView tvStep3TitleTextImg;
    @BindView(R.id.apa_lyt_body_container_text_img)
    ViewGroup vgImgContainer;
    @BindView(R.id.apa_edt_intro_input)
    EditText edtIntro;

    @BindView(R.id.apa_btn_select_article_type_title)
    TextView apaBtnSelectArticleTypeTitle;
    @BindView(R.id.apa_tv_step_2)
    TextView tvStep2;
    @BindView(R.id.apa_tv_step_3_title)
    TextView tvStep3Title;
    @BindView(R.id.apa_edt_title_input)
    EditText edtTitleInput;
    @BindView(R.id.apa_tv_step_4_title)
    TextView tvStep4Title;

    @BindView(R.id.apa_btn_select_article_type)
    TextView apaBtnSelectArticleType;

    @BindView(R.id.publish_commit_hint)
    TextView tvCommitHint;
    //endregion

    private String cateName;
    /**
     * Stays 0 until a category is chosen in the dialog or loaded from edit data, and
     * PublishUtils.checkType(cateId) gates submission on it.
     */
    private int cateId = 0;// 分类ID,提交的时候提供
    /**
     * Created on the first category load and then reused, so later clicks skip the network
     * request.
     */
    private TradeSelectDialog<LibraryCateBean.CateListBean> cateDialog;

    /**
     * Null for a new post, and passed unchanged to the presenter's publish call.
     */
    private String articleId;

    private String tabName;//标签名

    /**
     * Created on first need and shared by populateEditData and onVideoPicked, so both use the same
     * cache for video items.
     */
    private BitmapCache videoHelper;

    /**
     * A non-null editData means edit mode: it decides publishType and the prefilled category and
     * title.
     */
    private NewsEditDetailsBean editData;
    private ArrayList<ContentBean> editContent;
    /**
     * Holds either the single cover String or the list of grid image URLs, so readers must check
     * its type with instanceof before casting.
     */
    private Object editPhoto;

    /**
     * 1图文 2单图 3大图
     */
    private int publishType = 3;

    /**
     * Returns without launching when the context is a BaseActivity whose needLogin() is true; any
     * other context starts the screen directly.
     */
    public static void start(Context context, String tabName) {
        if (context instanceof BaseActivity && ((BaseActivity) context).needLogin())
            return;

        Intent starter = new Intent(context, PublishDynamicActivity.class);
        starter.putExtra("extra_tab_name", tabName);
        context.startActivity(starter);
    }

    /**
     * Sends a logged-out user to the login screen and ignores an empty tabName; the extra keys
     * here must match the ones read in onCreate.
     */
    public static void startEdit(Context context, String tabName, String articleId,
                                 NewsEditDetailsBean editDetails, ArrayList<ContentBean> content,
                                 String singlePhoto, ArrayList<CharSequence> multiPhoto) {
        if (!BaseApp.isLoggedIn()) {
            LoginActivity.start(context);
            return;
        }

        if (TextUtils.isEmpty(tabName)) return;

        Intent starter = new Intent(context, PublishDynamicActivity.class);
        starter.putExtra("extra_tab_name", tabName);
        starter.putExtra("extra_article_id", articleId);
        starter.putExtra("extra_edit_data", editDetails);
        starter.putParcelableArrayListExtra("extra_edit_content", content);
        starter.putExtra("extra_edit_photo", singlePhoto);
        starter.putCharSequenceArrayListExtra("extra_edit_photo_list", multiPhoto);
        context.startActivity(starter);
    }


    /**
     * The fields are set before super.onCreate, so any setup the base class runs from that call
     * already sees the edit data and tab name.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        tabName = getIntent().getStringExtra("extra_tab_name");
        articleId = getIntent().getStringExtra("extra_article_id");

        editData = getIntent().getParcelableExtra("extra_edit_data");
        editContent = getIntent().getParcelableArrayListExtra("extra_edit_content");
        editPhoto = getIntent().getStringExtra("extra_edit_photo");
        // A single photo string takes precedence; only when it is absent is the list read, and if
        // both are missing editPhoto stays null and no image is prefilled.
        if (editPhoto == null) {
            editPhoto = getIntent().getCharSequenceArrayListExtra("extra_edit_photo_list");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected PublishDynamicPresenter createPresenter() {
        return new PublishDynamicPresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        initToolbar(R.id.toolbar);

        // The response body goes to checkPermission; onError only defers to the superclass, so a
        // failed request leaves the screen usable.
        String url = "http://news.app.example/index.php/home/Dynamic/whetherAllowAdd";
        com.lzy.okgo.OkGo.<String>post(url).headers("moduleName", "news")
                .params("user_id", BaseApp.getUserId()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                checkPermission(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

        tabName = getIntent().getStringExtra("extra_tab_name");


        // Drives onLayoutChange, which shows or hides the empty-body hint whenever the body
        // container is laid out again.
        bodyContainer.addOnLayoutChangeListener(this);

        String name = tabName;
        // Each step label embeds the tab name; for example, a tabName of "动态" gives the title "①
        // 选择动态类型".
        apaBtnSelectArticleTypeTitle.setText(String.format(Locale.getDefault(), "\u2460 " +
                "选择%1$s类型", name));
        apaBtnSelectArticleType.setHint(String.format(Locale.getDefault(), "点击选择%1$s类型",
                name));
        tvStep3Title.setText(String.format(Locale.getDefault(), "\u2461 %1$s标题", name));
        edtTitleInput.setHint(String.format(Locale.getDefault(), "请输入%1$s标题", name));

        // In edit mode the layout comes from the saved snStyle; otherwise the default of 3 (big
        // image) is used.
        if (editData != null)
            publishType = editData.snStyle;

        // The click runs onTopTabClick, which shows the layout matching publishType and sets it
        // again. It acts only because no tab is selected yet, so this happens before populateEditData
        // reads publishType.
        (publishType == 1 ? apaBtnTextImg : publishType == 2 ? apaBtnSingle : apaBtnSingleBig)
                .performClick();
        populateEditData();
    }

    /**
     * Parses the reply with Gson and acts only when limit is 0: it shows a dialog that cannot be
     * cancelled, whose confirm button closes this screen and opens DetailsActivity; any other
     * limit leaves the screen as it is.
     */
    private void checkPermission(String json) {
        Gson gson = new Gson();
        DynamicPermissionsBean dynamicPermissionsBean = gson.fromJson(json,
                DynamicPermissionsBean.class);
        if (dynamicPermissionsBean.getData().getLimit() == 0) {
            final com.vondear.rxui.view.dialog.RxDialogSureCancel dialog = new com.vondear.rxui.view.dialog.RxDialogSureCancel(this);
            dialog.setTitle("提示");
            dialog.setContent("当前权限不能发布动态,请联系客服上传相关资质证明");
            dialog.setSure("联系客服");
            dialog.getSureView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    finish();
                    DetailsActivity.start(activity, 1166, 4);
                }
            });

            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Does nothing unless editing. It hides the tab bar so the layout cannot be switched, shows
     * the toolbar title, restores the category, text and cover for the current publishType, then
     * rebuilds the body items in their saved order.
     */
    private void populateEditData() {
        if (editData == null) return;

        // 隐藏tab
        findViewById(R.id.apa_btn_container).setVisibility(View.GONE);
        findViewById(R.id.apa_toolbar_title).setVisibility(View.VISIBLE);

        NewsEditDetailsBean data = editData;
        cateName = data.cate_name;
        apaBtnSelectArticleType.setText(cateName);
        cateId = data.cate_id;
        edtTitleInput.setText(data.snTitle);
        edtIntro.setText(data.snTitle);

        if (publishType == 1) {
            //图文
            if (editPhoto instanceof List) {
                List list = (List) editPhoto;
                // Each URL is inserted at getChildCount() - 1, before the grid's last child;
                // starting from one child, the first URL goes to index 0 and the next to index 1,
                // so the list order is kept.
                for (int i = 0; i < list.size(); i++) {
                    String url = (String) list.get(i);
                    PublishUtils.addPicItemAt(vgImgContainer, tvBodyHint, picClickListener, url,
                            vgImgContainer.getChildCount() - 1);
                }
            }
        } else if (publishType == 2) {
            //单图
            if (editPhoto instanceof String) {
                PublishUtils.showImage(ipsIvPic1, (String) editPhoto);
            }
        } else if (publishType == 3) {
            //大图
            if (editPhoto instanceof String) {
                PublishUtils.showImage(ipsbIvPic1, (String) editPhoto);
            }
        }

        // A null content list counts as zero items, so the loop is skipped.
        int childCount = editContent != null ? editContent.size() : 0;
        for (int i = 0; i < childCount; i++) {
            ContentBean item = editContent.get(i);

            String v = item.getSnContent();
            // A null type is mapped to "" because switching on a null String throws
            // NullPointerException; unrecognised types match no case and are skipped.
            String type = item.type != null ? item.type : "";
            switch (type) {
                case "image":
                case "photo":
                    PublishUtils.addPicItem(bodyContainer, tvBodyHint, bodyClickListener, v);
                    break;
                case "audio":
                    PublishUtils.addAudioItem(bodyContainer, tvBodyHint, bodyClickListener, false,
                            v, null);
                    break;
                case "video":
                    // Created lazily so edits without video never build the cache.
                    if (videoHelper == null) videoHelper = new BitmapCache(this);
                    PublishUtils.addVideoItem(bodyContainer, tvBodyHint, bodyClickListener,
                            videoHelper, v, null);
                    break;
                case "link":
                    PublishUtils.addLinkItem(bodyContainer, tvBodyHint, bodyClickListener, item
                            .getLinkageName(), item.getLinkageUrl());
                    break;
                case "text":
                    PublishUtils.addTextItem(bodyContainer, tvBodyHint, bodyClickListener, v);
                    break;
            }
        }
    }

    @OnClick({R.id.apa_btn_single, R.id.apa_btn_single_big, R.id.apa_btn_text_img})
    public void onTopTabClick(View view) {
        if (view.isSelected()) return;
        view.setSelected(true);

        ViewGroup vg = (ViewGroup) view.getParent();
        for (int i = 0; i < vg.getChildCount(); i++) {
            if (vg.getChildAt(i) == view) continue;
            vg.getChildAt(i).setSelected(false);
        }

        switch (view.getId()) {
            case R.id.apa_btn_single:
                //单图动态
                singleContainer.setVisibility(View.VISIBLE);
                singleBigContainer.setVisibility(View.GONE);

                tvStep3Title.setVisibility(View.VISIBLE);
                edtTitleInput.setVisibility(View.VISIBLE);
                tvStep4Title.setVisibility(View.VISIBLE);
                ((ViewGroup) bodyContainer.getParent()).setVisibility(View.VISIBLE);
                edtIntro.setVisibility(View.GONE);
                tvStep3TitleTextImg.setVisibility(View.GONE);
                vgImgContainer.setVisibility(View.GONE);
                tvTextInputTitle.setVisibility(View.GONE);
                tvStep2.setVisibility(View.VISIBLE);
                apaBtnSelectArticleTypeTitle.setText("\u2462 选择动态类型");
                tvStep2.setText("\u2460 点击上传一张图片");
                // The commit hint carries the number of the final step: ⑤ for the image layouts
                // and ④ for text with images, because that layout has fewer steps.
                tvCommitHint.setText(getString(R.string.publish_commit_hint, "\u2464"));

                publishType = 2;
                break;
            case R.id.apa_btn_single_big:
                //单图大图
                singleContainer.setVisibility(View.GONE);
                singleBigContainer.setVisibility(View.VISIBLE);

                tvStep3Title.setVisibility(View.VISIBLE);
                edtTitleInput.setVisibility(View.VISIBLE);
                tvStep4Title.setVisibility(View.VISIBLE);
                ((ViewGroup) bodyContainer.getParent()).setVisibility(View.VISIBLE);
                edtIntro.setVisibility(View.GONE);
                tvStep3TitleTextImg.setVisibility(View.GONE);
                vgImgContainer.setVisibility(View.GONE);
                tvTextInputTitle.setVisibility(View.GONE);
                tvStep2.setVisibility(View.VISIBLE);
                apaBtnSelectArticleTypeTitle.setText("\u2462 选择动态类型");
                tvStep2.setText("\u2460 点击上传一张图片");
                tvCommitHint.setText(getString(R.string.publish_commit_hint, "\u2464"));

                publishType = 3;
                break;
            case R.id.apa_btn_text_img:
                //图文动态
                singleContainer.setVisibility(View.GONE);
                singleBigContainer.setVisibility(View.GONE);

                // Text with images hides the title and body sections and shows the intro field and
                // the image grid instead, so onSubmit skips title and body checks for type 1.
                tvStep3Title.setVisibility(View.GONE);
                edtTitleInput.setVisibility(View.GONE);
                tvStep4Title.setVisibility(View.GONE);
                ((ViewGroup) bodyContainer.getParent()).setVisibility(View.GONE);
                edtIntro.setVisibility(View.VISIBLE);
                tvStep3TitleTextImg.setVisibility(View.VISIBLE);
                vgImgContainer.setVisibility(View.VISIBLE);
                tvTextInputTitle.setVisibility(View.VISIBLE);
                tvStep2.setVisibility(View.GONE);
                apaBtnSelectArticleTypeTitle.setText("\u2460 选择动态类型");
                tvStep2.setText("\u2461 文本内容");
                tvCommitHint.setText(getString(R.string.publish_commit_hint, "\u2463"));

                publishType = 1;
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ips_iv_pic1, R.id.ipsb_iv_pic1,})
    public void onPicSelectClick(View v) {
        setAnchorView(v, true);
    }

    @OnClick(R.id.apa_btn_select_article_type)
    public void onSelectArticleClick(View v) {
        if (cateDialog != null) {
            cateDialog.setSelectedLabel(cateName);
            cateDialog.show();
        } else {
            ((PublishDynamicPresenter) presenter).loadCategories(tabName);
        }
    }

    @OnClick(R.id.apa_lyt_body_container_text_img)
    public void onSelectTextImgClick(View v) {
        if (vgImgContainer.getChildCount() > 9) {
            ToastUtils.showToast("最多上传9张");
        } else {
            setAnchorView(v, false);
        }
    }


    @OnClick({R.id.apa_btn_add_text, R.id.apa_btn_add_pic, R.id.apa_btn_add_voice, R.id
            .apa_btn_add_video, R.id.apa_btn_add_link, R.id.apa_btn_add_good})
    public void onAddClick(View v) {
        if (isEditBlocked(v)) return;

        switch (v.getId()) {
            case R.id.apa_btn_add_text:
                PublishUtils.addTextItem(bodyContainer, tvBodyHint, bodyClickListener, null);
                break;
            case R.id.apa_btn_add_pic:
                PublishUtils.addPicItem(bodyContainer, tvBodyHint, bodyClickListener, null);
                break;
            case R.id.apa_btn_add_voice:
                // Clearing headerView means the recording is not tied to a change button clicked
                // earlier; the body listener sets it when an existing audio item is changed.
                headerView = null;
                showRecordChoice();
                break;
            case R.id.apa_btn_add_video:
                // Cleared for the same reason as headerView, but for the video upload target.
                footerView = null;
                showVideoChoice();
                break;
            case R.id.apa_btn_add_link:
                PublishUtils.addLinkItem(bodyContainer, tvBodyHint, bodyClickListener, null,
                        null);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.apa_btn_publish)
    public void onSubmit() {
        // 类型
        if (!PublishUtils.checkType(cateId)) return;
        // 封面
        String cover = "";
        // The cover URL is stored as a view tag keyed by the ImageView's own id, so the code that
        // shows or uploads the image must use the same key.
        if (publishType == 2) cover = (String) ipsIvPic1.getTag(ipsIvPic1.getId());
        else if (publishType == 3) cover = (String) ipsbIvPic1.getTag(ipsbIvPic1.getId());
        if (publishType != 1 && !PublishUtils.checkCover(cover)) return;

        if (publishType == 1) {
            StringBuilder buffer = new StringBuilder();
            // Joins the grid images' tags with "|": tags a.jpg and b.jpg build "a.jpg|b.jpg|", and
            // the trailing bar is then removed to give "a.jpg|b.jpg". Children without an
            // ipap_iv_show view are skipped, and an empty grid leaves cover as "".
            for (int i = 0; i < vgImgContainer.getChildCount(); i++) {
                View child = vgImgContainer.getChildAt(i);
                ImageView iv = (ImageView) child.findViewById(R.id.ipap_iv_show);
                if (iv != null) {
                    String tag = (String) iv.getTag(iv.getId());
                    buffer.append("").append(tag).append("|");
                }
            }
            if (buffer.length() > 0) cover = buffer.deleteCharAt(buffer.length() - 1).toString();
        }


        // Applied to every layout, including the joined multi-image string.
        cover = PublishUtils.stripDomain(cover);
        // 标题
        String title = edtTitleInput.getText().toString();
        if (publishType != 1 && !PublishUtils.checkTitle(title)) return;

        // 简介
        String intro = null;
        // The intro field is visible only in the text-with-images layout, so in practice only type
        // 1 requires it.
        if (edtIntro.getVisibility() == View.VISIBLE) {
            intro = edtIntro.getText().toString();
            if (TextUtils.isEmpty(intro)) {
                ToastUtils.showToast("请输入内容");
                return;
            }
        }

        // 内容
        String content = null;
        // collectContent returns null to cancel the submit, so the method stops without calling
        // the presenter.
        if (publishType != 1) {
            content = PublishUtils.collectContent(bodyContainer);
            if (content == null) return;
        }

        ((PublishDynamicPresenter) presenter).publish(tabName, title, intro, cateId, content,
                publishType, cover, articleId, getWriteSign());
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int
            oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Recomputed on every layout pass, so the hint appears again once the last body item is
        // removed.
        tvBodyHint.setVisibility(bodyContainer.getChildCount() > 0 ? View.GONE : View.VISIBLE);
    }

    //region 发布接口回调
    @Override
    public void showLoading() {
        // Maps the presenter's loading callbacks onto the base class progress dialog.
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
    public void showMessage(String msg) {
        // Presenter messages are shown as toasts.
        ToastUtils.showToast(msg);
    }

    @Override
    public void onLibraryCatesLoaded(List<LibraryCateBean> data) {

    }

    @Override
    public void onCateListLoaded(List<LibraryCateBean.CateListBean> data) {
        if (cateDialog == null) {
            cateDialog = new TradeSelectDialog<LibraryCateBean.CateListBean>(this) {
                @Override
                public String getValue(LibraryCateBean.CateListBean item) {
                    return getId(item);
                }

                @Override
                public String getLabel(LibraryCateBean.CateListBean item) {
                    return getName(item);
                }

                public String getName(LibraryCateBean.CateListBean item) {
                    return item.name;
                }

                public String getId(LibraryCateBean.CateListBean item) {
                    return item.id;
                }
            };
            cateDialog.setOnItemSelectedListener(this);
        }
        cateDialog.setItems(data, cateName);
        cateDialog.show();
    }

    @Override
    public void onLoadComplete() {
        //通知发布成功并关闭当前发布界面
        EventBus.getDefault().post(EventAction.PUBLISH_SUCCEED);
        finish();
    }

    @Override
    protected void onPhotoSelected(String path) {
        PublishUtils.uploadCompressedImage(this, anchorView, path, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                PublishUtils.addPicItemAt(vgImgContainer, tvBodyHint, picClickListener, key,
                        vgImgContainer.getChildCount() - 1);
            }
        });
    }

    @Override
    protected void onAudioPicked(final String filePath) {
        // The uploaded key becomes the item's stored value, and the local filePath is passed along
        // with it.
        PublishUtils.uploadAudio(this, headerView, filePath, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                //添加上传后返回的音频
                PublishUtils.addAudioItem(bodyContainer, tvBodyHint, bodyClickListener, false,
                        key, filePath);
            }
        });
    }

    @Override
    protected void onVideoPicked(final String filePath) {
        // Shares the same lazily created cache as populateEditData, and the item is added only
        // once the upload completes.
        if (videoHelper == null) videoHelper = new BitmapCache(this);
        PublishUtils.uploadVideo(this, footerView, filePath, videoHelper, new
                UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                //添加上传后返回的视频
                PublishUtils.addVideoItem(bodyContainer, tvBodyHint, bodyClickListener,
                        videoHelper, key, filePath);
            }
        });
    }

    @Override
    public void onSelected(String selectedLabel, String selectedValue) {
        cateName = selectedLabel;
        apaBtnSelectArticleType.setText(selectedLabel);
        cateId = StringUtils.convert2Int(selectedValue);
    }
    //endregion

    //region 点击监听
    private final View.OnClickListener bodyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_audio_play:
                    //播放音频
                    String tag = v.getTag().toString();
                    playAudio((View) v.getParent(), tag);
                    break;
                case R.id.ipaa_btn_del:
                case R.id.ipal_btn_del:
                case R.id.ipap_btn_del:
                case R.id.ipat_btn_del:
                case R.id.ipav_btn_del:
                    //删除当前条目
                    stopAudio(v);
                    View child = (View) v.getTag();
                    bodyContainer.removeView(child);
                    break;
                case R.id.ipaa_btn_change:
                    //语音改变
                    headerView = v;
                    showRecordChoice();
                    break;
                case R.id.ipap_iv_show:
                    //图片改变
                    setAnchorView(v, false);
                    break;
                case R.id.ipav_btn_play:
                    //播放视频,本地路径或服务器http路径
                    String path = v.getTag().toString();
                    // A path without "http" is treated as a local file, for example a freshly
                    // recorded clip, and a path with "http" as a server file.
                    PlayVideoActivity.actionStart(activity, path, path.contains("http") == false);
                    break;
                case R.id.ipav_btn_change:
                    //视频改变
                    footerView = v;
                    showVideoChoice();
                    break;
            }
        }
    };
    /**
     * Handles taps in the image grid only: tapping an image re-picks it, and delete removes the
     * item view stored in the button's tag from vgImgContainer.
     */
    private final View.OnClickListener picClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ipap_iv_show:
                    //图片改变
                    setAnchorView(v, false);
                    break;
                case R.id.ipap_btn_del:
                    //删除当前条目
                    View child = (View) v.getTag();
                    vgImgContainer.removeView(child);
                    break;
            }
        }
    };
    //endregion
}
