/*
 * Screen for choosing and ordering the buttons of a personal or shop space in a five-column grid.
 * The tabs list is both the row order and a lookup table: row i shows, and keeps its selection on,
 * the tab at index tabs[i].sort. The presenter's loaded order arrives in showTabs; taps toggle
 * selection, and long presses drag any row after the first two. The three reset buttons rebuild
 * the list from a fixed sort array. Saving sends the selected sorts as a comma-separated string,
 * and a successful save posts an event and closes the screen.
 */
package com.zenlavik.bdw.biz.personalspace.space.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.homepage.TabBean;
import com.zenlavik.bdw.biz.personalspace.space.TabDataManager;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.widget.recyclerview.ItemMoveListener;
import com.zenlavik.bdw.widget.recyclerview.MyItemHelper;
import com.zenlavik.bdw.widget.recyclerview.MyTouchCallback;
import com.zenlavik.bdw.widget.recyclerview.decoration.DecorationStyle;
import com.zenlavik.bdw.widget.recyclerview.decoration.DecorationStyleBuilder;
import com.zenlavik.bdw.widget.recyclerview.decoration.MyDividerItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 编辑个人/企业 空间顶部按钮的界面
 */
public class EditButtonActivity extends BasePresenterActivity
        implements TabSortContract.View2, ItemMoveListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    EditButtonAdapter adapter;
    /**
     * Drag helper, created after the touch listener is attached; the listener reads this field
     * only when a long press arrives.
     */
    MyItemHelper itemHelper;
    @BindView(R.id.toolbar_right_icon)
    ImageView ivRight;
    @BindView(R.id.toolbar_right_text)
    TextView tvRight;
    @BindView(R.id.btn_two_reset)
    Button two_reset;
    /** 店铺ID。 */
    private String shopId;
    /** 是否为个人空间。 */
    private boolean isPersonal;
    /** 上次提交保存的排序。 */
    private String savedSortText;
    private int moreSort = 27;
    //第一次排序
    private int[] defaultSorts = {};

    //点击的第二个默认排序
    private int[] twoResetSorts = {};

    //点击的第三个默认排序
    private int[] resetAllSorts = {};

    /**
     * Working lists filled by showTabs: the server order, the local order, and the local sorts
     * missing from the server order.
     */
    List<Integer> serverSorts = new ArrayList<>();
    List<Integer> localSorts = new ArrayList<>();
    List<Integer> sorts = new ArrayList<>();
    //最上面选中显示的list
    List<TabBean> tabs = TabDataManager.createTabs(isPersonal);

    /**
     * Delegates to newPresenter; the result must be a TabSortPresenter because onInitViews and
     * onSaveClick cast presenter to that type.
     */
    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_edit_button;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // These extras are written by start(). A missing is_personal defaults to a personal space,
        // and shopId is null if user_id is absent.
        shopId = getIntent().getStringExtra("user_id");
        isPersonal = getIntent().getBooleanExtra("is_personal", true);
        setToolbarTitle(R.id.toolbar, "");
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("");

        // Five columns, so the positions 5-9 and 15-19 styled by SectionDividerDecoration are the
        // second and fourth grid rows.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(manager);
        // The adapter must exist before the click listener and loadSortList, since the click
        // handler and showTabs both call into it.
        initAdapter();

        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Selection lives on the tab indexed by this row's sort, not on the row's own tab:
                // a row whose sort is 4 toggles tabs[4]. The full refresh then redraws the
                // checkbox.
                if (tabs.get(tabs.get(vh.getAdapterPosition()).sort).isSelected) {
                    tabs.get(tabs.get(vh.getAdapterPosition()).sort).isSelected = false;
                } else {
                    tabs.get(tabs.get(vh.getAdapterPosition()).sort).isSelected = true;
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongPress(RecyclerView.ViewHolder vh) {
                //前两个按钮不能拖动
                if (vh.getLayoutPosition() == 0 || vh.getLayoutPosition() == 1) {

                } else {
                    // Rows 0 and 1 stay fixed. Any other row starts a drag and gets a 70 ms
                    // vibration as feedback.
                    itemHelper.startDrag(vh);
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                }

            }
        });
        // MyTouchCallback receives this activity as its ItemMoveListener, so onItemMove is where
        // dragged rows are reordered.
        itemHelper = new MyItemHelper(new MyTouchCallback(this));
        itemHelper.attachToRecyclerView(recyclerView);
        itemHelper.setDragEnabled(true);
        ((TabSortPresenter) presenter).loadSortList(shopId);
    }

    @OnClick(R.id.toolbar_right_text)
    public void onSaveClick(View view) {
        // Walks the rows in display order and keeps each sort whose indexed tab is selected. For a
        // shop space, a 27 is rewritten to 29 in the row itself before it is appended. Example:
        // rows with sorts 0, 3 and 27, where tabs[0] and tabs[27] are selected and tabs[3] is not,
        // give "0,29" for a shop and "0,27" for a personal space.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(tabs.get(i).sort).isSelected) {
                if (!isPersonal) {
                    if (tabs.get(i).sort == 27) {
                        tabs.get(i).sort = 29;
                    }
                }
                sb.append(tabs.get(i).sort + ",");
            }
        }
        //删除最后一个“ , ”
        if (sb.length() > 0) {
            // Drops the trailing comma. With nothing selected the string stays empty and is still
            // sent.
            sb.deleteCharAt(sb.length() - 1);
        }
        savedSortText = sb.toString();
        ((TabSortPresenter) presenter).saveSortList(shopId, sb.toString());
    }

    @OnClick(R.id.btn_two_reset)
    public void onTwoReset(View view) {
        // Orders rows by twoResetSorts followed by each page sort the array omits, then marks
        // selected the tabs indexed by the first twoResetSorts.length rows. Example: {3,1} over
        // page sorts 0-4 gives rows 3,1,0,2,4 and selects tabs[3] and tabs[1].
        List<Integer> result = new ArrayList<>();
        List<Integer> allSorts = new ArrayList<>();//页面的sort
        List<Integer> notContainSorts = new ArrayList<>();
        // Refills tabs in place, so the adapter, which holds this same list, sees the reset.
        tabs.clear();
        tabs.addAll(TabDataManager.createTabs(isPersonal));
        for (int s : twoResetSorts) {
            result.add(s);
        }
        for (int i = 0; i < tabs.size(); i++) {
            allSorts.add(tabs.get(i).sort);
        }
        //判断默认的排序和当前页面的排序进行比较  查找是否有没有的新加的集合
        for (Integer i : allSorts) {
            if (!result.contains(i)) {
                notContainSorts.add(i);
            }
        }
        result.addAll(notContainSorts);
        for (int i = 0; i < result.size(); i++) {
            tabs.get(i).sort = result.get(i);
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (i < twoResetSorts.length) {
                tabs.get(tabs.get(i).sort).isSelected = true;
            }
        }
        adapter.updateTabs(tabs);
    }

    /**
     * Same rebuild as onTwoReset but driven by defaultSorts. When marking selections, rows whose
     * sort is 0 are skipped here.
     */
    @OnClick(R.id.btn_reset)
    public void onReset(View view) {
        List<Integer> result = new ArrayList<>();
        List<Integer> allSorts = new ArrayList<>();//页面的sort
        List<Integer> notContainSorts = new ArrayList<>();//页面有而默认没有的
        tabs.clear();
        tabs.addAll(TabDataManager.createTabs(isPersonal));
        for (int s : defaultSorts) {
            result.add(s);
        }
        for (int i = 0; i < tabs.size(); i++) {
            allSorts.add(tabs.get(i).sort);
        }
        //判断默认的排序和当前页面的排序进行比较  查找是否有没有的新加的集合
        for (Integer i : allSorts) {
            if (!result.contains(i)) {
                notContainSorts.add(i);
            }
        }
        result.addAll(notContainSorts);
        // Diagnostic logging of the merged order's length and entries; it does not affect the
        // result.
        Log.e("EditButtonActivity", "onReset: *******77878*** " + result.size());
        Log.e("EditButtonActivity", "onReset: /*/*/*/*/*/*/* " + tabs.size());
        for (int i = 0; i < result.size(); i++) {
            Log.e("EditButtonActivity", "onReset: *-*-*--*-* " + result.get(i));
        }
        Log.e("EditButtonActivity", "onReset: 现在的长度 ：" + result.size());
        for (int i = 0; i < result.size(); i++) {
            tabs.get(i).sort = result.get(i);
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (i < defaultSorts.length) {
                if (tabs.get(i).sort != 0) {
                    tabs.get(tabs.get(i).sort).isSelected = true;
                }
            }
        }
        adapter.updateTabs(tabs);
    }

    /**
     * 按resetAllSorts重置tabs的顺序和选中状态
     */
    @OnClick(R.id.btn_resetAll)
    public void onResetAll(View view) {
        List<Integer> result = new ArrayList<>();
        List<Integer> allSorts = new ArrayList<>();//页面的sort
        List<Integer> notContainSorts = new ArrayList<>();
        tabs.clear();
        tabs.addAll(TabDataManager.createTabs(isPersonal));
        for (int s : resetAllSorts) {
            result.add(s);
        }
        for (int i = 0; i < tabs.size(); i++) {
            allSorts.add(tabs.get(i).sort);
        }
        //判断默认的排序和当前页面的排序进行比较  查找是否有没有的新加的集合
        for (Integer i : allSorts) {
            if (!result.contains(i)) {
                notContainSorts.add(i);
            }
        }
        // Sorts that are on the page but not in resetAllSorts go after the preset ones, in page
        // order.
        result.addAll(notContainSorts);
        for (int i = 0; i < result.size(); i++) {
            tabs.get(i).sort = result.get(i);
        }
        // Only the first resetAllSorts.length rows are marked; the appended sorts keep the
        // selection createTabs gave them.
        for (int i = 0; i < tabs.size(); i++) {
            if (i < resetAllSorts.length) {
                tabs.get(tabs.get(i).sort).isSelected = true;
            }
        }
        adapter.updateTabs(tabs);
    }


    private void initAdapter() {
        // Passes the activity's tabs list itself, so in-place edits to tabs are what the adapter
        // reads on its next bind.
        adapter = new EditButtonAdapter(this, isPersonal, tabs);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SectionDividerDecoration(this));
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        boolean swapped = false;
        if (fromPosition >= 0 && fromPosition < tabs.size() && toPosition >= 0
                && toPosition < tabs.size()) {
            Collections.swap(tabs, fromPosition, toPosition);
            adapter.notifyItemMoved(fromPosition, toPosition);
            swapped = true;
        }
        return swapped;
    }


    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        dismissLoading();

    }

    /**
     * No empty state or message is shown; both callbacks leave the screen unchanged.
     */
    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Merges the server's order with the local tab set: server sorts come first, then each local
     * sort the server list lacks, in local order. Each row takes the merged value unless it is 29,
     * in which case the row keeps its local sort. The first list.size() rows then mark their
     * indexed tab selected. Example: server 2,0 over local 0-3 gives rows 2,0,1,3 and selects
     * tabs[2] and tabs[0].
     */
    @Override
    public void showTabs(List<TabBean> list) {
        tabs.clear();
        tabs.addAll(TabDataManager.createTabs(isPersonal));
        //服务器返回给我们的默认按钮的排序
        for (int i = 0; i < list.size(); i++) {
            serverSorts.add(list.get(i).sort);
        }
        //本地的默认按钮的排序
        for (int i = 0; i < tabs.size(); i++) {
            localSorts.add(tabs.get(i).sort);
        }
        //判断本地的排序集合是否在服务器的集合中存在，如果不在就保存到一个新集合中去
        for (Integer i : localSorts) {
            if (!serverSorts.contains(i)) {
                sorts.add(i);
            }
        }
        serverSorts.addAll(sorts);

        //将TabList的排序改为服务器中返回的值（29 是保存时由 27 替换而来的，跳过）
        for (int i = 0; i < tabs.size(); i++) {
            if (serverSorts.get(i) != 29) {
                tabs.get(i).sort = serverSorts.get(i);
            }
        }

        for (int i = 0; i < tabs.size(); i++) {
            if (i < list.size()) {
                tabs.get(tabs.get(i).sort).isSelected = true;
            }
        }
        adapter.updateTabs(tabs);
    }

    @Override
    public void onSortSaved() {
        // Posted before finish, so subscribers on the default EventBus hear of the save as the
        // screen closes.
        EventBus.getDefault().post(new MessageEvent(EventAction.EDIT_BUTTON_SUCCESS));
        finish();
    }

    /**
     * Launch helper; its extra keys must match the ones read in onInitViews.
     */
    public static void start(Context context, String shopId, boolean isPersonal) {
        Intent intent = new Intent(context, EditButtonActivity.class);
        intent.putExtra("user_id", shopId);
        intent.putExtra("is_personal", isPersonal);
        context.startActivity(intent);
    }

    /**
     * Overridable factory; a subclass may supply another TabSortPresenter, which createPresenter
     * hands to the base class.
     */
    protected TabSortPresenter newPresenter() {
        return new TabSortPresenter(this);
    }

    private class SectionDividerDecoration extends MyDividerItemDecoration {

        private SectionDividerDecoration(Context context) {
            super(context);
        }

        @Nullable
        @Override
        public DecorationStyle getDivider(int itemPosition) {
            DecorationStyle dividerDecoration = null;
            if (itemPosition == 5) {
                dividerDecoration = new DecorationStyleBuilder()
                        .setLine(true, 0xffeeeeee, 10, 0, 0)
                        .build();
            }
            if (itemPosition == 6) {
                dividerDecoration = new DecorationStyleBuilder()
                        .setLine(true, 0xffeeeeee, 10, 0, 0)
                        .build();
            }
            if (itemPosition == 7) {
                dividerDecoration = new DecorationStyleBuilder()
                        .setLine(true, 0xffeeeeee, 10, 0, 0)
                        .build();
            }
            if (itemPosition == 8) {
                dividerDecoration = new DecorationStyleBuilder()
                        .setLine(true, 0xffeeeeee, 10, 0, 0)
                        .build();
            }
            if (itemPosition == 9) {
                dividerDecoration = new DecorationStyleBuilder()
                        .setLine(true, 0xffeeeeee, 10, 0, 0)
                        .build();
            }
            if (itemPosition == 15) {
                dividerDecoration = new DecorationStyleBuilder()
                        .setLine(true, 0xffeeeeee, 10, 0, 0)
                        .build();
            }
            if (itemPosition == 16) {
                dividerDecoration = new DecorationStyleBuilder()
                        .setLine(true, 0xffeeeeee, 10, 0, 0)
                        .build();
            }
            if (itemPosition == 17) {
                dividerDecoration = new DecorationStyleBuilder()
                        .setLine(true, 0xffeeeeee, 10, 0, 0)
                        .build();
            }
            if (itemPosition == 18) {
                dividerDecoration = new DecorationStyleBuilder()
                        .setLine(true, 0xffeeeeee, 10, 0, 0)
                        .build();
            }
            if (itemPosition == 19) {
                dividerDecoration = new DecorationStyleBuilder()
                        .setLine(true, 0xffeeeeee, 10, 0, 0)
                        .build();
            }
            return dividerDecoration;
        }
    }
}
