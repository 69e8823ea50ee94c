/*
 * Builds the static Discover tab and routes every click on it to another screen. The tab is a list
 * of five blocks of four sections each, most sections carrying a group of tags, plus a footer and
 * a toolbar share button. loadData fills a DiscoverListAdapter through loadDiscoverData, attaches
 * the footer and wires the listeners. The tag listener later relies on baseActivity, which
 * initView sets. A click on a section or tag goes first to dispatchSectionClick, which maps known
 * labels to native screens; only labels it declines reach a second switch, which falls back to
 * opening the item's URL in WebActivity. The label strings built in loadDiscoverData are the
 * routing keys, so renaming one changes where it goes.
 */
package com.zenlavik.bdw.biz.main.fragments.discover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.DetailsActivity;
import com.zenlavik.bdw.adapter.discover.DiscoverListAdapter;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.base.base.LazyLoadFragment;
import com.zenlavik.bdw.bean.discover.DiscoverBean;
import com.zenlavik.bdw.bean.discover.DiscoverDetailBean;
import com.zenlavik.bdw.bean.discover.DiscoverListBean;
import com.zenlavik.bdw.bean.discover.DiscoverTagBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.biz.main.fragments.mall.ImmortalMonkeyActivity;
import com.zenlavik.bdw.biz.personalspace.idle.HomeIdleActivity;
import com.zenlavik.bdw.biz.personalspace.space.PersonalSpaceActivity;
import com.zenlavik.bdw.biz.personalspace.unfold.SpaceUnfoldActivity;
import com.zenlavik.bdw.biz.personalspace.unfold.common.CommonUnfoldActivity;
import com.zenlavik.bdw.biz.personalspace.unfold.UnfoldNavigator;
import com.zenlavik.bdw.biz.personalspace.unfold.source.SourceUnfoldActivity;
import com.zenlavik.bdw.biz.search.shop.ShopActivity;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.listener.discover.ItemClickListener;
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.hx.activity.HXMainActivity;
import com.zenlavik.bdw.picker.DiscoverHelpPopup;
import com.zenlavik.bdw.share.ShareDialog;
import com.zenlavik.bdw.suggest.SuggestListActivity;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.MainStatusBarUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends LazyLoadFragment implements View.OnClickListener, DiscoverHelpPopup.DiscoverHelpListener {
    /**
     * These four fields are filled by DiscoverFragment_ViewBinding, so they are null before
     * binding and after unbind.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv_my_list)
    ListView lvMyList;
    @BindView(R.id.discover_container)
    LinearLayout discoverContainer;
    @BindView(R.id.toolbar_share)
    ImageView toolbar_share;
    /**
     * Created in loadData and filled once with the fixed data from loadDiscoverData before the
     * ListView gets it.
     */
    private DiscoverListAdapter discoverAdapter;
    private View footerView;
    /**
     * These footer labels are found by hand in footerView during loadData, not by binding, so they
     * stay null until loadData has run.
     */
    TextView tvBigData;
    TextView tvTutorial;
    TextView tvRightsAndObligations;
    TextView tvDividendIncome;
    /**
     * Created on the first toolbar_share click and reused afterwards, with this fragment as its
     * item listener.
     */
    private DiscoverHelpPopup sharePopup;
    /**
     * Created on the first onShareClick and reused for later shares.
     */
    private ShareDialog dataCurlLauncher;
    /**
     * Set by casting the host in initView, so the host must be a BaseActivity or the cast throws
     * ClassCastException. The tag listener calls its needLogin() before opening the user's own
     * shop.
     */
    private BaseActivity baseActivity;

    /**
     * These three static helpers need only a Context, not an instance of this fragment.
     */
    public static CharSequence getTabTitle(Context context) {
        return context.getString(R.string.main_tab_discover);
    }

    /**
     * decodeResource returns a new Bitmap on every call, and nothing here caches it.
     */
    public static Bitmap getTabIcon(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.fx_nor);
    }

    public static Bitmap getTabIconSelected(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.fx_sele);
    }

    /**
     * The inflater, container and saved state are ignored, and the layout is always
     * fragment_discover.
     */
    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initView(Bundle bundle) {
        // When isSdkAbove21() holds, the container gets top padding equal to
        // BaseApp.getStatusBarHeight(), so its content starts below the status bar. Otherwise no
        // padding is added.
        if (MainStatusBarUtils.isSdkAbove21()) {
            discoverContainer.setPadding(0, BaseApp.getStatusBarHeight(), 0, 0);
        }
        baseActivity = (BaseActivity) getActivity();
    }

    @Override
    protected void loadData() {
        LogUtils.debug("demoapp", "开始加载《发现》数据");
        // A new adapter is built and filled with the fixed section data before it is attached to
        // the list.
        discoverAdapter = new DiscoverListAdapter(getContext());
        loadDiscoverData(discoverAdapter);
        footerView = View.inflate(getContext(), R.layout.include_discover_footerview, null);
        tvBigData = (TextView) footerView.findViewById(R.id.tv_big_data);
        tvTutorial = (TextView) footerView.findViewById(R.id.tv_tutorial);
        tvRightsAndObligations = (TextView) footerView.findViewById(R.id.tv_rights_and_obligations);
        tvDividendIncome = (TextView) footerView.findViewById(R.id.tv_dividend_income);
        // The footer is added before setAdapter because older ListView versions accept
        // addFooterView only before an adapter is set.
        lvMyList.addFooterView(footerView);
        lvMyList.setAdapter(discoverAdapter);
        tvBigData.setOnClickListener(this);
        tvTutorial.setOnClickListener(this);
        tvRightsAndObligations.setOnClickListener(this);
        tvDividendIncome.setOnClickListener(this);
        toolbar_share.setOnClickListener(this);

        // Receives the label and URL of the clicked item. Labels present in both switches are
        // handled by dispatchSectionClick, because it runs first.
        discoverAdapter.setTagClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(String itemName, String itemUrl) {
                // Two cases fall through to the switch below: unknown labels, and 社交版块 when
                // HXMainActivity.launch returns false. In the second case 社交版块 reaches the default
                // branch.
                if (dispatchSectionClick(itemName)) {
                    return;
                }
                switch (itemName) {
                    case "社会贡献":
                    case "平台贡献":
                    case "店铺投诉":
                    case "商品质量":
                        // These four labels open the current user's shop on its 评价 tab. Whether it
                        // opens depends on the result of needLogin().
                        if (!baseActivity.needLogin()) {
                            PersonalSpaceActivity.launchByShopIdWithTab(getContext(), BaseApp.getUserType(), BaseApp.getShopId(), "评价");
                        }
                        break;
                    //评价
                    case "评价":
                        // Unlike the four cases above, this opens the fixed shop "1293" with 2 in
                        // place of the current user's values, and it has no login check.
                        PersonalSpaceActivity.launchByShopIdWithTab(getContext(), 2, "1293", "评价");
                        break;
                    //默认
                    default:
                        // Any label matched by neither switch opens the URL it was paired with in
                        // loadDiscoverData.
                        WebActivity.start(getContext(), itemUrl);
                        break;
                }
            }
        });
    }


    /**
     * Maps a section or tag label to a native screen and returns true when it started one. Labels
     * are compared exactly, so each case must match the strings built in loadDiscoverData
     * character for character. An unmatched label returns false and leaves the caller to handle
     * it. Several labels share a target; for example, 实体店类 and 实体店 make the same
     * ShopActivity.start call.
     */
    private boolean dispatchSectionClick(String sectionTitle) {
        boolean dispatched = true;
        // A null label is replaced by "" because a String switch throws NullPointerException on
        // null. "" matches no case, so the method returns false.
        if (sectionTitle == null) {
            sectionTitle = "";
        }
        switch (sectionTitle) {
            case "实体店类":
                ShopActivity.start(getActivity(), 2, 4, 0, null);
                break;
            case "个人类":
                ShopActivity.start(getActivity(), 1, 3, 0, null);
                break;
            case "代理商类":
                ShopActivity.start(getActivity(), 3, 4, 0, null);
                break;
            case "实体店":
                ShopActivity.start(getActivity(), 2, 4, 0, null);
                break;
            case "代理商":
                ShopActivity.start(getActivity(), 3, 4, 0, null);
                break;
            case "物流安装":
                // The int 1903 becomes the string "1903". The URLs that loadDiscoverData pairs
                // with 物流安装 and 售后服务 end in these same two ids.
                PersonalSpaceActivity.launchByShopId(getActivity(), 4, String.valueOf(1903));
                break;

            case "售后服务":
                PersonalSpaceActivity.launchByShopId(getActivity(), 4, String.valueOf(1904));
                break;

            case "政府机构":
                ShopActivity.start(getActivity(), 2, 4, 751, null);
                break;
            case "公益类":
                // Only this case passes a category, a new CateListBean named 全部. Every other
                // unfold call passes null there.
                LibraryCateBean.CateListBean all = new LibraryCateBean.CateListBean();
                all.name = "全部";
                UnfoldNavigator.startUnfoldActivity(getActivity(), null, all, "公益", 1, null, SpaceUnfoldActivity.class);
                break;
            case "商会协会":
                ShopActivity.start(getActivity(), 2, 4, 832, null);
                break;
            case "生产基地":
                ShopActivity.start(getActivity(), 4, 4, 833, null);
                break;
            case "身份类":
                UnfoldNavigator.startUnfoldActivity(getActivity(), null, null, "身份", 1, null, SpaceUnfoldActivity.class);
                break;
            case "商家动态":
                UnfoldNavigator.startUnfoldActivity(getActivity(), null, null, "动态", 2, null, SpaceUnfoldActivity.class);
                break;
            case "个人动态":
                UnfoldNavigator.startUnfoldActivity(getActivity(), null, null, "动态", 1, null, SpaceUnfoldActivity.class);
                break;
            case "信息版块":
            case "头条类":
                //头条
                UnfoldNavigator.startUnfoldActivity(getActivity(), null, null, "头条", 1, null, SpaceUnfoldActivity.class);
                break;
            case "私密":
                UnfoldNavigator.startUnfoldActivity(getActivity(), null, null, "私密", 1, null, SpaceUnfoldActivity.class);
                break;
            case "问答":
            case "视频":
            case "音频":
                // These three pass the label itself as the title, so each one opens its own unfold
                // screen.
                UnfoldNavigator.startUnfoldActivity(getActivity(), null, null, sectionTitle, 1, null, SpaceUnfoldActivity.class);
                break;
            case "买卖版块":
                ImmortalMonkeyActivity.start(getActivity());
                break;
            case "地方货源":
            case "国内货源":
            case "国外货源":
                // All three source labels open the same SourceUnfoldActivity titled 货源, whichever
                // one was clicked.
                UnfoldNavigator.startUnfoldActivity(getActivity(), null, null, "货源", 1, null, SourceUnfoldActivity.class);
                break;
            case "二手类":
                HomeIdleActivity.start(getActivity());
                break;
            case "社交版块":
                // This is the only case whose result depends on the call: dispatched takes
                // HXMainActivity.launch's return value, and false sends the click on to the
                // caller's switch.
                dispatched= HXMainActivity.launch(getActivity());
                break;
            case "销量榜":
            case "大数据":
                ShopActivity.start(getActivity(), 2, 0, 0, null);
                break;
            case "官方类":
                // 官方类 and 官方服务 make identical calls that open shop "328" on its 动态 tab.
                PersonalSpaceActivity.launchByShopIdWithTab(getContext(), 4, "328", "动态");
                break;
            case "官方服务":
                PersonalSpaceActivity.launchByShopIdWithTab(getContext(), 4, "328", "动态");
                break;
            case "客服":
                SuggestListActivity.start(getActivity());
                break;
            case "品牌榜":
            case "商家服务":
                ShopActivity.start(getActivity(), 2, 4, 0, null);
                break;
            case "教程":
                // 教程 is the only case that uses CommonUnfoldActivity. The other unfold cases use
                // SpaceUnfoldActivity or SourceUnfoldActivity.
                UnfoldNavigator.startUnfoldActivity(getActivity(), null, null, "教程", 1, null, CommonUnfoldActivity.class);
                break;
            case "案例":
                UnfoldNavigator.startUnfoldActivity(getActivity(), null, null, "案例", 1, null, SpaceUnfoldActivity.class);
                break;
            default:
                dispatched = false;
        }

        return dispatched;
    }

    /**
     * Routes clicks on the toolbar share icon and the footer labels by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_share:
                // The popup is built on the first click and reused. Registering this fragment as
                // its listener routes the popup's entries to the DiscoverHelpListener methods at
                // the end of this class.
                if (sharePopup == null) {
                    sharePopup = new DiscoverHelpPopup(getActivity());
                    sharePopup.setOnItemClickListener(this);
                }
                sharePopup.showBelow(v);
                break;
            case R.id.tv_big_data:
                PersonalSpaceActivity.launchByShopIdWithTab(getActivity(), 4, "328", "官网");
                break;
            case R.id.tv_tutorial:
                // The footer's 教程 goes through UnfoldNavigator.openCategory with 2, a different
                // path from the 教程 tag in dispatchSectionClick.
                UnfoldNavigator.openCategory(getActivity(), "", "教程", 2, null);
                break;
        }
    }

    /**
     * Pairs titles with URLs by index into new DiscoverTagBeans, in title order. tagUrl must be at
     * least as long as tagTitle, or tagUrl[i] throws ArrayIndexOutOfBoundsException; extra URLs
     * are ignored. For example, {教程, 客服} with two URLs gives two beans, and an empty title array
     * gives an empty list.
     */
    private List<DiscoverTagBean> buildTagList(String[] tagTitle, String[] tagUrl) {
        List<DiscoverTagBean> discoverTagBeanList = new ArrayList<>();
        for (int i = 0; i < tagTitle.length; i++) {
            //开始添加数据
            discoverTagBeanList.add(new DiscoverTagBean(tagTitle[i], tagUrl[i]));
        }
        return discoverTagBeanList;
    }

    /**
     * Builds all of the Discover content from literals, in five blocks that follow one pattern.
     * First, three tag groups of three, two and one tags go into tagGroupList. Then four section
     * names are walked: sections 0 to 2 receive groups 0 to 2, and section 3 gets none. That gives
     * 20 sections, 15 of them with tags, kept in block order in discoverDetailBeanList.
     */
    private void loadDiscoverData(DiscoverListAdapter discoverAdapter) {

        // Reused as scratch space by every block, and each block reads it only at indices 0 to 2.
        List<List<DiscoverTagBean>> tagGroupList = new ArrayList<>();

        List<DiscoverDetailBean> discoverDetailBeanList = new ArrayList<>();
        // 第一组标签名称和标签链接
        String[] sellTagName_biz = new String[]{"商家动态", "个人动态", "链一链"};
        String[] sellTagName_person = new String[]{"教程", "客服"};
        String[] sellTagName_carry = new String[]{"案例"};
        // Each URL array pairs by index with the name array of the same suffix. Reordering one
        // without the other attaches URLs to the wrong labels.
        String[] sellTagUrl_biz = new String[]{"http://www.app.example/mshop/diandis/shop_id/1293/newtype/all/leixing/0/stats/0",
                "http://www.app.example/mshop/diandi/shop_id/1955/newtype/all/leixing/0/stats/1",
                ""};
        String[] sellTagUrl_person = new String[]{"http://www.app.example/mnews/course/leixing/0/stats/1",
                "http://www.app.example/mtieba/jy/post_id/6"};
        String[] sellTagUrl_carry = new String[]{"http://www.app.example/m_new_menu/zuopin/shop_id/1955/newtype/all/leixing/0/stats/1"};


        // 每个版块的名称和点击链接
        String[] moreTagName_biz = new String[]{"信息版块", "官方类", "私密", "头条类"};
        String[] moreTagUrl_biz = new String[]{"http://www.app.example/mnews/index/cate_id/all/leixing/0/stats/1",
                "",
                "http://www.app.example/mshop/jinghuaku/shop_id/1955/newtype/all/leixing/0/stats/1",
                "http://www.app.example/mnews/index/cate_id/all/leixing/0/stats/1"};

        //把第一栏的标题名称和标题链接添加到List中,将两个字符串数组合并
        tagGroupList.add(buildTagList(sellTagName_biz, sellTagUrl_biz));
        tagGroupList.add(buildTagList(sellTagName_person, sellTagUrl_person));
        tagGroupList.add(buildTagList(sellTagName_carry, sellTagUrl_carry));
        //开始添加数据
        for (int j = 0; j < moreTagName_biz.length; j++) {
            // j runs from 0 to 3 over four names, so this branch takes j = 0, 1 and 2 and the else
            // takes j = 3. A fifth name would call tagGroupList.get(3) and throw
            // IndexOutOfBoundsException, because only three groups exist.
            if (j != moreTagName_biz.length - 1) {
                //说明没有超过数组数量,是正常标签组
                discoverDetailBeanList.add(new DiscoverDetailBean(moreTagName_biz[j], moreTagUrl_biz[j], tagGroupList.get(j)));
            } else {
                //说明是最后一个无自定义的标签组
                discoverDetailBeanList.add(new DiscoverDetailBean(moreTagName_biz[j], moreTagUrl_biz[j]));
            }
        }
        //每一组初始化完成后,要先清空后再add,不然会造成数据重叠
        tagGroupList.clear();

        //下面的第一组标签名
        String[] sellTagName_biz2 = new String[]{"代理商类", "实体店类", "个人类"};
        String[] sellTagName_person2 = new String[]{"国内货源", "国外货源"};
        String[] sellTagName_info2 = new String[]{"抢购"};

        String[] sellTagUrl_biz2 = new String[]{"",
                "",
                ""};

        String[] sellTagUrl_person2 = new String[]{"http://www.app.example/mnews/source/show_country/inner/order/hot_asc/leixing/0/stats/1",
                "http://www.app.example/mnews/source/show_country/outer/order/outer_asc/leixing/0/stats/1"
        };

        String[] sellTagUrl_info2 = new String[]{""};

        //下面的单次点击可跳转的名称标签
        String[] moreTagName_biz2 = new String[]{"买卖版块", "地方货源", "优惠券", "二手类"};
        String[] moreTagUrl_biz2 = new String[]{"",
                "http://www.app.example/mnews/source/leixing/0/stats/1",
                "",
                "http://www.app.example/auidom2/index"};

        // Because of the clear above, these adds land at indices 0 to 2. Without it they would
        // land at 3 to 5, and the loop below would give this block's sections the previous block's
        // groups. clear removes only the outer references, so the inner lists already held by
        // earlier beans stay intact.
        tagGroupList.add(buildTagList(sellTagName_biz2, sellTagUrl_biz2));
        tagGroupList.add(buildTagList(sellTagName_person2, sellTagUrl_person2));
        tagGroupList.add(buildTagList(sellTagName_info2, sellTagUrl_info2));
        for (int j = 0; j < moreTagName_biz2.length; j++) {
            if (j != moreTagName_biz2.length - 1) {
                //说明没有超过数组数量,是正常标签组
                discoverDetailBeanList.add(new DiscoverDetailBean(moreTagName_biz2[j], moreTagUrl_biz2[j], tagGroupList.get(j)));
            } else {
                //说明是最后一个无自定义的标签组
                discoverDetailBeanList.add(new DiscoverDetailBean(moreTagName_biz2[j], moreTagUrl_biz2[j]));
            }
        }
        // The same clear-then-add pattern repeats before each of the remaining blocks. The last
        // block needs no clear because tagGroupList is not used after it.
        tagGroupList.clear();

        //下面的第一组标签名
        String[] sellTagName_biz3 = new String[]{"投票", "报名", "聚会"};
        String[] sellTagName_person3 = new String[]{"视频", "音频"};
        String[] sellTagName_info3 = new String[]{"直播"};

        String[] sellTagUrl_biz3 = new String[]{"", "", ""};

        String[] sellTagUrl_person3 = new String[]{"http://www.app.example/mnews/index/cate_id/16/leixing/0/stats/1",
                "http://www.app.example/mnews/index/cate_id/71/leixing/0/stats/1"
        };
        String[] sellTagUrl_info3 = new String[]{""};

        //下面的单次点击可跳转的名称标签
        String[] moreTagName_biz3 = new String[]{"社交版块", "身份类", "社群类", "问答"};
        String[] moreTagUrl_biz3 = new String[]{"",
                "http://www.app.example/mshop/shenfen/shop_id/1955/newtype/all/leixing/0/stats/1",
                "",
                "http://www.app.example/trade/index/shop_id/1955/newtype/all/leixing/0/stats/1"};

        tagGroupList.add(buildTagList(sellTagName_biz3, sellTagUrl_biz3));
        tagGroupList.add(buildTagList(sellTagName_person3, sellTagUrl_person3));
        tagGroupList.add(buildTagList(sellTagName_info3, sellTagUrl_info3));
        for (int j = 0; j < moreTagName_biz3.length; j++) {
            if (j != moreTagName_biz3.length - 1) {
                //说明没有超过数组数量,是正常标签组
                discoverDetailBeanList.add(new DiscoverDetailBean(moreTagName_biz3[j], moreTagUrl_biz3[j], tagGroupList.get(j)));
            } else {
                //说明是最后一个无自定义的标签组
                discoverDetailBeanList.add(new DiscoverDetailBean(moreTagName_biz3[j], moreTagUrl_biz3[j]));
            }
        }
        tagGroupList.clear();

        //下面的第一组标签名
        String[] sellTagName_biz4 = new String[]{"人力资源", "物流安装", "售后服务"};
        String[] sellTagName_person4 = new String[]{"商会协会", "生产基地"};
        String[] sellTagName_info4 = new String[]{"寻人启事"};

        String[] sellTagUrl_biz4 = new String[]{"",
                "http://www.app.example/mshop/detail/shop_id/1903",
                "http://www.app.example/mshop/detail/shop_id/1904"};

        String[] sellTagUrl_person4 = new String[]{"http://www.app.example/mshop/index/cat/658/Identity/2",
                "http://www.app.example/mshop/index/cat/778/Identity/3"
        };
        String[] sellTagUrl_info4 = new String[]{""};

        //下面的单次点击可跳转的名称标签
        String[] moreTagName_biz4 = new String[]{"服务版块", "政府机构", "官方服务", "公益类"};
        String[] moreTagUrl_biz4 = new String[]{"",
                "http://www.app.example/mshop/index/cat/751/Identity/2",
                "",
                "http://www.app.example/m_new_menu/publicactivity/shop_id/1955/newtype/all/leixing/0/stats/1"};

        tagGroupList.add(buildTagList(sellTagName_biz4, sellTagUrl_biz4));
        tagGroupList.add(buildTagList(sellTagName_person4, sellTagUrl_person4));
        tagGroupList.add(buildTagList(sellTagName_info4, sellTagUrl_info4));
        for (int j = 0; j < moreTagName_biz4.length; j++) {
            if (j != moreTagName_biz4.length - 1) {
                //说明没有超过数组数量,是正常标签组
                discoverDetailBeanList.add(new DiscoverDetailBean(moreTagName_biz4[j], moreTagUrl_biz4[j], tagGroupList.get(j)));
            } else {
                //说明是最后一个无自定义的标签组
                discoverDetailBeanList.add(new DiscoverDetailBean(moreTagName_biz4[j], moreTagUrl_biz4[j]));
            }
        }
        tagGroupList.clear();

        //下面的第1,2组标签名
        String[] sellTagName_biz5 = new String[]{"品牌榜", "销量榜", "社交榜"};
        String[] sellTagName_person5 = new String[]{"商品质量", "店铺投诉"};
        String[] sellTagName_info5 = new String[]{"平台贡献"};

        String[] sellTagUrl_biz5 = new String[]{"http://www.app.example/mshop/index/Identity/2",
                "http://www.app.example/mshop/index/Identity/2",
                ""};

        String[] sellTagUrl_person5 = new String[]{"http://www.app.example/mshop/dianpingb/shop_id/",
                "http://www.app.example/mshop/dianpingb/shop_id/",
        };
        String[] sellTagUrl_info5 = new String[]{"http://www.app.example/mshop/dianpingb/shop_id/"};

        //下面的单次点击可跳转的名称标签
        String[] moreTagName_biz5 = new String[]{"大数据", "商家服务", "社会贡献", "评价"};
        String[] moreTagUrl_biz5 = new String[]{"",
                "",
                "http://www.app.example/mshop/dianpingb/shop_id/",
                "http://www.app.example/mshop/dianping/shop_id/1293.html"};

        tagGroupList.add(buildTagList(sellTagName_biz5, sellTagUrl_biz5));
        tagGroupList.add(buildTagList(sellTagName_person5, sellTagUrl_person5));
        tagGroupList.add(buildTagList(sellTagName_info5, sellTagUrl_info5));
        for (int j = 0; j < moreTagName_biz5.length; j++) {
            if (j != moreTagName_biz5.length - 1) {
                //说明没有超过数组数量,是正常标签组
                discoverDetailBeanList.add(new DiscoverDetailBean(moreTagName_biz5[j], moreTagUrl_biz5[j], tagGroupList.get(j)));
            } else {
                //说明是最后一个无自定义的标签组
                discoverDetailBeanList.add(new DiscoverDetailBean(moreTagName_biz5[j], moreTagUrl_biz5[j]));
            }
        }
        //开始准备list数据 ,组装一组数据,一个list中
        List<DiscoverBean> discoverBeanList = new ArrayList<>();
        //开始添加一组数据
        discoverBeanList.add(new DiscoverBean(discoverDetailBeanList));

        // All 20 sections sit in a single DiscoverBean, so the adapter receives a one-element
        // list.
        discoverAdapter.setData(new DiscoverListBean(discoverBeanList));
    }


    /**
     * Nothing is opened here; the effect depends on whatever subscribes to JUMP_TO_ACCOUNT on the
     * default EventBus.
     */
    @Override
    public void onManagerClick() {
        //跳转到账户页面,发消息通知
        EventBus.getDefault().post(EventAction.JUMP_TO_ACCOUNT);
    }

    @Override
    public void onContactsClick() {
        DetailsActivity.start(getActivity(), 1166, 4);
    }

    @Override
    public void onSuggestClick() {
        // This opens the same screen as the 客服 label in dispatchSectionClick.
        SuggestListActivity.start(getActivity());
    }

    @Override
    public void onShareClick() {
        // Each call fetches share info for a URL formed by appending BaseApp.getCityId() to a
        // fixed prefix, so the link follows the current city.
        if (dataCurlLauncher == null) {
            dataCurlLauncher = new ShareDialog(getActivity());
        }
        dataCurlLauncher.fetchShareInfo("http://data.app.example/index.php/home/ViewCurl/index/#/search?city_id=" + BaseApp.getCityId());
    }
}
