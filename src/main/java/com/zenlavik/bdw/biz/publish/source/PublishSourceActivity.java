/*
 * Lets a user compose a goods-source post and hand it to PublishSourcePresenter, either as a new
 * post or as an edit of an existing one. onCreate reads the tab name, article id and edit bean
 * from the intent. onInitViews sets the step labels, picks a default layout mode and replays any
 * edit data by clicking the matching mode tab and filling every field. The fields publishMode,
 * cateId and objectId, and the static PublishAreaActivity.selectedAreaJson, are shared by the
 * pickers and onSubmit; the area string is seeded on edit and cleared in onDestroy. Presenter
 * callbacks build the category dialogs lazily, and onLoadComplete posts PUBLISH_SUCCEED and closes
 * the screen. onObjectClick and onResize work together so the object picker opens only once the
 * soft keyboard is gone.
 */
package com.zenlavik.bdw.biz.publish.source;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.LoginActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.ObjectBean;
import com.zenlavik.bdw.bean.space.SourceDetailBean;
import com.zenlavik.bdw.bean.space.details.ContentBean;
import com.zenlavik.bdw.bean.space.details.JobareaBean;
import com.zenlavik.bdw.biz.details.BitmapCache;
import com.zenlavik.bdw.biz.main.fragments.homepage.managers.MyGridLayoutManager;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.biz.personalspace.space.source.ObjectTypes;
import com.zenlavik.bdw.biz.play.PlayVideoActivity;
import com.zenlavik.bdw.biz.publish.PublishUtils;
import com.zenlavik.bdw.dialog.CateSelectDialog;
import com.zenlavik.bdw.dialog.TradeSelectDialog;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.picker.BasePopup;
import com.zenlavik.bdw.picker.GenericSelectPopup;
import com.zenlavik.bdw.place.PublishAreaActivity;
import com.zenlavik.bdw.tools.Base64Utils;
import com.zenlavik.bdw.tools.EntitySerializer;
import com.zenlavik.bdw.tools.SoftInputUtils;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.scrollview.ResizeScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Acts as the presenter's view, as the listener for both category dialogs, as the layout listener
 * that toggles the empty-body hint, and as the resize listener used to detect the soft keyboard.
 */
