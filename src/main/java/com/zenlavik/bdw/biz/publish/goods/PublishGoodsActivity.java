/*
 * Screen for adding or editing a goods listing: it gathers photos, title, prices, stock, three
 * category levels, a custom category, dates and a body of text, picture, audio, video and link
 * items into a PublishGoodsBean, then hands it to the presenter. The static starters put the edit
 * data and list source into intent extras. onCreate reads them before super.onCreate, and
 * onInitViews then builds publishData and the helpers, applies the list source and fills any edit
 * data. Popups share one handshake: a click stores an anchor, hides the keyboard if it is up, and
 * onResize opens the popup once the scroll view grows again. Picked values are kept in view tags,
 * which onSubmit reads back. Presenter callbacks deliver category lists and report success.
 */
package com.zenlavik.bdw.biz.publish.goods;

import am.widget.shapeimageview.ShapeImageView;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity;
import com.zenlavik.bdw.bean.goods.GoodsCateBean;
import com.zenlavik.bdw.bean.goods.GoodsEditDetails;
import com.zenlavik.bdw.bean.sh.CategoryBean;
import com.zenlavik.bdw.bean.space.ObjectBean;
import com.zenlavik.bdw.bean.space.ShopCateBean;
import com.zenlavik.bdw.bean.space.details.ContentBean;
import com.zenlavik.bdw.biz.deal.history.seller.GoodsManageActivity;
import com.zenlavik.bdw.biz.details.BitmapCache;
import com.zenlavik.bdw.biz.personalspace.space.shop.ShopFilterOptions;
import com.zenlavik.bdw.biz.play.PlayVideoActivity;
import com.zenlavik.bdw.biz.publish.PublishUtils;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.picker.BasePopup;
import com.zenlavik.bdw.picker.GenericSelectPopup;
import com.zenlavik.bdw.picker.KeyedSelectPopup;
import com.zenlavik.bdw.tools.DateDialogUtils;
import com.zenlavik.bdw.tools.DateUtils;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.SizeUtils;
import com.zenlavik.bdw.tools.SoftInputUtils;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.scrollview.ResizeScrollView;
import com.zenlavik.bdw.widget.DateTimePicker;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 发布商品
 */
