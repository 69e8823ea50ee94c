/*
 * Builds and drives the home tab of the main screen: a presenter loads home-page and ad data and
 * calls back into the show methods, which hand lists to BannerManager, TabBannerBinder and
 * BlockManager for display. A row of six title-bar labels is kept in step with a NestedScrollView
 * in both directions: scrolling picks the selected label in onScrollChange, and clicking a label
 * scrolls to its block in onTitleBarClick. Clicks from banners, tabs, news items, block icons and
 * the help popup are each routed to a screen, toast or event-bus post. A city change while the
 * page is hidden sets a flag that triggers the reload once the page is visible again.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.DetailsActivity;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.base.base.BasePresenterLazyLoadFragment;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.homepage.AlladBean;
import com.zenlavik.bdw.bean.homepage.BlockBean;
import com.zenlavik.bdw.bean.homepage.HomePageBean;
import com.zenlavik.bdw.bean.homepage.TabBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.biz.details.BaseDetailActivity;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.biz.details.source.SourceDetailActivity;
import com.zenlavik.bdw.biz.location.SelectCityActivity;
import com.zenlavik.bdw.biz.main.fragments.homepage.blocks.HomeTabs;
import com.zenlavik.bdw.biz.main.fragments.homepage.managers.BannerManager;
import com.zenlavik.bdw.biz.main.fragments.homepage.managers.BlockManager;
import com.zenlavik.bdw.biz.main.fragments.homepage.managers.TabBannerBinder;
import com.zenlavik.bdw.biz.main.fragments.homepage.viewholders.BannerPicViewHolder;
import com.zenlavik.bdw.biz.main.fragments.homepage.viewholders.NewsBannerViewHolder;
import com.zenlavik.bdw.biz.main.fragments.homepage.viewholders.TabsViewHolder;
import com.zenlavik.bdw.biz.personalspace.idle.HomeIdleActivity;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.biz.personalspace.unfold.SpaceUnfoldActivity;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldNavigator;
import com.zenlavik.bdw.biz.quickindex.QuickIndexActivity;
import com.zenlavik.bdw.biz.search.GetSearchKeywordActivity;
import com.zenlavik.bdw.biz.search.shop.ShopActivity;
import com.zenlavik.bdw.biz.settle.cart.CartListActivity;
import com.zenlavik.bdw.biz.store.StoreActivity;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.hx.activity.HXMainActivity;
import com.zenlavik.bdw.picker.HomePageHelpPopup;
import com.zenlavik.bdw.scan.QrScanActivity;
import com.zenlavik.bdw.share.ShareDialog;
import com.zenlavik.bdw.suggest.SuggestListActivity;
import com.zenlavik.bdw.tools.CuttingUtils;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.MainStatusBarUtils;
import com.zenlavik.bdw.tools.RxBus;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 首页-子页面(主页)
 */
