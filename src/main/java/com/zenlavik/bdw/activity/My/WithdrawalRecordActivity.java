/*
 * Shows withdrawal records in a list split across three radio tabs. showTabRecords rebuilds the
 * shared withdrawals list from entries fixed in code for currentTab, then installs a new
 * WithdrawalRecordAdapter created for that tab. The RadioGroup listener sets currentTab to 0, 1 or
 * 2 and calls showTabRecords again. The first display uses tab 1, because currentTab starts there
 * and the listener is attached only after the first call.
 */
package com.zenlavik.bdw.activity.My;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.adapter.My.WithdrawalRecordAdapter;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.My.WithDrawalBean;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordActivity extends BaseActivity {
    @BindView(R.id.rb_first)
    RadioButton rbFirst;
    @BindView(R.id.rb_second)
    RadioButton rbSecond;
    @BindView(R.id.rb_thrid)
    RadioButton rbThrid;
    @BindView(R.id.gr_contain)
    RadioGroup grContain;
    @BindView(R.id.lv_my_list)
    ListView lvMyList;


    private WithdrawalRecordAdapter adapter;
    /**
     * Tab index passed to the adapter, always 0, 1 or 2, starting at 1.
     */
    private int currentTab = 1;

    /**
     * One list is reused for every tab; showTabRecords clears it before filling it again.
     */
    private List<WithDrawalBean> withdrawals;
    @BindView(R.id.account_container)
    LinearLayout accountContainer;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleResWithIcon(R.id.toolbar, R.string.main_account_withdrawal_record, false);

        withdrawals= new ArrayList<>();
        adapter=new WithdrawalRecordAdapter(activity,currentTab);
        showTabRecords();

        grContain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                // Ids other than the three tabs leave currentTab and the list untouched.
                switch (i){
                    case R.id.rb_first:
                        currentTab = 0;
                        showTabRecords();
                        break;
                    case R.id.rb_second:
                        currentTab = 1;
                        showTabRecords();
                        break;
                    case R.id.rb_thrid:
                        currentTab = 2;
                        showTabRecords();
                        break;
                }
            }
        });
    }

    private void showTabRecords() {
        // Clearing first keeps the previous tab's rows from mixing in.
        withdrawals.clear();
        // Tab 0 gets four entries, tab 1 two and tab 2 three. Each entry carries the tab index as
        // its first constructor argument.
        if (currentTab==0){
            withdrawals.add(new WithDrawalBean(0,200.23f,"农业银行","62148574566987455","张三","12/28"));
            withdrawals.add(new WithDrawalBean(0,300,"建设银行","62148577485696455","祖冲之","10/13"));
            withdrawals.add(new WithDrawalBean(0,59.50f,"招商银行","62149999996987455","李四","08/04"));
            withdrawals.add(new WithDrawalBean(0,59.50f,"招商银行","62149999988887455","张三","02/04"));

        }else if (currentTab == 1){
            withdrawals.add(new WithDrawalBean(1,300,"建设银行","62148577485696455","祖冲之","10/13"));
            withdrawals.add(new WithDrawalBean(1,59.50f,"招商银行","62149999996987455","李四","08/04"));
        }else if (currentTab ==2){
            withdrawals.add(new WithDrawalBean(2,200.23f,"农业银行","62148574566987455","张三","12/28"));
            withdrawals.add(new WithDrawalBean(2,59.50f,"招商银行","62149999996987455","李四","08/04"));
            withdrawals.add(new WithDrawalBean(2,59.50f,"招商银行","62149999988887455","张三","02/04"));
        }
        // A fresh adapter is built on each call because the tab is fixed when the adapter is
        // constructed. The same withdrawals list object is handed to it every time.
        adapter=new WithdrawalRecordAdapter(activity,currentTab);
        adapter.setItems(withdrawals);
        lvMyList.setAdapter(adapter);
    }

}