public class PublishGoodsActivity extends BasePublishActivity implements DatePickerDialog.OnDateSetListener,
        View.OnLayoutChangeListener, PublishGoodsContract.PublishGoodsView, ResizeScrollView.OnResizeListener {

    /**
     * Set by onObjectClick and cleared by onResize once the object picker is shown, so a non-null
     * value means an object popup is waiting. onResize checks it before the category anchors, so
     * when it is set, no category popup opens in the same call.
     */
    private View objectAnchor;// 对象选择弹窗的锚点
    /**
     * Created on the first end-date click and reused after that. This activity is its date-set
     * listener, so picks arrive in onDateSet.
     */
    private DatePickerDialog endDateDialog;

    // 各选择器
    private GenericSelectPopup<ObjectBean> objectPicker;
    /**
     * Built once in onResize. Its list is set again before each show from the id-keyed tag of
     * customTypeView.
     */
    private KeyedSelectPopup<GoodsCateBean> customCatePicker;
    /**
     * One popup serves all three category levels. Its listener uses the id of cateView to decide
     * which level the pick is written to.
     */
    private KeyedSelectPopup<ShopCateBean.CateListBean> shopCatePicker;
    /**
     * Rebuilt by initDatePickers on every date click and set to pick a date without a time.
     */
    private DateTimePicker startDatePicker;// 开始日期
    /**
     * Also rebuilt on every click, but this one picks both date and time.
     */
    private DateTimePicker overDatePicker;// 结束日期

    // 弹窗锚点
    private View customTypeAnchor;// 自定义分类
    /**
     * showCustomCates sets this to tvCustomCate. Unlike customTypeAnchor, it is not cleared after
     * the popup opens, so the selection listener can still switch on its id.
     */
    private View customTypeView;// 自定义分类
    /**
     * The parent of the clicked category button. The popup opens below it, and onResize clears it
     * after showing.
     */
    private View cateAnchor;// 商品分类
    /**
     * The clicked category button itself. Its id-keyed tag holds the list for that level, and its
     * id tells the listener which level to update.
     */
    private View cateView;// 商品分类

    /**
     * Each child is one body item. Delete buttons carry the item view as their tag, and
     * onLayoutChange hides tvBodyHint while any child exists.
     */
    @BindView(R.id.apa_lyt_body_container) LinearLayout bodyContainer;// 详情内容的容器
    @BindView(R.id.apa_tv_body_hint) TextView tvBodyHint;
    /**
     * Created in onInitViews and given to propertyHelper and sectionHelper, which write into it.
     * Date pickers and popup listeners also write into it, and onSubmit fills the remaining fields
     * before it goes to the presenter.
     */
    private PublishGoodsBean publishData;// 提交参数

    // 输入框
    @BindView(R.id.apg_edt_bdb_price_input) EditText edtBdbPriceInput;
    @BindView(R.id.apg_edt_extraurl_input) EditText edtExtraUrl;// 外链地址
    @BindView(R.id.apg_edt_integral_input) EditText edtIntegralInput;// 积分
    @BindView(R.id.apg_edt_mall_price_input) EditText edtMallPriceInput;// 商城价格
    @BindView(R.id.apg_edt_num_input) EditText edtNumInput;// 商品数量
    @BindView(R.id.apg_edt_pifa_price_input) EditText edtPifaInput;// 批发价格
    /**
     * Its text is sent as publishData.price. applyListSource shows it only for type 4, and
     * fillEditData shows it when yushou is 1.
     */
    @BindView(R.id.apg_edt_presell_price_input) EditText edtPresellPriceInput;// 预售价
    /**
     * Its text is sent as publishData.snatchPrice. It sits inside sdll, which is shown for type 6
     * or when the edit data has is_snatch set to 1.
     */
    @BindView(R.id.apg_edt_price) EditText edtSnaPrice;// 抢购单价
    @BindView(R.id.apg_edt_title_input) EditText edtTitleInput;// 标题
    @BindView(R.id.apg_edt_vsval_input) EditText edtVsValInput;// 属性值

    /**
     * Built over vgPropContainer. fillEditData shows the saved selections through showSelections,
     * and onSubmit stores them with saveSelections.
     */
    private GoodsVsSelector propertyHelper;// 商品属性选择器
    /**
     * Controls the five option groups vg11 to vg15 plus vgXh. applyListSource preselects one group
     * with selectFirstOption, and onSubmit calls writeFlags.
     */
    private OptionGroupController sectionHelper;// 商品选项选择器
    /**
     * Created lazily when the first video item is rebuilt or picked, then shared by every video
     * item.
     */
    private BitmapCache videoHelper;// 视频缩略图

    /**
     * Each slot keeps its image URL as a tag keyed by its own view id. The tag is set when an edit
     * photo loads and read by onSubmit, which refuses to submit without slot 1.
     */
    @BindView(R.id.ipt_iv_pic1) ShapeImageView iptIvPic1;
    @BindView(R.id.ipt_iv_pic2) ShapeImageView iptIvPic2;
    @BindView(R.id.ipt_iv_pic3) ShapeImageView iptIvPic3;

    /**
     * Its resize callbacks drive pickerReady and open any pending popup.
     */
    @BindView(R.id.apg_scrollview) ResizeScrollView scrollView;
    /**
     * Holds the snatch price and the start and end time labels.
     */
    @BindView(R.id.snatch_details) LinearLayout sdll;
    /**
     * Each category label carries two tags. The plain tag holds the selected id as an Integer. The
     * tag keyed by the view's id holds the list that the popup offers for that level.
     */
    @BindView(R.id.apg_btn_select_cate1) TextView tvCate1;
    @BindView(R.id.apg_btn_select_cate2) TextView tvCate2;
    @BindView(R.id.apg_btn_select_cate3) TextView tvCate3;
    @BindView(R.id.apg_btn_select_custom_type) TextView tvCustomCate;
    @BindView(R.id.apg_btn_select_end_date) TextView tvEndDate;
    @BindView(R.id.apg_tv_integral_title) TextView tvIntegralTitle;
    @BindView(R.id.apg_btn_select_object) TextView tvObject;
    @BindView(R.id.apg_tv_xh_title) TextView tvXhTitle;
    /**
     * Snatch end label, shown as the picked time with seconds appended.
     */
    @BindView(R.id.apg_btn_select_over_date) TextView tv_end_date;
    /**
     * Snatch start label, filled the same way by startDatePicker.
     */
    @BindView(R.id.apg_btn_select_start_sdate) TextView tv_start_sdate;
    /**
     * vg11 to vg15 are the option groups that list sources 2 to 6 preselect, in that order.
     */
    @BindView(R.id.apg_container11) LinearLayout vg11;
    @BindView(R.id.apg_container12) LinearLayout vg12;
    @BindView(R.id.apg_container13) LinearLayout vg13;
    @BindView(R.id.apg_container14) LinearLayout vg14;
    @BindView(R.id.apg_container15) LinearLayout vg15;
    @BindView(R.id.apg_llyt_photos) ViewGroup vgPhotos;
    @BindView(R.id.apg_property_container) LinearLayout vgPropContainer;
    @BindView(R.id.apg_container_xh) LinearLayout vgXh;

    /**
     * Parcelable edit data read in onCreate. Null means add mode.
     */
    private GoodsEditDetails editDetails;// 编辑数据
    private GoodsEditDetails.ClassificationBean editClassification;// 编辑数据
    /**
     * Read with getStringExtra. fillEditData copies it to publishData.shopCateId and to the plain
     * tag of tvCustomCate.
     */
    private String customCateId;// 自定义分类Id
    private String customCateName = null;
    /**
     * Starts as a copy of edit mode. showShopCates clears it on its first call, so only the first
     * category list response is used to rebuild the cached child lists.
     */
    private boolean isEditing = false;
    /**
     * Read from goods_list_cs. It is 0 when the extra is missing, as with start and startEdit.
     */
    private int listSource;
    /**
     * Set from listSource in applyListSource. Value 1 skips most checks in onSubmit, and 6 skips the end
     * date check.
     */
    private int publishType = 0;
    /**
     * Holds year, zero-based month and day, as DatePicker expects. The same array becomes the tag
     * of tvEndDate and is changed in place by fillEditData and onDateSet.
     */
    private int[] endDateParts = new int[3];
    /**
     * The id that the next popup preselects. It is read from the clicked view's plain tag, or is 0
     * when that tag is not an Integer.
     */
    private int selectedCateId = 0;

    @BindView(R.id.spkc)
    LinearLayout ll_spkc;//商品库存
    @BindView(R.id.spfl)
    LinearLayout ll_spfl;//商品分类
    @BindView(R.id.sx)
    LinearLayout ll_sx;//属性
    @BindView(R.id.zdlb)
    LinearLayout ll_zdlb;//自定义分类
    @BindView(R.id.hd)
    LinearLayout ll_hd;//活动

    @BindView(R.id.wblj)
    LinearLayout ll_wblj;//外部链接

    @BindView(R.id.anma)
    LinearLayout ll_anma;
    @BindView(R.id.ys)
    LinearLayout ll_ys;//预售
    @BindView(R.id.bdbtc)
    LinearLayout ll_bdbtc;
    @BindView(R.id.tjzw)
    LinearLayout ll_tjzw;
    @BindView(R.id.ll_snatch)
    LinearLayout ll_sd;//抢购
    @BindView(R.id.goods_price)
    LinearLayout ll_goods_price;//商品价格
    @BindView(R.id.jfsl)
    LinearLayout ll_jfsl;
    @BindView(R.id.ll_pifa)
    LinearLayout ll_pf;//是否批发
    @BindView(R.id.ll_pfsx)
    LinearLayout ll_pfsx;
    @BindView(R.id.pfdx)
    LinearLayout ll_pfdx;//批发对象
    @BindView(R.id.pfjg)
    LinearLayout ll_pfjg;//批发价格

    /**
     * Shown only when the effective account type is above 1. List source 1 hides it either way.
     */
    @BindView(R.id.is_xianhou_show)
    LinearLayout ll_xianhou;
    @BindView(R.id.ismy)
    LinearLayout ll_ismy;

    @BindView(R.id.out_time)
    LinearLayout ll_time;//有效时间

    /**
     * 发布商品
     */
    public static void start(Context context) {
        // With null edit data, no category and a custom category id of 0, the screen opens in add
        // mode with list source 0.
        startEdit(context, null, null, null);
    }

    /**
     * 编辑商品
     * @param detail 编辑数据
     * @param classification 分类
     * @param customCate 自定义分类
     */
    public static void startEdit(Context context, GoodsEditDetails detail, GoodsEditDetails.ClassificationBean classification, CategoryBean customCate) {
        // Login and real-name checks run only when the caller is a BaseActivity; other contexts
        // start the screen directly. A true result from needLogin stops the launch.
        if (context instanceof BaseActivity){
            if (((BaseActivity) context).needLogin()) return;
            if (!BaseApp.isRealNameAgreed()){
                ((BaseActivity)context).showMessage2("实名认证通过才能发布商品，请先实名认证");
                return;
            }
        }
        Intent intent = new Intent(context, PublishGoodsActivity.class);
        // A null detail is stored as it is, so onCreate reads null and stays in add mode.
        intent.putExtra("edit_data", detail);
        intent.putExtra("edit_classification", classification);
        intent.putExtra("custom_cate_id", customCate != null ? customCate.cate_id : 0);
        intent.putExtra("custom_cate_name", customCate != null ? customCate.cate_name : null);
        intent.putExtra("extra_tab_name", "商品");
        context.startActivity(intent);
    }

    /**
     * @param goodsListSource 商品列表来源
     */
    public static void startWithListType(Context context, int goodsListSource) {
        // Unlike startEdit, this skips the login and real-name checks and passes no edit data, so
        // it always opens in add mode.
        Intent intent = new Intent(context, PublishGoodsActivity.class);
        intent.putExtra("goods_list_cs",goodsListSource);
        intent.putExtra("extra_tab_name", "商品");
        context.startActivity(intent);
    }

    /**
     * 编辑
     * @param detail 编辑数据
     * @param classification 分类
     * @param customCate 自定义分类
     * @param goodsListSource 商品列表来源
     */
    public static void startEditWithListType(Context context,GoodsEditDetails detail, GoodsEditDetails.ClassificationBean classification, CategoryBean customCate,int goodsListSource) {
        // Same checks as startEdit, plus the list source that applyListSource turns into publishType.
        if (context instanceof BaseActivity) {
            if (((BaseActivity) context).needLogin()) return;
            if (!BaseApp.isRealNameAgreed()){
                ((BaseActivity)context).showMessage2("实名认证通过才能发布商品，请先实名认证");
                return;
            }
        }
        Intent intent = new Intent(context, PublishGoodsActivity.class);
        intent.putExtra("goods_list_cs",goodsListSource);
        intent.putExtra("edit_data",detail);
        intent.putExtra("edit_classification", classification);
        intent.putExtra("custom_cate_id", customCate != null ? customCate.cate_id : 0);
        intent.putExtra("custom_cate_name", customCate != null ? customCate.cate_name : null);
        intent.putExtra("extra_tab_name", "商品");
        context.startActivity(intent);
    }

    /**
     * Both pickers offer times from midnight today up to the fixed upper bound. Selecting a time
     * writes the label and a seconds value into publishData.
     */
    private void initDatePickers() {
        // Rebuilt on every date click. Empty labels are set to the current minute.
        SimpleDateFormat hmf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Today's date with 00:00 is the earliest value either picker allows.
        String last = sdf.format(new Date()) + " 00:00";
        String now = hmf.format(new Date());
        // An empty label gets the current minute plus ":00", so a label that read "HH:mm" then
        // reads "HH:mm:00" and show() has a full value to start from.
        if (TextUtils.isEmpty(tv_start_sdate.getText())) tv_start_sdate.setText(now+":00");
        if (TextUtils.isEmpty(tv_end_date.getText())) tv_end_date.setText(now+":00");
        startDatePicker = new DateTimePicker(this, new DateTimePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String time) {
                // The picker returns no seconds, so ":00" is appended to match the other labels.
                tv_start_sdate.setText(time+":00");
                // 获取时间
                long millis = DateUtils.getMillis(time + ":00", "yyyy-MM-dd");
                // The value is stored in whole seconds. For example, 1,500,000 ms becomes the
                // string "1500".
                publishData.snatchBeginTime = String.valueOf(millis / 1000);
            }
        }, last, "2050-01-01 00:00");
        startDatePicker.setDateEnabled(true);
        startDatePicker.setTimeEnabled(false);
        overDatePicker = new DateTimePicker(this, new DateTimePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String time) {
                tv_end_date.setText(time+":00");
                // 获取时间
                long millis = DateUtils.getMillis(time + ":00", "yyyy-MM-dd HH:mm:ss");
                publishData.snatchEndTime = String.valueOf(millis / 1000);
            }
        }, last, "2050-01-01 00:00");
        overDatePicker.setDateEnabled(true);
        // overDatePicker picks the time as well as the date, while startDatePicker picks only the
        // date.
        overDatePicker.setTimeEnabled(true);
    }

    private void applyListSource(int listSource) {
        // This runs before the switch, so case 1 can still hide ll_xianhou for higher account
        // types.
        if (BaseApp.getEffectiveAccountType() > 1) {
            ll_xianhou.setVisibility(View.VISIBLE);
        }else {
            ll_xianhou.setVisibility(View.GONE);
        }
        // listSource comes from goods_list_cs and becomes publishType. A value outside 0 to 6 leaves
        // publishType at 0 and the layout unchanged. Types 2 to 6 each show one option group
        // through sectionHelper.
        switch(listSource){
            case 0:
                publishType = 0;
                sdll.setVisibility(View.GONE);
                ll_wblj.setVisibility(View.GONE);
                ll_pfsx.setVisibility(View.GONE);
                edtPresellPriceInput.setVisibility(View.GONE);
                break;
            case 6:
                publishType = 6;
                sdll.setVisibility(View.VISIBLE);
                ll_wblj.setVisibility(View.GONE);
                ll_pfsx.setVisibility(View.GONE);
                edtPresellPriceInput.setVisibility(View.GONE);
                sectionHelper.selectFirstOption(vg15);
                break;
            case 3:
                publishType = 3;
                sdll.setVisibility(View.GONE);
                ll_wblj.setVisibility(View.GONE);
                ll_pfsx.setVisibility(View.GONE);
                edtPresellPriceInput.setVisibility(View.GONE);
                sectionHelper.selectFirstOption(vg12);
                break;
            case 2:
                publishType = 2;
                sdll.setVisibility(View.GONE);
                ll_wblj.setVisibility(View.GONE);
                ll_pfsx.setVisibility(View.GONE);
                edtPresellPriceInput.setVisibility(View.GONE);
                sectionHelper.selectFirstOption(vg11);
                break;
            // Type 1 hides most input sections. onSubmit matches this by skipping the price, stock
            // and category checks and by sending no body content for this type.
            case 1:
                publishType = 1;
                ll_anma.setVisibility(View.GONE);
                ll_xianhou.setVisibility(View.GONE);
                ll_jfsl.setVisibility(View.GONE);
                ll_goods_price.setVisibility(View.GONE);
                ll_pfjg.setVisibility(View.GONE);
                ll_pfdx.setVisibility(View.GONE);
                ll_spkc.setVisibility(View.GONE);
                ll_spfl.setVisibility(View.GONE);
                ll_zdlb.setVisibility(View.GONE);
                ll_sx.setVisibility(View.GONE);
                ll_ismy.setVisibility(View.GONE);
                ll_hd.setVisibility(View.GONE);
                ll_ys.setVisibility(View.GONE);
                ll_bdbtc.setVisibility(View.GONE);
                ll_tjzw.setVisibility(View.GONE);
                ll_pf.setVisibility(View.GONE);
                ll_sd.setVisibility(View.GONE);
                sdll.setVisibility(View.GONE);
                ll_pfsx.setVisibility(View.GONE);
                break;
            // Type 5 is the only case among 2 to 6 that leaves ll_pfsx as laid out.
            case 5:
                publishType = 5;
                sdll.setVisibility(View.GONE);
                ll_wblj.setVisibility(View.GONE);
                edtPresellPriceInput.setVisibility(View.GONE);
                sectionHelper.selectFirstOption(vg14);
                break;
            // Type 4 is the only list source that makes the presell price input visible.
            case 4:
                publishType = 4;
                sdll.setVisibility(View.GONE);
                ll_pfsx.setVisibility(View.GONE);
                sectionHelper.selectFirstOption(vg13);
                edtPresellPriceInput.setVisibility(View.VISIBLE);
                ll_wblj.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getLayoutId2() { return R.layout.activity_publish_goods; }

    @Override
    protected void onCreate(@Nullable Bundle state) {
        // All launch extras are read before super.onCreate runs.
        editDetails = getIntent().getParcelableExtra("edit_data");
        editClassification = getIntent().getParcelableExtra("edit_classification");
        customCateId = getIntent().getStringExtra("custom_cate_id");
        customCateName = getIntent().getStringExtra("custom_cate_name");
        // isEditing starts true exactly when edit data was passed.
        isEditing = editDetails!=null;
        listSource = getIntent().getIntExtra("goods_list_cs", 0);
        super.onCreate(state);
    }

    @Override
    protected void onInitViews(@Nullable Bundle state) {
        // The title reads edit when edit data is present and add goods otherwise.
        setToolbarTitleWithIcon(R.id.toolbar, editDetails!=null ? "编辑" : "添加商品", false);
        final TextView tvHint1 = (TextView)findViewById(R.id.publish_commit_hint);
        tvHint1.setText(getString(R.string.publish_commit_hint,"⑰"));

        // The listener re-runs onLayoutChange every time the body container is laid out again, so
        // the hint follows items as they are added and removed.
        bodyContainer.addOnLayoutChangeListener(this);
        scrollView.setOnResizeListener(this);
        publishData = new PublishGoodsBean();

        // 特殊账号隐藏相关输入项
        boolean isSpecial = BaseApp.isSpecialAccount();
        vgXh.setVisibility(isSpecial ? View.GONE : View.VISIBLE);
        tvXhTitle.setVisibility(isSpecial ? View.GONE : View.VISIBLE);
        tvIntegralTitle.setVisibility(isSpecial ? View.GONE : View.VISIBLE);
        edtIntegralInput.setVisibility(isSpecial ? View.GONE : View.VISIBLE);
        // publishData must exist first because both helpers are given it. sectionHelper must exist
        // before applyListSource, which calls selectFirstOption on it.
        propertyHelper = new GoodsVsSelector(vgPropContainer, publishData);
        sectionHelper = new OptionGroupController(vg11, vg12, vg13, vg14, vg15, vgXh, publishData);
        applyListSource(listSource);
        // Posted so that it runs after layout, when vgPhotos has a width. Three square slots share
        // the row with two 10dp gaps. For example, a 1000px row at 3x density gives a 30px gap and
        // (1000-60)/3 = 313px slots.
        vgPhotos.post(new Runnable() {
            @Override
            public void run() {
                int space = SizeUtils.dp2px(activity, 10F);
                int photoWidth = (vgPhotos.getWidth() - space * 2) / 3;
                int childCount = vgPhotos.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View child = vgPhotos.getChildAt(index);
                    // Only FrameLayout children are resized, so other children in the row keep
                    // their size.
                    if (child instanceof FrameLayout) {
                        ViewGroup.MarginLayoutParams lytParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                        lytParams.width = photoWidth;
                        lytParams.height = photoWidth;
                        child.setLayoutParams(lytParams);
                    }
                }
                // Up to three edit photos fill the slots in order. Any URL after the third is
                // ignored.
                if (editDetails != null) {
                    List<String> pic = editDetails.photo;
                    if (pic != null && !pic.isEmpty())
                        for (int i = 0; i < pic.size(); i++) {
                            final String url = pic.get(i);
                            if (i == 0) {
                                iptIvPic1.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        GlideUtil.loadImage(iptIvPic1, url);
                                        // The URL goes into the view-id-keyed tag, so an edit
                                        // photo counts as already uploaded when onSubmit checks
                                        // it.
                                        iptIvPic1.setTag(iptIvPic1.getId(), url);
                                    }
                                });
                            } else if (i == 1) {
                                iptIvPic2.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        GlideUtil.loadImage(iptIvPic2, url);
                                        iptIvPic2.setTag(iptIvPic2.getId(), url);
                                    }
                                });
                            } else if (i == 2) {
                                iptIvPic3.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        GlideUtil.loadImage(iptIvPic3, url);
                                        iptIvPic3.setTag(iptIvPic3.getId(), url);
                                    }
                                });
                            }
                        }
                }
            }
        });
        // This runs right away, before the posted sizing and photo code.
        fillEditData();
    }
    
    /**
     * Does nothing in add mode. In edit mode it copies the saved goods into the inputs, view tags,
     * helpers and publishData, and rebuilds the body items.
     */
    private void fillEditData() {
        if (editDetails != null) {// 填充数据
            publishData.goodsId = editDetails.goods_id;
            edtTitleInput.setText(editDetails.title);
            edtVsValInput.setText(editDetails.vsval);
            edtMallPriceInput.setText(editDetails.mall_price);
            edtPifaInput.setText(editDetails.pifa_price);
            edtNumInput.setText(editDetails.num);
            edtPresellPriceInput.setText(editDetails.price);
            edtBdbPriceInput.setText(editDetails.bdb_price);
            edtIntegralInput.setText(editDetails.getIntegralStr());
            tvObject.setText(ShopFilterOptions.getOptionNameById(editDetails.object));
            edtExtraUrl.setText(editDetails.external_url);
            publishData.objectId = editDetails.object;

            if (editClassification != null) {
                if (editClassification.one_cate != null) {
                    tvCate1.setText(editClassification.one_cate.cateName);
                    // The id goes both into publishData and into the plain tag, which onSubmit
                    // reads back. The child lists are not set here; showShopCates rebuilds them on
                    // the first category request.
                    publishData.cateId = editClassification.one_cate.cateId;
                    tvCate1.setTag(publishData.cateId);
                }
                if (editClassification.two_cate != null) {
                    tvCate2.setText(editClassification.two_cate.cateName);
                    publishData.catesId = editClassification.two_cate.cateId;
                    tvCate2.setTag(publishData.catesId);
                }
                if (editClassification.three_cate != null) {
                    tvCate3.setText(editClassification.three_cate.cateName);
                    publishData.catessId = editClassification.three_cate.cateId;
                    tvCate3.setTag(publishData.catessId);
                }
            }
            // Saved snatch times are in seconds. The labels show only the date, while publishData
            // keeps the original seconds.
            if(editDetails.is_snatch==1){
                sdll.setVisibility(View.VISIBLE);
                // The value is multiplied by 1000 because getCalendarStr works in milliseconds.
                String btime = DateUtils.getCalendarStr("yyyy-MM-dd", StringUtils.convert2Long(editDetails.snatch_begin_time) * 1000L);
                String etime = DateUtils.getCalendarStr("yyyy-MM-dd", StringUtils.convert2Long(editDetails.snatch_end_time) * 1000L);
                String price = editDetails.snatch_price;
                edtSnaPrice.setText(price);
                tv_start_sdate.setText(btime);
                tv_end_date.setText(etime);
                publishData.snatchBeginTime = String.valueOf(StringUtils.convert2Long(editDetails.snatch_begin_time));
                publishData.snatchEndTime = String.valueOf(StringUtils.convert2Long(editDetails.snatch_end_time));
            }
            // This shows the presell input even for list sources that hid it.
            if(editDetails.yushou==1){
                edtPresellPriceInput.setVisibility(View.VISIBLE);
                edtPresellPriceInput.setText(editDetails.price);
            }
            // Wholesale goods have ll_pfsx hidden and their wholesale price filled in again.
            if(editDetails.is_pifa == 1){
                ll_pfsx.setVisibility(View.GONE);
                edtPifaInput.setText(editDetails.pifa_price);
            }
            // The custom category comes from the launch extras, not from editDetails.
            publishData.shopCateId = customCateId;
            tvCustomCate.setText(customCateName);
            tvCustomCate.setTag(customCateId);
            propertyHelper.showSelections(editDetails);
            sectionHelper.bindDetails(editDetails);
            // The seconds are formatted as a date and then split. The month part is reduced by 1
            // for DatePicker, so a month part of "03" is stored as 2.
            String date = DateUtils.getCalendarStr("yyyy-MM-dd", StringUtils.convert2Long(editDetails.end_date) * 1000L);
            if (date != null && date.contains("-")) {
                String[] split = date.split("-");
                if (split.length == 3) {
                    endDateParts[0] = StringUtils.convert2Int(split[0]);
                    endDateParts[1] = StringUtils.convert2Int(split[1]) - 1;
                    endDateParts[2] = StringUtils.convert2Int(split[2]);
                    // The tag is set only when the date splits into three parts. Otherwise the
                    // dialog opens at its own default date.
                    tvEndDate.setTag(endDateParts);
                }
            }
            tvEndDate.setText(date);
            List<ContentBean> content = editDetails.content;
            // A null content list counts as empty, so no body items are added.
            int size = content != null ? content.size() : 0;
            for (int index = 0; index < size; index++) {
                ContentBean child = content.get(index);
                String contentStr = child.getSnContent();
                String type;
                // A null type becomes "", which matches no case, so the item is skipped. A switch
                // on a null String would throw NullPointerException.
                if (child.type != null) {
                    type = child.type;
                } else {
                    type = "";
                }
                switch (type) {
                    case "text":// 文本
                        PublishUtils.addTextItem(bodyContainer, tvBodyHint, itemClickListener, contentStr);
                        break;
                    case "image":// 图片
                    // Both type names are rebuilt as picture items.
                    case "photo":// 图片
                        PublishUtils.addPicItem(bodyContainer, tvBodyHint, itemClickListener, contentStr);
                        break;
                    case "audio":// 音频
                        PublishUtils.addAudioItem(bodyContainer, tvBodyHint, itemClickListener, false, contentStr, null);
                        break;
                    case "video":
                        if (videoHelper == null) videoHelper = new BitmapCache(this);
                        PublishUtils.addVideoItem(bodyContainer, tvBodyHint, itemClickListener, videoHelper, contentStr, null);
                        break;
                    case "link":// 链接
                        // Link items take their name and URL from the bean rather than from
                        // getSnContent.
                        PublishUtils.addLinkItem(bodyContainer, tvBodyHint, itemClickListener, child.getLinkageName(), child.getLinkageUrl());
                        break;
                }
            }
        }
    }

    /**
     * 按钮事件
     * {@link R.id#item_audio_play},
     * {@link R.id#ipaa_btn_del}, {@link R.id#ipaa_btn_change},
     * {@link R.id#ipal_btn_del}, {@link R.id#ipap_iv_show},
     * {@link R.id#ipap_btn_del}, {@link R.id#ipat_btn_del},
     * {@link R.id#ipav_btn_del}, {@link R.id#ipav_btn_play}, {@link R.id#ipav_btn_change}
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each button's tag has a role: the audio play button holds the audio source, every
            // delete button holds the item view to remove, and the video play button holds its
            // URL.
            switch(v.getId()) {
                case R.id.item_audio_play:// 播放音频
                    String tag = v.getTag().toString();
                    playAudio((View)v.getParent(), tag);
                    break;
                case R.id.ipaa_btn_del:// 删除音频
                case R.id.ipal_btn_del:// 删除链接
                case R.id.ipap_btn_del:// 删除图片
                case R.id.ipat_btn_del:// 删除文本
                case R.id.ipav_btn_del:// 删除视频
                    // stopAudio is called on the clicked view before its item leaves the
                    // container.
                    stopAudio(v);
                    bodyContainer.removeView((View)v.getTag());
                    break;
                case R.id.ipaa_btn_change:// 录音选择框
                    // headerView remembers which item's change button was pressed. onAudioPicked
                    // passes it to uploadAudio, while onAddClick sets it to null for a new item.
                    headerView = v;
                    showRecordChoice();
                    break;
                case R.id.ipap_iv_show:// 查看大图
                    setAnchorView(v, false);
                    break;
                case R.id.ipav_btn_play:// 播放视频
                    String url = v.getTag().toString();
                    // The third argument is true when the URL has no "http" in it, which marks the
                    // video as a local path.
                    PlayVideoActivity.actionStart(activity, url, !url.contains("http"));
                    break;
                case R.id.ipav_btn_change:// 视频选择框
                    // footerView plays the same role for videos that headerView plays for audio,
                    // and it is passed to uploadVideo in onVideoPicked.
                    footerView = v;
                    showVideoChoice();
                    break;
            }
        }
    };

    /**
     * 选择图片
     */
    @OnClick({R.id.ipt_iv_pic1, R.id.ipt_iv_pic2, R.id.ipt_iv_pic3})
    public void onPicSelectClick(View v) {
        // anchorView tells onPhotoSelected which slot the upload belongs to.
        anchorView = v;
        setAnchorView(v, true);
    }

    /**
     * 对象选择
     */
    @OnClick(R.id.apg_btn_select_object)
    public void onObjectClick(View view) {
        objectAnchor = view;
        if (pickerReady) {// 输入法已收起，直接弹窗
            // Passing h=1 over oldh=0 looks like a grown scroll view, so onResize takes its
            // keyboard-closed branch and opens the picker at once.
            onResize(0, 1, 0, 0);
        } else {// 先隐藏输入法然后弹窗
            // The picker opens later, from onResize, once the keyboard closes and the scroll
            // view grows. objectAnchor stays set until then.
            SoftInputUtils.hide(this);
        }
    }

    /**
     * 日期选择   开始日期   过期日期
     */
    @OnClick({R.id.apg_btn_select_start_sdate,R.id.apg_btn_select_over_date})
    public void onClick(View view) {
        // Both pickers are rebuilt on each click, so empty labels are filled again before a picker
        // opens.
        initDatePickers();
        switch (view.getId()){
            case R.id.apg_btn_select_start_sdate:
                String start = tv_start_sdate.getText().toString();
                startDatePicker.show(start);
                break;
            case R.id.apg_btn_select_over_date:
                String over_date = tv_end_date.getText().toString();
                overDatePicker.show(over_date);
                break;
        }
    }

    /**
     * 选择日期
     */
    @OnClick(R.id.apg_btn_select_end_date)
    public void onEndDateClick(View view) {
        if (endDateDialog == null) {
            // This activity is passed as the listener, so the dialog's result lands in onDateSet.
            endDateDialog = DateDialogUtils.showDatePickerDialog(this, this);
        }
        // The tag, set by fillEditData or onDateSet, holds the zero-based month that updateDate
        // expects.
        int[] parts = (int[])tvEndDate.getTag();
        if (parts != null && parts.length == 3) {
            endDateDialog.updateDate(parts[0], parts[1], parts[2]);
        }
        // Checking isShowing prevents a second show when the button is tapped twice.
        if (!endDateDialog.isShowing()) {
            endDateDialog.show();
        }
    }

    // 商品分类
    @OnClick(R.id.apg_btn_create_type)
    public void onCreateType(View view){
        GoodsManageActivity.startWithCate(this,"商品分类");
    }

    /**
     * 自定义分类，无数据时先请求
     */
    @OnClick(R.id.apg_btn_select_custom_type) public void onCustomTypeClick(View view) {
        // The list is cached on the label after the first showCustomCates call. The first click
        // asks the presenter, which answers through showCustomCates.
        if (view.getTag(view.getId()) != null){
            showCustomCates((List<GoodsCateBean>)view.getTag(view.getId()));
        } else {
            ((PublishGoodsPresenterImpl)presenter).requestCustomCates();
        }
    }

    /**
     * 商品分类（三级）
     */
    @OnClick({R.id.apg_btn_select_cate1, R.id.apg_btn_select_cate2, R.id.apg_btn_select_cate3})
    public void onCateClick(View view) {
        // The popup opens below the button's parent row, while the button is kept as cateView for
        // its tag list and id.
        cateAnchor = (View)view.getParent();
        cateView = view;
        selectedCateId = view.getTag() instanceof Integer ? (int)view.getTag() : 0;
        switch (view.getId()) {
            case R.id.apg_btn_select_cate1:
                ((PublishGoodsPresenterImpl)presenter).requestShopCates();
                break;
            case R.id.apg_btn_select_cate2:
                // A level below needs the level above it chosen first. In edit mode it still asks
                // the server, so the first showShopCates call can rebuild the child lists.
                if (TextUtils.isEmpty(tvCate1.getText().toString())) {
                    ToastUtils.showToast("请先选择主分类");
                } else if (isEditing) {// 编辑时请求服务器以获取子分类数据
                    ((PublishGoodsPresenterImpl)presenter).requestShopCates();
                } else {
                    // With null, showShopCates leaves the cached level-1 list alone and the popup
                    // uses the list cached on cateView.
                    showShopCates(null);
                }
                break;
            case R.id.apg_btn_select_cate3:
                if (TextUtils.isEmpty(tvCate2.getText().toString())) {
                    ToastUtils.showToast("请先选择子分类");
                } else if (isEditing) {// 编辑时请求服务器以获取子分类数据
                    ((PublishGoodsPresenterImpl)presenter).requestShopCates();
                } else {
                    showShopCates(null);
                }
                break;
        }
    }

    /**
     * 添加
     */
    @OnClick({R.id.apa_btn_add_text, R.id.apa_btn_add_pic, R.id.apa_btn_add_voice,
            R.id.apa_btn_add_video, R.id.apa_btn_add_link, R.id.apa_btn_add_product})
    public void onAddClick(View view){
        // isEditBlocked decides whether the add buttons may act. When it returns true, nothing is
        // added.
        if (isEditBlocked(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.apa_btn_add_text:// 添加文本
                PublishUtils.addTextItem(bodyContainer, tvBodyHint, itemClickListener, null);
                break;
            case R.id.apa_btn_add_pic:// 添加图片
                PublishUtils.addPicItem(bodyContainer, tvBodyHint, itemClickListener, null);
                break;
            case R.id.apa_btn_add_voice:// 添加音频
                // A null headerView means the recorded audio becomes a new item instead of
                // replacing one.
                headerView = null;
                showRecordChoice();
                break;
            case R.id.apa_btn_add_video:// 添加视频
                // A null footerView means the video becomes a new item.
                footerView = null;
                showVideoChoice();
                break;
            case R.id.apa_btn_add_link:// 添加链接
                PublishUtils.addLinkItem(bodyContainer, tvBodyHint, itemClickListener, null, null);
                break;
        }
    }

    /**
     * 提交商品
     */
    @OnClick(R.id.apg_btn_submit) public void onSubmit() {
        // 处理图片
        String pic1 = (String)iptIvPic1.getTag(iptIvPic1.getId());
        // Checks run in screen order and stop at the first failure, showing a toast for it.
        if (TextUtils.isEmpty(pic1)) {
            ToastUtils.showToast("请上传主图片");
            return;
        }
        String pic2 = (String)iptIvPic2.getTag(iptIvPic2.getId());
        String pic3 = (String)iptIvPic3.getTag(iptIvPic3.getId());
        // Non-empty slots are joined with commas in slot order. For example, slots 1 and 3 give
        // "a,c".
        if (!TextUtils.isEmpty(pic2)) {
            pic1 = pic1 + "," + pic2;
        }
        if (!TextUtils.isEmpty(pic3)) {
            pic1 = pic1+ "," + pic3;
        }
        // stripDomain is applied to the whole joined string.
        pic1 = PublishUtils.stripDomain(pic1);
        publishData.photo = pic1;
        // 处理标题
        String title = edtTitleInput.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("请输入商品标题");
            return;
        }
        publishData.title = title;
        // 处理商城价格
        String mallPrice = edtMallPriceInput.getText().toString();
        // Type 1 hides the price section, so an empty price is allowed for it.
        if (TextUtils.isEmpty(mallPrice) && publishType!=1) {
            ToastUtils.showToast("请输入商品价格");
            return;
        }
        publishData.mallPrice = mallPrice;
        // 处理库存
        String num = edtNumInput.getText().toString();
        if (TextUtils.isEmpty(num)&& publishType!=1) {
            ToastUtils.showToast("请输入库存数量");
            return;
        }
        // The stock text goes through convert2Int before it is stored.
        publishData.num = StringUtils.convert2Int(num);
        // 处理主分类
        Object obj = tvCate1.getTag();
        // A missing or cleared tag gives -1, which fails the check for any type except 1. A popup
        // listener may set catesId to 0 after a parent change, but the null tag still overrides it
        // here.
        publishData.cateId = obj instanceof Integer ? (Integer)obj : -1;
        if (publishData.cateId < 0&&publishType!=1) {
            ToastUtils.showToast("请选择分类");
            return;
        }
        // 处理子分类
        obj = tvCate2.getTag();
        publishData.catesId = obj instanceof Integer ? (Integer)obj : -1;
        if (publishData.catesId < 0&&publishType!=1) {
            ToastUtils.showToast("请选择子分类");
            return;
        }
        // 处理小分类
        obj = tvCate3.getTag();
        publishData.catessId = obj instanceof Integer ? (Integer)obj : -1;
        if (publishData.catessId < 0&&publishType!=1) {
            ToastUtils.showToast("请选择小分类");
            return;
        }
        // Type 6 may be submitted without an end date. The label is still parsed and stored in
        // seconds.
        if (TextUtils.isEmpty(tvEndDate.getText().toString())&&publishType!=6) {
            ToastUtils.showToast("请选择过期时间");
            return;
        }
        long millis = DateUtils.getMillis(tvEndDate.getText().toString(),"yyyy-MM-dd");
        publishData.endDate = String.valueOf(millis/1000);
        // 处理属性值
        publishData.vsval = edtVsValInput.getText().toString();
        // 批发价格
        publishData.pifaPrice = edtPifaInput.getText().toString();
        publishData.price = edtPresellPriceInput.getText().toString();
        publishData.bdbPrice = edtBdbPriceInput.getText().toString();
        // 处理积分
        publishData.useIntegral = edtIntegralInput.getText().toString();
        // 处理外链
        publishData.externalUrl = edtExtraUrl.getText().toString();
        //处理抢购物品的单价
        publishData.snatchPrice = edtSnaPrice.getText().toString();
        // 处理属性
        propertyHelper.saveSelections();
        sectionHelper.writeFlags();

        // 处理内容
        String content = null;
        // Type 1 sends null content. For other types, a null result from collectContent stops the
        // submit, and this method shows no toast of its own for it.
        if (publishType != 1) {
            content = PublishUtils.collectContent(bodyContainer);
        }
        if (content != null || publishType == 1) {
            publishData.content = content;
            // getWriteSign comes from the base class and is attached just before the presenter
            // call.
            publishData.writeSign = getWriteSign();
            ((PublishGoodsPresenterImpl)presenter).submitGoods(publishData);
        }
    }

    /**
     * 设置提示是否可见
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Child count alone decides whether the hint is shown, so the hint is visible only while
        // the body is empty.
        if (bodyContainer.getChildCount() > 0) {
            tvBodyHint.setVisibility(View.GONE);
        } else {
            tvBodyHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected PublishGoodsPresenterImpl createPresenter() {
        // The presenter gets this activity as its view. Request methods cast the base presenter
        // field back to this type.
        return new PublishGoodsPresenterImpl(this);
    }

    @Override
    public void showLoading() {
        // Loading requests from the presenter are passed to the base class's loading dialog.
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

    @Override
    public void onPublishSuccess() {
        // The event is posted before finish, so other screens are told that the publish succeeded.
        EventBus.getDefault().post(EventAction.PUBLISH_SUCCEED);
        finish();
    }

    @Override
    public void showShopCates(List<ShopCateBean.CateListBean> cates) {
        if (isEditing) {// 编辑时从一级获取至三级
            // Clearing the flag first means later responses only refresh the level-1 list.
            isEditing = false;
            // Rebuilds the child lists that edit data does not supply. It finds the level-1 entry
            // matching tvCate1's id and caches its children on tvCate2. It then finds the level-2
            // entry matching tvCate2's id and caches its children on tvCate3. Here cates must be
            // non-null. A plain tag that is not an Integer matches no entry.
            for (int i = 0; i < cates.size(); i++) {
                ShopCateBean.CateListBean cate1 = cates.get(i);
                if (tvCate1.getTag() instanceof Integer && cate1.cate_id == (int)tvCate1.getTag()) {
                    List<ShopCateBean.CateListBean> prefix_info = cate1.prefix_info;
                    if (prefix_info != null) {
                        tvCate2.setTag(tvCate2.getId(), prefix_info);
                        for (int j = 0; j < prefix_info.size(); j++) {
                            ShopCateBean.CateListBean cate2 = prefix_info.get(j);
                            if (tvCate2.getTag() instanceof Integer && cate2.cate_id == (int)tvCate2.getTag()) {
                                tvCate3.setTag(tvCate3.getId(), cate2.cate_list);
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }
        // A null list leaves the cached level-1 list as it was.
        if (cates != null) {
            tvCate1.setTag(tvCate1.getId(), cates);
        }

        // Same popup handshake as onObjectClick: open now if the keyboard is down, otherwise hide
        // it and let onResize open the popup.
        if (pickerReady) {// 输入法已收缩
            onResize(0, 1, 0, 0);
        } else {// 先隐藏输入法然后弹窗
            SoftInputUtils.hide(this);
        }
    }

    @Override
    public void showCustomCates(List<GoodsCateBean> cates) {
        // Both anchor and view point to the label. The anchor is cleared after showing, while the
        // view stays for the listener.
        customTypeAnchor = tvCustomCate;
        customTypeView = tvCustomCate;
        // fillEditData stores the custom id from the string extra, so this Integer check fails and
        // 0 is preselected until a popup pick stores an Integer id.
        selectedCateId = tvCustomCate.getTag() instanceof Integer ? (int)tvCustomCate.getTag() : 0;
        tvCustomCate.setTag(tvCustomCate.getId(), cates);
        if (pickerReady) {// 输入法已收起，直接弹窗
            onResize(0, 1, 0, 0);
        } else {// 先隐藏输入法然后弹窗
            SoftInputUtils.hide(this);
        }
    }

    /**
     * 选择图片
     * @param picture 图片路径
     */
    @Override
    protected void onPhotoSelected(String picture) {
        // The image is uploaded into the slot saved in anchorView, with no completion handler.
        PublishUtils.uploadCompressedImage(this, anchorView, picture, null);
    }

    /**
     * 选择音频
     * @param audio 音频路径
     */
    @Override
    protected void onAudioPicked(final String audio) {
        // When the upload completes, a new audio item is added with the returned key and the local
        // path.
        PublishUtils.uploadAudio(this, headerView, audio, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                PublishUtils.addAudioItem(bodyContainer, tvBodyHint, itemClickListener, false, key, audio);
            }
        });
    }

    /**
     * 选择视频
     * @param video 视频路径
     */
    @Override
    protected void onVideoPicked(final String video) {
        // The same cache that fillEditData uses is created here if no video item has been added
        // yet.
        if (videoHelper == null) videoHelper = new BitmapCache(this);
        PublishUtils.uploadVideo(this, footerView, video, videoHelper, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                PublishUtils.addVideoItem(bodyContainer, tvBodyHint, itemClickListener, videoHelper, key, video);
            }
        });
    }


    // ---- 弹窗 ----
    private boolean pickerReady = true;// 输入法是否已收起

    /** 键盘收起后弹窗 */
    @Override
    public void onResize(int w, int h, int oldw, int oldh) {
        // A taller scroll view means the keyboard closed. The manual call with (0,1,0,0) also
        // lands here. If no object popup is waiting, the custom and shop anchors are checked one
        // after the other.
        if (h > oldh) {// 键盘已收起
            pickerReady = true;
            if (objectAnchor != null) {
                int spaceBelow = BasePopup.getSpaceBelow(objectAnchor);
                // The picker is built once. Its data and preselected name are set only at
                // creation, using the objectId known at that time.
                if (objectPicker == null) {
                    objectPicker = new GenericSelectPopup<ObjectBean>(activity, spaceBelow) {
                        @Override
                        public String getLabel(ObjectBean item) {
                            return item.name;
                        }
                    };
                    objectPicker.setOnItemSelectedListener(new GenericSelectPopup.GenericSelectListener() {
                        @Override
                        public void onItemSelected(Object obj) {
                            if (obj instanceof ObjectBean) {
                                tvObject.setText(((ObjectBean) obj).name);
                                publishData.objectId = ((ObjectBean) obj).id;
                            }
                        }
                    });
                    objectPicker.setData(ShopFilterOptions.getOptions(), ShopFilterOptions.getOptionNameById(publishData.objectId));
                }
                // The height is measured again on each show, because the space below the anchor
                // can change.
                objectPicker.setPopupHeight(spaceBelow);
                objectPicker.showBelow(objectAnchor);
                // Clearing the anchor stops later resizes from reopening the popup.
                objectAnchor = null;
            } else {
                if (customTypeAnchor != null) {// 使用万能弹窗显示自定义分类
                    int spaceBelow = BasePopup.getSpaceBelow(customTypeAnchor);
                    if (customCatePicker == null) {
                        customCatePicker = new KeyedSelectPopup<GoodsCateBean>(activity, spaceBelow) {
                            @Override
                            public String getKey(GoodsCateBean data) {
                                return String.valueOf(data.cate_id);
                            }

                            @Override
                            public String getLabel(GoodsCateBean data) {
                                return data.cate_name;
                            }
                        };
                        customCatePicker.setOnItemSelectedListener(new KeyedSelectPopup.KeyedSelectListener() {
                            @Override
                            public void onItemSelected(Object obj) {
                                if (obj instanceof GoodsCateBean) {
                                    GoodsCateBean cateBean = (GoodsCateBean)obj;
                                    // Only a pick made from the custom category button changes
                                    // anything.
                                    switch (customTypeView != null ? customTypeView.getId() : 0) {
                                        case R.id.apg_btn_select_custom_type:
                                            tvCustomCate.setText(cateBean.cate_name);
                                            tvCustomCate.setTag(cateBean.cate_id);
                                            // The id goes to publishData and, as an Integer, to
                                            // the plain tag, so the next showCustomCates
                                            // preselects it.
                                            publishData.shopCateId = cateBean.cate_id;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        });
                    }
                    // This is the list that showCustomCates cached on the label.
                    List<GoodsCateBean> customs = (List<GoodsCateBean>)customTypeView.getTag(customTypeView.getId());
                    customCatePicker.setData(customs, selectedCateId);
                    customCatePicker.setPopupHeight(spaceBelow);
                    customCatePicker.showBelow(customTypeAnchor);
                    customTypeAnchor = null;
                }
                if (cateAnchor != null) {// 使用万能弹窗显示商品分类
                    int spaceBelow = BasePopup.getSpaceBelow(cateAnchor);
                    if (shopCatePicker == null) {
                        shopCatePicker = new KeyedSelectPopup<ShopCateBean.CateListBean>(activity, spaceBelow) {
                            @Override
                            public String getKey(ShopCateBean.CateListBean data) {
                                return String.valueOf(data.cate_id);
                            }

                            @Override
                            public String getLabel(ShopCateBean.CateListBean data) {
                                return data.cate_name;
                            }
                        };
                        shopCatePicker.setOnItemSelectedListener(new KeyedSelectPopup.KeyedSelectListener() {
                            @Override
                            public void onItemSelected(Object obj) {
                                if (obj instanceof ShopCateBean.CateListBean) {
                                    ShopCateBean.CateListBean cateBean = (ShopCateBean.CateListBean) obj;
                                    // cateView is the last clicked category button, so the pick
                                    // goes to that level.
                                    switch (cateView != null ? cateView.getId() : 0) {
                                        case R.id.apg_btn_select_cate3:
                                            tvCate3.setText(cateBean.cate_name);
                                            tvCate3.setTag(cateBean.cate_id);
                                            publishData.catessId = cateBean.cate_id;
                                            break;
                                        case R.id.apg_btn_select_cate2:
                                            Object prev = tvCate2.getTag();
                                            // Choosing a different level-2 id clears level 3. For
                                            // example, a previous id of 12 and a pick of 15 clears
                                            // it, while picking 12 again keeps it.
                                            if (prev instanceof Integer && (int)prev != cateBean.cate_id) {
                                                tvCate3.setText(null);
                                                tvCate3.setTag(null);
                                                publishData.catessId = 0;
                                            }
                                            tvCate2.setText(cateBean.cate_name);
                                            tvCate2.setTag(cateBean.cate_id);
                                            // The new level-2 entry's children become the list
                                            // offered for level 3.
                                            tvCate3.setTag(tvCate3.getId(), cateBean.cate_list);
                                            publishData.catesId = cateBean.cate_id;
                                            break;
                                        case R.id.apg_btn_select_cate1:
                                            Object pre = tvCate1.getTag();
                                            // Choosing a different level-1 id clears the labels
                                            // and ids of levels 2 and 3. The lists cached on them
                                            // are not cleared here.
                                            if (pre instanceof Integer && (int)pre != cateBean.cate_id) {
                                                tvCate2.setText(null);
                                                tvCate3.setText(null);
                                                tvCate2.setTag(null);
                                                tvCate3.setTag(null);
                                                publishData.catesId = 0;
                                                publishData.catessId = 0;
                                            }
                                            tvCate1.setText(cateBean.cate_name);
                                            tvCate1.setTag(cateBean.cate_id);
                                            // The new level-1 entry's children become the list
                                            // offered for level 2.
                                            tvCate2.setTag(tvCate2.getId(), cateBean.prefix_info);
                                            publishData.cateId = cateBean.cate_id;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        });
                    }
                    // The list for the clicked level, cached by showShopCates or by this listener.
                    List<ShopCateBean.CateListBean> cates = (List<ShopCateBean.CateListBean>)cateView.getTag(cateView.getId());
                    shopCatePicker.setData(cates, selectedCateId);
                    shopCatePicker.setPopupHeight(spaceBelow);
                    shopCatePicker.showBelow(cateAnchor);
                    cateAnchor = null;
                }
            }
        } else {// 键盘已弹起
            // A shrink means the keyboard opened, so the next popup request hides it first and
            // waits.
            pickerReady = false;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The zero-based month is stored first, before it is raised by one for the label.
        endDateParts[0] = year;
        endDateParts[1] = month;
        endDateParts[2] = day;
        month += 1;
        String monthStr = month < 10 ? "0" + month : String.valueOf(month);
        String dayStr = day < 10 ? "0" + day : String.valueOf(day);
        // Month and day are zero-padded. For example, month 2 and day 5 give "-03-05" after the
        // increment.
        String format = String.format(Locale.getDefault(), "%1$d-%2$s-%3$s", year, monthStr, dayStr);
        tvEndDate.setText(format);
        // The same array is set as the tag, so the next dialog opens at this date.
        tvEndDate.setTag(endDateParts);
    }
}
