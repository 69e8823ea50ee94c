/*
 * Builds and binds the header of a shop or personal space list. The constructor uses the space
 * type string to set up the bound views, tab pagers, sort bar and action bar. Later,
 * bindShopHeader fills in the avatar, name, rank, location and colours from a ShopHeaderBean.
 * Sort, follow, header and music taps go to an OnShopHeaderActionListener, while back, share and
 * picture-edit taps are posted on the default EventBus. Several handlers and updateFansCount read
 * shopHeader without a null check, so they depend on bindShopHeader having already stored a bean.
 */
package com.zenlavik.bdw.biz.personalspace.space;

import am.widget.shapeimageview.ShapeImageView;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.utils.OpenClientUtil;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.DetailsActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.homepage.TabBean;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.ShopHeaderBean;
import com.zenlavik.bdw.biz.deal.history.seller.GoodsManageActivity;
import com.zenlavik.bdw.biz.main.fragments.homepage.PanicActivity;
import com.zenlavik.bdw.biz.main.fragments.integral.MyIntegralActivity;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.biz.personalspace.space.edit.BannerController;
import com.zenlavik.bdw.biz.personalspace.space.edit.EditButtonActivity;
import com.zenlavik.bdw.biz.personalspace.space.link.SearchManager;
import com.zenlavik.bdw.biz.personalspace.space.shop.GoodsOrderBar;
import com.zenlavik.bdw.dialog.photo.PhotoDialog;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.tools.AppUtils;
import com.zenlavik.bdw.tools.DialogUtils;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner2;
import com.zenlavik.bdw.view.scrollview.CompatHorizontalScrollView;
import com.zenlavik.bdw.view.scrollview.ScrollListener;
import com.vondear.rxtool.RxTimeTool;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：商铺空间全部页面Header的ViewHolder
 */
public class SpaceHeaderViewHolder extends BaseLoadMoreViewHolder {
    @BindView(R.id.ll_title_bar)
    LinearLayout ll_title_bar;
    /**
     * Top picture banner. The constructor wraps it in a BannerController, and bindShopHeader
     * replaces that controller with one loaded from the matching tab's images.
     */
    @BindView(R.id.top_container)
    ConvenientBanner topBanner;

    @BindView(R.id.ad_img)
    ImageView ad_img;
    /**
     * Advertisement carousel filled by bindAdBanner, which derives its height from its width in a
     * 175:27 ratio.
     */
    @BindView(R.id.ish_cb_ad)
    ConvenientBanner<ShopBean.AdBean.AdListBean> adBanner;
    @BindView(R.id.ish_iv_head)
    ShapeImageView ivShopHead;
    @BindView(R.id.ish_tv_name)
    TextView tvShopName;
    @BindView(R.id.ish_tv_rank)
    TextView tvShopRank;
    @BindView(R.id.ish_tv_location)
    TextView tvShopLocation;
    @BindView(R.id.ish_tv_read_count)
    TextView tvShopReadCount;
    @BindView(R.id.ish_tv_auth_time)
    TextView tvShopAuthTime;
    @BindView(R.id.ish_tv_attention_count)
    TextView tvShopFansCount;
    /**
     * Music button. bindShopHeader stores the background music URL in its tag, onMusicClick hands
     * that tag to the listener, and setPlayingState swaps its icon.
     */
    @BindView(R.id.ish_btn_play_voice)
    ImageView vPlayVoice;
    /**
     * Follow button whose text also acts as state: onFollowClick treats the text 编辑, shown in the
     * user's own space, as a request to open the personal page rather than to follow.
     */
    @BindView(R.id.ish_tv_attention)
    TextView tvFollow;
    @BindView(R.id.ish_btn_call)
    ImageView btnCall;
    /**
     * First-level tab pager at the top. TabsLayoutHelper.setupBanner builds its pages in the
     * constructor.
     */
    @BindView(R.id.ish_tabBanner)
    ConvenientBanner2 tabBanner;
    /**
     * cb1, cb2 and cb3 each receive one of the three tab lists from TabDataManager, at indexes 0,
     * 1 and 2 in that order.
     */
    @BindView(R.id.ish_cb1)
    RecyclerView cb1;
    @BindView(R.id.ish_cb2)
    RecyclerView cb2;
    @BindView(R.id.ish_cb3)
    RecyclerView cb3;

