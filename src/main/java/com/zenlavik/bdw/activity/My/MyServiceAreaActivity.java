/*
 * Shows a fixed menu of six service entries in a list and opens a screen for each one when it is
 * tapped. fillServiceItems builds the entries from two parallel lists, one of drawable ids and one
 * of titles, and marks some entries with a tag view and a tag line. The click handler then maps
 * each list position to a web page or to the publish screen. Both places rely on the same entry
 * order, so adding, removing or reordering an entry means updating the indexes in fillServiceItems
 * and the switch together.
 */
package com.zenlavik.bdw.activity.My;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.adapter.My.MyListAdapter;
import com.zenlavik.bdw.bean.My.MyListBean;
import com.zenlavik.bdw.biz.publish.article.PublishArticleActivity;
import com.zenlavik.bdw.h5.Web2Activity;
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.view.CListView;

import java.util.ArrayList;
import java.util.List;

public class MyServiceAreaActivity extends BaseTopTitleActivity {

    @BindView(R.id.account_container)
    LinearLayout accountContainer;
    @BindView(R.id.lv_my_list)
    CListView lvMyList;

    MyListAdapter serviceAdapter;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_top_title_template_list;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleResWithIcon(R.id.toolbar, R.string.main_account_service_area, false);

        // The adapter is filled before it is attached; fillServiceItems returns this same object,
        // so its result is ignored here.
        serviceAdapter = new MyListAdapter(this.activity);
        fillServiceItems(serviceAdapter);
        lvMyList.setAdapter(serviceAdapter);

        initListItemClick();
    }

    /**
     * Appends six entries to the given adapter and returns that same adapter.
     */
    public MyListAdapter fillServiceItems(MyListAdapter serviceAdapterArg) {
        List<Integer> itemIds = new ArrayList<>();
        List<String> itemTitles = new ArrayList<>();
        itemTitles.add("签到");
        itemTitles.add("找人才");
        itemTitles.add("发布服务技能");
        itemTitles.add("发布问答");
        itemTitles.add("联系客服");
        itemTitles.add("后台管理");
        itemIds.add(R.drawable.fw_qd);
        itemIds.add(R.drawable.fw_rc);
        itemIds.add(R.drawable.fw_jn);
        itemIds.add(R.drawable.sjsy_wd);
        itemIds.add(R.drawable.fw_kf);
        itemIds.add(R.drawable.fw_ht);

        // The loop runs to itemIds.size(), so itemTitles must be at least as long or get(i) throws
        // IndexOutOfBoundsException; entries are paired by index, so i = 3 pairs the fourth
        // drawable with the fourth title.
        for (int i = 0; i < itemIds.size(); i++) {
            serviceAdapterArg.addItem(new MyListBean(itemIds.get(i), itemTitles.get(i)));
        }
        // Indexes 1, 4 and 5 are the second, fifth and sixth entries just added only if the
        // adapter was empty beforehand; on an adapter that already held items, they would mark
        // earlier entries instead.
        serviceAdapterArg.getItems().get(1).setTagView(true);
        serviceAdapterArg.getItems().get(4).setTagView(true);
        serviceAdapterArg.getItems().get(5).setTagView(true);
        serviceAdapterArg.getItems().get(1).setTagLine(true);
        serviceAdapterArg.getItems().get(4).setTagLine(true);
        serviceAdapterArg.getItems().get(5).setTagLine(true);
        return serviceAdapterArg;
    }

    /**
     * Only sets the item click handler.
     */
    private void initListItemClick() {
        lvMyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 5 follow the order of itemTitles; any other position falls
                // through the switch, and nothing happens.
                switch (position) {
                    case 0:
                        WebActivity.start(MyServiceAreaActivity.this.activity, "http://www.portal.example/mobile/sign/signed");
                        break;
                    case 1:
                        WebActivity.start(MyServiceAreaActivity.this.activity, "  http://www.portal.example/mshop/gerenjianzhihangye/cate_id/0/city_id/7/filter/1");
                        break;
                    case 2:
                        WebActivity.start(MyServiceAreaActivity.this.activity, "http://www.portal.example/mshop/publicskills");
                        break;
                    case 3:
                        // Position 3 opens the publish screen with a fixed type label instead of
                        // loading a web page.
                        PublishArticleActivity.start(MyServiceAreaActivity.this.activity, "问答");
                        break;
                    case 4:
                        WebActivity.start(MyServiceAreaActivity.this.activity, "http://www.portal.example/lianxikefu0604.html");
                        break;
                    case 5:
                        // Only this last entry uses Web2Activity; the other web entries open in
                        // WebActivity.
                        Web2Activity.start(MyServiceAreaActivity.this.activity, "http://api.portal.example/admin.php/Index/login.html");
                        break;
                }
            }
        });
    }

}
