/*
 * Lists the user's delivery addresses and lets them add, edit, delete, set the default, and pick
 * one when opened from OrderActivity. start records in "temclickable" whether the caller is an
 * OrderActivity, and only then are row clicks handled: the chosen address is posted on EventBus
 * and the screen finishes. The list reloads from the presenter in every onResume, so coming back
 * from the add or edit screen refreshes it. hasEdited, set before add, edit, delete and default
 * actions, switches loading feedback from the full-layout state to a dialog. onDefaultAddressSet
 * and onAddressDeleted update adapter rows in place by position.
 */
package com.zenlavik.bdw.activity.My;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.adapter.My.AddressListAdapter;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.My.AddressDetailBean;
import com.zenlavik.bdw.biz.settle.order.OrderActivity;
import com.zenlavik.bdw.listener.address.AddressListener;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.contract.AddressContract;
import com.zenlavik.bdw.presenter.AddressPresenter;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理
 */

public class MyAddressActivity extends BasePresenterActivity implements StateFrameLayout.OnStateClickListener, AdapterView.OnItemClickListener, AddressContract.AddressView {

    @BindView(R.id.list_address)
    ListView listAddress;
    @BindView(R.id.ll_add_address)
    TextView llAddAddress;
    @BindView(R.id.aa_sfl)
    StateFrameLayout sfl;
    private AddressListAdapter addressAdapter;//地址适配器
    /**
     * The same list instance is cleared, refilled and passed to the adapter on each load.
     */
    private List<AddressDetailBean> addresses = new ArrayList<>();
    /**
     * Written when a row's delete button is tapped and read in onConfirmPositive once the user
     * confirms.
     */
    private int selectedPosition;//待删除的地址position
    private boolean selectable = false;//是否能被选择跳转
    /**
     * Chooses the loading and hide behaviour; this code never sets it back to false.
     */
    private boolean hasEdited = false;

    @Override
    protected Detachable createPresenter() {
        return createAddressPresenter();
    }

    public static void start(Context context) {

        Intent intent = new Intent(context, MyAddressActivity.class);
        // True only when the caller is an OrderActivity; any other context opens the screen in
        // manage-only mode.
        intent.putExtra("temclickable", context instanceof OrderActivity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_address;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar, "收货地址", false);
        sfl.setOnStateClickListener(this);

        addressAdapter = new AddressListAdapter(activity);
        // Defaults to false when the activity is started without start(), so rows are not
        // clickable.
        selectable = getIntent().getBooleanExtra("temclickable", false);
        //判断是否要选择,
        if (selectable) {
            listAddress.setOnItemClickListener(this);
        }

        listAddress.setAdapter(addressAdapter);
        // Connects the edit, delete and set-default buttons inside each row.
        setItemListener(activity, addressAdapter);
    }

    @Override
    protected void onResume() {
        // The first load happens here after onInitViews, and again on each return to this screen.
        super.onResume();
        ((AddressPresenter) presenter).loadAddresses(BaseApp.getToken(), "0");

    }

    // 跳转到地址增加acitvity
    @OnClick({R.id.ll_add_address})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_add_address:
                // With rows already shown, the next load uses the dialog and keeps the list; with
                // none, the full-layout loading state is used.
                hasEdited = !addressAdapter.isEmpty();
                // inType 0 opens the add screen; edit passes 1 plus the item under "item_address".
                bundle.putInt("inType", 0);
                globalTools.startIntentActivity(activity, AddAddreddAcitvity.class, bundle);
                break;
        }
    }

    public void setItemListener(Context context, final AddressListAdapter adapter) {
        adapter.setListener(new AddressListener() {
            @Override
            public void onEditAddress(int position) {
                //编辑地址
                hasEdited = true;
                Bundle bundle = new Bundle();
                AddressDetailBean item = adapter.getItems().get(position);//当前被编辑的item
                // The cast requires AddressDetailBean to implement Serializable at runtime.
                bundle.putSerializable("item_address", (Serializable) item);
                bundle.putInt("inType", 1);
                globalTools.startIntentActivity(activity, AddAddreddAcitvity.class, bundle);
            }

            @Override
            public void onDeleteAddress(int position) {
                selectedPosition = position;
                // Deletion waits for the dialog; onConfirmPositive sends the request for
                // selectedPosition.
                showConfirmDialog("确定删除吗?");
            }

            @Override
            public void onSetDefaultAddress(int position) {
                // The position is passed on so onDefaultAddressSet can flag the same row.
                hasEdited = true;
                //默认地址
                ((AddressPresenter) presenter).setDefaultAddress(BaseApp.getToken(), "" + adapter.getItem(position).getAddr_id(), position);
            }
        });
    }

    @Override
    protected void onConfirmPositive() {
        // Keeps the list visible during the delete request by using the dialog loader.
        hasEdited = true;
        ((AddressPresenter) presenter).deleteAddress(BaseApp.getToken(), "" + addressAdapter.getItem(selectedPosition).getAddr_id(), selectedPosition);
    }

    @Override
    public void showLoading() {
        // After any edit the list stays in place under a dialog; otherwise the layout shows its
        // own loading state.
        if (hasEdited) {
            showLoading2();
        } else {
            sfl.loading();
        }
    }

    @Override
    public void hideLoading() {
        // The first-load path also reveals the add button, as showEmpty does.
        if (hasEdited) {
            dismissLoading();
            sfl.normal();
        } else {
            sfl.normal();
            llAddAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmpty() {
        sfl.empty();
        llAddAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String msg) {
        sfl.error();
    }

    //显示地址列表
    @Override
    public void showAddressList(List<AddressDetailBean> data) {
        // Clearing first keeps a reload from duplicating rows.
        addresses.clear();
        addresses.addAll(data);
        addressAdapter.setItems(addresses);
    }

    @Override
    public void onDefaultAddressSet(int position) {
        // Only one row stays flagged: with three rows and position 2, the flags end as 0, 0, 1.
        for (int i = 0; i < addressAdapter.getCount(); i++) {
            addressAdapter.getItem(i).setIs_default(0);
        }
        addressAdapter.getItem(position).setIs_default(1);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddressDeleted(int position) {
        // The item is read before removal so its id can still be posted; if no rows remain
        // afterwards, sfl.empty() is called as in showEmpty.
        AddressDetailBean data = addressAdapter.getItem(position);
        // Posts only the address id here, while onItemClick posts the whole bean under the same
        // action.
        EventBus.getDefault().post(new MessageEvent(EventAction.USER_ADDRESS_CHANGE, data.getAddr_id()));
        addressAdapter.removeItem(position);
        addressAdapter.notifyDataSetChanged();
        if (addressAdapter.isEmpty()) {
            sfl.empty();
        }
    }

    //创建Presenter
    protected AddressPresenter createAddressPresenter() {
        return new AddressPresenter(this);
    }

    //重试
    @Override
    public void onStateClick(StateFrameLayout layout) {
        //加载第一页
        ((AddressPresenter) presenter).loadAddresses(BaseApp.getToken(), "0");

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressDetailBean data = addressAdapter.getItem(position);
        // The whole bean is the payload; finish then returns to the caller that listens for this
        // event.
        EventBus.getDefault().post(new MessageEvent(EventAction.USER_ADDRESS_CHANGE, data));
        finish();
    }
}