    /**
     * rlNormal and rlPic are alternatives: when a shop button matches the tab, bindShopHeader
     * shows one and hides the other according to that button's is_show flag.
     */
    @BindView(R.id.rl_normal)
    RelativeLayout rlNormal;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;

    /**
     * Both edit buttons start in their layout state and are switched to visible only when the
     * logged-in user owns the bound header.
     */
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.btn_editPic)
    Button btnEditPic;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    /**
     * Category bar, made visible only for the 商品 type.
     */
    @BindView(R.id.ll_cate)
    LinearLayout ll_cate;
    @BindView(R.id.lin_isuh)
    LinearLayout linIsuh;
    @BindView(R.id.isuh_tv1)
    TextView isuhTv1;
    @BindView(R.id.isuh_tv2)
    TextView isuhTv2;
    @BindView(R.id.lin_unfold)
    LinearLayout linUnfold;
    /**
     * Flash-sale status bar, kept only for the 抢购 type; every other type hides it in the
     * constructor.
     */
    @BindView(R.id.lin_Panic)
    LinearLayout linPanic;
    @BindView(R.id.text_PanicBuying_complete)
    TextView textComplete;
    @BindView(R.id.ltext_PanicBuying_underway)
    TextView textUnderway;
    @BindView(R.id.text_PanicBuying_prepare)
    TextView textPrepare;

    @BindView(R.id.ish_unfold_container)
    View vUnfoldContainer;

    /**
     * 水平滚动的scrollView
     */
    public CompatHorizontalScrollView scrollView;

    /**
     * 水平滚动的tabs控制器
     */
    public HorizontalTabsController tabsView;

    /**
     * 商品操作栏
     */
    public GoodsOrderBar goodsBarHolder;
    /**
     * Sort, header and music events are skipped while this is null, but onFollowClick falls into
     * its own-space branch instead.
     */
    private OnShopHeaderActionListener listener;
    /**
     * Assigned only in bindShopHeader, and only when still null, so the first bound bean stays for
     * the life of the holder.
     */
    private ShopHeaderBean shopHeader;
    /**
     * Besides running the ad carousel, a non-null value is the guard that makes bindAdBanner run
     * only once.
     */
    private com.zenlavik.bdw.biz.main.fragments.sh.banner.BannerController adBannerHolder;


    /**
     * 图片浏览器
     */
    PhotoDialog photoDialog;

    /**
     * Replaced by a one-item list the first time the avatar is tapped, at the same moment
     * photoDialog is created; later taps reuse both.
     */
    List<String> photoUrls = new ArrayList<>();
    /**
     * Drives the top picture banner; bindShopHeader rebuilds it whenever a shop button matches the
     * tab type.
     */
    BannerController spaceEditHelper;

    public ConvenientBanner2 getTabBanner() {
        return tabBanner;
    }

    /**
     * Chooses the personal avatar (face) over the shop logo in the header and photo viewer, and is
     * passed on to tab loading and the edit screen.
     */
    private boolean isPersonalSpace;
    /**
     * Compared with literal type names in the constructor and onOrderClick, and with each
     * shop_button name in bindShopHeader.
     */
    private String tabType;//空间类型
    /**
     * Taken from the constructor, not the bean. It drives the background styling in
     * bindShopHeader, while the rank label uses the bean's own account_type.
     */
    private int accountType;

    /**
     * All type-specific layout choices are made here, once, so the type must be non-null; it is
     * compared with equals before any other use.
     */
    public SpaceHeaderViewHolder(View itemView, ScrollListener scrollListener,
                                 HorizontalTabsController.TabClickListener listener,
                                 ViewPager.OnPageChangeListener onPageChangeListener,
                                 TabsViewHolder.TabActionListener tabActionListener,
                                 OnShopHeaderActionListener onShopHeaderActionListener,
                                 GoodsOrderBar.OnOrderBarClickListener orderBarClickListener,
                                 int default_tab_pos, String type, final TabDataManager tabDataManager, boolean isPersonalSpace,
                                 int accountType, SearchManager.OnPublishClickListener publishClickListener) {
        super(itemView);
        this.isPersonalSpace = isPersonalSpace;
        this.listener = onShopHeaderActionListener;
        this.tabType = type;//空间类型
        this.accountType = accountType;
        // Must run before any bound field is touched; every view access below depends on it.
        ButterKnife.bind(this, itemView);
        spaceEditHelper = new BannerController(topBanner);

        //空间类型为‘商品’时显示分类栏
        if (type.equals("商品")) {
            ll_cate.setVisibility(View.VISIBLE);
        }
        //空间类型为‘抢购’时隐藏排序栏；否则隐藏抢购状态栏
        if (type.equals("抢购")) {
            linUnfold.setVisibility(View.GONE);
            linIsuh.setVisibility(View.GONE);
        } else {
            linPanic.setVisibility(View.GONE);
        }

        // Forces a round avatar and makes it square by using one dimension for both width and
        // height.
        ivShopHead.setImageShape(new am.widget.shapeimageview.CircleImageShape());
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ivShopHead.getLayoutParams();
        lp.width = itemView.getResources().getDimensionPixelOffset(R.dimen.shop_header_head_width_circle);
        lp.height = lp.width;
        ivShopHead.setLayoutParams(lp);

        scrollView = itemView.findViewById(R.id.horizontalScrollView);
        scrollView.setCompatOnScrollChangeListener(scrollListener);

        ViewGroup barParent = itemView.findViewById(R.id.bar_parent);
        View inSearch = itemView.findViewById(R.id.ll_search);
        // The hide loop runs before the goods bar is added below, so for a type that passes both
        // checks the new bar stays visible while the older children are hidden.
        if (PersonalSpaceTypes.isGoodsEventOrReview(type)) {
            ViewGroup parent = (ViewGroup) isuhTv1.getParent();
            parent.setVisibility(View.GONE);// 隐藏排序栏
            //隐藏操作栏的所有子项
            for (int i = 0, total = barParent.getChildCount(); i < total; i++) {
                barParent.getChildAt(i).setVisibility(View.GONE);
            }
        }
        if (PersonalSpaceTypes.isGoodsOrEvent(type)) {
            // Inflated with attachToRoot false and then added explicitly, so it gets barParent's
            // layout params and the returned root can be cast to ViewGroup for GoodsOrderBar.
            View goodsManagerBtn = LayoutInflater.from(itemView.getContext()).inflate(R.layout.include_space_goods_bar, barParent, false);
            barParent.addView(goodsManagerBtn);
            goodsBarHolder = new GoodsOrderBar((ViewGroup) goodsManagerBtn);
            goodsBarHolder.setOnGoodsOrderBarClickListener(orderBarClickListener);
        }
        // For goods, the bar is forced visible and the search row hidden, yet a SearchManager is
        // still attached to that row to carry the publish callback.
        if (PersonalSpaceTypes.isGoods(type)) {
            barParent.setVisibility(View.VISIBLE);
            inSearch.setVisibility(View.GONE);

            SearchManager manager = new SearchManager(inSearch);
            manager.setOnPublishClickListener(publishClickListener);//发布商品
        }

        // bindView runs after any goods bar has been added, so the controller binds barParent with
        // that bar already inside it.
        tabsView = new HorizontalTabsController();
        tabsView.bindView(barParent);
        tabsView.setOnHSVItemClickListener(listener);//监听菜单点击

        // Keeps three pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        tabBanner.getViewPager().setOffscreenPageLimit(3);
        tabBanner.addPageChangeListener(onPageChangeListener);

        vUnfoldContainer.setVisibility(View.GONE);

        TabsLayoutHelper tabsHelper = new TabsLayoutHelper(tabBanner);
        // 设置top区的一级tabs
        int leftSize = tabDataManager.loadTabs(isPersonalSpace, itemView.getContext(), type).get(0).size();
        int midSize = leftSize + tabDataManager.loadTabs(isPersonalSpace, itemView.getContext(), type).get(1).size();
        int allSize = midSize + tabDataManager.loadTabs(isPersonalSpace, itemView.getContext(), type).get(2).size();

        tabsHelper.setupBanner(tabDataManager.loadTabs(isPersonalSpace, itemView.getContext(), type), tabActionListener, tabDataManager, allSize);
        // Runs after setupBanner so the pages already exist; false jumps straight to the default tab
        // without animation.
        tabBanner.getViewPager().setCurrentItem(default_tab_pos, false);

        // 设置隐藏区的一、二、三級tabs
        new TabsLayoutHelper(cb1).setupRecyclerView(tabDataManager.loadTabs(isPersonalSpace, itemView.getContext(), type).get(0), tabActionListener, tabDataManager);
        new TabsLayoutHelper(cb2).setupRecyclerView(tabDataManager.loadTabs(isPersonalSpace, itemView.getContext(), type).get(1), tabActionListener, tabDataManager);
        new TabsLayoutHelper(cb3).setupRecyclerView(tabDataManager.loadTabs(isPersonalSpace, itemView.getContext(), type).get(2), tabActionListener, tabDataManager);


        // Starts with 新品 selected, its plain arrow and no tag, so the first tap on it switches to
        // the ascending code.
        isuhTv1.setSelected(true);
        isuhTv1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_sele, 0);
        isuhTv2.setSelected(false);
        isuhTv2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_nor, 0);

        // Back and share are not handled here; they are posted on the EventBus for whichever
        // subscriber owns the page.
        llBack.setOnClickListener(new View.OnClickListener() {//点击返回按钮
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent(EventAction.FINISH_CURRENT_PAGE));
            }
        });
        llMore.setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent(EventAction.SHARE_PERSONAL_CENTER));
            }
        });
        llDetail.setOnClickListener(new View.OnClickListener() {//点击详情按钮
            @Override
            public void onClick(View view) {
                onHeadClick();
            }
        });
        btnEditPic.setOnClickListener(new View.OnClickListener() {//是否编辑头部banner
            @Override
            public void onClick(View view) {
                // Posts the current tab's position from sortOrder, holding back only -1. The field
                // holds 0 until bindShopHeader finds a matching tab.
                if (sortOrder != -1) {
                    EventBus.getDefault().post(new MessageEvent(EventAction.UPDATE_PERSONAL_PICTURE, sortOrder));
                }
            }
        });
    }

    //判断是否使用字段名排序参数
    private boolean isTimeSortEnabled() {
        return PersonalSpaceTypes.isPrivateHeadlineTutorialSupplyVideoAudioIdleOrLive(tabType);
    }

    /**
     * Turns a sort or flash-sale tap into one order code for onOrderChanged. Outside 抢购, tapping
     * the selected option flips its direction and returns early. Tapping the other option moves
     * the selection to it and falls through to the switch, which picks the descending code. With
     * numeric codes, tapping 新品 twice while it is selected sends 2, then 1.
     */
    @OnClick({R.id.text_PanicBuying_complete, R.id.ltext_PanicBuying_underway, R.id.text_PanicBuying_prepare, R.id.isuh_tv1, R.id.isuh_tv2})
    public void onOrderClick(View v) {
        String orderCode;
        // Default in case the id is none of the switch cases; every listed id overwrites it.
        if (isTimeSortEnabled()) {
            orderCode = "create_time_desc";
        } else {
            orderCode = "1";
        }

        // The cast assumes every id in the annotation belongs to a TextView.
        TextView textView = (TextView) v;
        if (!tabType.equals("抢购")) {
            if (textView.isSelected()) {//切换向上、向下（‘新品；热销’状态时）
                if (R.id.isuh_tv1 == v.getId()) {
                    // The tag, keyed by the view's own id, marks ascending order; null means
                    // descending.
                    if (textView.getTag(v.getId()) != null) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_sele, 0);
                        textView.setTag(v.getId(), null);

                        if (isTimeSortEnabled()) {
                            orderCode = "create_time_desc";
                        } else {
                            orderCode = "1";
                        }

                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_sele21, 0);
                        textView.setTag(v.getId(), 1);

                        if (isTimeSortEnabled()) {
                            orderCode = "create_time_asc";
                        } else {
                            orderCode = "2";
                        }

                    }
                } else if (R.id.isuh_tv2 == v.getId()) {
                    if (textView.getTag(v.getId()) != null) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_sele, 0);
                        textView.setTag(v.getId(), null);

                        if (isTimeSortEnabled()) {
                            orderCode = "views_desc";
                        } else {
                            orderCode = "3";
                        }
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_sele21, 0);
                        textView.setTag(v.getId(), 1);

                        if (isTimeSortEnabled()) {
                            orderCode = "views_asc";
                        } else {
                            orderCode = "4";
                        }
                    }
                }
                if (listener != null) {
                    listener.onOrderChanged(orderCode);
                }
                return;
            }

            // Clears the selection from every sibling. Each child is cast to TextView, so the
            // parent must hold only TextViews.
            ViewGroup parentView = (ViewGroup) v.getParent();
            int childCount = parentView != null ? parentView.getChildCount() : 0;
            for (int i = 0; i < childCount; i++) {
                TextView tv = (TextView) parentView.getChildAt(i);
                if (tv.isSelected()) {
                    tv.setSelected(false);
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_nor, 0);
                }
            }

            // Clearing the tag makes the newly chosen option start descending, which matches the
            // code the switch below picks.
            textView.setTag(v.getId(), null);
            textView.setSelected(true);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_sele, 0);
        }

        // The three flash-sale ids map to 1, 2 and 3, and each colours its own label in the
        // highlight colour while the other two go dark grey.
        switch (v.getId()) {
            case R.id.text_PanicBuying_complete://已结束
                orderCode = "1";
                textComplete.setTextColor(Color.parseColor("#fffd6a27"));
                textUnderway.setTextColor(Color.parseColor("#ff333333"));
                textPrepare.setTextColor(Color.parseColor("#ff333333"));
                break;
            case R.id.ltext_PanicBuying_underway://疯抢中
                orderCode = "2";
                textComplete.setTextColor(Color.parseColor("#ff333333"));
                textUnderway.setTextColor(Color.parseColor("#fffd6a27"));
                textPrepare.setTextColor(Color.parseColor("#ff333333"));
                break;
            case R.id.text_PanicBuying_prepare://抢购预告
                orderCode = "3";
                textComplete.setTextColor(Color.parseColor("#ff333333"));
                textUnderway.setTextColor(Color.parseColor("#ff333333"));
                textPrepare.setTextColor(Color.parseColor("#fffd6a27"));
                break;
            case R.id.isuh_tv1:// 新品
                if (isTimeSortEnabled()) {
                    orderCode = "create_time_desc";
                } else {
                    orderCode = "1";
                }
                break;
            case R.id.isuh_tv2:// 热销
                if (isTimeSortEnabled()) {
                    orderCode = "views_desc";
                } else {
                    orderCode = "3";
                }
                break;
        }

        if (listener != null) {
            listener.onOrderChanged(orderCode);
        }
    }

    /**
     * Position of the current tab among the shop_button entries, copied from the matching TabBean
     * in bindShopHeader and posted by the picture-edit button.
     */
    private int sortOrder;

    /**
     * Also called by the detail row's click listener. It does nothing until both a listener and a
     * bound header exist.
     */
    @OnClick(2131757289)
    public void onHeadClick() {
        if (listener != null && shopHeader != null) {
            listener.onHeaderClick(shopHeader);
        }
    }

    /**
     * Opens the photo viewer on the avatar URL chosen by space kind. The dialog and its one-item
     * list are made on the first tap and reused afterwards; shopHeader must already be bound.
     */
    @OnClick(2131757280)
    public void onHeadClick(View view) {
        String url;
        if (isPersonalSpace) {
            url = shopHeader.face;
        } else {
            url = shopHeader.shop_logo;
        }
        if (photoDialog == null) {
            photoDialog = new PhotoDialog(view.getContext());
            photoUrls = new ArrayList<>();
            photoUrls.add(url);
        }
        photoDialog.showPhotos(photoUrls, url);
    }

    @OnClick(2131756950)
    public void onPublish(View v) {
        // Opens the goods management screen for the tapped view's context.
        GoodsManageActivity.start(v.getContext());
    }

    @OnClick(2131757306)
    public void onStore(View v) {
        // Opens PanicActivity from the tapped view's context.
        PanicActivity.start(v.getContext());
    }

    @OnClick(R.id.ish_tv_attention)
    public void onFollowClick(View view) {
        // The button's current text decides the branch: 编辑 (the owner's own space), or a missing
        // listener or header, sends control to the else branch.
        String text = tvFollow.getText().toString();
        if (listener != null && shopHeader != null && !text.equals("编辑")) {
            // A shop id that converts to 0 or less blocks following and shows a toast instead.
            if (StringUtils.convert2Int(shopHeader.shop_id) > 0) {
                listener.onFollow(shopHeader);
            } else {
                ToastUtils.showToast("该店铺尚未实名认证，不能关注");
            }
        } else {
            ((PersonalSpaceActivity)view.getContext()).finish();
            EventBus.getDefault().post(new MessageEvent(EventAction.JUMP_TO_PERSONAL));
        }
    }

    @OnClick(2131757288)
    public void onMoreClick(View v) {
        // Opens the details screen with the header's user_id and the constructor's accountType;
        // needs a bound header.
        DetailsActivity.startByUserIdString(v.getContext(), shopHeader.user_id, accountType);
    }

    @OnClick(R.id.ish_btn_play_voice)
    public void onMusicClick(View view) {
        if (listener != null) {
            // The listener's result is stored as the new playing state in the bean, while the icon
            // is left for setPlayingState to change. The tag comes from bindShopHeader.
            shopHeader.isPlaying = listener.onMusicPlay(view, view.getTag().toString());
        }
    }

    @OnClick(2131756997)//编辑标签
    public void onEditButtonClick(View v) {
        // Opens the tag editor for this shop id and space kind; needs a bound header.
        EditButtonActivity.start(v.getContext(), shopHeader.shop_id, isPersonalSpace);
    }

    /**
     * Fills the header views from a bean. Only the first non-null bean is applied, and the row
     * height is reset on every call.
     */
    public void bindShopHeader(ShopHeaderBean header) {

        // Runs before the guard, so it applies on every call: the normal row's height is a quarter
        // of the screen width, for example 270 px on a 1080 px wide screen.
        DisplayMetrics dm = itemView.getContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        ViewGroup.LayoutParams layoutParams = rlNormal.getLayoutParams();
        layoutParams.height = width / 4;
        rlNormal.setLayoutParams(layoutParams);

        // Makes binding one-shot: a null bean, or a header already bound, leaves the views
        // unchanged apart from the height above.
        if (header == null || shopHeader != null) {
            return;
        }
        shopHeader = header;
        if (isPersonalSpace) {//个人空间头像
            GlideUtil.loadHeadPortrait(ivShopHead, header.face);
        } else {//商铺空间头像
            // Shop spaces fall back to the personal face when the shop logo is empty.
            GlideUtil.loadImage(ivShopHead, TextUtils.isEmpty(header.shop_logo) ? header.face : header.shop_logo);
        }

        // Ownership test: the logged-in user's id must equal the header's user_id.
        if (TextUtils.equals(BaseApp.getUserId(), header.user_id)) {//是否个人空间编辑模式
            btnEdit.setVisibility(View.VISIBLE);
            btnEditPic.setVisibility(View.VISIBLE);
        }

        // Scans every button, so if several share the tab's name, the last one decides sortOrder,
        // the visibility and the banner images. shop_button must be non-null.
        for (int i = 0; i < header.shop_button.size(); i++) {
            TabBean tabBean = header.shop_button.get(i);
            if (tabBean.button_name.equals(tabType)) {
                sortOrder = tabBean.sort;//当前tab顺序
                rlNormal.setVisibility(tabBean.is_show == 1 ? View.GONE : View.VISIBLE);
                rlPic.setVisibility(tabBean.is_show == 1 ? View.VISIBLE : View.GONE);

                // A fresh controller is built for the matched tab's images and starts scrolling at
                // once.
                spaceEditHelper = new BannerController(topBanner);
                spaceEditHelper.setData(tabBean.image);
                spaceEditHelper.startTurning();
            }
        }

        // The tag is what onMusicClick later passes to the listener; the icon is restored from the
        // bean's saved playing state.
        vPlayVoice.setTag(header.background_music);
        setPlayingState(header.isPlaying);
        tvShopName.setText(header.title);
        String distance = "";

        // Distance text and the navigation tap are set only when both coordinates are non-zero.
        // Otherwise the label shows the city name followed by a single space.
        if (header.lat != 0 && header.lng != 0) {
            distance = StringUtils.distance(header.lat, header.lng);
            tvShopLocation.setOnClickListener(new View.OnClickListener() {//导航
                @Override
                public void onClick(final View v) {
                    // Uses the Baidu Map app when it is installed. Otherwise a dialog offers to
                    // fetch the app or just dismiss.
                    if (AppUtils.isApplicationInstall("com.baidu.BaiduMap")) {
                        AppUtils.goBaiduApp(v.getContext(), header.lat, header.lng);
                    } else {
                        DialogUtils.showInstallBaiduDialog(v.getContext(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                OpenClientUtil.getLatestBaiduMapApp(v.getContext());
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                    }
                }
            });
        }

        tvShopLocation.setText(header.city_name + " " + distance);
        tvShopReadCount.setText(header.view);

        String creat_time = RxTimeTool.formatSeconds(header.create_time, "yyyy.MM.dd");
        tvShopAuthTime.setText(creat_time);

        tvShopFansCount.setText("浏览量 " + header.view);

        switch (header.marriage) {
            case 1:
                break;
        }

        String rank = "";
        // The rank comes from the bean's account_type. Type 1 splits on level_type: 5 gives 简约, 6
        // gives 隐藏, anything else 个人. Values outside 0 to 4 leave the label empty.
        switch (header.account_type) {
            case 0:
                rank = "会员";
                break;
            case 1:
                rank = header.level_type == 5 ? "简约" : header.level_type == 6 ? "隐藏" : "个人";
                break;
            case 2:
                rank = "实体";
                break;
            case 3:
                rank = "专卖";
                break;
            case 4:
                rank = "企业";
                break;
            default:
                break;
        }

        tvShopRank.setText(rank);

        // Safe to read shopHeader here, since it was assigned earlier in this call.
        updateFollowState(header.isFollow());

        ViewGroup parent = (ViewGroup) tvShopName.getParent();
        // Account types 0 and 1 share one look. Any value above 4 keeps the layout's default backgrounds.
        if (accountType == 0 || accountType == 1) {
            parent.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),R.color.account_type_1));
            tvShopRank.setBackgroundResource(R.drawable.bg_solid_atype1);
            tvFollow.setBackgroundResource(R.drawable.bg_solid_atype1);
        } else if (accountType == 2) {
            parent.setBackgroundResource(R.drawable.atype_2);
            tvShopRank.setBackgroundResource(R.drawable.bg_solid_atyp2);
            tvFollow.setBackgroundResource(R.drawable.bg_solid_atyp2);
        } else if (accountType == 3) {
            parent.setBackgroundResource(R.drawable.atype_3);
            tvShopRank.setBackgroundResource(R.drawable.bg_solid_type3);
            tvFollow.setBackgroundResource(R.drawable.bg_solid_type3);

        } else if (accountType == 4) {
            parent.setBackgroundResource(R.drawable.atype_4);
            tvShopRank.setBackgroundResource(R.drawable.bg_solid_atype4);
            tvFollow.setBackgroundResource(R.drawable.bg_solid_atype4);
        }

    }

    /**
     * Builds the ad carousel once, for a non-empty list. Height follows width with integer
     * division done first: a width of 1080 gives 1080 / 175 = 6, times 27 = 162 px.
     */
    public void bindAdBanner(List<ShopBean.AdBean.AdListBean> adList) {
        if (adList == null || adList.isEmpty() || adBannerHolder != null) {
            return;
        }
        adBannerHolder = new com.zenlavik.bdw.biz.main.fragments.sh.banner.BannerController(adBanner);

        ViewGroup.LayoutParams params = adBanner.getLayoutParams();
        int width = adBanner.getWidth();
        params.width = adBanner.getWidth();
        params.height = width / 175 * 27;
        adBanner.setLayoutParams(params);

        adBannerHolder.setData(adList);

        // For types other than these four, the first ad's image is also shown on its own, and
        // tapping it opens MyIntegralActivity for the logged-in user.
        if (!PersonalSpaceTypes.isCouponCommunityAllianceOrResume(tabType)) {
            ad_img.setVisibility(View.VISIBLE);
            // The image's resize is deferred with post, so its width is read later than the
            // immediate read used for adBanner above.
            ad_img.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = ad_img.getLayoutParams();
                    params.width = ad_img.getWidth();
                    params.height = ad_img.getWidth() / 175 * 27;
                    ad_img.setLayoutParams(params);

                }
            });
            GlideUtil.loadImage(ad_img, adList.get(0).snImageUrl);
            ad_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyIntegralActivity.start(v.getContext(), BaseApp.getUserId());
                }
            });
        }
    }

    /**
     * Swaps the music button between its pause icon while playing and its play icon otherwise.
     */
    void setPlayingState(boolean isPlaying) {
        if (isPlaying) {
            vPlayVoice.setImageResource(R.drawable.music_pause_icon);
        } else {
            vPlayVoice.setImageResource(R.drawable.music_play_icon);
        }
    }

    /**
     * Changes only the bean: fans_num moves by one and hasIncreaseFansCount records the direction,
     * but no view is refreshed here. With "12", following gives "13" and cancelling gives "11".
     * Needs a bound header.
     */
    public void updateFansCount(boolean isCancel) {
        if (!isCancel) {
            int fansCount = StringUtils.convert2Int(shopHeader.fans_num);
            shopHeader.fans_num = String.valueOf(++fansCount);
            shopHeader.hasIncreaseFansCount = true;
            Log.d("increaseFansCount", "increaseFansCount: " + fansCount);

        } else {
            int fansCount = StringUtils.convert2Int(shopHeader.fans_num);
            shopHeader.fans_num = String.valueOf(--fansCount);
            shopHeader.hasIncreaseFansCount = false;
            Log.d("increaseFansCount", "increaseFansCount: " + fansCount);
        }
    }

    /**
     * The owner sees 编辑, which onFollowClick takes as the cue to open the personal page; other
     * users see 已关注 or 关注. Needs a bound header.
     */
    public void updateFollowState(boolean isFollowed) {
        if (BaseApp.isCurrentUser(shopHeader.user_id)) {
            tvFollow.setText("编辑");
        } else {
            tvFollow.setText(isFollowed ? "已关注" : "关注");
            tvFollow.setTextColor(isFollowed ? ContextCompat.getColor(itemView.getContext(), isPersonalSpace ? R.color.white : R.color.white)
                    : ContextCompat.getColor(itemView.getContext(), isPersonalSpace ? R.color.white : R.color.white));
        }
    }

    /**
     * Callbacks the host supplies for the header's user actions. onOrderChanged receives either a
     * field-name code or a numeric string, depending on the space type.
     */
    public interface OnShopHeaderActionListener {
        void onHeaderClick(ShopHeaderBean shopHeaderBean);

        void onFollow(ShopHeaderBean shopHeaderBean);

        /**
         * The returned flag becomes the bean's isPlaying value after a tap on the music button.
         */
        boolean onMusicPlay(View view, String url);

        void onOrderChanged(String order);
    }
}
