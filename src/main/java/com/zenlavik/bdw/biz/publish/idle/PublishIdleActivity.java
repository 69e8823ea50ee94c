/*
 * Runs the screen for publishing a new idle-item listing, or for editing one when an IdleEditInfo
 * extra is passed. loadData asks the server for the category definition and the city's areas, and
 * the responses fill the form, showing only the fields that category declares and prefilling them
 * in edit mode. Area, business and classification choices come back as MessageEvents that
 * onMainThreadEvent applies to button tags, and submitIdle later reads those tags back. Cover
 * images, body items such as text, pictures, audio, video and links, and the fields are checked in
 * a fixed order before the presenter's publishIdle or editIdle is called. The fields shared by
 * these steps are detail, picMode, areaId, businessId, the three option lists and the two location
 * lists.
 */
package com.zenlavik.bdw.biz.publish.idle;

import am.widget.shapeimageview.ShapeImageView;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.MemberActivity;
import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.space.IdleLocationBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.LocationBean;
import com.zenlavik.bdw.bean.space.PublishIdleCate;
import com.zenlavik.bdw.bean.space.details.ContentBean;
import com.zenlavik.bdw.biz.details.BitmapCache;
import com.zenlavik.bdw.biz.play.PlayVideoActivity;
import com.zenlavik.bdw.biz.publish.PublishUtils;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.SoftInputUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.ClearableEditText;
import com.zenlavik.bdw.view.scrollview.ResizeScrollView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Several interface callbacks (onDateSet, onLoadComplete and the library-category ones) have empty
 * bodies, so those events change nothing on this screen.
 */
