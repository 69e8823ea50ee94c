/*
 * Caches screen data between launches in the "temp_info" preferences file, which it shares with
 * CityCache: home page data, many per-feature category lists, shop header tabs and four shop
 * category entries. Each save method serializes through EntitySerializer to a fixed key, and each
 * get method reads that key back with a matching type, returning null when deserialization throws.
 * Category lists pass through three private loaders that differ only in element type, so the data
 * saved under a key must have the shape its getter's loader expects. parseTabGroups splits the
 * cached tab list into three display groups and fills in position, colors, icons, title and
 * selection on each tab.
 */
package com.zenlavik.bdw.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.homepage.AlladBean;
import com.zenlavik.bdw.bean.homepage.HomePageBean;
import com.zenlavik.bdw.bean.homepage.TabBean;
import com.zenlavik.bdw.bean.sh.CategoryBean;
import com.zenlavik.bdw.bean.sh.ShopCateBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.biz.personalspace.space.TabDataManager;
import com.zenlavik.bdw.tools.EntitySerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TempInfoCache {
    private static SharedPreferences tempPrefs(Context ctx) {
        if (ctx == null) {
            // A null context falls back to the BaseApp instance, so preference access works with
            // null; parseTabGroups still needs a real context to resolve titles.
            return tempPrefs(BaseApp.getInstance());
        } else {
            return ctx.getSharedPreferences("temp_info", Context.MODE_PRIVATE);
        }
    }

    public static void saveHomePage(Context ctx, HomePageBean data) {
        // A null bean removes the entry instead of storing an empty value.
        if (data == null) {
            tempPrefs(ctx).edit().remove("home_page_data").apply();
        } else {
            String content = EntitySerializer.serializerEntity(data);
            tempPrefs(ctx).edit().putString("home_page_data", content).apply();
        }
    }
    //保存首页的数据列表
    public static void saveAlladList(Context ctx, List<AlladBean> data) {
        // The list is written with serializerEntity, but getAlladBean reads it through
        // deserializerType as an ArrayList<AlladBean>, so both sides depend on the same JSON array
        // shape.
        if (data == null) {
            tempPrefs(ctx).edit().remove("home_page_data2").apply();
        } else {
            String content = EntitySerializer.serializerEntity(data);
            tempPrefs(ctx).edit().putString("home_page_data2", content).apply();
        }
    }

    public static HomePageBean getHomePage(Context ctx) {
        HomePageBean ret = null;
        String content = tempPrefs(ctx).getString("home_page_data", null);
        try {
            // Any exception from deserializing, for example on malformed stored text, is swallowed
            // and null is returned.
            ret = EntitySerializer.deserializerEntity(content, HomePageBean.class);
        } catch (Exception e) {
        }
        return ret;
    }

    public static List<AlladBean> getAlladBean(Context ctx) {
        List<AlladBean> ret = null;
        String content = tempPrefs(ctx).getString("home_page_data2", null);
        try {
            // The anonymous TypeToken subclass keeps the full ArrayList<AlladBean> type at
            // runtime, so the deserializer receives the element type and not just a raw list.
            ret = EntitySerializer.deserializerType(content, new TypeToken<ArrayList<AlladBean>>(){}.getType());
        } catch (Exception e) {
        }
        return ret;
    }

    //save categories
    private static void saveCateList(Context ctx, String key, List<?> cates) {
        // Shared writer for every category list. If serialization throws, content stays null, and
        // putString with null removes the key instead of keeping the previous list.
        String content = null;
        try {
            content = EntitySerializer.serializerList(cates);
        } catch (Exception e) {
        }
        tempPrefs(ctx).edit().putString(key, content).apply();
    }

    private static List<LibraryCateBean> loadLibraryCateList(Context ctx, String key) {
        // Reads a key as a list of LibraryCateBean, returning null on any exception. The lib,
        // news, source, course and interlocution lists use it.
        List<LibraryCateBean> ret = null;
        String content = tempPrefs(ctx).getString(key, null);
        try {
            Type type = new TypeToken<ArrayList<LibraryCateBean>>(){}.getType();
            ret = EntitySerializer.deserializerType(content, type);
        } catch (Exception e) {
        }
        return ret;
    }

    private static List<LibraryCateBean.CateListBean> loadLibraryCateItems(Context ctx, String key) {
        // Reads a key as a list of LibraryCateBean.CateListBean items. Used by the identity,
        // zuopin, benefit, video, audio, dynamic, vote, suggest and parttimejob lists.
        List<LibraryCateBean.CateListBean> ret = null;
        String content = tempPrefs(ctx).getString(key, null);
        try {
            Type type = new TypeToken<ArrayList<LibraryCateBean.CateListBean>>(){}.getType();
            ret = EntitySerializer.deserializerType(content, type);
        } catch (Exception e) {
        }
        return ret;
    }
    private static List<CategoryBean> loadCategoryList(Context ctx, String key) {
        // Reads a key as a list of CategoryBean, used by the personal, store, agent, nationwide
        // and shop industry lists.
        List<CategoryBean> ret = null;
        String content = tempPrefs(ctx).getString(key, null);
        try {
            Type type = new TypeToken<ArrayList<CategoryBean>>(){}.getType();
            ret = EntitySerializer.deserializerType(content, type);
        } catch (Exception e) {
        }
        return ret;
    }
    /**
     * Save methods accept List<?> and check no element type, so callers must pass elements whose
     * JSON matches what the paired getter deserializes.
     */
    public static void saveLibCateList(Context ctx, List<?> cates) {
        saveCateList(ctx, "lib_cate_list", cates);
    }
    public static List<LibraryCateBean> getLibCateList(Context ctx) {
        return loadLibraryCateList(ctx, "lib_cate_list");
    }

    public static void saveNewsCateList(Context ctx, List<?> cates) {
        saveCateList(ctx, "news_cate_list", cates);
    }
    public static List<LibraryCateBean> getNewsCateList(Context ctx) {
        return loadLibraryCateList(ctx, "news_cate_list");
    }

    public static void saveIdentityCateList(Context ctx, List<?> cates) {
        saveCateList(ctx, "identity_cate_list", cates);
    }
    public static List<LibraryCateBean.CateListBean> getIdentityCateList(Context ctx) {
        // Identity categories come back as flat CateListBean items, unlike the lib and news lists,
        // which hold whole LibraryCateBean entries.
        return loadLibraryCateItems(ctx, "identity_cate_list");
    }

    public static void saveZuopinCateList(Context ctx, List<?> cates) {
        saveCateList(ctx, "zuopin_cate_list", cates);
    }
    public static List<LibraryCateBean.CateListBean > getZuopinCateList(Context ctx) {
        return loadLibraryCateItems(ctx, "zuopin_cate_list");
    }

    public static void saveBenefitCateList(Context ctx, List<?> cates) {
        saveCateList(ctx, "benefit_cate_list", cates);
    }
    public static List<LibraryCateBean.CateListBean> getBenefitCateList(Context ctx) {
        return loadLibraryCateItems(ctx, "benefit_cate_list");
    }

    public static void saveSourceCateList(Context ctx, List<?> cates) {
        saveCateList(ctx, "source_cate_list", cates);
    }
    public static List<LibraryCateBean> getSourceCateList(Context ctx) {
        return loadLibraryCateList(ctx, "source_cate_list");
    }

    public static void saveCourseCateList(Context ctx, List<?> cates) {
        saveCateList(ctx, "course_cate_list", cates);
    }
    public static List<LibraryCateBean> getCourseCateList(Context ctx) {
        return loadLibraryCateList(ctx, "course_cate_list");
    }

    public static void saveInterlocutionCateList(Context ctx, List<?> cates) {
        saveCateList(ctx, "interlocution_cate_list", cates);
    }
    public static List<LibraryCateBean> getInterlocutionCateList(Context ctx) {
        return loadLibraryCateList(ctx, "interlocution_cate_list");
    }
    public static void saveVideoCateList(Context ctx, List<?> cates) {
        saveCateList(ctx, "video_cate_list", cates);
    }
    public static List<LibraryCateBean.CateListBean> getVideoCateList(Context ctx) {
        return loadLibraryCateItems(ctx, "video_cate_list");
    }

    public static void saveAudioCateList(Context ctx, List<?> cates) {
        saveCateList(ctx, "audio_cate_list", cates);
    }
    public static List<LibraryCateBean.CateListBean> getAudioCateList(Context ctx) {
        return loadLibraryCateItems(ctx, "audio_cate_list");
    }


    public static void saveDynamicCateList(Context ctx, List<?> cates) {
        saveCateList(ctx, "dynamic_cate_list", cates);
    }
    public static List<LibraryCateBean.CateListBean> getDynamicCateList(Context ctx) {
        return loadLibraryCateItems(ctx, "dynamic_cate_list");
    }

    public static void saveShopHeaderButton(Context ctx, List<TabBean> cates) {
        // Stored under the same fixed key that loadShopHeaderButton reads back through
        // parseTabGroups.
        saveTabBeans(ctx, "shop_header_button", cates);
    }


    public static void saveTabBeans(Context ctx, String key, List<TabBean> cates) {
        // cates must be non-null because isEmpty is called on it. A non-empty list first removes
        // the old entry; in both cases the serialized list is then written over the key.
        if (!cates.isEmpty()) {
            tempPrefs(ctx).edit().remove(key).apply();
        }
        String content = null;
        try {
            content = EntitySerializer.serializerList(cates);
        } catch (Exception e) {
        }
        // If serialization threw, content is null, and this put removes the key.
        tempPrefs(ctx).edit().putString(key, content).apply();
    }



    public static List<List<TabBean>> loadShopHeaderButton(Context ctx,  boolean isPersonal,String titleStr) {
        // isPersonal picks the color and icon set, and titleStr marks as selected the tab whose
        // resolved title equals it.
        return parseTabGroups(ctx, "shop_header_button",  isPersonal,titleStr);
    }



    public static List<List<TabBean>> parseTabGroups(Context ctx, String key, boolean isPersonal, String titleStr) {

        // tempPrefs tolerates a null ctx, but the resource lookups below do not, and their failure
        // is caught by the handler at the end.
        String content = tempPrefs(ctx).getString(key, null);
        //将Json数据进行解析
        List<List<TabBean>> list = new ArrayList<>();

        try {
            Type type = new TypeToken<ArrayList<TabBean>>(){}.getType();
            // Tabs are freshly deserialized on each call, so the field updates below change only
            // this call's objects and never the stored JSON.
            List<TabBean> cachedTabs = EntitySerializer.deserializerType(content, type);
            //第一组数据
            List<TabBean> listBeans1 = new ArrayList<>();
            // Cached tabs 0 to 8 keep their index as pos. When a tenth cached tab exists, index 9
            // becomes a synthetic more tab and the loop stops, so group one holds at most ten
            // entries. Example: 7 cached tabs give just those 7 with no more tab; 25 cached tabs
            // give tabs 0 to 8 plus the more tab.
            for (int i = 0; i < cachedTabs.size(); i++) {
                if (i != 9){
                    TabBean cateBean = cachedTabs.get(i);
                    cateBean.pos = i;
                    cateBean.isPersonal = isPersonal;
                    // isPersonal switches between two color pairs, one for normal text and one for
                    // selected text.
                    cateBean.normalColor = isPersonal ? R.color.textColor_666666 : R.color.textColor_333333;
                    cateBean.selectedColor = isPersonal ? R.color.themeColor : R.color.textColor_0093fa;

                    // Icons and the title are looked up in TabDataManager by the tab's sort value,
                    // not by its position.
                    cateBean.redId = TabDataManager.getNormalIconRes(cateBean.sort, isPersonal);
                    cateBean.redIdSelected = TabDataManager.getIconRes(cateBean.sort, isPersonal);

                    cateBean.stringResId = TabDataManager.getTitleRes(cateBean.sort, isPersonal);
                    // A tab is selected when the text of its title resource equals titleStr.
                    cateBean.isSelected = TextUtils.equals(ctx.getResources().getString(cateBean.stringResId), titleStr);

                    listBeans1.add(cateBean);
                }else {
                    //第一组
                    TabBean tabBean = new TabBean();
                    // Position 9 belongs to the more tab, which is why the later groups shift
                    // cached positions by one.
                    tabBean.pos = 9;
                    tabBean.isPersonal  = isPersonal;
                    tabBean.normalColor = isPersonal ? R.color.textColor_666666 : R.color.textColor_333333;
                    tabBean.selectedColor = isPersonal ? R.color.themeColor : R.color.textColor_0093fa;
                    tabBean.redId = TabDataManager.getMoreIconRes(isPersonal);
                    // sort -1 sets the more tab apart from cached tabs, whose icons and titles
                    // come from their own sort values.
                    tabBean.sort = -1;
                    // The selected icon is looked up with the loop index, which is 9 here, and not
                    // with a sort value.
                    tabBean.redIdSelected = TabDataManager.getIconRes(i, isPersonal);
                    tabBean.stringResId = TabDataManager.getMoreTitleRes();
                    listBeans1.add(tabBean);
                    // break ends group one; cached tabs from index 9 on are left to the next two
                    // loops.
                    break;
                }
            }
            list.add(listBeans1);
            //第二组数据
            List<TabBean> listBeans2 = new ArrayList<>();
            // Copies cached tabs 9 to 18 with pos shifted up by one, because the more tab holds
            // position 9. Example: 25 cached tabs give positions 10 to 19 here. With exactly 10
            // cached tabs this loop does not run, so group two is empty and cached tab 9 appears
            // in no group.
            for (int i = 9; i < cachedTabs.size() && cachedTabs.size() != 10 && i != 19; i++) {
                //第二组
                TabBean cateBean = cachedTabs.get(i);
                // i + 1 keeps positions unique across the groups after the inserted more tab.
                cateBean.pos = i + 1;
                cateBean.isPersonal = isPersonal;
                cateBean.normalColor = isPersonal ? R.color.textColor_666666 : R.color.textColor_333333;
                cateBean.selectedColor = isPersonal ? R.color.themeColor : R.color.textColor_0093fa;

                cateBean.redId = TabDataManager.getNormalIconRes(cateBean.sort, isPersonal);
                cateBean.redIdSelected = TabDataManager.getIconRes(cateBean.sort, isPersonal);

                cateBean.stringResId = TabDataManager.getTitleRes(cateBean.sort, isPersonal);
                cateBean.isSelected = TextUtils.equals(ctx.getResources().getString(cateBean.stringResId), titleStr);
                listBeans2.add(cateBean);
            }
            list.add(listBeans2);
            //第三组数据
            List<TabBean> listBeans3 = new ArrayList<>();
            // Every cached tab from index 19 on joins group three with no upper limit; 25 cached
            // tabs put tabs 19 to 24 here at positions 20 to 25.
            for (int i = 19; i < cachedTabs.size(); i++) {
                TabBean cateBean = cachedTabs.get(i);
                cateBean.pos = i + 1;
                cateBean.isPersonal = isPersonal;
                cateBean.normalColor = isPersonal ? R.color.textColor_666666 : R.color.textColor_333333;
                cateBean.selectedColor = isPersonal ? R.color.themeColor : R.color.textColor_0093fa;

                cateBean.redId = TabDataManager.getNormalIconRes(cateBean.sort,isPersonal);
                cateBean.redIdSelected = TabDataManager.getIconRes(cateBean.sort,isPersonal);
                cateBean.stringResId = TabDataManager.getTitleRes(cateBean.sort,isPersonal);
                cateBean.isSelected = TextUtils.equals(ctx.getResources().getString(cateBean.stringResId), titleStr);

                listBeans3.add(cateBean);

            }
            // A run without exceptions always returns exactly three groups, in order, and any of
            // them may be empty.
            list.add(listBeans3);
            return list;
        } catch (Exception e) {
            // On any failure, such as a failed deserialization or a missing resource, the stack
            // trace is printed and the groups added so far are returned, so callers may receive
            // fewer than three.
            e.printStackTrace();
            return list;
        }

    }
    public static void savePersonalCateList(Context ctx, List<?> cates) {
        saveCateList(ctx, "personal_cate_list", cates);
    }
    public static List<CategoryBean> getPersonalCateList(Context ctx) {
        return loadCategoryList(ctx, "personal_cate_list");
    }

    public static void saveStoreCateList(Context ctx, List<?> cates) {
        saveCateList(ctx, "store_cate_list", cates);
    }
    public static List<CategoryBean> getStoreCateList(Context ctx) {
        return loadCategoryList(ctx, "store_cate_list");
    }

    public static void saveAgentCateList(Context ctx, List<?> cates) {
        saveCateList(ctx, "agent_cate_list", cates);
    }
    public static List<CategoryBean> getAgentCateList(Context ctx) {
        return loadCategoryList(ctx, "agent_cate_list");
    }

    public static void saveNationwideCateList(Context ctx, List<?> cates) {
        saveCateList(ctx, "nationwide_cate_list", cates);
    }
    public static List<CategoryBean> getNationwideCateList(Context ctx) {
        return loadCategoryList(ctx, "nationwide_cate_list");
    }

    public static void saveShopIndustryCateList(Context ctx, List<?> cates){
        saveCateList(ctx,"shop_industry_cate_list" , cates);
    }
    public static List<CategoryBean> getShopIndustryCateList(Context ctx) {
        return loadCategoryList(ctx, "shop_industry_cate_list");
    }

    public static void saveVoteCateList(Context ctx, List<?> cates) {
        saveCateList(ctx, "vote_cate_list", cates);
    }
    public static List<LibraryCateBean.CateListBean> getVoteCateList(Context ctx) {
        return loadLibraryCateItems(ctx, "vote_cate_list");
    }
    public static void saveSuggestCateList(Context ctx, List<?> cates) {
        saveCateList(ctx, "suggest_cate_list", cates);
    }

    //招聘兼职 分类
    public static void saveParttimejobCateList(Context ctx, List<?> cates) {
        // Part-time job categories, which getParttimejobCateList reads back as CateListBean items.
        saveCateList(ctx, "parttimejob_cate_list", cates);
    }

    public static List<LibraryCateBean.CateListBean> getSuggestCateList(Context ctx) {
        return loadLibraryCateItems(ctx, "suggest_cate_list");
    }

    public static List<LibraryCateBean.CateListBean> getParttimejobCateList(Context ctx) {
        return loadLibraryCateItems(ctx, "parttimejob_cate_list");
    }


    // save & read shop category

    public static void saveShopCate(Context ctx, int tabIndex, ShopCateBean data) {
        // Only tab indices 0 to 3 have a key; for any other index this does nothing.
        String key = shopCateKey(tabIndex);
        if (key != null) {
            String content = EntitySerializer.serializerEntity(data);
            tempPrefs(ctx).edit().putString(key, content).apply();
        }
    }

    public static ShopCateBean getShopCate(Context ctx, int tabIndex) {
        ShopCateBean ret = null;
        // An unmapped tab index, or a deserialization exception, leaves ret null.
        String key = shopCateKey(tabIndex);
        if (key != null) {
            String content = tempPrefs(ctx).getString(key, null);
            try {
                ret = EntitySerializer.deserializerEntity(content, ShopCateBean.class);
            } catch (Exception e) {
            }
        }
        return ret;
    }

    /**
     * Maps tab 0 to spec1, 3 to spec2, 1 to spec3 and 2 to spec4, so tab 3 reads
     * "shop_cate_spec2". The suffixes do not follow index order, and changing a mapping leaves
     * data saved under the old key unreachable.
     */
    private static String shopCateKey(int tabIndex) {
        String key = null;
        switch (tabIndex) {
            case 0: key = "shop_cate_spec1"; break;
            case 3: key = "shop_cate_spec2"; break;
            case 1: key = "shop_cate_spec3"; break;
            case 2: key = "shop_cate_spec4"; break;
        }
        return key;
    }
}
