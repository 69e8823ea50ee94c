/*
 * Shows one bank card row and runs the unbind flow for it. Tapping the row opens a one-item menu,
 * then a confirm dialog, then a six-digit password dialog. The completed password goes with the
 * token, the card's ID and the user ID to the unbind API. The asynchronous reply lands in
 * UnbindCallback, which reports to the password dialog and, on success, posts a "bind_success"
 * event. The bank field links these steps and holds the card most recently bound to this holder.
 */
package com.zenlavik.bdw.biz.main.fragments.union;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.My.BankBean;
import com.zenlavik.bdw.dialog.ListSelectDialog;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.DialogUtils;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.GlobalTools;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.widget.paydialog.PasswordDialog;
import com.zenlavik.bdw.widget.paydialog.PasswordListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BalanceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;


    BaseActivity activity;
    PasswordDialog passwordDialog;
    /**
     * this.new is needed because UnbindCallback is an inner class. The field initializer runs
     * before the constructor sets passwordDialog, but the callback only touches it once a reply
     * arrives.
     */
    private final ResponseCallback<Object> unbindCallback = new ResponseCallback<>(this.new UnbindCallback());
    BankBean bank;//银行卡

    public BalanceViewHolder(View itemView, BaseActivity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;

        passwordDialog = new PasswordDialog();
        passwordDialog.setPasswordLength(6);
        passwordDialog.setPasswordListener(new PasswordListener() {
            @Override
            public void onInputComplete(CharSequence s) {
                //解绑
                new MainApiClient(false).getService()
                        .unbindBank(BaseApp.getToken(), bank.getBank_id(), BaseApp.getUserId(), s.toString())
                        .enqueue(unbindCallback);
            }

            // Closing leaves the dialog up; only cancel dismisses it here.
            @Override
            public void onClose() {

            }

            @Override
            public void onCancel() {
                passwordDialog.dismiss();
            }
        });

    }

    public void bind(BankBean bank) {
        this.bank = bank;
        final List<String> items = new ArrayList<>();
        // Last four characters of the card number, e.g. "6222020012345678" gives "5678"; a number
        // shorter than four characters makes substring throw.
        String tail = bank.getBank_number().substring(bank.getBank_number().length() - 4, bank.getBank_number().length());
        // The single menu entry reads "unbind the card ending in" plus the tail.
        items.add("解绑尾号" + tail + "的银行卡");


        GlideUtil.loadImage(ivBank,bank.getBank_logo());
        tvTitle.setText(bank.getBank_name());
        tvContent.setText(bank.getBank_number());
        // The click listener is replaced on each bind, so a recycled row acts on its new card.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                GlobalTools.getInstance().showDialog(new ListSelectDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            // Only position 0 can occur, since items holds one entry.
                            case 0://点击解绑
                            {
                                DialogUtils.showDoubleAlertDialog(view.getContext(), "银行卡解绑",
                                        "确定解绑这张银行卡吗?",
                                        "确定", "取消", true, new DialogInterface.OnClickListener() {
                                            // Confirm opens the password dialog on the activity's
                                            // fragment manager and closes the confirm dialog.
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                //点击确定按钮
                                                passwordDialog.show(activity.getFragmentManager(), "");
                                                dialog.dismiss();
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                break;
                            }
                        }
                    }
                }, items, v.getContext());
            }
        });
    }

    private class UnbindCallback extends BaseResponseCallback<Object> {
        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, Object object, String msg) {

            ToastUtils.showToast(msg);
            passwordDialog.showResult(true);
            // Posted on the default EventBus; this holder does not remove its row itself.
            EventBus.getDefault().post(new MessageEvent("bind_success"));

        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> callback, int code, String msg) {
            // The error text goes to the password dialog and the list stays as it is.
            passwordDialog.showResult(false, msg);
        }
    }

}
