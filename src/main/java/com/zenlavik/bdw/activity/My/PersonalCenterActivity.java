/*
 * Shows a personal-center screen: a ListView whose header holds the user's avatar and nickname,
 * followed by four groups of function entries built from parallel icon, title and URL arrays.
 * onInitViews reads the user info, fills the PersonalCenterAdapter, attaches the header and wires
 * the click handlers, and onResume refreshes the header from the stored user info each time the
 * screen comes back. A chosen entry reaches handleItemClick with its group and child index, and
 * that method either starts a native screen or opens the entry's URL in WebActivity. The order in
 * which groups are added must match the groupIndex checks in handleItemClick.
 */
package com.zenlavik.bdw.activity.My;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.My.shop.EditShopInfoActivity;
import com.zenlavik.bdw.adapter.My.PersonalCenterAdapter;
import com.zenlavik.bdw.adapter.My.PersonalCenterItemAdapter;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.My.PersonalCenterBean;
import com.zenlavik.bdw.bean.My.PersonalCenterItemBean;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.biz.deal.history.seller.GoodsManageActivity;
import com.zenlavik.bdw.biz.personalspace.space.album.AlbumActivity;
import com.zenlavik.bdw.biz.publish.article.PublishArticleActivity;
import com.zenlavik.bdw.biz.publish.dynamic.PublishDynamicActivity;
import com.zenlavik.bdw.biz.publish.source.PublishSourceActivity;
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.suggest.SuggestListActivity;
import com.zenlavik.bdw.tools.GlobalTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.list_center_function)
    ListView listCenterFunction;
    /**
     * Read in onInitViews; onResume updates the header only when this is non-null.
     */
    UserInfoBean userInfo;

    /**
     * Inflated in onInitViews; the four view fields below are looked up inside it, so all of them
     * stay null until onInitViews has run.
     */
    private View headerView;
    private TextView applyIdentificationView;

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView jobView;

    /**
     * Holds the four groups in the order loadFunctionItems adds them, and that order is the
     * groupIndex later passed to handleItemClick.
     */
    private PersonalCenterAdapter functionAdapter;

    /**
     * isSpecialAccount() 为真时使用的入口（标题与链接交替）
     */
    String[] identityEntries = {"身份", "http://www.shop-portal.example/store/shop/shenfen", "简历",
            "http://www.shop-portal.example/store/shop/rencai"};

    /**
     * isSpecialAccount() 为假时使用的入口（标题与链接交替）
     */
    String[] officialEntries = {"官网", "http://www.shop-portal.example/store/shop/shenfen", "招聘",
            "http://www.shop-portal.example/store/shop/zhaopin"};


    @Override
    protected int getLayoutId2() {
        return R.layout.activity_personal_center;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With null user info the nickname, job line and avatar keep whatever they already show.
        if (userInfo != null) {
            nicknameView.setText(userInfo.getNickname());
            // The job line is always cleared here, not filled from the user info.
            jobView.setText("");

            // 加载头像
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.wd_mrtx);
            // Reloads the avatar on every resume; if the load fails Glide shows the wd_mrtx
            // drawable set through the error option.
            Glide.with(activity).load(userInfo.getFace()).apply(options).into(avatarView);
        }
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleResWithIcon(R.id.toolbar, R.string.main_account_personal_center, false);
        // Kept in a field so onResume can refresh the header later.
        userInfo = globalTools.getUserInfo();
        functionAdapter = new PersonalCenterAdapter(activity);
        // The adapter is filled here and attached by setAdapter below.
        loadFunctionItems(functionAdapter);

        // Inflated without a parent; it reaches the list only through addHeaderView.
        headerView = View.inflate(activity, R.layout.include_personal_center, null);
        avatarView = (ImageView) headerView.findViewById(R.id.iv_personal_avatar);
        applyIdentificationView = (TextView) headerView.findViewById(R.id.iv_apply_identification);
        nicknameView = (TextView) headerView.findViewById(R.id.tv_nickname);
        jobView = (TextView) headerView.findViewById(R.id.tv_job);
        // The header is added before setAdapter, since ListView on older platform versions rejects
        // addHeaderView once an adapter is set.
        listCenterFunction.addHeaderView(headerView);
        listCenterFunction.setAdapter(functionAdapter);

        // Both header views share onClick, which switches on the clicked view's id.
        avatarView.setOnClickListener(this);
        applyIdentificationView.setOnClickListener(this);

        functionAdapter.setItemClickListener(new PersonalCenterAdapter.OnItemChosenListener() {
            @Override
            public void onItemChosen(int groupIndex, PersonalCenterItemAdapter childAdapter, int childIndex) {
                // Delegates so that all routing by group and child index lives in handleItemClick.
                handleItemClick(groupIndex, childAdapter, childIndex);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_personal_avatar:
                openPersonalSpace();
                break;
            case R.id.iv_apply_identification:
                // The identification request is handled by a web page in WebActivity, not by a
                // native screen.
                WebActivity.start(activity, "http://www.shop-portal.example/homestore/audit/index");
                break;

            default:
                break;
        }

    }

    /**
     * Builds the four groups and adds them to the adapter in order, so the first block becomes
     * groupIndex 0 and the last becomes groupIndex 3. Each loop runs over the icon array's length
     * and reads the title and URL arrays at the same index, so the three arrays of a group must
     * have equal lengths or the loop throws ArrayIndexOutOfBoundsException.
     */
    private void loadFunctionItems(PersonalCenterAdapter functionAdapter) {
        // 添加分组图标
        Integer[] group1Icons = new Integer[]{R.drawable.glzx_jz, R.drawable.glzx_jh,
                R.drawable.glzx_mm, R.drawable.glzx_lj, R.drawable.glzx_xh, R.drawable.glzx_pj,
                R.drawable.glzx_tt, R.drawable.glzx_dt, R.drawable.glzx_hy, R.drawable.glzx_zk};
        // The icon at index 8 depends on BaseApp.isSpecialAccount(); the title and URL at index 8
        // make the same check, so the three stay matched.
        Integer[] group2Icons = new Integer[]{R.drawable.glzx_wd, R.drawable.glzx_tp,
                R.drawable.glzx_qg, R.drawable.glzx_hd, R.drawable.glzx_yhj, R.drawable.glzx_xz,
                R.drawable.glzx_bm, R.drawable.glzx_sq, BaseApp.isSpecialAccount() ? R.drawable.dp_sf15 : R.drawable.glzx_gw, R.drawable.glzx_jc};
        Integer[] group3Icons = new Integer[]{R.drawable.glzx_lm, R.drawable.glzx_phb,
                R.drawable.glzx_bdb, R.drawable.glzx_zp1, R.drawable.glzx_gy, R.drawable.glzx_zb,
                R.drawable.glzx_sp1, R.drawable.glzx_yp, R.drawable.glzx_zp, R.drawable.glzx_jy};
        Integer[] group4Icons = new Integer[]{R.drawable.glzx_dpsy, R.drawable.glzx_xx,
                R.drawable.glzx_mm, R.drawable.glzx_sj, R.drawable.glzx_glzx};

        String[] group1Titles = new String[]{"兼职", "私密", "商品", "链接", "相册", "评价", "头条", "动态", "货源", "展开"};
        // Index 8 takes position 0 of identityEntries or officialEntries; in both arrays positions
        // 0 and 2 are titles and positions 1 and 3 are the URLs paired with them.
        String[] group2Titles = new String[]{"问答", "投票", "抢购", "活动", "优惠券", "闲置", "报名", "社群", BaseApp.isSpecialAccount() ? identityEntries[0] : officialEntries[0], "教程"};
        // Index 8 takes the title at position 2 of the chosen entries array; its URL comes from
        // position 3 of the same array.
        String[] group3Titles = new String[]{"联盟", "收藏", "本地帮", "案例", "公益", "直播", "视频", "音频", BaseApp.isSpecialAccount() ? identityEntries[2] : officialEntries[2], "客服"};
        String[] group4Titles = new String[]{"店铺首页", "信息", "买卖", "社交", "管理中心"};

        // Each URL sits at the same index as its icon and title; handleItemClick reads it through
        // adapter.getItem(position).getUrl() for any position it does not send to a native screen.
        String[] group1Urls = new String[]{"http://www.shop-portal.example/mshop/publicskills",
                "http://www.shop-portal.example/store/shop/jinghuaku",
                "http://www.shop-portal.example/homestore/mart/index",
                "http://www.shop-portal.example/homestore/shop/tiaozhuan",
                "http://www.shop-portal.example/mmalll/shop", "",
                "http://www.shop-portal.example/store/news/index",
                "http://www.shop-portal.example/homestore/shop/diandifreedom",
                "http://www.shop-portal.example/homestore/pifa/createz", ""};
        // Index 8 takes position 1 of the chosen entries array, the URL paired with the title at
        // index 8 of group2Titles.
        String[] group2Urls = new String[]{"http://www.shop-portal.example/trade/create",
                "http://www.shop-portal.example/m_new_menu/voteadd",
                "http://www.shop-portal.example/store/tuan/index",
                "http://www.shop-portal.example/m_new_menu/activityAdd",
                "http://www.shop-portal.example/mcenter/coupon/index",
                "http://www.shop-portal.example/mlife/fabuchannel/shop_id/1955",
                "http://www.shop-portal.example/m_new_menu/enrollAdd/shop_id/1955",
                "http://www.shop-portal.example/mshequn/post",
                BaseApp.isSpecialAccount() ? identityEntries[1] : officialEntries[1],
                "http://www.shop-portal.example/mnews/course"};
        // Index 8 takes position 3 of the chosen entries array, paired with the title picked from
        // position 2.
        String[] group3Urls = new String[]{"", "", "",
                "http://www.shop-portal.example/store/shop/rongyao/weizhi/2",
                "http://www.shop-portal.example/store/shop/rongyao/weizhi/3", "",
                "http://www.shop-portal.example/homestore/shop/shipin",
                "http://www.shop-portal.example/homestore/shop/musicfabu",
                BaseApp.isSpecialAccount() ? identityEntries[3] : officialEntries[3],
                "http://www.shop-portal.example/mtieba/jy/post_id/6"};
        // Five URLs, matching the five icons and titles of the fourth group.
        String[] group4Urls = new String[]{"http://www.shop-portal.example/mshop/detailll_shop/shop_id/1955",
                "http://www.shop-portal.example/mcenter/personinfo/info",
                "http://www.shop-portal.example/mcenter/member/maimai",
                "http://www.shop-portal.example/mcenter/member/shejiao",
                "http://www.shop-portal.example/mcenter/member/index"};

        // One list per group; each is wrapped in a single PersonalCenterBean once complete.
        List<PersonalCenterItemBean> group1List = new ArrayList<>();
        List<PersonalCenterItemBean> group2List = new ArrayList<>();
        List<PersonalCenterItemBean> group3List = new ArrayList<>();
        List<PersonalCenterItemBean> group4List = new ArrayList<>();

        // The bean is added only when index reaches the last position, after the list is full:
        // with ten icons that happens at index 9. An empty icon array would add no bean at all and
        // shift the groupIndex of every later group down by one.
        for (int index = 0; index < group1Icons.length; index++) {
            group1List.add(new PersonalCenterItemBean(group1Icons[index], group1Titles[index], group1Urls[index]));
            if (index == group1Icons.length - 1) {
                functionAdapter.addItem(new PersonalCenterBean(group1List));
            }
        }
        // Same pattern; this group becomes groupIndex 1 and is added at index 9.
        for (int index = 0; index < group2Icons.length; index++) {
            group2List.add(new PersonalCenterItemBean(group2Icons[index], group2Titles[index], group2Urls[index]));
            if (index == group2Icons.length - 1) {
                functionAdapter.addItem(new PersonalCenterBean(group2List));
            }
        }
        // Same pattern; this group becomes groupIndex 2.
        for (int index = 0; index < group3Icons.length; index++) {
            group3List.add(new PersonalCenterItemBean(group3Icons[index], group3Titles[index], group3Urls[index]));
            if (index == group3Icons.length - 1) {
                functionAdapter.addItem(new PersonalCenterBean(group3List));
            }
        }
        // The fourth group has five entries, so its bean is added at index 4 and becomes
        // groupIndex 3.
        for (int index = 0; index < group4Icons.length; index++) {
            group4List.add(new PersonalCenterItemBean(group4Icons[index], group4Titles[index], group4Urls[index]));
            if (index == group4Icons.length - 1) {
                functionAdapter.addItem(new PersonalCenterBean(group4List));
            }
        }

    }

    /**
     * 子项点击事件
     *
     * @param groupIndex 分组索引
     * @param adapter    子适配器
     * @param position   子项索引
     */
    private void handleItemClick(int groupIndex, PersonalCenterItemAdapter adapter, int position) {
        // 第四分组
        if (groupIndex == 3) {
            // Positions 0 to 3 start other screens, while position 4 closes this activity instead
            // of opening one.
            if (position == 0) {
                // 点击店铺首页
                openPersonalSpace();
            } else if (position == 1) {
                // 信息
                GlobalTools.getInstance().startIntentActivity(activity, MyInfoAreaActivity.class, null);
            } else if (position == 2) {
                // 买卖
                GlobalTools.getInstance().startIntentActivity(activity, MyBusinessAreaActivity.class, null);
            } else if (position == 3) {
                // 社交
                GlobalTools.getInstance().startIntentActivity(activity, MySocialContactAreaActivity.class, null);
            } else if (position == 4) {
                // 管理中心
                finish();
            } else {
                // Any position not matched above opens the item's URL.
                WebActivity.start(activity, adapter.getItem(position).getUrl());
            }
        } else if (groupIndex == 0) {
            // 第一分组
            if (position == 1) {
                // 跳转至发布私密页面
                PublishArticleActivity.start(this, "私密");
            } else if (position == 2) {
                // 跳转至商品
                GoodsManageActivity.start(this);
            } else if (position == 3) {
                // 链接
                EditShopInfoActivity.start(this, 3);
            } else if (position == 4) {
                // 相册
                AlbumActivity.start(this, BaseApp.getUserId());
            } else if (position == 6) {
                // 头条
                PublishArticleActivity.start(this, "头条");
            } else if (position == 7) {
                // 动态
                PublishDynamicActivity.start(this, "动态");
            } else if (position == 8) {
                // 货源
                PublishSourceActivity.start(this, "货源");
            } else {
                // In the first group, positions 0, 5 and 9 reach this branch and open their item's
                // URL; every other position starts a native screen.
                WebActivity.start(activity, adapter.getItem(position).getUrl());
            }
        } else if (groupIndex == 1) {
            // 第二分组
            if (position == 0) {
                // 问答
                PublishArticleActivity.start(this, "问答");
            } else if (position == 8 && BaseApp.isSpecialAccount()) {
                // 身份
                PublishArticleActivity.start(this, "身份");
            } else if (position == 9) {
                // 教程
                PublishArticleActivity.start(this, "教程");
            } else {
                // Positions 1 to 7 of the second group open the URL at that index, and so does
                // position 8 (官网) when isSpecialAccount() is false.
                WebActivity.start(activity, adapter.getItem(position).getUrl());
            }
        } else if (groupIndex == 2) {
            // 第三分组
            if (position == 3) {
                // 跳转至案例
                PublishArticleActivity.start(this, "案例");
            } else if (position == 4) {
                // 跳转至公益
                PublishArticleActivity.start(this, "公益");
            } else if (position == 6) {
                // 跳转至视频
                PublishArticleActivity.start(this, "视频");
            } else if (position == 7) {
                // 跳转至音频
                PublishArticleActivity.start(this, "音频");
            } else if (position == 9) {
                // 客服
                SuggestListActivity.start(this);
            } else {
                // In the third group, positions 0, 1, 2, 5 and 8 open their URL here; position 8
                // holds the URL picked from identityEntries or officialEntries when the list was
                // built.
                WebActivity.start(activity, adapter.getItem(position).getUrl());
            }
        }
    }
}