public class HomeFragment extends BasePresenterLazyLoadFragment
		implements NestedScrollView.OnScrollChangeListener, View.OnClickListener, HomePageContract.HomePageViewContract, TabsViewHolder.TabsListener, NewsBannerViewHolder.NewsClickListener,
		HomePageHelpPopup.HomePageHelpListener{

	@BindView(R.id.scroll_container)
	LinearLayout container;
	@BindView(R.id.top_bar_parent)
	LinearLayout top_bar_parent;
	@BindView(R.id.block_container)
	LinearLayout blockContainer;
	@BindView(R.id.block_bottom_iv)
	ImageView blockBottomIv;
	@BindView(R.id.sv)
	NestedScrollView scrollView;
	@BindView(R.id.home_page_container)
	CoordinatorLayout homePageContainer;

	@BindView(R.id.tv_top_location)
	TextView mainTvLocation;
	@BindView(R.id.tv_top_user_count)
	TextView mainTvUserCount;
	@BindView(R.id.main_tv_info)
	TextView mainTvInfo;
	@BindView(R.id.main_tv_biz)
	TextView mainTvBiz;
	@BindView(R.id.main_tv_chat)
	TextView mainTvChat;
	@BindView(R.id.main_tv_service)
	TextView mainTvService;
	@BindView(R.id.main_tv_data)
	TextView mainTvData;

	@BindView(R.id.main_tv_official)
	TextView main_tv_official;

	/**
	 * Created on the first tap of the top-right icon and reused on later taps, with this fragment
	 * as its item listener.
	 */
	private HomePageHelpPopup rightIconPopup;
	/**
	 * Index of the title-bar label last marked selected by scrolling; starts at 0 to match
	 * mainTvInfo being selected in initView, so the first scroll into block 0 does not reselect
	 * it.
	 */
	private int lastBarIndex = 0;
	private int scrollIndex = 0;
	/**
	 * Set when a city change arrives while the page is not visible; onVisibleAgain reloads and
	 * clears it.
	 */
	private boolean pendingRefresh;

	//轮播
	private BannerManager bannerManager;

	//推荐数据
	@BindView(R.id.topTabBanner)
	ConvenientBanner topTabBanner;
	@BindView(R.id.topBanner)
	ConvenientBanner topBanner;
	@BindView(R.id.leftBanner)
	ConvenientBanner leftBanner;
	@BindView(R.id.rightBanner)
	ConvenientBanner rightBanner;

	private TabBannerBinder tabBannerManager;
	private BlockManager blockManager;
	private BaseActivity baseActivity;
	private ShareDialog shareDialog;


	@Override
	public Detachable createPresenter() {
		return newHomePagePresenter();
	}

	@Override
	protected int getLayoutId(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		return R.layout.fragment_home;
	}

	@Override
	@RequiresApi(api = 21)
	protected void initView(Bundle savedInstanceState) {
		// Marks the first label selected before any scrolling, the state lastBarIndex assumes.
		mainTvInfo.setSelected(true);
		baseActivity = (BaseActivity) getActivity();

		// Pushes content below the status bar by its height when MainStatusBarUtils.isSdkAbove21
		// returns true.
		if (MainStatusBarUtils.isSdkAbove21()) homePageContainer.setPadding(0, BaseApp.getStatusBarHeight(), 0, 0);

		//轮播
		bannerManager = new BannerManager(new ContentClickListener());

		// Gives each banner an outline with a 40-pixel corner value before data is bound.
		CuttingUtils.setToOutLine(topBanner, 40.0F);
		CuttingUtils.setToOutLine(topTabBanner, 40.0F);
		CuttingUtils.setToOutLine(leftBanner, 40.0F);
		CuttingUtils.setToOutLine(rightBanner, 40.0F);

		bannerManager.setTopBanner(topBanner);
		bannerManager.setLeftBanner(leftBanner);
		bannerManager.setRightBanner(rightBanner);

		tabBannerManager = new TabBannerBinder(topTabBanner);
		blockManager = new BlockManager(blockContainer);
		mainTvLocation.setText(BaseApp.getCityName());
		scrollView.setOnScrollChangeListener(this);
	}

	public HomePagePresenter newHomePagePresenter() {
		return new HomePagePresenter(this);
	}

	@Override
	public void showLoading() {
		showLoading4();
	}

	@Override
	public void hideLoading() {
		hideLoading4();
	}

	@Override
	public void showEmpty() {
	}

	@Override
	public void showMessage(String message) {
	}

	@Override
	public void showBanners(List<AlladBean.ContentBean> banners) {
		bannerManager.setTopData(banners);
	}

	@Override
	public void showEntrances(List<AlladBean.ContentBean> entrances) {
		bannerManager.setLeftData(entrances);
	}

	@Override
	public void showPopups(List<AlladBean.ContentBean> popups) {
		bannerManager.setRightData(popups);
	}

	@Override
	public void showTopNews(List<HomePageBean.ColumnNewsBean.NewsBean> news) {
	}

	@Override
	public void showColumnNews(final List<List<HomePageBean.ColumnNewsBean.NewsBean>> columns) {
		// Defers binding to the container's message queue, so blockManager binds the news banners
		// after the layout work already queued on that view.
		homePageContainer.post(new Runnable() {
			@Override
			public void run() {
				blockManager.bindNewsBanners(columns, HomeFragment.this);
			}
		});
	}

	@Override
	public void showUserCounts(String users, String cityUsers) {
		BaseApp.setUserCounts(users, cityUsers);
		mainTvUserCount.setText(cityUsers);
	}

	@Override
	public void onTabClicked(TabBean data, String tabTitle) {
		// A tab that carries a positive shop id opens that shop's space; otherwise the tab title
		// selects the QuickIndexActivity page, with two titles remapped to a third.
		if (StringUtils.convert2Int(data.shop_id) > 0) {
			PersonalSpaceActivity.launchByShopId(getActivity(), data.accountType, data.shop_id);
		} else {
			if (TextUtils.equals("APP汇总", tabTitle) || TextUtils.equals("分一分", tabTitle)) {
				QuickIndexActivity.start(getActivity(), "发一发");
			} else {
				QuickIndexActivity.start(getActivity(),tabTitle);
			}
		}
	}

	@OnClick({R.id.tv_top_scan, R.id.tv_top_user_vip, R.id.tv_top_user_count, R.id.tv_top_search, R.id.tv_top_cart,
			R.id.tv_top_location, R.id.tv_top_right_icon})
	public void onTopBarItemClick(View view) {
		switch (view.getId()) {
			case R.id.tv_top_user_vip:
				baseActivity.openVipCenter();
				break;
			case R.id.tv_top_scan:
				QrScanActivity.start(getActivity());
				break;
			case R.id.tv_top_user_count:
				// Toggles the count label: if it currently shows BaseApp's member count it
				// switches to the user count, and from any other text, including the initial city
				// count, it switches to the member count.
				if(TextUtils.equals(mainTvUserCount.getText().toString(), BaseApp.getMemberCount())){
					mainTvUserCount.setText(BaseApp.getUserCount());
				}else{
					mainTvUserCount.setText(BaseApp.getMemberCount());
				}
				break;
			case R.id.tv_top_search: {
				String cityName = BaseApp.getCityName();
				GetSearchKeywordActivity.start(getActivity(), "", -1, "", 1);
			}
			break;
			case R.id.tv_top_cart:
				CartListActivity.start(getActivity());
				break;
			case R.id.tv_top_location:
				SelectCityActivity.start(getActivity());
				break;
			case R.id.tv_top_right_icon:
				// Lazy creation keeps one popup instance across taps.
				if (rightIconPopup == null) {
					rightIconPopup = new HomePageHelpPopup(getActivity());
					rightIconPopup.setOnItemClickListener(this);
				}
				rightIconPopup.showBelow(view);
				break;
		}
	}


	@Override
	public void onInfoClick() {
		// Each popup item clicks the matching title-bar label, which runs onTitleBarClick through
		// its ButterKnife binding.
		mainTvInfo.performClick();
	}

	@Override
	public void onBizClick() {
		mainTvBiz.performClick();
	}

	@Override
	public void onChatClick() {
		mainTvChat.performClick();
	}

	@Override
	public void onServiceClick() {
		mainTvService.performClick();
	}

	@Override
	public void onDataClick() {
		mainTvData.performClick();
	}

	@Override
	public void onOfficialClick() {
		// Passes null rather than clicking main_tv_official, so onTitleBarClick uses index 6 and
		// scrolls past all six blocks to the bottom image instead of to block 5.
		onTitleBarClick(null);
	}

	@Override
	public void onManagerClick() {
		EventBus.getDefault().post(EventAction.JUMP_TO_ACCOUNT);
	}

	@Override
	public void onContactsClick() {
		DetailsActivity.start(getActivity(), 1166, 4);
	}

	@Override
	public void onSuggestClick() {
		SuggestListActivity.start(getContext());
	}

	@Override
	public void onShareClick() {
		if (shareDialog == null) {
			// One dialog is created and reused; the share URL is rebuilt on each click from the
			// current city id and name.
			shareDialog = new ShareDialog(getActivity());
		}
		String url = "https://www.cityportal.example/index/index?city_id=" + BaseApp.getCityId() + "&city_name=" + BaseApp.getCityName();
		shareDialog.fetchShareInfo(url);
		RxBus.getInstance().post(5);
		Log.d("HomeFragment", "onShareClick: ");
	}

	@Override
	public void onMainThreadEvent(MessageEvent event) {
		if (TextUtils.equals(EventAction.CITY_CHANGE, event.msg)) {
			mainTvLocation.setText(BaseApp.getCityName());
			// Reloads at once only when visible; otherwise the reload waits for onVisibleAgain, so
			// a hidden page does not fetch data for each city change.
			if (getUserVisibleHint()) {
				((HomePagePresenter) presenter).loadHomePage(0);
				((HomePagePresenter) presenter).loadAllad();
			} else {
				pendingRefresh = true;
			}
		}
	}

	@Override
	protected void onVisibleAgain() {
		if (pendingRefresh) {
			((HomePagePresenter) presenter).loadHomePage(0);
			((HomePagePresenter) presenter).loadAllad();
			pendingRefresh = false;
		}
	}

	@Override
	public void onNewsClicked(HomePageBean.ColumnNewsBean.NewsBean news, int type) {
		// Negative types open a tutorial detail, types 2 and 3 goods, types 4 and 5 sources; any
		// other type is decided by account_type: empty gives a headline detail, above 1 a shop
		// space, and otherwise a user space.
		if (type < 0) {
			BaseDetailActivity.start(getActivity(), news.id, "教程", news.image);
		} else {
			if (type == 2 || type == 3) {
				GoodsDetailsActivity.start(getActivity(), news.id);
			} else if (type == 4 || type == 5) {
				SourceDetailActivity.start(getActivity(), news.id, StringUtils.convert2Int(news.account_type), news.image);
			} else {
				int accountType = StringUtils.convert2Int(news.account_type);
				if (TextUtils.isEmpty(news.account_type)) {
					BaseDetailActivity.start(getActivity(), news.id, "头条", news.image);
				} else if (StringUtils.convert2Int(news.account_type) > 1) {
					PersonalSpaceActivity.launchByShopId(getActivity(), accountType, news.id);
				} else {
					PersonalSpaceActivity.launchByUserId(getActivity(), accountType, news.id);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		//GIRDICON部分
		if (v.getTag() instanceof BlockBean.GirdIconsBean) {
			BlockBean.GirdIconsBean data = (BlockBean.GirdIconsBean) v.getTag();
			// A grid icon with an unfold target is routed by tab name, some names to fixed spaces
			// and the rest to UnfoldNavigator; the unfold target is checked before the shop
			// target, so it wins when both are set.
			if (data.toUnfoldBean != null) {
				if (data.toUnfoldBean.tabName.equals("社群") || data.toUnfoldBean.tabName.equals("人力资源") || data.toUnfoldBean.tabName.equals("寻人启事")) {
					ToastUtils.showToast("暂未开放该栏目");
				} else if (data.toUnfoldBean.tabName.equals("闲置")) {
					HomeIdleActivity.start(getActivity());
				} else if (data.toUnfoldBean.tabName.equals("官方信息")) {//到官方动态
					PersonalSpaceActivity.launchByShopIdWithTab(getActivity(), 4, "328", "动态");
				} else if (data.toUnfoldBean.tabName.equals("客服")) {
					PersonalSpaceActivity.launchByUserId(getActivity(), 4, "17655");
				} else if (data.toUnfoldBean.tabName.equals("直播")) {
					PersonalSpaceActivity.launchByShopIdWithTab(getActivity(), 1, "328", "直播");
				} else if (data.toUnfoldBean.tabName.equals("物流运输")) {
					PersonalSpaceActivity.launchByShopId(getActivity(), 4, "1903");
				} else if (data.toUnfoldBean.tabName.equals("运维中心")) {
					PersonalSpaceActivity.launchByShopId(getActivity(), 4, "3194");
				} else if (data.toUnfoldBean.tabName.equals("技术开发")) {
					PersonalSpaceActivity.launchByShopId(getActivity(), 4, "1906");
				} else {

					UnfoldNavigator.openCategory(getActivity(), data.toUnfoldBean.cateName, data.toUnfoldBean.tabName, data.toUnfoldBean.accountType, null);
				}
			} else if (data.toShopBean != null) {
				// For shop targets, four store-type labels open the store with the current user
				// id, one label opens the flash-sale screen, and every other label opens
				// ShopActivity with the bean's sort index and category.
				if (data.url.equals("个人") || data.url.equals("企业") || data.url.equals("专卖店") || data.url.equals("实体店")) {//到商店里面购物
					StoreActivity.start(getActivity(), data.toShopBean.accountType, BaseApp.getUserId(), 0);
				} else {
					if (data.url.equals("抢购")) {
						PanicActivity.start(getActivity());
					} else {
						ShopActivity.start(getActivity(), data.toShopBean.accountType, data.toShopBean.orderIndex, data.toShopBean.cateId);
					}
				}
			} else {
				// Icons with neither target are matched on their url text; unmatched text shows an
				// under-development toast.
				if (TextUtils.equals("官方服务", data.url)) {
					onTitleBarClick(null);
				} else if (TextUtils.equals("社交", data.url)) {
					HXMainActivity.launch(getActivity());
				} else if (TextUtils.equals("个人动态", data.url)) {
					if (!baseActivity.needLogin()) {
						baseActivity.openPersonalSpace("动态");
					}
				} else if (TextUtils.equals("直播", data.url)) {
					// 直播入口点击不做处理
				} else if (TextUtils.equals("仙猴商城", data.url)) {
					EventBus.getDefault().post(EventAction.JUMP_TO_XH);
				} else if (TextUtils.equals("全球购", data.url)) {
					EventBus.getDefault().post(EventAction.JUMP_TO_XH);
				} else {
					ToastUtils.showToast("该模块正在开发中");
				}
			}
		}
		//HORIZONTALICON部分
		else if (v.getTag() instanceof BlockBean.HorizontalIconsBean) {
			BlockBean.HorizontalIconsBean data = (BlockBean.HorizontalIconsBean) v.getTag();
			if (data.toUnfoldBean != null) {
				// A category bean is built with only the name filled in, which is all the unfold
				// screen receives of the category here.
				LibraryCateBean.CateListBean orgData = new LibraryCateBean.CateListBean();
				orgData.name = data.toUnfoldBean.cateName;
				UnfoldNavigator.startUnfoldActivity(getActivity(), null, orgData, data.toUnfoldBean.tabName, data.toUnfoldBean.accountType, null,
						SpaceUnfoldActivity.class);
			} else if (data.toShopBean != null) {
				ShopActivity.start(getActivity(), data.toShopBean.accountType, data.toShopBean.orderIndex, data.toShopBean.cateId);
			} else if (data.toSpaceBean != null) {
				PersonalSpaceActivity.launchByShopId(baseActivity, data.toSpaceBean.accountType, data.toSpaceBean.shopId);
			} else {
				if (!TextUtils.isEmpty(data.name)) {
					String shopId = "";
					// Names map to fixed shop ids; an unknown name shows a toast and returns, so
					// the launch below only runs with a mapped id.
					switch (data.name) {
						case "商学院":
							shopId = "2759";
							break;
						case "本地帮":
							shopId = "1771";
							break;
						case "关于我们":
							shopId = "328";
							break;
						case "售后服务":
							shopId = "1904";
							break;
						default:
							ToastUtils.showToast("该模块正在开发中");
							return;
					}
					PersonalSpaceActivity.launchByShopId(getActivity(), 4, shopId);
				} else {
					ToastUtils.showToast("该模块正在开发中");
				}
			}
		}
		//标题部分
		else if (v.getTag() instanceof BlockBean.TitleBean) {
			BlockBean.TitleBean title = (BlockBean.TitleBean) v.getTag();
			// An unlisted title leaves cateIds empty, so the search opens with no category filter;
			// the big-data title returns before any search starts.
			String cateIds = "";
			switch (title.url) {
				case "信息":
					cateIds = "0,10,2,11,12,3,5";
					break;
				case "服务":
					cateIds = "4,14,13";
					break;
				case "买卖":
					cateIds = "6,1";
					break;
				case "社交":
					cateIds = "7";
					break;
				case "大数据":
					ToastUtils.showToast("模块暂未开放");
					return;
			}
			GetSearchKeywordActivity.start(getActivity(), "", -1, cateIds, 0);
		}
	}


	//进行点击效果
	private void changeBarClickStatus(View view) {
		Log.d("HomeFragment", "changeBarClickStatus: view.getId = " + view.getId());
		// Clears selection on every sibling in the label row, then selects the given view, so at
		// most one label in that row stays highlighted.
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			int childCount = 0;
			if (parent != null) {
				childCount = parent.getChildCount();
			}
			for (int i = 0; i < childCount; i++) {
				View childAt = parent.getChildAt(i);
				childAt.setSelected(false);
			}
			view.setSelected(true);
		}
	}

	@Override
	public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		// Nothing changes at scrollY 0, so returning to the top keeps whatever label was last
		// selected.
		if (scrollY > 0) {
			// Treats every block as the height of the first block plus the top bar. Example: first
			// block 600, bar 100, scrollY 1500 gives 1500 / 700 = 2, selecting the chat label;
			// indexes above 5 match no case and leave the selection alone.
			scrollIndex = scrollY / (blockContainer.getChildAt(0).getHeight() + top_bar_parent.getHeight());

			switch (scrollIndex) {
				case 0:
					// Updating only when the index changes avoids reselecting the same label on
					// every scroll pixel.
					if (scrollIndex != lastBarIndex) {
						changeBarClickStatus(mainTvInfo);
						lastBarIndex = scrollIndex;
					}
					break;
				case 1:
					if (scrollIndex != lastBarIndex) {
						changeBarClickStatus(mainTvBiz);
						lastBarIndex = scrollIndex;
					}
					break;
				case 2:
					if (scrollIndex != lastBarIndex) {
						changeBarClickStatus(mainTvChat);
						lastBarIndex = scrollIndex;
					}
					break;
				case 3:
					if (scrollIndex != lastBarIndex) {
						changeBarClickStatus(mainTvService);
						lastBarIndex = scrollIndex;
					}
					break;
				case 4:
					if (scrollIndex != lastBarIndex) {
						changeBarClickStatus(mainTvData);
						lastBarIndex = scrollIndex;
					}
					break;
				case 5:
					if (scrollIndex != lastBarIndex) {
						changeBarClickStatus(main_tv_official);
						lastBarIndex = scrollIndex;
					}
					break;
			}
		}
	}


	@OnClick({
			        R.id.main_tv_info, R.id.main_tv_biz, R.id.main_tv_chat, R.id.main_tv_service, R.id.main_tv_data,
			        R.id.main_tv_official
	})
	public void onTitleBarClick(View view) {
		int scrollHeight = container.getHeight();//完整高度
		int blockHeight = blockContainer.getHeight();//block部分高度
		int bottomHeight = blockBottomIv.getHeight();//图片部分高度
		int tempHeight;
		// The first block's height stands in for the height of every block when stepping down by
		// index.
		if (blockContainer.getChildCount() > 0) {
			View childView = blockContainer.getChildAt(0);
			tempHeight = childView == null ? 0 : childView.getHeight();
		} else {
			tempHeight = 0;
		}
		//不带block部分高度 = scrollHeight - blockBottomIv - blockContainer
		int index = 6;
		// 无点击视图时滚动到底部官方图片
		switch (view == null ? View.NO_ID : view.getId()) {
			case R.id.main_tv_info:
				index = 0;
				break;
			case R.id.main_tv_biz:
				index = 1;
				break;
			case R.id.main_tv_chat:
				index = 2;
				break;
			case R.id.main_tv_service:
				index = 3;
				break;
			case R.id.main_tv_data:
				index = 4;
				break;
			case R.id.main_tv_official:
				index = 5;
				break;
		}

		// Start of the block area is container height minus bottom image minus all blocks; each
		// index adds one block height, and the top bar height is subtracted so the block sits
		// below it. Example: 5000 - 400 - 3000 + 500 * 2 - 100 = 2500.
		int height = scrollHeight - bottomHeight - blockHeight + tempHeight * index - top_bar_parent.getHeight();

		Log.d("HomeFragment", "onTitleBarClick: height = " + height);
		// Stops any running fling first so the smooth scroll is not fought by leftover momentum;
		// the label itself is selected later by onScrollChange as the view moves.
		scrollView.fling(0);
		scrollView.smoothScrollTo(0, height);
	}


	@Override
	protected void loadData() {
		((HomePagePresenter) presenter).loadHomePage(0);
		((HomePagePresenter) presenter).loadAllad();
		//TAB标签
		tabBannerManager.bindTabs(HomeTabs.createTabs(), this);
		// Blocks use this fragment as their click listener, which is how their tagged views reach
		// onClick.
		blockManager.setBlock(this);
		// The bottom image's loaded height feeds bottomHeight in onTitleBarClick, so scroll
		// targets depend on it having been laid out.
		GlideUtil.loadImage(blockBottomIv, "http://www.cityportal.example/attachs/guanfang.jpg");
	}

	@Override
	public void onStop() {
		super.onStop();
		// Auto-scroll is paused here and restarted in onResume, keeping banner timers in step with
		// the fragment's visible lifetime.
		bannerManager.stopAutoScroll();
		blockManager.pauseBanners();
	}

	@Override
	public void onResume() {
		super.onResume();
		bannerManager.startAutoScroll();
		blockManager.resumeBanners();
	}

	/**
	 * Routes a banner tap to its app_param action when present, and otherwise opens its link_url
	 * in WebActivity.
	 */
	private class ContentClickListener implements BannerPicViewHolder.BannerClickListener {
		@Override
		public void onBannerClicked(AlladBean.ContentBean data) {
			if (data.app_param != null) data.app_param.doAction(getActivity());
			else WebActivity.start(getActivity(), data.link_url);
		}
	}

	/**
	 * Supplies the label for this page's entry in the main bottom tab bar.
	 */
	public static CharSequence getMainTabMsg(Context context) {
		return context.getString(R.string.main_tab_msg);
	}

	public static Bitmap getNormalIcon(Context context) {
		// Decodes a new Bitmap from the resource on every call; the caller keeps what it receives.
		return BitmapFactory.decodeResource(context.getResources(), R.drawable.sy_nor);
	}

	public static Bitmap getHighlightIcon(Context context) {
		return BitmapFactory.decodeResource(context.getResources(), R.drawable.sy_xx);
	}

}