public class PublishSourceActivity extends BasePublishActivity implements View.OnLayoutChangeListener,
        PublishSourceContract.PublishSourceModelApi, CateSelectDialog.OnCateSelectedListener, TradeSelectDialog.OnTradeSelectedListener,
        ResizeScrollView.OnResizeListener {
    /** 发布模式：1：表格 5：三张图 6：一张大图 */
    private int publishMode = 1;
    /**
     * Stays 0 until a category is picked or edit data supplies one; onSubmit passes it to
     * PublishUtils.checkType before any other check.
     */
    private int cateId = 0;
    /**
     * Set from edit data or from the object picker; ObjectTypes.getObjectName turns it into the
     * label shown in tvObject and into the picker's preselected entry.
     */
    private int objectId = 0;

    /**
     * Tab name taken from the intent; it fills the step labels, selects which categories loadCate
     * fetches and is passed unchanged to publishSource, even when the labels show "批发" instead.
     */
    private String tabName4;
    /**
     * 资源详情
     */
    private SourceDetailBean editData;
    @BindView(R.id.apa_btn_select_article_type_title)
    TextView apaBtnSelectArticleTypeTitle;
    @BindView(R.id.apa_btn_select_article_type)
    TextView apaBtnSelectArticleType;
    @BindView(R.id.apa_tv_step_2)
    TextView tvStep2;
    @BindView(R.id.apa_tv_step_3_title)
    TextView tvStep3Title;
    @BindView(R.id.apa_edt_title_input)
    EditText edtTitleInput;
    /**
     * Cover image for table mode (publishMode 1); onSubmit reads the uploaded URL from this view's
     * tag, keyed by the view's own id.
     */
    @BindView(R.id.ips_iv_pic1)
    ImageView ipsIvPic1;
    /**
     * The three cover images for publishMode 5 all use the same tag convention, and all three must
     * hold a URL before a cover is built.
     */
    @BindView(R.id.ipt_iv_pic1)
    ImageView iptIvPic1;
    @BindView(R.id.ipt_iv_pic2)
    ImageView iptIvPic2;
    @BindView(R.id.ipt_iv_pic3)
    ImageView iptIvPic3;
    /**
     * Cover image for single-big mode (publishMode 6).
     */
    @BindView(R.id.ipsb_iv_pic1)
    ImageView ipsbIvPic1;
    @BindView(R.id.apa_edt_intro_input)
    EditText edtIntroInput;
    /**
     * Exactly one of these three cover containers is visible at a time, switched by onTopTabClick.
     */
    @BindView(R.id.include_publish_single_container)
    LinearLayout singleContainer;
    @BindView(R.id.include_publish_three_container)
    LinearLayout threeContainer;
    @BindView(R.id.include_publish_single_big_container)
    FrameLayout singleBigContainer;
    @BindView(R.id.apa_btn_table)
    TextView apaBtnTable;
    @BindView(R.id.apa_btn_three)
    TextView apaBtnThree;
    @BindView(R.id.apa_btn_single_big)
    TextView apaBtnSingleBig;
    /**
     * Created the first time a video is shown or picked, then shared by every video item in the
     * body.
     */
    private BitmapCache videoHelper;

    //选择对象
    @BindView(R.id.apa_btn_select_object)
    TextView tvObject;

    /**
     * Shows the chosen areas in a three-column grid once showSelectedAreas first runs.
     */
    @BindView(R.id.apa_selected_city_list)
    RecyclerView selectedCityList;
    /**
     * Created on the first call to showSelectedAreas that gets a non-null list.
     */
    private SelectedCityAdapter selectedAreaAdapter;

    /**
     * Shown only while bodyContainer has no children; onLayoutChange updates it after every layout
     * pass of the body.
     */
    @BindView(R.id.apa_tv_body_hint)
    TextView tvBodyHint;
    @BindView(R.id.apa_lyt_body_container)
    LinearLayout bodyContainer;
    /**
     * Its resize callbacks are the signal that the soft keyboard has appeared or gone (see
     * onResize).
     */
    @BindView(R.id.apa_scrollview)
    ResizeScrollView scrollView;
    /**
     * Body-content section, visible in modes 5 and 6 and hidden in table mode, where the goods
     * table replaces it.
     */
    @BindView(R.id.apa_llyt_content)
    View vContent;
    /**
     * Step 7 label, which reads either "add goods models" or "add body content", depending on the
     * mode.
     */
    @BindView(R.id.apa_btn_step_7_title)
    TextView tvStep7Title;
    //表格
    @BindView(R.id.apa_llyt_table)
    LinearLayout tableContainer;

    /**
     * Goes through the protected newPresenter, so a subclass can supply a different presenter by
     * overriding that one method.
     */
    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    /**
     * Non-BaseActivity contexts skip the login check and open the screen directly. When
     * needLogin returns true, nothing is started.
     */
    public static void start(Context context, String tabName) {
        if (context instanceof BaseActivity) {
            if (((BaseActivity) context).needLogin()) return;
        }
        Intent intent = new Intent(context, PublishSourceActivity.class);
        intent.putExtra("extra_tab_name", tabName);
        context.startActivity(intent);
    }

    /**
     * Null for new posts; onInitViews uses its emptiness to choose the default mode, and it is
     * passed to publishSource with every submit.
     */
    private String articleId;

    /**
     * Unlike start, this checks BaseApp.isLoggedIn directly and sends the user to LoginActivity
     * instead of opening the editor; the bean travels as a parcelable extra.
     */
    public static void startForEdit(Context context, String tabName, String atricleId, SourceDetailBean bean) {
        if (!BaseApp.isLoggedIn()) {
            LoginActivity.start(context);
        } else {
            Intent intent = new Intent(context, PublishSourceActivity.class);
            intent.putExtra("extra_tab_name", tabName);
            intent.putExtra("extra_article_id", atricleId);
            intent.putExtra("extra_edit_data", bean);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the fields are already set before any
        // base-class setup runs.
        tabName4 = getIntent().getStringExtra("extra_tab_name");
        articleId = getIntent().getStringExtra("extra_article_id");
        editData = getIntent().getParcelableExtra("extra_edit_data");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_publish_source;
    }

    /**
     * Sets up labels and listeners, chooses the layout mode and fills in edit data, in that order.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        initToolbar(R.id.toolbar);
        bodyContainer.addOnLayoutChangeListener(this);

        // Supply tabs show "批发" in the four labels below; only the display text changes, not
        // tabName4.
        String temp = tabName4;
        if (PersonalSpaceTypes.isSupply(tabName4)) {
            temp = "批发";
        }
        // The circled digits number the form steps, so the category step shows ③ and the title
        // step ②.
        apaBtnSelectArticleTypeTitle.setText(String.format(Locale.getDefault(), "\u2462 选择%1$s分类", temp));
        apaBtnSelectArticleType.setHint(String.format(Locale.getDefault(), "点击选择%1$s分类", temp));
        tvStep3Title.setText(String.format(Locale.getDefault(), "\u2461 %1$s标题", temp));
        edtTitleInput.setHint(String.format(Locale.getDefault(), "请输入%1$s标题", temp));
        TextView commitHint = (TextView) findViewById(R.id.publish_commit_hint);
        commitHint.setText(getString(R.string.publish_commit_hint, "\u2467"));

        // New posts open in single-big mode. When an article id is present, the tab is chosen
        // later by fillEditData from editData.style.
        if (TextUtils.isEmpty(articleId))
            apaBtnSingleBig.performClick();
        scrollView.setOnResizeListener(this);
        // Runs last, so its performClick on a mode tab and its text values override the defaults
        // set above.
        fillEditData();
    }

    /**
     * 修改时填充原有的内容
     */
    private void fillEditData() {
        if (editData == null) return;
        // While editing, the mode tab bar is hidden so the layout can't be switched, and the
        // toolbar title is shown in its place.
        findViewById(R.id.apa_btn_container).setVisibility(View.GONE);
        findViewById(R.id.apa_toolbar_title).setVisibility(View.VISIBLE);
        // performClick runs onTopTabClick, so the right cover container is visible and publishMode
        // is set before the images are loaded; a style other than 1, 5 or 6 clicks no tab.
        switch (editData.style) {
            case 1: //表格
                apaBtnTable.performClick();
                PublishUtils.showImage(ipsIvPic1, editData.photo);
                break;
            case 5: //三张
                apaBtnThree.performClick();
                PublishUtils.showImage(iptIvPic1, editData.photo);
                PublishUtils.showImage(iptIvPic2, editData.photo1);
                PublishUtils.showImage(iptIvPic3, editData.photo2);
                break;
            case 6: //一张
                apaBtnSingleBig.performClick();
                PublishUtils.showImage(ipsbIvPic1, editData.photo);
                break;
        }
        cateId = editData.cate_id;
        apaBtnSelectArticleType.setText(editData.cate_name);
        edtTitleInput.setText(editData.title);
        objectId = editData.object;
        tvObject.setText(ObjectTypes.getObjectName(objectId));
        // Seeds the shared area JSON with the existing areas, so a submit without revisiting
        // PublishAreaActivity still sends them.
        PublishAreaActivity.selectedAreaJson = EntitySerializer.serializerList(editData.jobarea);
        showSelectedAreas(editData.jobarea);
        edtIntroInput.setText(editData.profiles);
        // The first format entry fills the row already in the table; each further entry gets a new
        // row inserted just before the last child. Example: [row0, bottom] with 3 entries becomes
        // [row0, row1, row2, bottom].
        if (editData.format != null) {
            int count = editData.format.size();
            for (int i = 0; i < count; i++) {
                SourceDetailBean.SourceContentBean bean = editData.format.get(i);
                if (i == 0) {
                    // Passing the whole container works because the first row's fields are the
                    // first matches findViewById meets in the table.
                    PublishUtils.fillGoodsFields(tableContainer, bean);
                } else {
                    View itemView = LayoutInflater.from(PublishSourceActivity.this).inflate(R.layout.item_source_table, tableContainer, false);
                    PublishUtils.fillGoodsFields(itemView, bean);
                    tableContainer.addView(itemView, tableContainer.getChildCount() - 1);
                }
            }
        }
        fillBodyContent();
    }

    private void fillBodyContent() {
        // A null content list counts as zero items, so nothing is added.
        int count = editData.content == null ? 0 : editData.content.size();
        for (int i = 0; i < count; i++) {
            ContentBean bean = editData.content.get(i);
            String url = bean.getSnContent();
            // A null type becomes "" because a switch on a null String throws
            // NullPointerException; unknown types, "" included, add nothing.
            String type = bean.type == null ? "" : bean.type;
            switch (type) {
                case "text": //文本
                    PublishUtils.addTextItem(bodyContainer, tvBodyHint, bodyClickListener, url);
                    break;
                // The "image" and "photo" types are both restored as picture items.
                case "image": //图片
                case "photo": //图片
                    PublishUtils.addPicItem(bodyContainer, tvBodyHint, bodyClickListener, url);
                    break;
                case "audio": //音频
                    PublishUtils.addAudioItem(bodyContainer, tvBodyHint, bodyClickListener, false, url, null);
                    break;
                case "video": //视频
                    // The helper is created on the first video item only and reused for the rest.
                    if (videoHelper == null)
                        videoHelper = new BitmapCache(PublishSourceActivity.this);
                    PublishUtils.addVideoItem(bodyContainer, tvBodyHint, bodyClickListener, videoHelper, url, null);
                    break;
                case "link": //链接
                    PublishUtils.addLinkItem(bodyContainer, tvBodyHint, bodyClickListener, bean.getLinkageName(), bean.getLinkageUrl());
                    break;
            }
        }
    }

    /**
     * Selects the tapped tab, deselects the other two, shows the matching cover container and sets
     * publishMode: 1 shows the goods table, while 5 and 6 show the body section.
     */
    @OnClick({R.id.apa_btn_table, R.id.apa_btn_three, R.id.apa_btn_single_big})
    public void onTopTabClick(View v) {
        v.setSelected(true);
        switch (v.getId()) {
            case R.id.apa_btn_table:
                apaBtnThree.setSelected(false);
                apaBtnSingleBig.setSelected(false);
                singleContainer.setVisibility(View.VISIBLE);
                threeContainer.setVisibility(View.GONE);
                singleBigContainer.setVisibility(View.GONE);
                tvStep2.setText("\u2460 点击上传一张图片");
                tvStep7Title.setText("\u2466 添加货源型号");
                publishMode = 1;
                vContent.setVisibility(View.GONE);
                tableContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.apa_btn_three:
                apaBtnTable.setSelected(false);
                apaBtnSingleBig.setSelected(false);
                singleContainer.setVisibility(View.GONE);
                threeContainer.setVisibility(View.VISIBLE);
                singleBigContainer.setVisibility(View.GONE);
                tvStep2.setText("\u2460 点击上传三张图片");
                tvStep7Title.setText("\u2466 添加正文内容");
                publishMode = 5;
                vContent.setVisibility(View.VISIBLE);
                tableContainer.setVisibility(View.GONE);
                break;
            case R.id.apa_btn_single_big:
                apaBtnTable.setSelected(false);
                apaBtnThree.setSelected(false);
                singleContainer.setVisibility(View.GONE);
                threeContainer.setVisibility(View.GONE);
                singleBigContainer.setVisibility(View.VISIBLE);

                tvStep2.setText("\u2460 点击上传一张图片");
                tvStep7Title.setText("\u2466 添加正文内容");
                publishMode = 6;
                vContent.setVisibility(View.VISIBLE);
                tableContainer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hands the tapped image view to the base class; the chosen photo path comes back through
     * onPhotoSelected, which uploads it for anchorView.
     */
    @OnClick({R.id.ips_iv_pic1, R.id.ipt_iv_pic1, R.id.ipt_iv_pic2, R.id.ipt_iv_pic3, R.id.ipsb_iv_pic1})
    public void onPicSelectClick(View anchorView) {
        setAnchorView(anchorView, true);
    }

    /**
     * Built on the first category load and reused afterwards, so loadCate is requested only while
     * this is still null.
     */
    private CateSelectDialog<LibraryCateBean> cateDialog;
    @OnClick(R.id.apa_btn_select_article_type)
    public void onSelectArticleClick(View v) {
        if (cateDialog != null) {
            cateDialog.show();
        } else {
            ((PublishSourcePresenter) presenter).loadCate(tabName4);
        }
    }

    /**
     * The chosen areas come back through the REFRESH_PUBLISH_AREA event handled in
     * onStringCodeEvent.
     */
    @OnClick(R.id.apa_llyt_category)
    public void onAreaClick() {
        PublishAreaActivity.start(this);
    }

    /**
     * Created on first use in onResize; its data and preselected name are set only then.
     */
    private GenericSelectPopup<ObjectBean> objectPicker;
    /**
     * Non-null while a picker request waits for the keyboard to close; onResize clears it after
     * showing the picker.
     */
    private View objectAnchorView;
    /**
     * True while the keyboard is hidden. Starts true, so the first tap opens the picker
     * immediately.
     */
    private boolean keyboardHidden = true;

    /**
     * The anchor is stored first so whichever path runs, onResize can place the picker below it.
     */
    @OnClick(R.id.apa_btn_select_object)
    public void onObjectClick(View anchorView) {
        objectAnchorView = anchorView;
        if (keyboardHidden) {
            // With h 1 and oldh 0, the first branch of the callback runs and
            // shows the picker at once. In the other branch, the pending anchor waits for the next
            // resize callback.
            onResize(0, 1, 0, 0);
        } else {
            // The picker then appears from onResize when the scroll view next reports a taller
            // height.
            SoftInputUtils.hide(this);
        }
    }

    /**
     * A null headerView or footerView means the next recorded or picked media becomes a new item
     * rather than replacing one; audio and video items are added only after their upload
     * completes.
     */
    @OnClick({R.id.apa_btn_add_text, R.id.apa_btn_add_pic, R.id.apa_btn_add_voice, R.id.apa_btn_add_video, R.id.apa_btn_add_link, R.id.apa_btn_add_bus})
    public void onAddClick(View v) {
        if (isEditBlocked(v)) return;
        switch (v.getId()) {
            case R.id.apa_btn_add_text: //插入一段文字
                PublishUtils.addTextItem(bodyContainer, tvBodyHint, bodyClickListener, null);
                break;
            case R.id.apa_btn_add_pic: //添加一张图片
                PublishUtils.addPicItem(bodyContainer, tvBodyHint, bodyClickListener, null);
                break;
            case R.id.apa_btn_add_voice: //添加一段音频
                headerView = null;
                showRecordChoice();
                break;
            case R.id.apa_btn_add_video: //添加一段视频
                footerView = null;
                showVideoChoice();
                break;
            case R.id.apa_btn_add_link: //添加主页或作品链接
                PublishUtils.addLinkItem(bodyContainer, tvBodyHint, bodyClickListener, null, null);
                break;
        }
    }

    /**
     * The table holds its rows followed by one last non-row child. Add inserts a row just before
     * it. Delete removes the last row only while more than one row exists: [r0, r1, bottom] has 3
     * children, so index 1 is removed; [r0, bottom] has 2, so the first row is never removed.
     */
    @OnClick({R.id.btn_del, R.id.tv_add})
    public void onTableBottomClick(View v) {
        if (v.getId() == R.id.tv_add) {
            View rowView = LayoutInflater.from(this).inflate(R.layout.item_source_table, tableContainer, false);
            tableContainer.addView(rowView, tableContainer.getChildCount() - 1);
        } else {
            if (tableContainer.getChildCount() > 2) {
                tableContainer.removeViewAt(tableContainer.getChildCount() - 2);
            }
        }
    }

    /**
     * Checks category, cover and title in that order, stopping at the first failure, then collects
     * the table or body and calls publishSource.
     */
    @OnClick(R.id.footer_submit)
    public void onSubmit() {
        if (!PublishUtils.checkType(cateId)) return;
        String cover = null;
        if (publishMode == 1) {
            // The uploaded URL sits in the view's tag under the view's own id.
            cover = (String) ipsIvPic1.getTag(ipsIvPic1.getId());
        } else if (publishMode == 6) {
            cover = (String) ipsbIvPic1.getTag(ipsbIvPic1.getId());
        } else if (publishMode == 5) {
            String url1 = (String) iptIvPic1.getTag(iptIvPic1.getId());
            String url2 = (String) iptIvPic2.getTag(iptIvPic2.getId());
            String url3 = (String) iptIvPic3.getTag(iptIvPic3.getId());
            // All three URLs must be present; otherwise cover stays null and checkCover decides on
            // it.
            if (!TextUtils.isEmpty(url1) && !TextUtils.isEmpty(url2) && !TextUtils.isEmpty(url3)) {
                cover = url1 + "," + url2 + "," + url3;
            }
        }
        // The domain is stripped before the check, so the presence check applies to the stripped
        // value.
        cover = PublishUtils.stripDomain(cover);
        if (!PublishUtils.checkCover(cover)) return;
        String title = edtTitleInput.getText().toString();
        if (!PublishUtils.checkTitle(title)) return;

        String formatData = "";
        String content;
        if (publishMode == 1) {
            //表格
            content = "format";
            // The last child is not a row, so it is left out of the count; with [r0, r1, bottom],
            // count is 2.
            int count = tableContainer.getChildCount() - 1;
            List<SourceDetailBean.SourceContentBean> goodsFormatArray = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                View itemView = tableContainer.getChildAt(i);
                EditText etModel = (EditText) itemView.findViewById(R.id.et_model_goods);
                EditText etNumber = (EditText) itemView.findViewById(R.id.et_count_goods);
                EditText etWholesalePrice = (EditText) itemView.findViewById(R.id.et_mp_goods);
                EditText etNakedPrice = (EditText) itemView.findViewById(R.id.et_np_goods);
                EditText etNote = (EditText) itemView.findViewById(R.id.et_explain_goods);
                String model = etModel.getText().toString();
                String number = etNumber.getText().toString();
                String wp = etWholesalePrice.getText().toString();
                String np = etNakedPrice.getText().toString();
                String note = etNote.getText().toString();
                // Model, quantity and both prices are required and the note is optional; one
                // incomplete row aborts the whole submit with a toast.
                if (TextUtils.isEmpty(model) || TextUtils.isEmpty(number) || TextUtils.isEmpty(wp) || TextUtils.isEmpty(np)) {
                    ToastUtils.showToast("请完善表格内容");
                    return;
                }
                SourceDetailBean.SourceContentBean bean = new SourceDetailBean.SourceContentBean();
                bean.model = model;
                bean.number = number;
                bean.wholesale_price = wp;
                bean.naked_price = np;
                bean.note = note;
                goodsFormatArray.add(bean);
            }
            // The rows go out as Base64 of their JSON list in formatData, while content holds the
            // literal "format" to mark table mode.
            String format = EntitySerializer.serializerList(goodsFormatArray);
            formatData = Base64Utils.encodeBase64(format);
        } else {
            //正文
            content = PublishUtils.collectContent(bodyContainer);
            // A null result from collectContent ends the submit without publishing.
            if (content == null) return;
        }

        String edt_intro = edtIntroInput.getText().toString();
        // The area value is the shared static JSON, whether seeded by fillEditData or set by
        // PublishAreaActivity, Base64-encoded.
        String area = Base64Utils.encodeBase64(PublishAreaActivity.selectedAreaJson);
        ((PublishSourcePresenter) presenter).publishSource(tabName4, title, cateId, content, publishMode, cover, edt_intro, objectId, area, formatData, articleId, getWriteSign());

    }

    //--------------------------------------------------------------------------------------

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //监听内容容器子布局变化，控制正文提示的显隐
        tvBodyHint.setVisibility(bodyContainer.getChildCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Protected so the presenter type can be swapped by overriding only this method.
     */
    protected PublishSourcePresenter newPresenter() {
        return new PublishSourcePresenter(this);
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Has no empty state to show, so this does nothing.
     */
    @Override
    public void showEmpty() {
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * A finished publish posts PUBLISH_SUCCEED on the default EventBus and then closes this
     * screen.
     */
    @Override
    public void onLoadComplete() {
        EventBus.getDefault().post(EventAction.PUBLISH_SUCCEED);
        finish();
    }

    /**
     * The dialog is built from the first list it receives, with section titles from cate_prefix
     * and rows from cate_list; later calls only show it again and ignore the new contents.
     */
    @Override
    public void onLibraryCatesLoaded(List<LibraryCateBean> contents) {
        if (cateDialog == null) {
            cateDialog = new CateSelectDialog<LibraryCateBean>(this) {
                @Override
                public String getTitle(LibraryCateBean data) {
                    return data.cate_prefix.name;
                }

                @Override
                public int getSubItemCount(LibraryCateBean data) {
                    return data.cate_list.size();
                }

                @Override
                public String getSubItemText(LibraryCateBean data, int position) {
                    return data.cate_list.get(position).name;
                }

                @Override
                public Object getSubItemTag(LibraryCateBean data, int position) {
                    return data.cate_list.get(position);
                }
            };
            cateDialog.setItems(contents);
            cateDialog.setOnItemSelectedListener(this);
        }
        cateDialog.show();
    }

    private String cateName;
    private TradeSelectDialog<LibraryCateBean.CateListBean> cateListDialog;

    /**
     * Unlike the category dialog, its items are reset on every call, and cateName marks the last
     * chosen label.
     */
    @Override
    public void onCateListLoaded(List<LibraryCateBean.CateListBean> contents) {
        if (cateListDialog == null) {
            cateListDialog = new TradeSelectDialog<LibraryCateBean.CateListBean>(this) {
                @Override
                public String getLabel(LibraryCateBean.CateListBean data) {
                    return data.name;
                }

                @Override
                public String getValue(LibraryCateBean.CateListBean data) {
                    return data.id;
                }
            };
            cateListDialog.setOnItemSelectedListener(this);
        }
        cateListDialog.setItems(contents, cateName);
        cateListDialog.show();
    }

    /**
     * Only a CateListBean counts as a category; its string id goes through StringUtils.convert2Int
     * before it is stored.
     */
    @Override
    public void onSelected(Object data) {
        if (data instanceof LibraryCateBean.CateListBean) {
            cateId = StringUtils.convert2Int(((LibraryCateBean.CateListBean) data).id);
            apaBtnSelectArticleType.setText(((LibraryCateBean.CateListBean) data).name);
        }
    }

    /**
     * The id arrives as a string and is converted with StringUtils.convert2Int before it is stored
     * in cateId.
     */
    @Override
    public void onSelected(String label, String id) {
        // The label is kept so the next trade dialog can highlight it.
        cateName = label;
        apaBtnSelectArticleType.setText(label);
        cateId = StringUtils.convert2Int(id);
    }

    /**
     * Re-reads the saved areas whenever PublishAreaActivity reports a change.
     */
    @Override
    public void onStringCodeEvent(String strCode) {
        if (EventAction.REFRESH_PUBLISH_AREA.equals(strCode)) {
            //刷新发布作品时选择的城市
            List<JobareaBean> selectedCityList = PublishAreaActivity.getSavedAreas();
            showSelectedAreas(selectedCityList);
        }
    }

    /**
     * A null list is ignored and keeps the current display; the adapter and its three-column grid
     * are set up once, then only the items are replaced.
     */
    private void showSelectedAreas(List<JobareaBean> areas) {
        if (areas == null) return;
        if (selectedAreaAdapter == null) {
            selectedAreaAdapter = new SelectedCityAdapter();
            selectedCityList.setLayoutManager(new MyGridLayoutManager(this, 3));
            selectedCityList.setAdapter(selectedAreaAdapter);
        }
        selectedAreaAdapter.setItems(areas);
    }

    /**
     * No completion handler is passed, so only the upload helper acts on the result for the
     * anchored image view.
     */
    @Override
    protected void onPhotoSelected(String path) {
        PublishUtils.uploadCompressedImage(this, anchorView, path, null);
    }

    /**
     * On completion, the audio item stores both the returned key and the local path.
     */
    @Override
    protected void onAudioPicked(final String path) {
        PublishUtils.uploadAudio(PublishSourceActivity.this, headerView, path, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                PublishUtils.addAudioItem(bodyContainer, tvBodyHint, bodyClickListener, false, key, path);
            }
        });
    }

    /**
     * Creates the shared video helper if no video item has done so yet, then adds the item with
     * the uploaded key and the local path once the upload completes.
     */
    @Override
    protected void onVideoPicked(final String path) {
        if (videoHelper == null)
            videoHelper = new BitmapCache(PublishSourceActivity.this);
        PublishUtils.uploadVideo(PublishSourceActivity.this, footerView, path, videoHelper, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                PublishUtils.addVideoItem(bodyContainer, tvBodyHint, bodyClickListener, videoHelper, key, path);
            }
        });
    }

    /**
     * Clears the static area JSON, so the next publish screen does not start with this one's
     * areas.
     */
    @Override
    protected void onDestroy() {
        PublishAreaActivity.selectedAreaJson = null;
        super.onDestroy();
    }

    /**
     * Shared by every body item. Play buttons carry their media URL in the tag, and delete buttons
     * carry the item view to remove.
     */
    private final View.OnClickListener bodyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_audio_play: //播放音频
                    String url = v.getTag().toString();
                    View parentView = (View) v.getParent();
                    playAudio(parentView, url);
                    break;
                case R.id.ipav_btn_play://播放视频
                    String url2 = v.getTag().toString();
                    // A URL without "http" is treated as local, and that flag goes to
                    // PlayVideoActivity.
                    PlayVideoActivity.actionStart(activity, url2, !url2.contains("http"));
                    break;
                case R.id.ipaa_btn_del:
                case R.id.ipaa_btn_change:
                case R.id.ipat_btn_del:
                case R.id.ipav_btn_del:
                case R.id.ipav_btn_change:
                case R.id.ipal_btn_del:
                case R.id.ipap_btn_del:
                    // The change buttons keep their own view in headerView or footerView and
                    // return early, so the item is kept and its media replaced instead of deleted.
                    if (v.getId() == R.id.ipaa_btn_change) {
                        headerView = v;
                        showRecordChoice();
                        return;
                    }
                    if (v.getId() == R.id.ipav_btn_change) {
                        footerView = v;
                        showVideoChoice();
                        return;
                    }
                    // Playback is stopped before the item is removed, so no audio keeps playing
                    // from a removed item.
                    stopAudio(v);
                    PublishSourceActivity.this.bodyContainer.removeView((View) v.getTag());
                    break;
                case R.id.ipap_iv_show://选择图片
                    // Passing false to the base class marks this as a body picture rather than a
                    // cover image.
                    setAnchorView(v, false);
                    break;

            }
        }
    };

    @Override
    public void onResize(int w, int h, int oldw, int oldh) {
        // The keyboard counts as hidden when the view grows. Otherwise the flag is cleared and any
        // pending picker waits.
        if (h > oldh) {
            keyboardHidden = true;
            if (objectAnchorView != null) {
                // The height is recomputed on every show, because the space below the anchor
                // changes with scrolling and the keyboard.
                int popupHeight = BasePopup.getSpaceBelow(objectAnchorView);
                if (objectPicker == null) {
                    objectPicker = new GenericSelectPopup<ObjectBean>(this, popupHeight) {
                        @Override
                        public String getLabel(ObjectBean data) {
                            return data.name;
                        }
                    };
                    objectPicker.setOnItemSelectedListener(new GenericSelectPopup.GenericSelectListener() {
                        @Override
                        public void onItemSelected(Object data) {
                            if (data instanceof ObjectBean) {
                                tvObject.setText(((ObjectBean) data).name);
                                objectId = ((ObjectBean) data).id;
                            }
                        }
                    });
                    // The current objectId picks the preselected entry, but only when the picker
                    // is first built.
                    objectPicker.setData(ObjectTypes.getObjects(), ObjectTypes.getObjectName(objectId));
                }
                objectPicker.setPopupHeight(popupHeight);
                objectPicker.showBelow(objectAnchorView);
                // Clearing the anchor stops later keyboard-close resizes from reopening the
                // picker.
                objectAnchorView = null;
            }
        } else {
            keyboardHidden = false;
        }
    }
}
