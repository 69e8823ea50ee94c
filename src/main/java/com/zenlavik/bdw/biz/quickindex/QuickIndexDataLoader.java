/*
 * Supplies the quick-index screen with two kinds of data, both built from code and string
 * resources: a fixed list of ten categories and, for a given tab title, a list of grouped shortcut
 * entries parsed from JSON. QuickIndexPresenter calls loadCategories or loadQuickTabs, and each
 * builds its result and calls straight back into that same presenter, so the view update happens
 * synchronously inside the load call. Categories are kept in a static list shared by every loader
 * instance. The tab JSON is chosen by comparing the tab text with string resources, and a tab that
 * matches none, or JSON that fails to parse, produces no callback at all.
 */
package com.zenlavik.bdw.biz.quickindex;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.QuickTabBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.biz.main.fragments.homepage.blocks.HomeTabs;
import com.zenlavik.bdw.tools.EntitySerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private, so only classes in this package, such as QuickIndexPresenter, can create it;
 * apart from the presenter reference it holds no instance state, and the category cache is static.
 */
class QuickIndexDataLoader {
    /**
     * Receives every result; the load methods call it without a null check, so it must be
     * non-null.
     */
    private final QuickIndexPresenter presenter;

    /**
     * QuickIndexPresenter.createLoader passes itself here, so the loader and the presenter refer
     * to each other.
     */
    QuickIndexDataLoader(QuickIndexPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Static, so the ten category beans are built once per process and then reused by every loader
     * and presenter instance. The list object itself is handed to the presenter, so any change a
     * receiver makes to it (adding, removing or editing beans) carries into later loadCategories
     * calls. Names are resolved when the list is first filled, and nothing in this class clears
     * it, so text resolved in one language stays in that language for later calls.
     */
    private static final List<LibraryCateBean.CateListBean> cachedCategories = new ArrayList<>();

    /**
     * Fills the cache on first use and then passes the cached list to the presenter. Example: on
     * the first call the list is empty, so ten beans with ids "0" through "9" are added and shown;
     * on the second call the size is 10, the loop is skipped and the same ten beans are shown
     * again.
     */
    public void loadCategories() {
        // Emptiness is the only signal that the cache needs building, so if a receiver ever
        // empties the list, the next call rebuilds all ten entries.
        if (cachedCategories.isEmpty()) {
            // Exactly ten categories, indexes 0 to 9. The index is used both as the id and as the
            // argument to HomeTabs.titleResId, so raising the bound requires titleResId to return
            // a valid string resource for each new index, or getString throws.
            for (int i = 0; i < 10; i++) {
                LibraryCateBean.CateListBean bean = new LibraryCateBean.CateListBean();
                // The id is the decimal string of the loop index; for example, index 3 gives "3".
                bean.id = String.valueOf(i);
                // BaseApp.instance must be set before the first call. The text is looked up once
                // here and stored, not re-read later.
                bean.name = BaseApp.instance.getString(HomeTabs.titleResId(i));
                cachedCategories.add(bean);
            }
        }
        // Runs on every call, whether the list was cached or freshly built, so the presenter
        // receives the same list object each time.
        presenter.showCategories(cachedCategories);
    }

    /**
     * Resolves the tab's built-in JSON, parses it as a list of QuickTabBean and forwards the
     * result together with the original tab text, so the view can tell which tab the list belongs
     * to. Example: a tab equal to the string of R.string.main_block_tab_4 selects the three-group
     * array below, and the view receives that parsed list with the same tab string.
     */
    public void loadQuickTabs(String tab) {
        // Stays null unless parsing completes and returns a value, which lets the single null
        // check below cover every failure path.
        List<QuickTabBean> list = null;
        // Any exception from either the lookup or the parsing is swallowed, including one raised
        // while reading BaseApp.instance inside getDefaultTabJson, so a failure here is silent to
        // both the presenter and the view.
        try {
            // The anonymous TypeToken subclass keeps the generic type List<QuickTabBean> available
            // at runtime, which a plain List.class could not express. When getDefaultTabJson
            // returns null because the tab matched nothing, the outcome is left to the serializer:
            // a null result and an exception both end with no presenter call.
            list = EntitySerializer.deserializerType(getDefaultTabJson(tab), new TypeToken<List<QuickTabBean>>() {
            }.getType());
        } catch (Exception ignore) {
            //内置json解析失败时忽略
        }
        // An unknown tab or a failed parse therefore sends the view nothing at all, neither an
        // empty list nor an error.
        if (list != null) {
            // The presenter drops this result if its view is already detached.
            presenter.showQuickTabs(list, tab);
        }
    }

    /**
     * Maps a tab's display text to its JSON by comparing it, in order, against the strings of
     * R.string.main_block_tab_2 through main_block_tab_9; the first equal string wins and later
     * branches are not checked. Text equal to none of them, including null, returns null. Because
     * the comparison is against resolved strings, the caller must pass the text in the same
     * language the resources currently resolve to.
     */
    private static String getDefaultTabJson(String tab) {
        // Each array literal below has the same shape: top-level elements are groups with a title
        // and a list of entries, and each entry carries name, action, tabName, accountType,
        // orderIndex, cateName, id and url. Whitespace and indentation inside the strings vary,
        // but JSON parsing ignores whitespace between tokens.
        String json = null;
        // TextUtils.equals treats two nulls as equal and a single null as unequal, and getString
        // does not return null, so a null tab falls through every branch.
        if (TextUtils.equals(tab, BaseApp.instance.getString(R.string.main_block_tab_2))) {
            // Five groups titled ① to ⑤, with twelve entries in all. Entries with action web carry
            // a url, except one whose url is null. The unfold entries instead set tabName and
            // cateName, with accountType 1. The last group uses action shop with accountType 1.
            json = "[\n" +
                    "{\n" +
                    "    \"title\": \"① 信息类\",\n" +
                    "    \"list\": [\n" +
                    "        {\n" +
                    "            \"name\": \"信息搜索\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": \"http://www.portal.example/mindex/searchsd\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"name\": \"教程搜索\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"教程\",\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"② 买卖类\",\n" +
                    "    \"list\": [\n" +
                    "        {\n" +
                    "            \"name\": \"抢购搜索\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": \"http://www.portal.example/mtuan/index.html\"\n" +
                    "        },\n" +
                    "{\n" +
                    "            \"name\": \"闲置搜索\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\":\"http://www.portal.example/auidom2/index.html\"\n" +
                    "}\n" +
                    "        \n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"③ 社交类\",\n" +
                    "    \"list\": [\n" +
                    "        {\n" +
                    "            \"name\": \"社群搜索\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": \"http://www.portal.example/mshequn.html\"\n" +
                    "        },\n" +
                    "           {\n" +
                    "            \"name\": \"聚会搜索\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": \"http://www.portal.example/m_new_menu/party/newtype/all.html\"\n" +
                    "        },\n" +
                    " {\n" +
                    "            \"name\": \"投票搜索\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": \"http://www.portal.example/m_new_menu/vote/newtype/all/city_id/7.html\"\n" +
                    "        }\n" +
                    ",\n" +
                    " {\n" +
                    "            \"name\": \"报名搜索\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": \"http://www.portal.example/m_new_menu/enroll/newtype/all.html\"\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"④ 服务类\",\n" +
                    "    \"list\": [\n" +
                    "        {\n" +
                    "            \"name\": \"公益搜索\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"公益\",\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        },{\n" +
                    "            \"name\": \"官方服务\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"⑤ 数据类\",\n" +
                    "    \"list\": [\n" +
                    "        {\n" +
                    "            \"name\": \"行业收益\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }, {\n" +
                    "            \"name\": \"地方排行\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}\n" +
                    "]";
        } else if (TextUtils.equals(tab, BaseApp.instance.getString(R.string.main_block_tab_3))) {
            // Four groups. The titles keep their circled numerals, so this array runs ①, ②, ④, ⑤.
            // The second group's first four entries add a tagName field that no other array here
            // uses, and one of them has orderIndex 1, the only nonzero orderIndex in these
            // literals. The two space entries in the ④ group are the only ones in this array with
            // a nonzero id, and accountType here takes the values 0, 1, 2 and 4.
            json = "[\n" +
                    "{\n" +
                    "    \"title\": \"① 信息类\",\n" +
                    "    \"list\": [ \n" +
                    "{\n" +
                    "            \"name\": \"买案例\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"案例\",\n" +
                    "            \"accountType\": 2,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"② 买卖类\",\n" +
                    "    \"list\": [\n" +
                    " {\n" +
                    "           \"name\": \"个人\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"tagName\": \"C2C\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        },\n" +
                    " {\n" +
                    "           \"name\": \"实体店\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 2,\n" +
                    "            \"orderIndex\": 1,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"tagName\": \"O2O\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"name\": \"代理商\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"tagName\": \"B2C\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": \"http://www.portal.example/mmalll/shop.html\"\n" +
                    "        },\n" +
                    "{\n" +
                    "            \"name\": \"生产厂\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"tagName\": \"F2C\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\":\"http://www.portal.example/xianhou/shop.html\"\n" +
                    "},\n" +
                    "{\n" +
                    "            \"name\": \"买二手\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\":\"http://www.portal.example/auidom2/index.html\"\n" +
                    "}\n" +
                    "        \n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"④ 服务类\",\n" +
                    "    \"list\": [\n" +
                    "        {\n" +
                    "            \"name\": \"物流服务\",\n" +
                    "            \"action\": \"space\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 4,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 1903,\n" +
                    "            \"url\": null\n" +
                    "        },{\n" +
                    "            \"name\": \"安装售后\",\n" +
                    "            \"action\": \"space\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 4,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 1904,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"⑤ 数据类\",\n" +
                    "    \"list\": [\n" +
                    "        {\n" +
                    "            \"name\": \"商家服务\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }, {\n" +
                    "            \"name\": \"商品质量\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }, {\n" +
                    "            \"name\": \"店铺投诉\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}\n" +
                    "]";
        } else if (TextUtils.equals(tab, BaseApp.instance.getString(R.string.main_block_tab_4))) {
            // Three groups, ①, ② and ⑤, with five entries. This is the only array here with action
            // publish. Those two entries set tabName but leave cateName null and accountType 0,
            // unlike the unfold entry in ①, which sets both and uses accountType 2.
            json = "[\n" +
                    "{\n" +
                    "    \"title\": \"① 信息类\",\n" +
                    "    \"list\": [ \n" +
                    "{\n" +
                    "            \"name\": \"发布头条\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"头条\",\n" +
                    "            \"accountType\": 2,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"② 买卖类\",\n" +
                    "    \"list\": [\n" +
                    " {\n" +
                    "           \"name\": \"发布货源\",\n" +
                    "            \"action\": \"publish\",\n" +
                    "            \"tabName\": \"货源\",\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        },\n" +
                    " {\n" +
                    "            \"name\": \"发布商品\",\n" +
                    "            \"action\": \"publish\",\n" +
                    "            \"tabName\": \"商品\",\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"name\": \"发布抢购\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": \"http://www.portal.example/mtuan/index.html\"\n" +
                    "        }\n" +
                    "        \n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"⑤ 数据类\",\n" +
                    "    \"list\": [\n" +
                    "        {\n" +
                    "            \"name\": \"评价\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}\n" +
                    "]";
        } else if (TextUtils.equals(tab, BaseApp.instance.getString(R.string.main_block_tab_5))) {
            // Five groups with nine entries. The two unfold entries in ① share the same tabName
            // and accountType and differ only in name and cateName. The single service entry in ④
            // is the only one in this array with a nonzero id, and it also carries a url.
            json = "[\n" +
                    "{\n" +
                    "    \"title\": \"① 信息类\",\n" +
                    "    \"list\": [ \n" +
                    "{\n" +
                    "            \"name\": \"政治时事\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"头条\",\n" +
                    "            \"accountType\": 2,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"政府\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        },\n" +
                    "        {\n" +
                    "             \"name\": \"社会热点\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"头条\",\n" +
                    "            \"accountType\": 2,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"热点\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"② 买卖类\",\n" +
                    "    \"list\": [\n" +
                    " \n" +
                    "        {\n" +
                    "            \"name\": \"二手房\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": \"http://www.portal.example/auidom2/index/channel_id/5/area_id/all\"\n" +
                    "        },  {\n" +
                    "            \"name\": \"二手车\",\n" +
                    "            \"action\": \"web\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 0,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": \"http://www.portal.example/auidom2/index/channel_id/2/area_id/all\"\n" +
                    "        }\n" +
                    "        \n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"③ 社交类\",\n" +
                    "    \"list\": [\n" +
                    "         {\n" +
                    "             \"name\": \"问答\",\n" +
                    "            \"action\": \"unfold\",\n" +
                    "            \"tabName\": \"问答\",\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"④ 服务类\",\n" +
                    "    \"list\": [\n" +
                    "        {\n" +
                    "            \"name\": \"问客服\",\n" +
                    "            \"action\": \"service\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 4,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": null,\n" +
                    "            \"id\": 1166,\n" +
                    "            \"url\": \"http://www.portal.example/mshop/gerenjianzhihangye/shop_id/827/filter/4/cate_id/0.html\"\n" +
                    "        }    ]\n" +
                    "},\n" +
                    "{\n" +
                    "    \"title\": \"⑤ 数据类\",\n" +
                    "    \"list\": [\n" +
                    "        {\n" +
                    "            \"name\": \"全国经济\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }, {\n" +
                    "            \"name\": \"房价排行\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }, {\n" +
                    "            \"name\": \"就业排行\",\n" +
                    "            \"action\": \"shop\",\n" +
                    "            \"tabName\": null,\n" +
                    "            \"accountType\": 1,\n" +
                    "            \"orderIndex\": 0,\n" +
                    "            \"cateName\": \"全部\",\n" +
                    "            \"id\": 0,\n" +
                    "            \"url\": null\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}\n" +
                    "]";
        } else if (TextUtils.equals(tab, BaseApp.instance.getString(R.string.main_block_tab_6))) {
            // Tabs 6 to 9 take their JSON from static fields of QuickIndexConfig, returned
            // unchanged; whatever those fields hold goes through the same parse and the same
            // silent-failure path in loadQuickTabs.
            json = QuickIndexConfig.shopQuickIndexJson;
        } else if (TextUtils.equals(tab, BaseApp.instance.getString(R.string.main_block_tab_7))) {
            json = QuickIndexConfig.findQuickIndexJson;
        } else if (TextUtils.equals(tab, BaseApp.instance.getString(R.string.main_block_tab_8))) {
            json = QuickIndexConfig.publicQuickIndexJson;
        } else if (TextUtils.equals(tab, BaseApp.instance.getString(R.string.main_block_tab_9))) {
            // This is the last branch, so text matching none of the eight strings leaves json
            // null.
            json = QuickIndexConfig.playQuickIndexJson;
        }
        // Null here only means that no branch matched; an unknown tab is not an error in this
        // method.
        return json;
    }
}
