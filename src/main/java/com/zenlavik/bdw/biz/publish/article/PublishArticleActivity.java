/*
 * Lets a user compose and submit an article for one section, named by tabName2, either as a new
 * post or as an edit of an existing one. The section name decides which inputs appear:
 * cover-layout tabs, keywords and intro, price, public or private choice, and an audio-only mode.
 * A cover tab sets coverStyle and shows the matching picture slots. Body items (text, picture,
 * audio, video, link) are appended to bodyContainer through PublishUtils. onSubmit validates
 * cover, title, keywords, intro, body and price, then passes everything to the presenter. The
 * presenter answers through the View2 callbacks: category lists open selection dialogs, and a
 * successful publish posts an event and closes the screen.
 */
package com.zenlavik.bdw.biz.publish.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.DetailsActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.permissions.ArticlePermissionsBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.NewsEditDetailsBean;
import com.zenlavik.bdw.bean.space.details.ContentBean;
import com.zenlavik.bdw.biz.details.BitmapCache;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.biz.play.PlayVideoActivity;
import com.zenlavik.bdw.biz.publish.PublishUtils;
import com.zenlavik.bdw.dialog.CateSelectDialog;
import com.zenlavik.bdw.dialog.TradeSelectDialog;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.tools.AppActivitiesUtils;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class PublishArticleActivity extends BasePublishActivity
        implements View.OnLayoutChangeListener, PublishArticleContract.View2, CateSelectDialog.OnCateSelectedListener, TradeSelectDialog.OnTradeSelectedListener {

    @BindView(R.id.apa_btn_single_big)
    TextView apaBtnSingleBig;
    @BindView(R.id.apa_btn_three)
    TextView apaBtnThree;
    @BindView(R.id.apa_btn_double)
    TextView apaBtnDouble;
    @BindView(R.id.apa_btn_single)
    TextView apaBtnSingle;
    @BindView(R.id.apa_btn_select_audio)
    TextView btnSelectAudio;
    @BindView(R.id.apa_btn_select_article_type)
    TextView apaBtnSelectArticleType;
    @BindView(R.id.apa_lyt_body_container)
    LinearLayout bodyContainer;
    @BindView(R.id.apa_tv_step_2)
    TextView tvStep2;
    @BindView(R.id.apa_tv_step_3_title)
    TextView tvStep3Title;
    @BindView(R.id.apa_tv_step_4_title)
    TextView tvStep4Title;
    @BindView(R.id.apa_tv_step_5_title)
    TextView tvStep5Title;
    @BindView(R.id.apa_tv_step_6_title)
    TextView tvStep6Title;
    @BindView(R.id.apa_tv_step_7_title)
    TextView tvStep7Title;
    @BindView(R.id.apa_tv_body_hint)
    TextView tvBodyHint;
    @BindView(R.id.apa_tv_step_price_title)
    TextView apa_tv_step_price_title;
    @BindView(R.id.apa_edt_price_input)
    EditText apa_edt_price_input;
    @BindView(R.id.apg_tv_public)
    TextView apg_tv_public;
    @BindView(R.id.apg_container_public)
    RadioGroup apg_container_public;

    @BindView(R.id.radio_public)
    RadioButton radio_public;
    @BindView(R.id.radio_unpublic)
    RadioButton radio_unpublic;
    @BindView(R.id.apa_btn_select_article_type_title)
    TextView apaBtnSelectArticleTypeTitle;
    @BindView(R.id.apa_edt_title_input)
    EditText edtTitleInput;
    @BindView(R.id.apa_edt_keyword_input)
    EditText edtKeyword;
    @BindView(R.id.apa_edt_intro_input)
    EditText edtIntro;

    @BindView(R.id.include_publish_single_container)
    LinearLayout singleContainer;
    @BindView(R.id.include_publish_double_container)
    LinearLayout doubleContainer;
    @BindView(R.id.include_publish_three_container)
    LinearLayout threeContainer;
    @BindView(R.id.include_publish_single_big_container)
    FrameLayout singleBigContainer;

    @BindView(R.id.ips_iv_pic1)
    ImageView ipsIvPic1;
    @BindView(R.id.ips_btn_select_pic1)
    TextView ipsBtnSelectPic1;
    @BindView(R.id.ipsb_iv_pic1)
    ImageView ipsbIvPic1;
    @BindView(R.id.ipd_iv_pic1)
    ImageView ipdIvPic1;
    @BindView(R.id.ipd_iv_pic2)
    ImageView ipdIvPic2;
    @BindView(R.id.ipt_iv_pic1)
    ImageView iptIvPic1;
    @BindView(R.id.ipt_iv_pic2)
    ImageView iptIvPic2;
    @BindView(R.id.ipt_iv_pic3)
    ImageView iptIvPic3;

    /**
     * Section name from the launching intent; almost every visibility, label and coverStyle
     * decision below is keyed on it.
     */
    private String tabName2;
    /**
     * Stays null for a new article; when set it is sent with publish and is the id deleteVideo
     * removes.
     */
    private String articleId = null;
    private NewsEditDetailsBean editData = null;
    private ArrayList<ContentBean> editContent = null;

    /**
     * Cover layout code sent to the presenter. Each tab click in onTopTabClick overwrites it, and
     * fillEditData and onSubmit read it to decide which picture slots hold the cover.
     */
    private int coverStyle = 1;
    /**
     * Stays 0 until a category is chosen through setCate; onSubmit stops early when
     * PublishUtils.checkType rejects it.
     */
    private int cateId = 0;
    /**
     * Created on the first onLibraryCatesLoaded and reused afterwards, so later clicks only reopen
     * it.
     */
    private CateSelectDialog<LibraryCateBean> cateDialog;
    /**
     * Created on the first onCateListLoaded; its items are replaced on every load so the current
     * cateName can be preselected.
     */
    private TradeSelectDialog<LibraryCateBean.CateListBean> cateListDialog;
    private String cateName;
    /**
     * Created lazily by the first video item, whether restored or newly picked, and shared by all
     * later video items.
     */
    private BitmapCache videoHelper = null;
    /**
     * True for the audio section. There the body holds a single audio item, the cover tabs other
     * than single are disabled, and the empty-body hint stays hidden.
     */
    private boolean audioOnly;
    int publicType = 0; // 0 - public, 1 - private

    /**
     * Presenter is cast to PublishArticlePresenter wherever it is used, so an override of
     * newPresenter must return that type or a subclass.
     */
    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    /**
     * A new article: no id, edit data or body content is passed.
     */
    public static void start(Context context, String tabName2) {
        startEdit(context, tabName2, null, null, null);
    }

    /**
     * Returns without launching when the context is a BaseActivity whose needLogin() is true, or
     * when no section name is given. Null edit arguments are still put as extras and read back as
     * null in onCreate.
     */
    public static void startEdit(Context context, String tabName2, String articleId, NewsEditDetailsBean editData, ArrayList<ContentBean> editContent) {
        if (context instanceof BaseActivity && ((BaseActivity) context).needLogin()) {
            return;
        }
        if (TextUtils.isEmpty(tabName2)) {
            return;
        }
        Intent intent = new Intent(context, PublishArticleActivity.class);
        intent.putExtra("extra_tab_name", tabName2);
        intent.putExtra("extra_article_id", articleId);
        intent.putExtra("extra_edit_data", editData);
        intent.putParcelableArrayListExtra("extra_edit_content", editContent);
        context.startActivity(intent);
    }

    /**
     * The extras are read before super.onCreate so the fields are already set for any setup the
     * base class runs from it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        tabName2 = getIntent().getStringExtra("extra_tab_name");
        articleId = getIntent().getStringExtra("extra_article_id");
        editData = getIntent().getParcelableExtra("extra_edit_data");
        editContent = getIntent().getParcelableArrayListExtra("extra_edit_content");
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs only for edits and after a cover tab has been clicked, so coverStyle already picks the
     * slots the saved image URLs go into. The delete button is shown only for audio and video
     * sections, and the bottom button container is hidden.
     */
    private void fillEditData() {
        final NewsEditDetailsBean data = editData;
        if (data != null) {
            if (PersonalSpaceTypes.isAudio(tabName2) || PersonalSpaceTypes.isVideo(tabName2))
                findViewById(R.id.apa_btn_del).setVisibility(View.VISIBLE);
            findViewById(R.id.apa_btn_container).setVisibility(View.GONE);
            findViewById(R.id.apa_toolbar_title).setVisibility(View.VISIBLE);

            cateName = data.cate_name;
            setCate(data.cate_name, data.cate_id);
            edtTitleInput.setText(data.snTitle);
            edtKeyword.setText(data.keywords);
            edtIntro.setText(data.profiles);
            apa_edt_price_input.setText(data.price);
            //Publish type
            publicType = data.is_public;
            // In private sections the group listener registered in onInitViews also fires on
            // setChecked and applies the same value and colours.
            if (publicType == 0) {  //public
                radio_public.setChecked(true);
                radio_public.setTextColor(getResources().getColor(R.color.white));
                radio_unpublic.setTextColor(getResources().getColor(R.color.textColor_666666));
            } else {  //unpublic
                radio_unpublic.setChecked(true);
                radio_unpublic.setTextColor(getResources().getColor(R.color.white));
                radio_public.setTextColor(getResources().getColor(R.color.textColor_666666));
            }

            if (PublishTypeUtils.isTypeMatch(tabName2,coverStyle))
                PublishUtils.showImage(ipsIvPic1, data.imgUrl);
            else if (PublishTypeUtils.isSubTypeMatch(tabName2,coverStyle))
                PublishUtils.showImage(ipsbIvPic1, data.imgUrl);
            else if (PublishTypeUtils.isTypeTwo(tabName2,coverStyle)) {
                PublishUtils.showImage(ipdIvPic1, data.imgUrl);
                PublishUtils.showImage(ipdIvPic2, data.imgUrl2);
            }else if (PublishTypeUtils.isTypeThree(tabName2,coverStyle)) {
                PublishUtils.showImage(iptIvPic1, data.imgUrl);
                PublishUtils.showImage(iptIvPic2, data.imgUrl2);
                PublishUtils.showImage(iptIvPic3, data.imgUrl3);
            }

            // Body items are rebuilt in saved order. A null type becomes an empty string, and that
            // or any unknown type matches no case, so the item is skipped.
            final int count = editContent != null ? editContent.size() : 0;
            for (int i = 0; i < count; i++) {
                final ContentBean content = editContent.get(i);
                final String url = content.getSnContent();
                final String type = content.type != null ? content.type : "";
                switch (type) {
                    case "text":
                        PublishUtils.addTextItem(bodyContainer, tvBodyHint, itemClickListener, url);
                        break;
                    case "image":
                    case "photo":
                        PublishUtils.addPicItem(bodyContainer, tvBodyHint, itemClickListener, url);
                        break;
                    case "audio":
                        final View audioItem = PublishUtils.addAudioItem(bodyContainer, tvBodyHint, itemClickListener, audioOnly, url, null);
                        // In audio-only mode the restored audio cannot be deleted and no second
                        // audio can be picked, which keeps the body at one audio item.
                        if (audioOnly) {
                            audioItem.findViewById(R.id.ipaa_btn_del).setVisibility(View.GONE);
                            btnSelectAudio.setVisibility(View.GONE);
                        }
                        break;
                    case "video":
                        // Shared helper built on first need, as in onVideoPicked.
                        if (videoHelper == null) videoHelper = new BitmapCache(this);
                        PublishUtils.addVideoItem(bodyContainer, tvBodyHint, itemClickListener, videoHelper, url, null);
                        break;
                    case "link":
                        PublishUtils.addLinkItem(bodyContainer, tvBodyHint, itemClickListener, content.getLinkageName(), content.getLinkageUrl());
                        break;
                }
            }
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_publish_article;
    }

    /**
     * Headline sections first ask the server whether this user may post. The answer arrives
     * asynchronously and goes to showReviewDialog; on error only the default handling runs and the
     * screen stays open.
     */
    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        initToolbar(R.id.toolbar);
        if (PersonalSpaceTypes.isHeadline(tabName2)) {
            com.lzy.okgo.OkGo.<String>post("http://api.publisher.example/api.php/user/userNewReview")
                    .params("user_id", BaseApp.getUserId())
                    .execute(new com.lzy.okgo.callback.StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            showReviewDialog(response.body());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        }
        apaBtnDouble.setVisibility(PersonalSpaceTypes.isPrivateHeadlineOrQuestion(tabName2) ? View.VISIBLE : View.GONE);
        // One flag controls both the keyword and the intro inputs and their titles. onSubmit
        // requires a field only while it is visible.
        final boolean showExtra = PersonalSpaceTypes.isPrivateCaseCharityQuestionOrAudio(tabName2);
        tvStep4Title.setVisibility(showExtra ? View.VISIBLE : View.GONE);
        tvStep5Title.setVisibility(showExtra ? View.VISIBLE : View.GONE);
        edtKeyword.setVisibility(showExtra ? View.VISIBLE : View.GONE);
        edtIntro.setVisibility(showExtra ? View.VISIBLE : View.GONE);

        String tt = showExtra ? "" : "";
        tvStep6Title.setText(String.format(Locale.getDefault(), "%1$s 添加正文内容", tt));
        tt = showExtra ? "" : "";
        tvStep7Title.setText(getString(R.string.publish_commit_hint, tt));

        // audio feed block
        audioOnly = PersonalSpaceTypes.isAudio(tabName2);
        if (audioOnly) {
            apaBtnSingle.setText("");
            apaBtnDouble.setText("");
            apaBtnThree.setText("");
            apaBtnSingleBig.setText("");
            apaBtnDouble.setEnabled(false);
            apaBtnThree.setEnabled(false);
            apaBtnSingleBig.setEnabled(false);
            tvBodyHint.setVisibility(View.GONE);
            btnSelectAudio.setVisibility(View.VISIBLE);
        }
        // onLayoutChange then keeps the body hint in step with whether bodyContainer has children.
        bodyContainer.addOnLayoutChangeListener(this);

        // The step-3 and title-hint argument takes tabName2 only for sections that are not
        // private, headline or identity.
        tt = PersonalSpaceTypes.isPrivate(tabName2) || PersonalSpaceTypes.isHeadline(tabName2) ? "" : tabName2;
        if (PersonalSpaceTypes.isIdentity(tabName2)) {
            tt = BaseApp.isSpecialAccount() ? "" : "";
        }
        //付费
        if (PersonalSpaceTypes.isAudio(tabName2) || PersonalSpaceTypes.isVideo(tabName2) || PersonalSpaceTypes.isTutorial(tabName2)) {
            apa_tv_step_price_title.setVisibility(View.VISIBLE);
            apa_edt_price_input.setVisibility(View.VISIBLE);
            tvStep6Title.setText(String.format(Locale.getDefault(), "%1$s 添加正文内容", ""));
            tvStep7Title.setText(getString(R.string.publish_commit_hint, ""));
        }
        // The visibility choice is shown and wired only for private sections; elsewhere publicType
        // keeps its default of 0 or the edited value.
        if (PersonalSpaceTypes.isPrivate(tabName2)) {
            apg_tv_public.setVisibility(View.VISIBLE);
            apg_container_public.setVisibility(View.VISIBLE);
            tvStep6Title.setText(String.format(Locale.getDefault(), "%1$s 添加正文内容", ""));
            apg_container_public.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    switch (checkedId) {
                        case R.id.radio_public:
                            publicType = 0;
                            radio_public.setTextColor(getResources().getColor(R.color.white));
                            radio_unpublic.setTextColor(getResources().getColor(R.color.textColor_666666));
                            break;
                        case R.id.radio_unpublic:
                            publicType = 1;
                            radio_unpublic.setTextColor(getResources().getColor(R.color.white));
                            radio_public.setTextColor(getResources().getColor(R.color.textColor_666666));
                            break;
                    }
                }
            });
        }
        apaBtnSelectArticleTypeTitle.setText(String.format(Locale.getDefault(), "", tabName2));
        apaBtnSelectArticleType.setHint(String.format(Locale.getDefault(), "", tabName2));
        tvStep3Title.setText(String.format(Locale.getDefault(), "", tt));
        edtTitleInput.setHint(String.format(Locale.getDefault(), "", tt));

        if (editData != null)
            coverStyle = editData.snStyle;
        // An edited article opens on the tab of its saved style; the click sets coverStyle again.
        (editData == null || PublishTypeUtils.isSubTypeMatch(tabName2, coverStyle) ? apaBtnSingleBig
                : PublishTypeUtils.isTypeMatch(tabName2, coverStyle) ? apaBtnSingle
                : PublishTypeUtils.isTypeTwo(tabName2, coverStyle) ? apaBtnDouble
                : PublishTypeUtils.isTypeThree(tabName2, coverStyle) ? apaBtnThree : apaBtnSingleBig).performClick();
        // Called after the tab click so coverStyle holds its final value when fillEditData chooses
        // the image views.
        fillEditData();
    }

    /**
     * The server JSON is parsed with Gson. Only a new_review value of "0" shows a dialog that
     * cannot be dismissed; its button closes this screen and opens DetailsActivity. Any other
     * value leaves the screen usable.
     */
    private void showReviewDialog(String json) {
        Gson gson = new Gson();
        ArticlePermissionsBean permissionsBean = gson.fromJson(json, ArticlePermissionsBean.class);

        if ("0".equals(permissionsBean.getData().getNew_review())) {
            final RxDialogSureCancel dialog = new RxDialogSureCancel(this);
            dialog.setTitle("");
            dialog.getContentView().setTextColor(Color.RED);
            dialog.setContent("当前权限不能发布头条,请联系客服上传相关资质证明");
            dialog.setSure("");
            dialog.getSureView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    PublishArticleActivity.this.finish();
                    DetailsActivity.start(PublishArticleActivity.this.activity, 1166, 4);
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Exactly one tab stays selected and only its picture container is shown. coverStyle depends
     * on the section, for example: headline with single big gives 6, video with single big gives
     * 2, any other single big gives 4; single gives 4 for headline or audio, else 1; double always
     * gives 2; three gives 5 for headline, else 3.
     */
    @OnClick({R.id.apa_btn_single, R.id.apa_btn_single_big, R.id.apa_btn_double, R.id.apa_btn_three})
    public void onTopTabClick(View view) {
        view.setSelected(true);
        switch (view.getId()) {
            case R.id.apa_btn_single_big:
                apaBtnSingle.setSelected(false);
                apaBtnDouble.setSelected(false);
                apaBtnThree.setSelected(false);
                singleContainer.setVisibility(View.GONE);
                doubleContainer.setVisibility(View.GONE);
                threeContainer.setVisibility(View.GONE);
                singleBigContainer.setVisibility(View.VISIBLE);
                tvStep2.setText("① 点击上传一张图片");
                coverStyle = PersonalSpaceTypes.isHeadline(tabName2) ? 6 : PersonalSpaceTypes.isVideo(tabName2) ? 2 : 4;
                break;
            case R.id.apa_btn_single:
                apaBtnThree.setSelected(false);
                apaBtnDouble.setSelected(false);
                apaBtnSingleBig.setSelected(false);
                singleContainer.setVisibility(View.VISIBLE);
                doubleContainer.setVisibility(View.GONE);
                threeContainer.setVisibility(View.GONE);
                singleBigContainer.setVisibility(View.GONE);
                tvStep2.setText("① 点击上传一张图片");
                coverStyle = PersonalSpaceTypes.isHeadline(tabName2) || audioOnly ? 4 : 1;
                break;
            case R.id.apa_btn_double:
                apaBtnThree.setSelected(false);
                apaBtnSingle.setSelected(false);
                apaBtnSingleBig.setSelected(false);
                singleContainer.setVisibility(View.GONE);
                doubleContainer.setVisibility(View.VISIBLE);
                threeContainer.setVisibility(View.GONE);
                singleBigContainer.setVisibility(View.GONE);
                tvStep2.setText("① 点击上传两张图片");
                coverStyle = 2;
                break;
            case R.id.apa_btn_three:
                apaBtnSingle.setSelected(false);
                apaBtnSingleBig.setSelected(false);
                apaBtnDouble.setSelected(false);
                singleContainer.setVisibility(View.GONE);
                doubleContainer.setVisibility(View.GONE);
                threeContainer.setVisibility(View.VISIBLE);
                singleBigContainer.setVisibility(View.GONE);
                tvStep2.setText("① 点击上传三张图片");
                coverStyle = PersonalSpaceTypes.isHeadline(tabName2) ? 5 : PersonalSpaceTypes.isVideo(tabName2) ? 3 : 3;
                break;
        }
    }

    /**
     * Every cover slot records itself as the anchor view; onPhotoSelected later uploads the chosen
     * picture into that anchor.
     */
    @OnClick({R.id.ips_btn_select_pic1, R.id.ipsb_iv_pic1, R.id.ipd_iv_pic1, R.id.ipd_iv_pic2,
            R.id.ipt_iv_pic1, R.id.ipt_iv_pic2, R.id.ipt_iv_pic3})
    public void onPicSelectClick(View imageView) {
        setAnchorView(imageView, true);
    }

    /**
     * Categories are fetched only while neither dialog exists. The presenter's answer arrives in
     * onLibraryCatesLoaded or onCateListLoaded, and from then on the stored dialog is reopened
     * without reloading.
     */
    @OnClick(R.id.apa_btn_select_article_type)
    public void onSelectArticleClick(View view) {
        if (cateDialog != null) {
            cateDialog.show();
        } else if (cateListDialog != null) {
            cateListDialog.setSelectedLabel(cateName);
            cateListDialog.show();
        } else {
            ((PublishArticlePresenter) presenter).loadCategories(tabName2);
        }
    }

    @OnClick(R.id.apa_btn_select_audio)
    public void onSelectAudioClick(View view) {
        showRecordChoice();
    }

    /**
     * isEditBlocked can veto any add. apa_btn_more has no case, so after the check it does
     * nothing.
     */
    @OnClick({R.id.apa_btn_add_text, R.id.apa_btn_add_pic, R.id.apa_btn_add_voice, R.id.apa_btn_add_video, R.id
            .apa_btn_add_link, R.id.apa_btn_more})
    public void onAddClick(View view) {
        if (isEditBlocked(view)) return;
        switch (view.getId()) {
            case R.id.apa_btn_add_text:
                PublishUtils.addTextItem(bodyContainer, tvBodyHint, itemClickListener, null);
                break;
            case R.id.apa_btn_add_pic:
                PublishUtils.addPicItem(bodyContainer, tvBodyHint, itemClickListener, null);
                break;
            case R.id.apa_btn_add_voice:
                if (audioOnly){
                    showMessage2("音频区块只能发布一条音频");
                    return;
                }
                // A null headerView means the recorded audio becomes a new item rather than
                // replacing the one whose change button set it in itemClickListener.
                headerView = null;
                showRecordChoice();
                break;
            case R.id.apa_btn_add_video:
                if (audioOnly){
                    showMessage2("音频区块不提供视频发布功能");
                    return;
                }
                // Same rule as headerView: a null footerView makes the picked video a new item.
                footerView = null;
                showVideoChoice();
                break;
            case R.id.apa_btn_add_link:
                PublishUtils.addLinkItem(bodyContainer, tvBodyHint, itemClickListener, null, null);
                break;
        }
    }

    /**
     * Checks run in order and the first failure returns: category, cover, title, visible keywords,
     * visible intro, body content, then price. Only when all pass is publish called with the
     * collected values, articleId (null for new posts), publicType and the price.
     */
    @OnClick(R.id.btn_sumbit)
    public void onSubmit() {
        if (!PublishUtils.checkType(cateId))
            return;
        String cover;
        // Each cover slot stores its uploaded URL as a tag keyed by its own view id.
        if (PublishTypeUtils.isTypeMatch(tabName2,coverStyle)) {  //单张
            cover = (String) ipsIvPic1.getTag(ipsIvPic1.getId());
        } else if (PublishTypeUtils.isSubTypeMatch(tabName2,coverStyle)){
            cover = (String) ipsbIvPic1.getTag(ipsbIvPic1.getId());
        }else if (PublishTypeUtils.isTypeTwo(tabName2,coverStyle)) {
            final String string = (String) ipdIvPic1.getTag(ipdIvPic1.getId());
            final String string1 = (String) ipdIvPic2.getTag(ipdIvPic2.getId());
            // Both pictures are required: with tags "a.jpg" and "b.jpg" cover becomes
            // "a.jpg,b.jpg", and if either is empty cover becomes null so the pair counts as
            // missing.
            cover = TextUtils.isEmpty(string) || TextUtils.isEmpty(string1) ? null : string + "," +
                    string1;
        } else if (PublishTypeUtils.isTypeThree(tabName2,coverStyle)) {
            final String string = (String) iptIvPic1.getTag(iptIvPic1.getId());
            final String string1 = (String) iptIvPic2.getTag(iptIvPic2.getId());
            final String string2 = (String) iptIvPic3.getTag(iptIvPic3.getId());
            // Same rule for three slots: all three must be set, and they are joined with commas in
            // slot order.
            cover = TextUtils.isEmpty(string) || TextUtils.isEmpty(string1) || TextUtils.isEmpty(string2) ? null :
                    string + "," + string1 + "," + string2;
        } else {
            cover = null;
        }
        // The domain is stripped before checkCover, so the presenter receives the path form of
        // each URL.
        cover = PublishUtils.stripDomain(cover);
        if (!PublishUtils.checkCover(cover))
            return;
        final String title = edtTitleInput.getText().toString();
        if (!PublishUtils.checkTitle(title))
            return;

        String keywords = null;
        if (edtKeyword.getVisibility() == View.VISIBLE) {
            keywords = edtKeyword.getText().toString();
            if (TextUtils.isEmpty(keywords)) {
                ToastUtils.showToast("");
                return;
            }
        }
        String profiles = null;
        if (edtIntro.getVisibility() == View.VISIBLE) {
            profiles = edtIntro.getText().toString();
            if (TextUtils.isEmpty(profiles)) {
                ToastUtils.showToast("");
                return;
            }
        }
        // A null result means collectContent refused the body, so submission stops here.
        final String content = PublishUtils.collectContent(bodyContainer);
        if (content == null)
            return;
        // An empty price field means 0.0; for example "12.5" parses to 12.5.
        double price = 0.0d;
        if (!TextUtils.isEmpty(apa_edt_price_input.getText().toString())) {
            try {
                price = Double.valueOf(apa_edt_price_input.getText().toString());
            } catch (NumberFormatException e) {
                // A lone decimal point is no price: the field's hint asks for one again.
                ToastUtils.showToast(apa_edt_price_input.getHint().toString());
                return;
            }
        }
        ((PublishArticlePresenter) presenter).publish(tabName2, title, cateId, content, coverStyle, cover, articleId, keywords, profiles,getWriteSign(),price,publicType);
    }

    /**
     * The delete button is only made visible when editing audio or video, so articleId is set by
     * the time onConfirmPositive runs.
     */
    @OnClick(R.id.apa_btn_del)
    public void onDelClick() {
        showConfirmDialog("");
    }

    @Override
    protected void onConfirmPositive() {
        ((PublishArticlePresenter) presenter).deleteVideo(articleId);
    }

    /**
     * Fires on every layout pass of bodyContainer. The hint shows only while the body is empty,
     * and in audio-only mode it is never touched, so it stays hidden.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int
            oldRight, int oldBottom) {
        if (!audioOnly){
            tvBodyHint.setVisibility(bodyContainer.getChildCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Hook used by createPresenter; the rest of the class casts its result to
     * PublishArticlePresenter.
     */
    protected PublishArticlePresenter newPresenter() {
        return new PublishArticlePresenter(this);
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
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * PUBLISH_SUCCEED goes out on the default EventBus before finishing, so subscribed screens can
     * react to the new or changed post.
     */
    @Override
    public void onLoadComplete() {
        EventBus.getDefault().post(EventAction.PUBLISH_SUCCEED);
        finish();
    }

    /**
     * Before the shared completion step, any open activity registered under that detail class name
     * is closed as well.
     */
    @Override
    public void onPublishSuccess(String id) {
        AppActivitiesUtils.finishOne("com.zenlavik.bdw.biz.details.BaseDetailActivity");
        onLoadComplete();
    }

    /**
     * The two-level dialog is built and filled only on the first load; a later call just reopens
     * it with its first list. Headers come from cate_prefix.name and rows from cate_list, and a
     * chosen row is reported to onSelected(Object).
     */
    @Override
    public void onLibraryCatesLoaded(List<LibraryCateBean> list) {
        if (cateDialog == null) {
            cateDialog = new CateSelectDialog<LibraryCateBean>(this) {
                @Override
                public int getSubItemCount(LibraryCateBean item) {
                    return item.cate_list.size();
                }

                @Override
                public Object getSubItemTag(LibraryCateBean item, int subIndex) {
                    return item.cate_list.get(subIndex);
                }

                @Override
                public String getTitle(LibraryCateBean item) {
                    return item.cate_prefix.name;
                }

                @Override
                public String getSubItemText(LibraryCateBean item, int subIndex) {
                    return item.cate_list.get(subIndex).name;
                }
            };
            cateDialog.setItems(list);
            cateDialog.setOnItemSelectedListener(this);
        }
        cateDialog.show();
    }

    /**
     * Unlike the library dialog, items are set on every load, with cateName as the preselected
     * label.
     */
    @Override
    public void onCateListLoaded(List<LibraryCateBean.CateListBean> list) {
        if (cateListDialog == null) {
            cateListDialog = new TradeSelectDialog<LibraryCateBean.CateListBean>(this) {
                @Override
                public String getValue(LibraryCateBean.CateListBean item) {
                    return item.id;
                }

                @Override
                public String getLabel(LibraryCateBean.CateListBean item) {
                    return item.name;
                }
            };
            cateListDialog.setOnItemSelectedListener(this);
        }
        cateListDialog.setItems(list, cateName);
        cateListDialog.show();
    }

    /**
     * Only CateListBean rows are accepted; the string id is converted to an int for cateId.
     */
    @Override
    public void onSelected(Object item) {
        if (item instanceof LibraryCateBean.CateListBean) {
            final LibraryCateBean.CateListBean it = (LibraryCateBean.CateListBean) item;
            setCate(it.name, StringUtils.convert2Int(it.id));
        }
    }

    /**
     * cateName is also stored here so that reopening the flat list preselects this label.
     */
    @Override
    public void onSelected(String label, String value) {
        cateName = label;
        setCate(label, StringUtils.convert2Int(value));
    }

    /**
     * Updates the visible button text and the cateId checked on submit together.
     */
    private void setCate(String name, int id) {
        apaBtnSelectArticleType.setText(name);
        cateId = id;
    }

    /**
     * anchorView is the slot last recorded by onPicSelectClick or a body picture's show view.
     */
    @Override
    protected void onPhotoSelected(String path) {
        PublishUtils.uploadCompressedImage(this, anchorView, path, null);
    }

    /**
     * headerView is passed to uploadAudio: null for a new item, or the change button from
     * itemClickListener. The item is added only when the upload completes, using the upload key
     * and the local path.
     */
    @Override
    protected void onAudioPicked(final String path) {
        PublishUtils.uploadAudio(this, headerView, path, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                final View audioItem = PublishUtils.addAudioItem(bodyContainer, tvBodyHint, itemClickListener,
                        audioOnly, key, path);
                if (audioOnly) {
                    audioItem.findViewById(R.id.ipaa_btn_del).setVisibility(View.GONE);
                    btnSelectAudio.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The shared helper is created before the upload so the completion callback can attach it to
     * the new video item.
     */
    @Override
    protected void onVideoPicked(final String path) {
        if (videoHelper == null) videoHelper = new BitmapCache(this);
        PublishUtils.uploadVideo(this, footerView, path, videoHelper, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                PublishUtils.addVideoItem(bodyContainer, tvBodyHint, itemClickListener, videoHelper, key, path);
            }
        });
    }

    /**
     * Handles every click inside body items. Delete buttons carry the item's root view as their
     * tag; stopAudio runs before that view is removed. Play buttons carry a link or id, and for
     * video the last argument is true when it contains no "http". Change buttons store themselves
     * in headerView or footerView, then reopen the matching picker.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_audio_play:
                    final String link = v.getTag().toString();
                    playAudio((View) v.getParent(), link);
                    break;
                case R.id.ipal_btn_del:
                case R.id.ipap_btn_del:
                case R.id.ipat_btn_del:
                case R.id.ipav_btn_del:
                case R.id.ipaa_btn_del:
                    stopAudio(v);
                    bodyContainer.removeView((View) v.getTag());
                    break;
                case R.id.ipav_btn_play:
                    final String vid = v.getTag().toString();
                    PlayVideoActivity.actionStart(activity, vid, !vid.contains("http"));
                    break;
                case R.id.ipaa_btn_change:
                    headerView = v;
                    showRecordChoice();
                    break;
                case R.id.ipav_btn_change:
                    footerView = v;
                    showVideoChoice();
                    break;
                case R.id.ipap_iv_show:
                    // A body picture is re-picked with false as the second argument, unlike the
                    // cover slots in onPicSelectClick.
                    setAnchorView(v, false);
                    break;
            }
        }
    };


}
