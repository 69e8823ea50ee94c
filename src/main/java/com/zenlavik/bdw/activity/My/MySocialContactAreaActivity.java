/*
 * Lists eight social actions and opens the matching screen or web page when a row is tapped.
 * onInitViews creates a MyListAdapter, lets fillMenuItems add the rows, attaches the adapter to
 * lvMyList and installs the item click listener. Rows are matched to actions only by position, so
 * the order built in fillMenuItems and the cases in initListItemClick must stay in step.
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
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.view.CListView;

import java.util.ArrayList;
import java.util.List;

//社交沟通区
public class MySocialContactAreaActivity extends BaseTopTitleActivity {

    @BindView(R.id.lv_my_list)
    CListView lvMyList;
    @BindView(R.id.account_container)
    LinearLayout accountContainer;
    MyListAdapter adapter;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_top_title_template_list;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleResWithIcon(R.id.toolbar, R.string.main_account_social_contact_area, false);
        // activity serves as the adapter's context. fillMenuItems fills this same instance and
        // returns it, so its return value needs no handling here.
        adapter = new MyListAdapter(activity);
        fillMenuItems(adapter);
        lvMyList.setAdapter(adapter);
        initListItemClick();
    }

    /**
     * Titles and icons are paired by index: row i gets iconIds.get(i) and title.get(i). The loop
     * runs over iconIds, so a title list shorter than the icon list would throw
     * IndexOutOfBoundsException.
     */
    public MyListAdapter fillMenuItems(MyListAdapter adapter){
        List<Integer> iconIds = new ArrayList<>();
        List<String> title = new ArrayList<>();

        title.add("关注");
        title.add("名片");
        title.add("成员邀请");
        title.add("社交二维码");
        title.add("创建社群");
        title.add("发起聚会");
        title.add("发布投票");
        title.add("发起报名");

        iconIds.add(R.drawable.sj_fs);
        iconIds.add(R.drawable.sj_mp);
        iconIds.add(R.drawable.sj_cy);
        iconIds.add(R.drawable.sj_sj);
        iconIds.add(R.drawable.sj_sq);
        iconIds.add(R.drawable.sj_jh);
        iconIds.add(R.drawable.sj_tp);
        iconIds.add(R.drawable.sj_bm);
        for (int i = 0; i < iconIds.size(); i++) {
            adapter.addItem(new MyListBean(iconIds.get(i), title.get(i)));
        }
        // Flags the fourth and eighth rows, the social QR code row and the sign-up row, with
        // setTagView and setTagLine. These indexes assume that at least eight rows were added.
        adapter.getItems().get(3).setTagView(true);
        adapter.getItems().get(7).setTagView(true);
        adapter.getItems().get(3).setTagLine(true);
        adapter.getItems().get(7).setTagLine(true);
        return adapter;
    }

    private void initListItemClick() {

        lvMyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row's index in the adapter. For example, tapping the fourth row
                // gives 3 and opens the social QR code screen.
                switch (position) {
                    case 0: // 粉丝
                        StoreFanActivity.launch(activity);
                        break;
                    case 1: // 我的名片
                        // The card row and the invite row open only after real-name approval;
                        // otherwise a message asks the user to complete it first.
                        if (userInfo.isAgreeRealName()) {
                            globalTools.startIntentActivity(activity, MyBusinessCardActivity.class, null);
                        } else {
                            showMessage2("请先通过实名认证");
                        }
                        break;
                    case 2: // 成员邀请
                        if (userInfo.isAgreeRealName()) {
                            globalTools.startIntentActivity(activity, MemberInviteActivity.class, null);
                        } else {
                            showMessage2("请先通过实名认证");
                        }
                        break;
                    case 3: // 我的社交二维码
                        // Passes 0, the same value MyShopDetailsActivity uses for its social QR
                        // code entry.
                        MyErweimaActivity.start(activity, 0);
                        break;
                    case 4: // 创建社群
                        // The last four rows open fixed web addresses in WebActivity rather than
                        // native screens.
                        WebActivity.start(activity, "http://www.portal.example/mshequn/post");
                        break;
                    case 5: // 发起聚会
                        WebActivity.start(activity, "http://www.portal.example/m_new_menu/partyAdd/");
                        break;
                    case 6: // 发布投票
                        WebActivity.start(activity, "http://www.portal.example/m_new_menu/voteadd");
                        break;
                    case 7: // 发起报名
                        WebActivity.start(activity, "http://www.portal.example/m_new_menu/enrollAdd/");
                        break;
                }
            }
        });
    }


}
