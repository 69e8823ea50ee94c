/*
 * Builds the fixed home-page layout entirely in memory: a list of six BlockBean sections, each
 * with a title and two parallel lists of entries. Each section holds a grid list and a horizontal
 * list, built in the same inner loop so they always have equal length. For each section, an outer
 * switch on the section index picks the title, and an inner switch on the entry index fills one
 * grid item and one horizontal entry. The grid icon and link pass through two local variables that
 * carry over between entries, while horizontal entries are set directly on their objects. No
 * network, storage or shared static state is touched, and a fresh list and fresh beans are created
 * on every call.
 */
package com.zenlavik.bdw.biz.main.fragments.homepage.blocks;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.homepage.BlockBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields and has only the static factory below, so it needs no instance. Every BlockBean,
 * TitleBean, entry bean and list is created inside the call with new, so a caller that edits the
 * returned list or its beans does not change what a later call returns. The section sizes are 8,
 * 12, 8, 8, 8 and 8 entries, which gives 52 grid items and 52 horizontal entries in total.
 */
public class HomeBlockData {

    /**
     * 创建首页数据
     *
     * @return 存储首页数据的list
     */
    public static List<BlockBean> createBlocks() {
        // 每个区块内，未赋值的项沿用上一项的图标和链接
        int resId = 0;
        // Starts as null and is set back to null at the start of each section, so an entry that
        // assigns no url before any earlier entry in its section has done so ends up with a null
        // link. Section 5 shows this: its entries 0 to 3 never assign url, so all four grid items
        // get null. The empty string "" used elsewhere is an explicit value and is not the same as
        // this null.
        String url = null;

        // Receives exactly one BlockBean per pass of the outer loop, appended at the end, so the
        // bean at list index i is the one built by case i of the switch below.
        List<BlockBean> list = new ArrayList<>();
        // The bound 6 matches cases 0 to 5 of the switch. The switch has no default branch, so
        // raising the bound would append beans that have no title and no lists assigned here.
        // Lowering it would silently drop the last sections.
        for (int i = 0; i < 6; i++) {
            BlockBean bean = new BlockBean();
            // Each case first resets resId and url, then builds the title, then creates both entry
            // lists before its inner loop adds to them. The inner loop dereferences bean.resIdList
            // and bean.horizontalIcons, so the list creation must come before the loop.
            switch (i) {
                case 0://内容信息块
                    // This reset must stay at the top of each section. Without it, a first entry
                    // that sets no url would inherit the last link of the previous section's loop.
                    resId = 0;
                    url = null;
                    // The title holds a string resource id in title and a short label in url
                    // rather than a web address. Sections 3 and 5 both use the label "服务", so that
                    // label alone does not tell the two sections apart.
                    bean.title = new BlockBean.TitleBean();
                    bean.title.title = R.string.main_block_info;
                    bean.title.url = "信息";

                    // Both lists are created empty here. Every pass of the inner loop adds exactly
                    // one element to each, in the same order, so grid item n and horizontal entry
                    // n always share index n.
                    bean.resIdList = new ArrayList<>();
                    bean.horizontalIcons = new ArrayList<>();
                    // The bound 8 matches inner cases 0 to 7. Because the inner switch also has no
                    // default, any extra pass would add a grid item with the carried resId and url
                    // and a horizontal entry with nothing assigned.
                    for (int n = 0; n < 8; n++) {
                        // Both entry objects are new on every pass. No two list elements share an
                        // object, even where their field values are identical, so editing one
                        // entry cannot change another.
                        BlockBean.GirdIconsBean item = new BlockBean.GirdIconsBean();
                        BlockBean.HorizontalIconsBean hori = new BlockBean.HorizontalIconsBean();
                        switch (n) {
                            case 0:
                                resId = R.drawable.btn_dynamic;
                                url = "http://www.citylocal.example/mshop/diandis/shop_id/1293/newtype/all/city_id/7/leixing/0/stats/0";
                                // Each grid item here gets one navigation target, and every case
                                // of this section uses toUnfoldBean except case 6. A toUnfoldBean
                                // is filled with an accountType number plus a tab name and a
                                // category name. Those strings are stored exactly as written and
                                // are not checked against anything in this method.
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 2;
                                item.toUnfoldBean.cateName = "全部";
                                item.toUnfoldBean.tabName = "动态";

                                hori.iconResId = R.drawable.btn_agricultural;
                                hori.name = "农产品";
                                hori.url = "http://www.citylocal.example/mnews/index/cate_id/180";
                                // A horizontal entry keeps its icon, name and url on its own
                                // fields and does not use the carried resId and url variables. Its
                                // toUnfoldBean here uses accountType 2 with tab "头条" and a
                                // category name, and that pattern repeats in cases 0, 1, 2, 5, 6
                                // and 7 of this section.
                                hori.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                hori.toUnfoldBean.accountType = 2;
                                hori.toUnfoldBean.tabName = "头条";
                                hori.toUnfoldBean.cateName = "三农";
                                break;
                            case 1:
                                resId = R.drawable.btn_goods_f;
                                url = "http://www.citylocal.example/mnews/source";
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 2;
                                item.toUnfoldBean.cateName = "全部";
                                item.toUnfoldBean.tabName = "货源";

                                hori.iconResId = R.drawable.btn_trip;
                                hori.name = "周边游";
                                hori.url = "http://www.citylocal.example/mnews/index/cate_id/25";
                                hori.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                hori.toUnfoldBean.accountType = 2;
                                hori.toUnfoldBean.tabName = "头条";
                                hori.toUnfoldBean.cateName = "旅游";
                                break;
                            case 2:
                                resId = R.drawable.btn_tutorial;
                                url = "http://www.citylocal.example/mnews/index/cate_id/73";
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 2;
                                item.toUnfoldBean.cateName = "热点";
                                item.toUnfoldBean.tabName = "头条";

                                hori.iconResId = R.drawable.btn_consuling;
                                hori.name = "当地咨询";
                                hori.url = "http://www.citylocal.example/mnews/index/type/local";
                                hori.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                hori.toUnfoldBean.accountType = 2;
                                hori.toUnfoldBean.tabName = "头条";
                                hori.toUnfoldBean.cateName = "全部";
                                break;
                            case 3:
                                resId = R.drawable.btn_official;
                                url = "http://www.citylocal.example/mshop/officemessage";
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 4;
                                item.toUnfoldBean.cateName = "全部";
                                item.toUnfoldBean.tabName = "官方信息";

                                // In cases 3 and 4, the horizontal entry gets an empty url and no
                                // target bean, unlike the other six horizontal entries in this
                                // section.
                                hori.iconResId = R.drawable.btn_science;
                                hori.name = "科技";
                                hori.url = "";
                                break;
                            case 4:
                                resId = R.drawable.btn_news;
                                url = "http://www.citylocal.example/mnews/index/leixing/0/stats/0";
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 2;
                                item.toUnfoldBean.cateName = "全部";
                                item.toUnfoldBean.tabName = "头条";

                                hori.iconResId = R.drawable.btn_property;
                                hori.name = "财产";
                                hori.url = "";
                                break;
                            case 5:
                                resId = R.drawable.btn_case;
                                url = "http://www.citylocal.example/m_new_menus/zuopin/shop_id/1293/newtype/all/leixing/0/stats/0";
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 2;
                                item.toUnfoldBean.cateName = "全部";
                                item.toUnfoldBean.tabName = "教程";

                                hori.iconResId = R.drawable.btn_military;
                                hori.name = "军事";
                                hori.url = "http://www.citylocal.example/mnews/index/cate_id/80";
                                hori.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                hori.toUnfoldBean.accountType = 2;
                                hori.toUnfoldBean.tabName = "头条";
                                hori.toUnfoldBean.cateName = "军事";
                                break;
                            case 6:
                                resId = R.drawable.btn_political;
                                url = "http://www.citylocal.example/mnews/index/cate_id/61/leixing/2/stats/0";
                                // In this case the grid item gets a toShopBean, with accountType
                                // 2, orderIndex 1 and cateId 751, instead of the toUnfoldBean that
                                // the other seven items in this section use.
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 2;
                                item.toShopBean.orderIndex = 1;
                                item.toShopBean.cateId = 751;

                                hori.iconResId = R.drawable.btn_enterainment;
                                hori.name = "娱乐";
                                hori.url = "http://www.citylocal.example/mnews/index/cate_id/75";
                                hori.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                hori.toUnfoldBean.accountType = 2;
                                hori.toUnfoldBean.tabName = "头条";
                                hori.toUnfoldBean.cateName = "娱乐";
                                break;
                            case 7:
                                resId = R.drawable.btn_question_;
                                url = "http://www.citylocal.example/mnews/index/type/local/show_country/outer";
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 1;
                                item.toUnfoldBean.cateName = "全部";
                                item.toUnfoldBean.tabName = "私密";

                                hori.iconResId = R.drawable.btn_house;
                                hori.name = "房产";
                                hori.url = "http://www.citylocal.example/mnews/index/cate_id/64";
                                hori.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                hori.toUnfoldBean.accountType = 2;
                                hori.toUnfoldBean.tabName = "头条";
                                hori.toUnfoldBean.cateName = "房产";
                                break;
                        }
                        // These assignments run after the switch, so they copy whatever resId and
                        // url hold at that moment: either the values the case just set, or values
                        // carried over from an earlier pass. In this section every case sets both,
                        // so each item gets its own values.
                        item.resId = resId;
                        item.url = url;
                        bean.resIdList.add(item);
                        bean.horizontalIcons.add(hori);
                    }
                    break;
                // This section has 12 entries, the only section with a count other than 8. Its
                // reset, title and list creation follow the same order as section 0.
                case 1://本地购
                    resId = 0;
                    url = null;
                    bean.title = new BlockBean.TitleBean();
                    bean.title.title = R.string.main_block_biz;
                    bean.title.url = "买卖";

                    bean.resIdList = new ArrayList<>();
                    bean.horizontalIcons = new ArrayList<>();
                    // The bound 12 matches cases 0 to 11 in the switch below. The two numbers must
                    // change together.
                    for (int n = 0; n < 12; n++) {
                        BlockBean.GirdIconsBean item = new BlockBean.GirdIconsBean();
                        BlockBean.HorizontalIconsBean hori = new BlockBean.HorizontalIconsBean();
                        switch (n) {
                            case 0:
                                resId = R.drawable.btn_xianhou;
                                // Here, and in cases 1, 5, 8, 9, 10 and 11, the grid url holds a
                                // short label rather than a web address. The value goes into
                                // item.url unchanged. This case also attaches no target bean to
                                // the grid item.
                                url = "仙猴商城";

                                hori.iconResId = R.drawable.btn_near;
                                hori.name = "附近";
                                hori.url = "http://www.citylocal.example/mshop/detail/shop_id/1886";
                                // shopId is stored as the string "1886", the same number that
                                // appears in this horizontal entry's shop_id/1886 path. This is
                                // the only horizontal entry in the method that gets a toSpaceBean.
                                hori.toSpaceBean = new BlockBean.ToSpaceBean();
                                hori.toSpaceBean.accountType = 2;
                                hori.toSpaceBean.shopId = "1886";
                                break;
                            case 1:
                                resId = R.drawable.btn_clock;
                                url = "抢购";
                                // The grid items of this section mostly get a toShopBean. Across
                                // cases 1 to 11 its accountType takes the values 1, 2, 3 or 4, its
                                // orderIndex is 0 or 1, and its cateId is always 0.
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 2;
                                item.toShopBean.orderIndex = 1;
                                item.toShopBean.cateId = 0;

                                // Unlike section 0, the horizontal entries of cases 1 to 11 in
                                // this section attach no target bean and only set an icon, a name
                                // and a url.
                                hori.iconResId = R.drawable.btn_building;
                                hori.name = "建筑建材";
                                hori.url = "http://www.citylocal.example/mshop/index/cat/308";
                                break;
                            case 2:
                                resId = R.drawable.btn_merchants;
                                url = "http://www.citylocal.example/mshop/index/Identity/2";
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 2;
                                item.toShopBean.orderIndex = 1;
                                item.toShopBean.cateId = 0;

                                hori.iconResId = R.drawable.btn_rent;
                                hori.name = "租房";
                                hori.url = "http://www.citylocal.example/mshop/index/cat/257";
                                break;
                            case 3:
                                resId = R.drawable.btn_box;
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 1;
                                item.toUnfoldBean.cateName = "全部";
                                item.toUnfoldBean.tabName = "闲置";

                                hori.iconResId = R.drawable.btn_clothing;
                                hori.name = "服装";
                                hori.url = "http://www.citylocal.example/mshop/index/cat/10/Identity/2";
                                break;
                            case 4:
                                resId = R.drawable.btn_personal;
                                url = "http://www.citylocal.example/mshop/home/cat/392";
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 1;
                                item.toShopBean.orderIndex = 0;
                                item.toShopBean.cateId = 0;

                                hori.iconResId = R.drawable.btn_electrical;
                                hori.name = "家用电器";
                                hori.url = "http://www.citylocal.example/mshop/index/cat/393";
                                break;
                            case 5:
                                resId = R.drawable.btn_earth;
                                // The grid item in this case attaches no target bean, so its label
                                // url "全球购" is its only link field.
                                url = "全球购";

                                hori.iconResId = R.drawable.btn_hardware;
                                hori.name = "五金";
                                hori.url = "";
                                break;
                            case 6:
                                resId = R.drawable.btn_agent;
                                url = "http://www.citylocal.example/mshop/index/Identity/1";
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 3;
                                item.toShopBean.orderIndex = 1;
                                item.toShopBean.cateId = 0;

                                hori.iconResId = R.drawable.btn_goods;
                                hori.name = "国外商品";
                                hori.url = "";
                                break;
                            case 7:
                                resId = R.drawable.btn_enterprise;
                                url = "http://www.citylocal.example/mshop/index/Identity/3";
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 4;
                                item.toShopBean.orderIndex = 1;
                                item.toShopBean.cateId = 0;

                                hori.iconResId = R.drawable.btn_digital;
                                hori.name = "数码";
                                hori.url = "http://www.citylocal.example/mshop/index/cat/195";
                                break;
                            case 8:
                                resId = R.drawable.btn_personalmall;
                                url = "个人";
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 1;
                                item.toShopBean.orderIndex = 0;
                                item.toShopBean.cateId = 0;

                                // This horizontal entry repeats the icon, name and url of case 4's
                                // entry. It is still a separate object, so the two can be edited
                                // independently.
                                hori.iconResId = R.drawable.btn_electrical;
                                hori.name = "家用电器";
                                hori.url = "http://www.citylocal.example/mshop/index/cat/393";
                                break;
                            case 9:
                                resId = R.drawable.btn_enterprisemall;
                                url = "企业";
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 4;
                                item.toShopBean.orderIndex = 1;
                                item.toShopBean.cateId = 0;

                                // Cases 9 and 10 use the same icon m8 and the same name and url
                                // for their horizontal entries. Case 11 uses m5 with the same url
                                // as cases 4 and 8.
                                hori.iconResId = R.drawable.m8;
                                hori.name = "数码";
                                hori.url = "http://www.citylocal.example/mshop/index/cat/195";
                                break;
                            case 10:
                                resId = R.drawable.btn_merchantsmall;
                                url = "实体店";
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 2;
                                item.toShopBean.orderIndex = 1;
                                item.toShopBean.cateId = 0;

                                hori.iconResId = R.drawable.m8;
                                hori.name = "数码";
                                hori.url = "http://www.citylocal.example/mshop/index/cat/195";
                                break;
                            case 11:
                                resId = R.drawable.btn_agentmall;
                                url = "专卖店";
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 3;
                                item.toShopBean.orderIndex = 0;
                                item.toShopBean.cateId = 0;

                                hori.iconResId = R.drawable.m5;
                                hori.name = "家用电器";
                                hori.url = "http://www.citylocal.example/mshop/index/cat/393";
                                break;
                        }
                        // The same copy step as in section 0. Here it carries case 2's address
                        // into case 3, and every other case overwrites url before this point.
                        item.resId = resId;
                        item.url = url;
                        bean.resIdList.add(item);
                        bean.horizontalIcons.add(hori);
                    }
                    break;
                // This section has 8 entries. Three of them, cases 1, 4 and 7, assign no url and
                // so depend on the carry-over.
                case 2://本地事
                    resId = 0;
                    url = null;
                    bean.title = new BlockBean.TitleBean();
                    bean.title.title = R.string.main_block_chat;
                    bean.title.url = "社交";

                    bean.resIdList = new ArrayList<>();
                    bean.horizontalIcons = new ArrayList<>();
                    for (int n = 0; n < 8; n++) {
                        BlockBean.GirdIconsBean item = new BlockBean.GirdIconsBean();
                        BlockBean.HorizontalIconsBean hori = new BlockBean.HorizontalIconsBean();
                        switch (n) {
                            case 0:
                                resId = R.drawable.btn_social;
                                // The grid url here is the label "社交", the same text as this
                                // section's title url.
                                url = "社交";

                                hori.iconResId = R.drawable.btn_topic;
                                hori.name = "话题讨论";
                                hori.url = "http://www.citylocal.example/mshequn.html";
                                break;
                            case 1:
                                resId = R.drawable.btn_vote;

                                hori.iconResId = R.drawable.btn_livevideo;
                                hori.name = "直播";
                                hori.url = "";
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 4;
                                item.toUnfoldBean.cateName = "全部";
                                item.toUnfoldBean.tabName = "投票";
                                break;
                            case 2:
                                resId = R.drawable.btn_video;
                                url = "http://www.citylocal.example/mnews/index/cate_id/16/leixing/0/stats/0";
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 2;
                                item.toUnfoldBean.cateName = "全部";
                                item.toUnfoldBean.tabName = "视频";

                                hori.iconResId = R.drawable.btn_comments;
                                hori.name = "评价";
                                hori.url = "";
                                break;
                            case 3:
                                resId = R.drawable.btn_party;
                                // The grid items of cases 3, 5 and 6 all use accountType 4 with
                                // category "全部". Cases 3 and 5 also repeat tab "投票" from case 1.
                                url = "http://www.citylocal.example/m_new_menu/enroll/newtype/all/leixing/0/stats/0";
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 4;
                                item.toUnfoldBean.cateName = "全部";
                                item.toUnfoldBean.tabName = "投票";

                                hori.iconResId = R.drawable.btn_public;
                                hori.name = "公益活动";
                                hori.url = "";
                                break;
                            case 4:
                                // No url is set here, so the item inherits case 3's
                                // ".../m_new_menu/enroll/..." address. Reordering cases 3 and 4
                                // would change which link this item receives.
                                resId = R.drawable.btn_community;
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 1;
                                item.toUnfoldBean.cateName = "全部";
                                item.toUnfoldBean.tabName = "社群";

                                hori.iconResId = R.drawable.btn_union;
                                hori.name = "联盟";
                                hori.url = "http://www.citylocal.example/lianmeng/index2.html";
                                break;
                            case 5:
                                resId = R.drawable.btn_activity;
                                url = "http://www.citylocal.example/m_new_menu/activity/newtype/all/city_id/7";
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 4;
                                item.toUnfoldBean.cateName = "全部";
                                item.toUnfoldBean.tabName = "投票";

                                hori.iconResId = R.drawable.btn_club;
                                hori.name = "俱乐部";
                                hori.url = "http://www.citylocal.example/mshequn/index/cate_id/43";
                                break;
                            case 6:
                                resId = R.drawable.btn_audio;
                                url = "http://www.citylocal.example/mnews/index/cate_id/71/leixing/0/stats/0";
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 4;
                                item.toUnfoldBean.cateName = "全部";
                                item.toUnfoldBean.tabName = "音频";

                                hori.iconResId = R.drawable.btn_group;
                                hori.name = "官方群";
                                hori.url = "http://www.citylocal.example/mshequn/index/cate_id/89";
                                break;
                            case 7:
                                // No url is set here, so the item inherits case 6's
                                // ".../cate_id/71/..." address. Nothing after this case uses the
                                // carried value, because the next section resets url.
                                resId = R.drawable.btn_live;
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 1;
                                item.toUnfoldBean.cateName = "全部";
                                item.toUnfoldBean.tabName = "直播";

                                hori.iconResId = R.drawable.btn_fellowship;
                                hori.name = "地区联谊";
                                hori.url = "http://www.citylocal.example/mshequn/index/cate_id/54";
                                break;
                        }
                        // Copies the carried values after the switch. In this section that means
                        // cases 1, 4 and 7 receive the url of the entry just before them.
                        item.resId = resId;
                        item.url = url;
                        bean.resIdList.add(item);
                        bean.horizontalIcons.add(hori);
                    }
                    break;
                // Every case in this section sets both resId and url, so no item depends on
                // carry-over here. Every horizontal entry in it has no target bean.
                case 3://本地服
                    resId = 0;
                    url = null;
                    bean.title = new BlockBean.TitleBean();
                    bean.title.title = R.string.main_block_service;
                    bean.title.url = "服务";

                    bean.resIdList = new ArrayList<>();
                    bean.horizontalIcons = new ArrayList<>();
                    for (int n = 0; n < 8; n++) {
                        BlockBean.GirdIconsBean item = new BlockBean.GirdIconsBean();
                        BlockBean.HorizontalIconsBean hori = new BlockBean.HorizontalIconsBean();
                        switch (n) {
                            case 0:
                                resId = R.drawable.btn_hr;
                                // The grid items alternate between toUnfoldBean, used in cases 0,
                                // 2, 4 and 7, and toShopBean, used in cases 1, 3, 5 and 6.
                                url = "http://www.citylocal.example/mshop/gerenjianzhihangye/shop_id/827/filter/4/cate_id/0.html";
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 1;
                                item.toUnfoldBean.cateName = "全部";
                                item.toUnfoldBean.tabName = "人力资源";

                                hori.iconResId = R.drawable.btn_maintenance;
                                hori.name = "维修";
                                hori.url = "";
                                break;
                            case 1:
                                resId = R.drawable.btn_enterprise_;
                                url = "http://www.citylocal.example/mshop/index/cat/751/Identity/2";
                                // The cateId set below equals the number after "cat/" in this
                                // item's url: 751 here, then 400 in case 3, 832 in case 5 and 358
                                // in case 6. Changing one without the other makes the two fields
                                // disagree.
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 2;
                                item.toShopBean.orderIndex = 1;
                                item.toShopBean.cateId = 751;

                                hori.iconResId = R.drawable.btn_space;
                                hori.name = "开通空间";
                                hori.url = "";
                                break;
                            case 2:
                                resId = R.drawable.btn_charity;
                                url = "http://www.citylocal.example/m_new_menus/publicactivity/shop_id/328/newtype/all/leixing/0/stats/0";
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 2;
                                item.toUnfoldBean.tabName = "公益";
                                item.toUnfoldBean.cateName = "全部";

                                hori.iconResId = R.drawable.btn_internet;
                                hori.name = "互联网";
                                hori.url = "http://www.citylocal.example/mnews/official/cate_id/146";
                                break;
                            case 3:
                                resId = R.drawable.btn_installation;
                                url = "http://www.citylocal.example/mshop/index/cat/400/Identity/2";
                                // cateId 400 matches the ".../cat/400/..." segment of the url
                                // above it, and orderIndex is 0 here where case 1 uses 1.
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 2;
                                item.toShopBean.orderIndex = 0;
                                item.toShopBean.cateId = 400;

                                hori.iconResId = R.drawable.btn_housekeeping;
                                hori.name = "找家政";
                                hori.url = "";
                                break;
                            case 4:
                                resId = R.drawable.btn_official_;
                                // The grid url here is the label "官方服务" rather than an address,
                                // and the item opens a toUnfoldBean with tab "公益", the same tab as
                                // case 2.
                                url = "官方服务";
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 2;
                                item.toUnfoldBean.cateName = "全部";
                                item.toUnfoldBean.tabName = "公益";

                                hori.iconResId = R.drawable.btn_enter;
                                hori.name = "商家入驻";
                                hori.url = "";
                                break;
                            case 5:
                                resId = R.drawable.btn_association;
                                url = "http://www.citylocal.example/mshop/index/cat/832/Identity/2";
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 2;
                                item.toShopBean.orderIndex = 1;
                                item.toShopBean.cateId = 832;

                                hori.iconResId = R.drawable.btn_wholesale;
                                hori.name = "零售批发";
                                hori.url = "";
                                break;
                            case 6:
                                resId = R.drawable.btn_logistics;
                                url = "http://www.citylocal.example/mshop/index/cat/358/Identity/2";
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 2;
                                item.toShopBean.orderIndex = 0;
                                item.toShopBean.cateId = 358;

                                hori.iconResId = R.drawable.btn_service;
                                hori.name = "中介服务";
                                hori.url = "";
                                break;
                            case 7:
                                resId = R.drawable.btn_seek_;
                                url = "http://www.citylocal.example/mshop/gerenjianzhihangye/shop_id/328/filter/5.html";
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 1;
                                item.toUnfoldBean.cateName = "全部";
                                item.toUnfoldBean.tabName = "寻人启事";

                                hori.iconResId = R.drawable.btn_catering;
                                hori.name = "餐饮行业";
                                hori.url = "";
                                break;
                        }
                        // The same copy step as in the earlier sections. Here it only stores each
                        // case's own values, because every case set both.
                        item.resId = resId;
                        item.url = url;
                        bean.resIdList.add(item);
                        bean.horizontalIcons.add(hori);
                    }
                    break;
                // Every case in this section sets url. Five of them set it to the empty string,
                // which is a distinct value from the null that a missing assignment would carry at
                // the start of a section.
                case 4://本地数
                    resId = 0;
                    url = null;
                    bean.title = new BlockBean.TitleBean();
                    bean.title.title = R.string.main_block_data;
                    bean.title.url = "大数据";

                    bean.resIdList = new ArrayList<>();
                    bean.horizontalIcons = new ArrayList<>();
                    for (int n = 0; n < 8; n++) {
                        BlockBean.GirdIconsBean item = new BlockBean.GirdIconsBean();
                        BlockBean.HorizontalIconsBean hori = new BlockBean.HorizontalIconsBean();
                        switch (n) {
                            case 0:
                                resId = R.drawable.btn_brand;
                                url = "http://www.citylocal.example/mshop/index/Identity/2";
                                // All grid items in this section except case 3 get a toShopBean
                                // with accountType 2 and cateId 0. Only orderIndex differs: it is
                                // 1 in cases 0 and 7 and 0 in the rest.
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 2;
                                item.toShopBean.orderIndex = 1;
                                item.toShopBean.cateId = 0;

                                hori.iconResId = R.drawable.btn_place;
                                hori.name = "地方效益";
                                hori.url = "";
                                break;
                            case 1:
                                resId = R.drawable.btn_industry;
                                url = "";
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 2;
                                item.toShopBean.orderIndex = 0;
                                item.toShopBean.cateId = 0;

                                hori.iconResId = R.drawable.btn_houseprices;
                                hori.name = "房价排行";
                                hori.url = "";
                                break;
                            case 2:
                                resId = R.drawable.btn_national;
                                url = "http://www.citylocal.example/mshop/home/cat/392";
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 2;
                                item.toShopBean.orderIndex = 0;
                                item.toShopBean.cateId = 0;

                                hori.iconResId = R.drawable.btn_quality;
                                hori.name = "商品质量";
                                hori.url = "";
                                break;
                            case 3:
                                // This grid item attaches no target bean. Its only link is the url
                                // set below, which is the same address used as the horizontal url
                                // in section 2, case 0.
                                resId = R.drawable.btn_dynamic_;
                                url = "http://www.citylocal.example/mshequn.html";

                                hori.iconResId = R.drawable.btn_competition;
                                hori.name = "行业竞争";
                                hori.url = "";
                                break;
                            case 4:
                                resId = R.drawable.btn_place_;
                                url = "";
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 2;
                                item.toShopBean.orderIndex = 0;
                                item.toShopBean.cateId = 0;

                                hori.iconResId = R.drawable.btn_elder;
                                hori.name = "养老";
                                hori.url = "";
                                break;
                            case 5:
                                resId = R.drawable.btn_sales;
                                url = "";
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 2;
                                item.toShopBean.orderIndex = 0;
                                item.toShopBean.cateId = 0;

                                hori.iconResId = R.drawable.btn_future;
                                hori.name = "未来发展";
                                hori.url = "";
                                break;
                            case 6:
                                resId = R.drawable.btn_education_;
                                url = "";
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 2;
                                item.toShopBean.orderIndex = 0;
                                item.toShopBean.cateId = 0;

                                hori.iconResId = R.drawable.btn_production;
                                hori.name = "生产厂家";
                                // This horizontal entry gets a toShopBean, with accountType 4,
                                // orderIndex 1 and cateId 0, and no url assignment. It is the only
                                // horizontal entry in this section with a target bean.
                                hori.toShopBean = new BlockBean.ToShopBean();
                                hori.toShopBean.accountType = 4;
                                hori.toShopBean.orderIndex = 1;
                                hori.toShopBean.cateId = 0;
                                break;
                            case 7:
                                resId = R.drawable.btn_development;
                                url = "http://www.citylocal.example/mshop/home/cat/392.html";
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 2;
                                item.toShopBean.orderIndex = 1;
                                item.toShopBean.cateId = 0;

                                hori.iconResId = R.drawable.btn_education;
                                hori.name = "教育分析";
                                hori.url = "";
                                break;
                        }
                        // url is copied before resId here, the reverse of the earlier sections.
                        // The two fields are independent, so the order has no effect.
                        item.url = url;
                        item.resId = resId;
                        bean.resIdList.add(item);
                        bean.horizontalIcons.add(hori);
                    }
                    break;
                // In this section url starts at null from the reset and is not assigned until case
                // 4, so grid items 0 to 3 all end with a null url. Items 4 to 7 get the empty
                // string.
                case 5://官方服务
                    resId = 0;
                    url = null;
                    bean.title = new BlockBean.TitleBean();
                    bean.title.title = R.string.main_block_official_service;
                    bean.title.url = "服务";

                    bean.resIdList = new ArrayList<>();
                    bean.horizontalIcons = new ArrayList<>();
                    for (int n = 0; n < 8; n++) {
                        BlockBean.GirdIconsBean item = new BlockBean.GirdIconsBean();
                        BlockBean.HorizontalIconsBean hori = new BlockBean.HorizontalIconsBean();
                        switch (n) {
                            case 0:
                                resId = R.drawable.btn_operating;
                                // No url is assigned here, so this item's url is the null set by
                                // the section reset. Its toUnfoldBean is given accountType, tab
                                // and category.
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 2;
                                item.toUnfoldBean.tabName = "客服";
                                item.toUnfoldBean.cateName = "全部";

                                hori.iconResId = R.drawable.btn_business;
                                hori.name = "商学院";
                                hori.url = "";
                                break;
                            case 1:
                                // Cases 1 and 2 set only the grid icon. Their items get no target
                                // bean and the null url carried from the reset.
                                resId = R.drawable.btn_love;

                                hori.iconResId = R.drawable.btn_placegroup;
                                hori.name = "本地帮";
                                hori.url = "";
                                break;
                            case 2:
                                resId = R.drawable.btn_vip;

                                hori.iconResId = R.drawable.btn_ass;
                                hori.name = "售后服务";
                                hori.url = "";
                                break;
                            case 3:
                                resId = R.drawable.btn_ad;
                                // This toUnfoldBean gets an accountType and a tab but no category
                                // name, and the same is true in cases 6 and 7. Those category
                                // fields keep whatever default BlockBean.ToUnfoldBean gives them.
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 2;
                                item.toUnfoldBean.tabName = "运维中心";

                                hori.iconResId = R.drawable.btn_about;
                                hori.name = "关于我们";
                                hori.url = "";
                                break;
                            case 4:
                                resId = R.drawable.btn_open;
                                url = "";
                                item.toShopBean = new BlockBean.ToShopBean();
                                item.toShopBean.accountType = 2;
                                item.toShopBean.orderIndex = 0;
                                item.toShopBean.cateId = 0;

                                // From case 4 to case 7, the horizontal entries get an empty name
                                // and no iconResId assignment. Case 6 also gets no url assignment.
                                hori.name = "";
                                hori.url = "";
                                break;
                            case 5:
                                resId = R.drawable.btn_prdepartment;
                                url = "";

                                hori.name = "";
                                hori.url = "";
                                break;
                            case 6:
                                resId = R.drawable.btn_logistics_;
                                url = "";
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 4;
                                item.toUnfoldBean.tabName = "物流运输";

                                hori.name = "";
                                // This horizontal entry receives both a toShopBean and a
                                // toUnfoldBean whose fields are left unassigned. It is the only
                                // entry in the method that carries two target beans.
                                hori.toShopBean = new BlockBean.ToShopBean();
                                hori.toShopBean.accountType = 4;
                                hori.toShopBean.orderIndex = 1;
                                hori.toShopBean.cateId = 0;
                                hori.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                break;
                            case 7:
                                resId = R.drawable.btn_technology;
                                url = "";
                                item.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                item.toUnfoldBean.accountType = 2;
                                item.toUnfoldBean.tabName = "技术开发";

                                hori.name = "";
                                hori.url = "";
                                // This horizontal entry gets a toUnfoldBean with no fields
                                // assigned, unlike the filled ones that sections 0 and 5 give
                                // their grid items.
                                hori.toUnfoldBean = new BlockBean.ToUnfoldBean();
                                break;
                        }
                        // Copies the carried values. For cases 0 to 3 this stores null in url, and
                        // for cases 4 to 7 it stores the empty string.
                        item.url = url;
                        item.resId = resId;
                        bean.resIdList.add(item);
                        bean.horizontalIcons.add(hori);
                    }
                    break;
            }
            // Runs after the switch for every value of i, so the bean is appended whether or not a
            // case matched. The list length therefore always equals the outer loop bound.
            list.add(bean);
        }
        // The returned list holds six sections in the order 0 to 5. It is a new ArrayList, so
        // callers may reorder or extend it without affecting later calls.
        return list;
    }

}
