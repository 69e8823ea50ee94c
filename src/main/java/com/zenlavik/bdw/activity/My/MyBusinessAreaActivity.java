/*
 * Builds the merchant-centre menu. onInitViews creates a MyListAdapter, fills it with eleven
 * icon-and-label items through fillMenuItems, attaches it to the list and installs the click
 * listener. The click listener maps each list position straight to a screen. The item order built
 * in fillMenuItems and the switch cases must therefore stay in step, and adding, removing or
 * reordering an item means changing both.
 */
package com.zenlavik.bdw.activity.My;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.My.bendibang.BenDiBangActivity;
import com.zenlavik.bdw.adapter.My.MyListAdapter;
import com.zenlavik.bdw.bean.My.MyListBean;
import com.zenlavik.bdw.biz.deal.history.buyer.HistoryActivity;
import com.zenlavik.bdw.biz.deal.history.seller.GoodsManageActivity;
import com.zenlavik.bdw.biz.publish.source.PublishSourceActivity;
import com.zenlavik.bdw.biz.settle.cart.CartListActivity;
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.view.CListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家中心
 */

public class MyBusinessAreaActivity extends BaseTopTitleActivity {
    @BindView(R.id.lv_my_list)
    CListView lvMyList;//list_view
    MyListAdapter adapter;
    @BindView(R.id.account_container)
    LinearLayout accountContainer;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_top_title_template_list;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleResWithIcon(R.id.toolbar, R.string.main_account_bussiness_area, false);
        //绑定list_view和适配器
        adapter = new MyListAdapter(activity);
        // fillMenuItems adds to and returns the same adapter it is given, so its result can be
        // ignored here.
        fillMenuItems(adapter);
        //绑定适配器
        lvMyList.setAdapter(adapter);
        initListItemClick();//监听事件
    }

    /**
     * 填充菜单项的图标和标签
     * @return
     */
    public MyListAdapter fillMenuItems(MyListAdapter adapter){
        // Icons and labels are kept in two parallel lists and paired by index. The loop runs over
        // the icon list, so the label list must have at least as many entries or get(i) throws;
        // both hold eleven.
        List<Integer> lists = new ArrayList<>();
        List<String> lists_name = new ArrayList<>();

        lists_name.add("钱包余额");
        lists_name.add("本地帮");
        lists_name.add("收款设置");
        lists_name.add("商品");
        // Index 4 carries an empty label; it is paired with the fifth icon and, in the click
        // switch, with position 4.
        lists_name.add("");

        lists_name.add("购物车");
        lists_name.add("团购订单");
        lists_name.add("结算记录");
        lists_name.add("优惠券");
        lists_name.add("发布货源");
        lists_name.add("发布活动");
        //添加图标
        lists.add(R.drawable.ye);
        lists.add(R.drawable.mm_bdb);
        lists.add(R.drawable.mm_sksz);
        lists.add(R.drawable.mm_sp);

        lists.add(R.drawable.xx_gwdd);
        lists.add(R.drawable.xx_gwc);
        lists.add(R.drawable.xx_tgdd);
        lists.add(R.drawable.xx_jyjl);
        lists.add(R.drawable.xx_yhq);

        lists.add(R.drawable.mm_hy);
        lists.add(R.drawable.xx_hd);

        //设置list_item的文本和图标
        for(int i = 0; i< lists.size(); i++){
            // For example, i = 1 pairs R.drawable.mm_bdb with the second label, and a tap on
            // position 1 opens BenDiBangActivity.
            adapter.addItem(new MyListBean(lists.get(i),lists_name.get(i)));
        }
        // Indices 2, 7 and 10 refer to positions after all eleven items are added, so get(10)
        // throws IndexOutOfBoundsException if fewer items exist.
        adapter.getItems().get(2).setTagView(true);       //第一个分界线
        adapter.getItems().get(7).setTagView(true);       //第二个分界线
        adapter.getItems().get(10).setTagView(true);
        adapter.getItems().get(2).setTagLine(true);       //第一个分界线
        adapter.getItems().get(7).setTagLine(true);       //第二个分界线
        adapter.getItems().get(10).setTagLine(true);

        return adapter;
    }

    /**
     * //监听list_item是哪个，来点不同点击的的跳转分支
     */
    private void initListItemClick() {
        lvMyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is taken as the index into the items built above, so each case matches
                // the item at that index. Position 0 has no action, and any position past 10 falls
                // to default and does nothing.
                switch (position) {
                    case 0://我的余额
                        break;
                    case 1:
                        BenDiBangActivity.start(activity);
                        break;
                    case 2://收款二维码
                        // Type 1 opens the payment QR code page; MyErweimaActivity.start may skip
                        // opening it when real-name verification is needed.
                        MyErweimaActivity.start(activity,1);
                        break;
                    case 3:
                        GoodsManageActivity.start(activity);
                        break;
                    case 4:
                        HistoryActivity.start(activity);
                        break;
                    case 5:
                        CartListActivity.start(activity);
                        break;
                    case 6:
                        // Cases 6, 7, 8 and 10 open fixed web pages in WebActivity instead of
                        // native screens.
                        WebActivity.start(activity, "http://www.citymarket.example/mcenter/tuan/index");
                        break;
                    case 7:
                        WebActivity.start(activity, "http://www.citymarket.example/homestore/money/index");
                        break;
                    case 8:
                        WebActivity.start(activity, "http://www.citymarket.example/mcenter/coupon/index");
                        break;
                    case 9:
                        PublishSourceActivity.start(activity, "货源");
                        break;
                    case 10:
                        WebActivity.start(activity, "http://www.citymarket.example/m_new_menu/activityAdd/");
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