public class PublishIdleActivity extends BasePublishActivity
        implements
        DatePickerDialog.OnDateSetListener,
        View.OnLayoutChangeListener,
        IdleContract.IdleListener,
        ResizeScrollView.OnResizeListener {


    /**
     * Holds the dynamic body items added by PublishUtils, and onLayoutChange uses its child count
     * to toggle tvBodyHint.
     */
    @BindView(R.id.apa_lyt_body_container)
    LinearLayout bodyContainer;

    @BindView(R.id.apa_tv_body_hint)
    TextView tvBodyHint;

    /**
     * Hidden once an audio item is added while audioOnly is set.
     */
    @BindView(R.id.apa_btn_select_audio)
    TextView btnSelectAudio;

    /**
     * Passed to getCateList in loadData, so the category response arrives in CateResponseCallback.
     */
    private ResponseCallback<PublishIdleCate> cateCallback = new ResponseCallback<>(new CateResponseCallback());

    /**
     * Casts the untyped result to PublishIdleCate and hands it to onCateLoaded.
     */
    private final class CateResponseCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String msg) {
            onCateLoaded(call, callback, (PublishIdleCate) data, msg);
        }

        public void onCateLoaded(Call<ResponseBean<PublishIdleCate>> call,
                                 ResponseCallback<PublishIdleCate> callback,
                                 PublishIdleCate data, String msg) {

            // Must be stored before fillIdleForm runs, because fillIdleForm reads the field rather
            // than taking a parameter.
            cate = data;
            fillIdleForm();
        }

        /**
         * On failure cate keeps its empty default and fillIdleForm is not called, so no
         * category-specific rows appear.
         */
        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {

        }
    }

    /**
     * Replaced by the server response, and read only after the category request succeeds.
     */
    PublishIdleCate cate = new PublishIdleCate();


    private ResponseCallback<ArrayList<IdleLocationBean>> idleLocationCallback = new ResponseCallback<>(new IdleLocationResponseCallback());
    private ResponseCallback<ArrayList<LocationBean>> areaCallback = new ResponseCallback<>(new AreaResponseCallback());
    /**
     * Sent unchanged as the category argument of publishIdle or editIdle.
     */
    private String cateId;
    private String tabName3;
    /**
     * Set to 1 by fillIdleForm in edit mode, which makes submitIdle call editIdle instead of
     * publishIdle.
     */
    private int mode;
    /**
     * Holds the chosen area id; chooseArea refuses to open the business-location popup while it is
     * empty.
     */
    private String areaId;
    /**
     * Holds the cover layout as "1" (single), "2" (three) or "3" (single big); onClick sets it and
     * submitIdle reads it to choose which image tags hold covers.
     */
    private String picMode="";
    private String businessId;

    /**
     * Stores the business locations for the current area and, in edit mode, shows the one whose id
     * equals businessId.
     */
    private final class IdleLocationResponseCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String msg) {

            onIdleLocationsLoaded(call, callback, (ArrayList<IdleLocationBean>) data, msg);
        }

        public void onIdleLocationsLoaded(Call<ResponseBean<ArrayList<IdleLocationBean>>> call,
                                          ResponseCallback<ArrayList<IdleLocationBean>> callback,
                                          ArrayList<IdleLocationBean> data, String msg) {
            dismissLoading();
            // Replaces the list that chooseArea hands to the location popup.
            idleLocations = data;
            // detail is null when the screen was started through start(), so no preselection
            // happens for a new listing.
            if (detail!=null){
                for (int i = 0; i < idleLocations.size(); i++) {
                    // businessId was copied from detail in fillIdleForm before this request was
                    // sent, so the match restores the saved business and tags the button for
                    // submitIdle.
                    if (businessId.equals(idleLocations.get(i).getBusiness_id())){
                        apg_btn_select_cate2.setText(idleLocations.get(i).getBusiness_name());
                        apg_btn_select_cate2.setTag(businessId);
                    }
                }
            }

        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            // The loading indicator is dismissed on failure as well, and idleLocations keeps its
            // previous content.
            dismissLoading();

        }
    }

    /**
     * onResize sets this flag; while it is false, a tap on the area button hides the soft keyboard
     * instead of opening the area popup.
     */
    private boolean areaPickerEnabled=true;
    /**
     * Stores the city's areas and, in edit mode, shows and tags the saved area on the first
     * selector button.
     */
    private final class AreaResponseCallback extends BaseResponseCallback {
        @Override
        public void onSucceed(Call call, ResponseCallback callback, Object data, String msg) {

            onAreasLoaded(call, callback, (ArrayList<LocationBean>) data, msg);
        }

        public void onAreasLoaded(Call<ResponseBean<ArrayList<LocationBean>>> call,
                                  ResponseCallback<ArrayList<LocationBean>> callback,
                                  ArrayList<LocationBean> data, String msg) {
            dismissLoading();
            areas = data;
            if (detail!=null){
                for (int i = 0; i < areas.size(); i++) {
                    if (detail.getArea_id().equals(areas.get(i).getArea_id())){
                        apg_btn_select_cate1.setText(areas.get(i).getArea_name());
                        apg_btn_select_cate1.setTag(detail.getArea_id());
                    }
                }
            }
        }

        @Override
        public void onFailed(Call call, ResponseCallback callback, int code, String msg) {
            dismissLoading();
        }
    }

    @Override
    protected Detachable createPresenter() {
        // Goes through newPresenter so the concrete presenter is built in one overridable place.
        return newPresenter();
    }

    protected com.zenlavik.bdw.biz.publish.idle.PublishIdlePresenter newPresenter() {
        return new com.zenlavik.bdw.biz.publish.idle.PublishIdlePresenter(this);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_publish_idle;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so cateId and detail are already set for any
        // setup the base class runs during that call.
        cateId = getCateIdExtra();
        tabName3 = getTabNameExtra();
        // Overwrites the field's default instance, and the result is null when no detail extra was
        // supplied.
        detail = getDetailExtra();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        initToolbar(R.id.toolbar);
        // Starts the network requests whose callbacks build the form.
        loadData();
        // Keeps the empty-body hint in sync whenever items are added or removed.
        bodyContainer.addOnLayoutChangeListener(this);
    }


    /**
     * The title and the four text inputs feed submitIdle: old_new becomes text1, primeCost becomes
     * num1, currentPrice becomes num2 and vPrice becomes numv.
     */
    @BindView(R.id.apa_edt_title_input)
    ClearableEditText apa_edt_title_input;
    @BindView(R.id.apa_edt_oldNew)
    ClearableEditText apa_edt_old_new;
    @BindView(R.id.apa_edt_primeCost)
    ClearableEditText apa_edt_primeCost;
    @BindView(R.id.apa_edt_vPrice)
    ClearableEditText apa_edt_vPrice;
    @BindView(R.id.apa_edt_currentPrice)
    ClearableEditText apa_edt_currentPrice;

    /**
     * fillIdleForm makes these rows visible for the category, and isFieldValid rejects any value
     * whose row is hidden.
     */
    @BindView(R.id.ll_oldNew)
    LinearLayout ll_oldNew;
    @BindView(R.id.ll_primeCost)
    LinearLayout ll_primeCost;
    @BindView(R.id.ll_currentPrice)
    LinearLayout ll_currentPrice;
    @BindView(R.id.ll_vPrice)
    LinearLayout ll_vPrice;


    /**
     * Each select button shows the chosen option's name, and its tag carries the option's attr_id
     * that submitIdle sends.
     */
    @BindView(R.id.tv_select1)
    TextView tv_select1;
    @BindView(R.id.apa_btn_select1)
    TextView apa_btn_select1;
    @BindView(R.id.tv_select2)
    TextView tv_select2;
    @BindView(R.id.apa_btn_select2)
    TextView apa_btn_select2;
    @BindView(R.id.tv_select3)
    TextView tv_select3;
    @BindView(R.id.apa_btn_select3)
    TextView apa_btn_select3;
    /**
     * The first selector holds the area and the second the business location; their tags carry the
     * ids submitted.
     */
    @BindView(R.id.apg_btn_select_cate1)
    TextView apg_btn_select_cate1;
    @BindView(R.id.apg_btn_select_cate2)
    TextView apg_btn_select_cate2;
    @BindView(R.id.apa_edt_address)
    ClearableEditText apa_edt_address;
    @BindView(R.id.apa_edt_description)
    ClearableEditText apa_edt_description;
    @BindView(R.id.apa_tv_step_2)
    TextView apa_tv_step_2;
    @BindView(R.id.apa_tv_step_6_title)
    TextView apa_tv_step_6_title;

    @BindView(R.id.ll_select1)
    LinearLayout ll_select1;
    @BindView(R.id.ll_select2)
    LinearLayout ll_select2;
    @BindView(R.id.ll_select3)
    LinearLayout ll_select3;

    /**
     * Filled by the two location callbacks and passed to the location popups.
     */
    List<IdleLocationBean> idleLocations=new ArrayList<>();
    List<LocationBean> areas=new ArrayList<>();
    /**
     * Replaced in onCreate by the intent extra, so after creation it is non-null only in edit
     * mode.
     */
    IdleEditInfo detail = new IdleEditInfo();

    /**
     * Builds the category-specific form from cate, then either restores every saved value from
     * detail (edit mode) or sets the default single-cover layout.
     */
    private void fillIdleForm() {
        if (cate!=null){
            // A category without extra keys shows all four text rows and relabels the content
            // step.
            if (cate.getExtra_key().isEmpty()){
                apa_btn_single.performLongClick();
                ll_primeCost.setVisibility(View.VISIBLE);
                ll_oldNew.setVisibility(View.VISIBLE);
                ll_currentPrice.setVisibility(View.VISIBLE);
                ll_vPrice.setVisibility(View.VISIBLE);
                apa_tv_step_6_title.setText("⑥  内容");
            }else {
                // Each extra key's type decides which row appears, and types outside text1–text4
                // and select1–select3 are ignored; for a select type the hint is the key's name
                // wrapped in a fixed prefix and suffix.
                for (int i = 0; i < cate.getExtra_key().size(); i++) {
                    String type = cate.getExtra_key().get(i).getType();
                    String name = cate.getExtra_key().get(i).getName();
                    String title = "请选择" + name + "类型";
                    List<PublishIdleCate.ExtraKeyBean.Classification> options = cate.getExtra_key().get(i).getClassification();
                    switch (type) {
                        case "text1":
                            ll_oldNew.setVisibility(View.VISIBLE);
                            break;
                        case "text2":
                            ll_primeCost.setVisibility(View.VISIBLE);
                            break;
                        case "text3":
                            ll_currentPrice.setVisibility(View.VISIBLE);
                            break;
                        case "text4":
                            ll_vPrice.setVisibility(View.VISIBLE);
                            break;
                        case "select1":
                            ll_select1.setVisibility(View.VISIBLE);
                            tv_select1.setText(name);
                            apa_btn_select1.setHint(title);
                            // Kept so onTypeClick can offer these options later.
                            select1Options = options;
                            // In edit mode the option whose attr_id equals the saved value is
                            // shown and tagged, so resubmitting without touching it sends the same
                            // id.
                            if (detail!=null){
                                for (int j = 0; j < options.size(); j++) {
                                    if (detail.getSelect1().equals(options.get(j).getAttr_id())){
                                        apa_btn_select1.setTag(options.get(j).getAttr_id());
                                        apa_btn_select1.setText(options.get(j).getAttr_name());
                                    }
                                }
                            }
                            break;
                        case "select2":
                            ll_select2.setVisibility(View.VISIBLE);
                            tv_select2.setText(name);
                            apa_btn_select2.setHint(title);
                            select2Options=options;

                            if (detail!=null){
                                for (int j = 0; j < options.size(); j++) {
                                    if (detail.getSelect2().equals(options.get(j).getAttr_id())){
                                        apa_btn_select2.setTag(options.get(j).getAttr_id());
                                        apa_btn_select2.setText(options.get(j).getAttr_name());

                                    }
                                }
                            }
                            break;
                        case "select3":
                            ll_select3.setVisibility(View.VISIBLE);
                            tv_select3.setText(name);
                            apa_btn_select3.setHint(title);
                            select3Options=options;
                            if (detail!=null){
                                for (int j = 0; j < options.size(); j++) {
                                    if (detail.getSelect3().equals(options.get(j).getAttr_id())){
                                        apa_btn_select3.setTag(options.get(j).getAttr_id());
                                        apa_btn_select3.setText(options.get(j).getAttr_name());
                                    }
                                }
                            }
                            break;

                    }
                }
            }
            // Edit mode: marks the submit as an edit and reloads areas and locations, so their
            // callbacks can put the saved names on the selector buttons.
            if (detail!=null){
                mode=1;

                areaId=detail.getArea_id();
                businessId=detail.getBusiness_id();
                loadAreas();
                loadIdleLocations(detail.getArea_id());

                picMode=detail.getMoshi();
                apa_edt_title_input.setText(detail.getTitle());
                apa_edt_old_new.setText(detail.getText1());
                apa_edt_address.setText(detail.getAddr());
                apa_edt_primeCost.setText(detail.getNum1());
                apa_edt_vPrice.setText(detail.getNumv());
                apa_edt_currentPrice.setText(detail.getNum2());
                apa_edt_description.setText(detail.getIntro());
                // setSelected followed by performClick runs onClick, which shows the matching
                // cover container and sets picMode again before the saved images are drawn.
                if (picMode.equals("1")){
                    apa_btn_single.setSelected(true);
                    apa_btn_single.performClick();
                    PublishUtils.showImage(ips_iv_pic1,detail.getPhoto());
                }else if (picMode.equals("2")){
                    apa_btn_three.setSelected(true);
                    apa_btn_three.performClick();
                    PublishUtils.showImage(ipt_iv_pic1,detail.getPhoto());
                    PublishUtils.showImage(ipt_iv_pic2,detail.getPhoto1());
                    PublishUtils.showImage(ipt_iv_pic3,detail.getPhoto2());
                }else if (picMode.equals("3")){
                    apa_btn_single_big.setSelected(true);
                    apa_btn_single_big.performClick();
                    PublishUtils.showImage(ipsb_iv_pic1,detail.getPhoto());
                }

                // The saved body is a JSON array of ContentBean, rebuilt into items in order; a
                // null type becomes "" and matches no case, so that entry is skipped.
                Gson mGson = new GsonBuilder().create();
                if (!TextUtils.isEmpty(detail.getContent())&&detail.getContent()!=null) {

                    List<ContentBean> contentBeenList = mGson.fromJson(detail.getContent(), new TypeToken<ArrayList<ContentBean>>() {
                    }.getType());
                    int contentSize = contentBeenList != null ? contentBeenList.size() : 0;
                    for (int i = 0; i < contentSize; i++) {
                        ContentBean contentBean = contentBeenList.get(i);
                        String content = contentBean.getSnContent();
                        String type =
                                        contentBean.type != null
                                        ? contentBean.type : "";
                        switch (type) {
                            case "text":
                                PublishUtils.addTextItem(bodyContainer, tvBodyHint, itemClickListener, content);
                                break;

                            case "image":
                            // "image" and "photo" entries both become picture items.
                            case "photo":
                                PublishUtils.addPicItem(bodyContainer, tvBodyHint, itemClickListener, content);
                                break;

                            case "audio":
                                View item = PublishUtils.addAudioItem(bodyContainer, tvBodyHint, itemClickListener, audioOnly, content, null);
                                // With audioOnly set, the delete and select-audio buttons are
                                // hidden, so the single audio item can be neither removed nor
                                // duplicated.
                                if (audioOnly) {
                                    item.findViewById(R.id.ipaa_btn_del).setVisibility(View.GONE);
                                    btnSelectAudio.setVisibility(View.GONE);
                                }
                                break;

                            case "video":
                                // Created lazily and shared with onVideoPicked, so one cache
                                // serves every video item.
                                if (videoHelper == null) {
                                    videoHelper = new BitmapCache(this);
                                }
                                PublishUtils.addVideoItem(bodyContainer, tvBodyHint, itemClickListener, videoHelper, content, null);
                                break;

                            case "link":
                                PublishUtils.addLinkItem(bodyContainer, tvBodyHint, itemClickListener, contentBean.getLinkageName(), contentBean.getLinkageUrl());
                                break;
                        }
                    }

                }
            }else {
                // New listing: when no cover mode has been chosen yet, the single-cover layout is
                // forced through onClick.
                if (TextUtils.isEmpty(picMode)){
                    apa_btn_single.performClick();
                    picMode="1";
                }
            }

        }
    }

    /**
     * Empty until the category loads, so a popup opened earlier lists nothing.
     */
    private List<PublishIdleCate.ExtraKeyBean.Classification> select1Options =new ArrayList<>();
    private List<PublishIdleCate.ExtraKeyBean.Classification> select2Options =new ArrayList<>();
    private List<PublishIdleCate.ExtraKeyBean.Classification> select3Options =new ArrayList<>();

    /**
     * Opens the classification popup for the tapped row; the number passed (1–3) is the type value
     * that onMainThreadEvent switches on when the choice comes back.
     */
    @OnClick({R.id.ll_select1, R.id.ll_select2, R.id.ll_select3})
    public void onTypeClick(View view){

        switch (view.getId()) {
            case R.id.ll_select1:

                IdleSelectPopups.showClassificationPopup(view.getContext(), view, select1Options, 1);
                break;
            case R.id.ll_select2:

                IdleSelectPopups.showClassificationPopup(view.getContext(), view, select2Options, 2);

                break;
            case R.id.ll_select3:

                IdleSelectPopups.showClassificationPopup(view.getContext(), view, select3Options, 3);

                break;
        }
    }


    @BindView(R.id.apa_btn_single)
    TextView apa_btn_single;
    @BindView(R.id.apa_btn_three)
    TextView apa_btn_three;
    @BindView(R.id.apa_btn_single_big)
    TextView apa_btn_single_big;

    @BindView(R.id.include_publish_single_container)
    LinearLayout include_publish_single_container;
    @BindView(R.id.include_publish_three_container)
    LinearLayout include_publish_three_container;
    @BindView(R.id.include_publish_single_big_container)
    FrameLayout include_publish_single_big_container;

    /**
     * Keeps exactly one of the three cover buttons selected and one container visible, and records
     * the choice in picMode.
     */
    @OnClick({R.id.apa_btn_single, R.id.apa_btn_three, R.id.apa_btn_single_big})
    public void onClick(View view) {


        view.setSelected(true);

        switch (view.getId()) {
            case R.id.apa_btn_single:
                apa_btn_three.setSelected(false);
                apa_btn_single_big.setSelected(false);
                apa_tv_step_2.setText("① 点击上传一张封面图片");
                include_publish_single_big_container.setVisibility(View.GONE);
                include_publish_three_container.setVisibility(View.GONE);
                include_publish_single_container.setVisibility(View.VISIBLE);
                picMode = "1";
                break;

            case R.id.apa_btn_three:
                apa_btn_single.setSelected(false);
                apa_btn_single_big.setSelected(false);
                apa_tv_step_2.setText("① 点击上传三张封面图片");

                include_publish_single_big_container.setVisibility(View.GONE);
                include_publish_three_container.setVisibility(View.VISIBLE);
                include_publish_single_container.setVisibility(View.GONE);
                picMode = "2";
                break;

            case R.id.apa_btn_single_big:
                apa_btn_single.setSelected(false);
                apa_btn_three.setSelected(false);
                apa_tv_step_2.setText("① 点击上传一张封面图片");

                include_publish_single_big_container.setVisibility(View.VISIBLE);
                include_publish_three_container.setVisibility(View.GONE);
                include_publish_single_container.setVisibility(View.GONE);
                picMode = "3";
                break;

        }

    }


    /**
     * submitIdle reads each cover's value from the image view's tag keyed by that view's own id.
     */
    @BindView(R.id.ips_btn_select_pic1)
    TextView ips_btn_select_pic1;
    @BindView(R.id.ips_iv_pic1)
    ShapeImageView ips_iv_pic1;
    @BindView(R.id.ipt_btn_select_pic1)
    TextView ipt_btn_select_pic1;
    @BindView(R.id.ipt_iv_pic1)
    ShapeImageView ipt_iv_pic1;
    @BindView(R.id.ipt_btn_select_pic2)
    TextView ipt_btn_select_pic2;
    @BindView(R.id.ipt_iv_pic2)
    ShapeImageView ipt_iv_pic2;
    @BindView(R.id.ipt_btn_select_pic3)
    TextView ipt_btn_select_pic3;
    @BindView(R.id.ipt_iv_pic3)
    ShapeImageView ipt_iv_pic3;
    @BindView(R.id.ipsb_btn_select_pic1)
    TextView ipsb_btn_select_pic1;
    @BindView(R.id.ipsb_iv_pic1)
    ShapeImageView ipsb_iv_pic1;

    @Nullable
    @OnClick({R.id.ips_btn_select_pic1, R.id.ipsb_btn_select_pic1, R.id.ipt_btn_select_pic1, R.id.ipt_btn_select_pic2, R.id.ipt_btn_select_pic3})
    public void onPicSelectClick(View view) {
        // Records which picture slot the next chosen photo belongs to.
        setAnchorView(view, true);
    }

    @Override
    protected void onPhotoSelected(String path) {

        // Uploads against anchorView before the base handling runs, so the upload targets the slot
        // that was tapped.
        PublishUtils.uploadCompressedImage(this, anchorView, path, null);

        super.onPhotoSelected(path);
    }

    @OnClick({R.id.apg_btn_select_cate1, R.id.apg_btn_select_cate2})
    public void chooseArea(View view) {
        switch (view.getId()) {
            case R.id.apg_btn_select_cate1:
                // Calls onResize with h=1 and oldH=0, which takes the h>oldH branch there and
                // opens the area popup.
                if (areaPickerEnabled){
                    onResize(0,1,0,0);
                }else {
                    SoftInputUtils.hide(this);
                }
                break;

            case R.id.apg_btn_select_cate2:
                // Business locations depend on the area, so this popup stays closed until an area
                // id is set.
                if (TextUtils.isEmpty(areaId)){
                    ToastUtils.showToast("请先选择地区");
                }else {
                    // Passes an empty area list, so the popup lists only business locations.
                    IdleSelectPopups.showLocationPopup(this, apg_btn_select_cate2, idleLocations, new ArrayList<LocationBean>());
                }
                break;

        }
    }

    @OnClick(R.id.apa_btn_select_audio)
    public void onSelectAudioClick(View v) {
        showRecordChoice();
    }

    @OnClick(R.id.ipaa_btn_del)
    public void onDelClick() {
        showConfirmDialog("确定删除吗?");
    }


    @OnClick({R.id.apa_btn_add_text, R.id.apa_btn_add_pic, R.id.apa_btn_add_voice, R.id.apa_btn_add_video, R.id.apa_btn_add_link, R.id.apa_btn_add_ma})
    public void onAddClick(View view) {
        // Every add button first goes through the base isEditBlocked check and does nothing when
        // it returns true.
        if (isEditBlocked(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.apa_btn_add_text:
                PublishUtils.addTextItem(bodyContainer, tvBodyHint, itemClickListener, null);
                break;

            case R.id.apa_btn_add_pic:
                PublishUtils.addPicItem(bodyContainer, tvBodyHint, itemClickListener, null);
                break;

            case R.id.apa_btn_add_video:

                if (audioOnly) {
                    showMessage2("音频区块不提供视频发布功能");
                } else {
                    // Clearing footerView separates adding a new video from the change button,
                    // which stores the item being replaced there.
                    footerView = null;
                    showVideoChoice();
                }
                break;

            case R.id.apa_btn_add_voice:

                if (audioOnly) {
                    showMessage2("音频区块只能发布一条音频");
                } else {
                    // Clearing headerView likewise separates adding audio from replacing it
                    // through the change button.
                    headerView = null;
                    showRecordChoice();
                }
                break;

            case R.id.apa_btn_add_link:
                PublishUtils.addLinkItem(bodyContainer, tvBodyHint, itemClickListener, null, null);
                break;
        }
    }

    @OnClick(R.id.atda_btn_publish)
    public void doPublish(View view) {
        submitIdle();
    }

    @OnClick(R.id.apa_btn_to_pay_vip)
    public void toServer(View view) {
        // The member screen opens only after real-name consent; otherwise a message is shown.
        if (BaseApp.isRealNameAgreed()) {
            MemberActivity.start(view.getContext(), 2);
        } else {
            showMessage2("请先通过实名认证");
        }
    }

    /**
     * Checks run from top to bottom and the first failure returns; the cover, title and content
     * checks return without a toast here.
     */
    private void submitIdle() {
        String idleCover1 = "";
        String idleCover2 = "";
        String idleCover3 = "";
        // Chooses the cover image views by picMode; single-image modes send empty second and third
        // covers.
        if (picMode.equals("1")) {
            idleCover1 = (String) ips_iv_pic1.getTag(ips_iv_pic1.getId());
            idleCover2 = "";
            idleCover3 = "";
        } else if (picMode.equals("2")) {
            idleCover1 = (String) ipt_iv_pic1.getTag(ipt_iv_pic1.getId());
            idleCover2 = (String) ipt_iv_pic2.getTag(ipt_iv_pic2.getId());
            idleCover3 = (String) ipt_iv_pic3.getTag(ipt_iv_pic3.getId());
            // Three-cover mode needs all three images; a missing one sets idleCover1 to null, so
            // the one checkCover call rejects the whole set.
            if (TextUtils.isEmpty(idleCover1) || TextUtils.isEmpty(idleCover2)
                    || TextUtils.isEmpty(idleCover3)) {
                idleCover1 = null;
            }
        } else if (picMode.equals("3")) {
            idleCover1 = (String) ipsb_iv_pic1.getTag(ipsb_iv_pic1.getId());
            idleCover2 = "";
            idleCover3 = "";
        }
        if (!PublishUtils.checkCover(idleCover1)) {

            return;
        }

        String idleTitle = apa_edt_title_input.getText().toString();
        if (!PublishUtils.checkTitle(idleTitle)) {

            return;
        }

        String text1 = apa_edt_old_new.getText().toString();
        String num1 = apa_edt_primeCost.getText().toString();
        String num2 = apa_edt_currentPrice.getText().toString();

        // The old/new and price rows are required only when the category has no select1 options;
        // for example, a category with select1 options skips all three checks.
        if (select1Options.isEmpty()) {
            if (!isFieldValid(ll_oldNew, text1)) {
                ToastUtils.showToast("新旧程度不能为空");
                return;
            }
            if (!isFieldValid(ll_primeCost, num1)) {
                ToastUtils.showToast("原价不能为空");
                return;
            }
            if (!isFieldValid(ll_currentPrice, num2)) {
                ToastUtils.showToast("现价不能为空");
                return;
            }
        }

        String select1="";
        // A select value is checked only when its tag is set; an empty tag, or a tag on a hidden
        // row, shows the button's hint as a toast.
        if (apa_btn_select1.getTag()!=null){
            select1 = (String) apa_btn_select1.getTag();
            if (!isFieldValid(ll_select1,select1)){
                ToastUtils.showToast(apa_btn_select1.getHint().toString());
                return;
            }
        }

        String select2="";
        if (apa_btn_select2.getTag()!=null){
            select2 = (String) apa_btn_select2.getTag();
            if (!isFieldValid(ll_select2,select2)){
                ToastUtils.showToast(apa_btn_select2.getHint().toString());
                return;
            }
        }

        String select3="";
        if (apa_btn_select3.getTag()!=null){
            select3 = (String) apa_btn_select3.getTag();
            if (!isFieldValid(ll_select3,select3)){
                ToastUtils.showToast(apa_btn_select3.getHint().toString());
                return;
            }
        }
        String numv = apa_edt_vPrice.getText().toString();

        // Both ids come from tags, so an area change, which clears the business tag to "", forces
        // a new business choice before submitting.
        String area_id = (String) apg_btn_select_cate1.getTag();
        if (TextUtils.isEmpty(area_id)){
            ToastUtils.showToast("地区不能为空");
            return;
        }
        businessId = (String) apg_btn_select_cate2.getTag();
        if (TextUtils.isEmpty(businessId)){
            ToastUtils.showToast("地区不能为空");
            return;
        }

        String site =  apa_edt_address.getText().toString();
        if (TextUtils.isEmpty(site)){
            ToastUtils.showToast("详细地址不能为空");
            return;
        }

        String desc = apa_edt_description.getText().toString();
        if (TextUtils.isEmpty(desc)){
            ToastUtils.showToast("基本描述不能为空");
            return;
        }

        // A null result from collectContent stops the submit.
        String content = PublishUtils.collectContent(bodyContainer);
        if (content == null) {

            return;
        }

        // Both presenter calls take the same arguments in the same order; the edit call adds the
        // listing's life id first, and the empty strings fill slots this screen does not use.
        if (mode == 1) {
            ((PublishIdlePresenter) presenter).editIdle(detail.getLife_id(), idleTitle, cateId, BaseApp.getCityId(), area_id, businessId, text1, "", "", "", num1,num2, "", numv, select1, select2, select3, "","", desc, picMode, idleCover1, idleCover2, idleCover3, site, content);
        } else {
            ((PublishIdlePresenter) presenter).publishIdle(idleTitle, cateId, BaseApp.getCityId(), area_id,businessId, text1, "", "", "", num1,num2, "", numv, select1, select2, select3, "","", desc, picMode, idleCover1, idleCover2, idleCover3, site, content);
        }
    }

    /**
     * A value counts only when its row is visible and the text is non-empty; a hidden row with "5"
     * in it returns false.
     */
    private boolean isFieldValid(View layout, String value) {
        return layout.getVisibility() == View.VISIBLE
                && !TextUtils.isEmpty(value);
    }

    /**
     * False unless set elsewhere; when true, it blocks adding video or more audio and stops
     * toggling the body hint.
     */
    private boolean audioOnly;

    @Override
    protected void onAudioPicked(final String audioPath) {
        // headerView tells the upload which item is being replaced, and the new audio item is
        // added only in the completion callback, using the returned key and the local path.
        PublishUtils.uploadAudio(this, headerView, audioPath, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                View item = PublishUtils.addAudioItem(bodyContainer, tvBodyHint, itemClickListener, audioOnly, key, audioPath);
                if (audioOnly) {
                    item.findViewById(R.id.ipaa_btn_del).setVisibility(View.GONE);
                    btnSelectAudio.setVisibility(View.GONE);
                }
            }
        });
    }

    private BitmapCache videoHelper = null;

    @Override
    protected void onVideoPicked(final String thumbPath) {
        if (videoHelper == null) {
            videoHelper = new BitmapCache(PublishIdleActivity.this);
        }
        // The video item is added when the upload completes, with the returned key and the local
        // thumbnail path.
        PublishUtils.uploadVideo(this, footerView, thumbPath, videoHelper, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                PublishUtils.addVideoItem(bodyContainer, tvBodyHint, itemClickListener, videoHelper, key, thumbPath);
            }
        });
    }

    /**
     * One listener serves every body item, and the clicked view's id decides the action.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String tag;
            switch (v.getId()) {
                case R.id.ipaa_btn_change:
                    // Storing the clicked button makes the next audio pick replace this item.
                    headerView = v;
                    showRecordChoice();
                    break;

                case R.id.ipap_iv_show:
                    PublishIdleActivity.this.setAnchorView(v, false);
                    break;

                case R.id.ipaa_btn_del:
                case R.id.ipal_btn_del:
                case R.id.ipap_btn_del:
                case R.id.ipat_btn_del:
                case R.id.ipav_btn_del:
                    PublishIdleActivity.this.stopAudio(v);
                    // Each delete button's tag holds its item's root view, and playback is stopped
                    // before the item is removed.
                    bodyContainer.removeView((View) v.getTag());
                    break;

                case R.id.item_audio_play:
                    tag = v.getTag().toString();

                    // The play button's tag is the audio source, and its parent view goes to
                    // playAudio.
                    playAudio((View) v.getParent(), tag);
                    break;

                case R.id.ipav_btn_change:
                    footerView = v;
                    showVideoChoice();
                    break;
                case R.id.ipav_btn_play:
                    tag = v.getTag().toString();
                    // A tag without "http" is passed as a local file, so a video not yet uploaded
                    // plays from disk.
                    PlayVideoActivity.actionStart(PublishIdleActivity.this.activity, tag, !tag.contains("http"));
                    break;
            }
        }
    };

    @Override
    public void onPublishSuccess() {
        // Announces the successful publish to other subscribers before the screen closes.
        EventBus.getDefault().post(new MessageEvent(EventAction.IDLE_SUCCESS));
        finish();
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onLibraryCatesLoaded(List<LibraryCateBean> data) {
    }

    @Override
    public void onCateListLoaded(List<LibraryCateBean.CateListBean> data) {

    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The hint shows only while the body has no items, and this toggling is skipped when
        // audioOnly is set.
        if (!audioOnly) {
            tvBodyHint.setVisibility(bodyContainer.getChildCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Applies popup selections posted under IDLE_HOME_LIST, choosing the branch by the type of the
     * event's data.
     */
    @Override
    public void onMainThreadEvent(MessageEvent event) {
        if (TextUtils.equals(EventAction.IDLE_HOME_LIST, event.msg)) {
            if (event.data instanceof IdleLocationBean) {
                IdleLocationBean data = (IdleLocationBean) event.data;
                apg_btn_select_cate2.setText(data.getBusiness_name());
                apg_btn_select_cate2.setTag(data.getBusiness_id());
                // businessId is updated along with the tag, although submitIdle rereads it from
                // the tag.
                businessId = data.getBusiness_id();
            } else if (event.data instanceof LocationBean) {
                LocationBean data = (LocationBean) event.data;
                apg_btn_select_cate1.setText(data.getArea_name());
                apg_btn_select_cate1.setTag(data.getArea_id());

                // A new area makes the old business invalid, so it is cleared and the locations
                // for the new area are fetched.
                apg_btn_select_cate2.setText("");
                apg_btn_select_cate2.setTag("");
                areaId = data.getArea_id();
                loadIdleLocations(areaId);
            } else if (event.data instanceof PublishIdleCate.ExtraKeyBean.Classification) {
                PublishIdleCate.ExtraKeyBean.Classification classification = (PublishIdleCate.ExtraKeyBean.Classification) event.data;
                // The type values 1 to 3 match the numbers onTypeClick passed to the popup.
                switch (classification.getType()) {

                    case 1:
                        apa_btn_select1.setText(classification.getAttr_name());
                        apa_btn_select1.setTag(classification.getAttr_id());
                        break;
                    case 2:
                        apa_btn_select2.setText(classification.getAttr_name());
                        apa_btn_select2.setTag(classification.getAttr_id());
                        break;
                    case 3:
                        apa_btn_select3.setText(classification.getAttr_name());
                        apa_btn_select3.setTag(classification.getAttr_id());
                        break;
                }
            }
        }
    }


    @Override
    public void showLoading() {
        // Maps the contract's loading and message calls onto the base activity's helpers.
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
        showMessage2(message);
    }

    @Override
    public void onResize(int w, int h, int oldW, int oldH) {
        // Growth in height enables the area picker and opens the area popup; shrinking disables
        // it, so the next tap on the area button hides the keyboard instead.
        if (h>oldH){
            areaPickerEnabled=true;
            Log.e("PublishIdleActivity", "onResize: "+areas.size());
            IdleSelectPopups.showLocationPopup(this, apg_btn_select_cate1, new ArrayList<IdleLocationBean>(), areas);
        }else {
            areaPickerEnabled=false;

        }
    }


    // parameters
    //------------------------------------------------------------------

    private String getCateIdExtra() {
        // Null when the extra is absent; loadData then sends no requests and the form is not
        // filled.
        return getIntent().getStringExtra(EXTRA_CATE_ID);
    }

    public static String EXTRA_CATE_ID = "cate_id";
    public static String EXTRA_IDLE_DETAIL = "idle_detail";

    private IdleEditInfo getDetailExtra() {
        // Returns null when the screen was started without a detail, which selects new-listing
        // mode everywhere detail is checked.
        return (IdleEditInfo) getIntent().getSerializableExtra(EXTRA_IDLE_DETAIL);
    }

    private String getTabNameExtra() {
        return getIntent().getStringExtra("extra_tab_name");
    }
    // routing
    //------------------------------------------------------------------

    public static void start(Context context, String cateId) {
        // Opens the screen for a new listing; no detail extra is added, so detail stays null.
        Intent intent = new Intent(context, PublishIdleActivity.class);
        intent.putExtra(EXTRA_CATE_ID, cateId);
        intent.putExtra("extra_tab_name", "闲置");
        context.startActivity(intent);
    }

    public static void startEdit(Context context, String cateId, IdleEditInfo detail) {
        // Opens the screen in edit mode by adding the serializable detail next to the category id.
        Intent intent = new Intent(context, PublishIdleActivity.class);
        intent.putExtra(EXTRA_IDLE_DETAIL, detail);
        intent.putExtra(EXTRA_CATE_ID, cateId);
        intent.putExtra("extra_tab_name", "闲置");
        context.startActivity(intent);
    }

    private void loadData() {
        // Marks the single-cover button selected before any data arrives.
        apa_btn_single.setSelected(true);

        // Requests run only when a category id was supplied: areas first, then the category
        // definition.
        if (!TextUtils.isEmpty(cateId)) {
            loadAreas();
            new ApiClientFactory(false).createService().getCateList(cateId).enqueue(cateCallback);
        }
    }

    private void loadAreas() {
        // Areas are fetched for the app's current city id.
        showLoading2();
        new ApiClientFactory(false).createService().getILocation(BaseApp.getCityId()).enqueue(areaCallback);
    }
    private void loadIdleLocations(String id) {
        showLoading2();
        // Business locations are fetched for the given area id, and the result replaces
        // idleLocations in the callback.
        new ApiClientFactory(false).createService().getIdleLocation(id).enqueue(idleLocationCallback);
    }
}
