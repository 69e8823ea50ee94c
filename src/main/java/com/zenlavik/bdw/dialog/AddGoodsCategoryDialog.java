/*
 * A centered dialog with a name field and an order field. Confirm needs a non-empty name, passes
 * both strings to the listener and closes; the close button only dismisses. showLogisticsLabels
 * swaps the captions for another use of the same layout, and fillAndShow pre-fills both fields
 * before showing.
 */
package com.zenlavik.bdw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.tools.ToastUtils;

public class AddGoodsCategoryDialog extends Dialog implements View.OnClickListener {

    public interface OnCategoryConfirmListener {
        void onConfirm(String name, String order);
    }

    private OnCategoryConfirmListener listener;
    private EditText nameEdit, orderEdit;

    public AddGoodsCategoryDialog(@NonNull Context context, OnCategoryConfirmListener listener) {
        super(context, R.style.FadeTransparentDialogStyle);
        this.listener = listener;
        // requestFeature must run before setContentView; Android throws if a feature is requested
        // after content is added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_goods_cate);
        getWindow().setGravity(Gravity.CENTER);
        // Set after the content view: the dialog spans the full width and its height wraps the
        // layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        findViewById(R.id.dagc_btn_close).setOnClickListener(this);
        findViewById(R.id.dagc_btn_confirm).setOnClickListener(this);

        nameEdit = (EditText) findViewById(R.id.dagc_edt_name);
        orderEdit = (EditText) findViewById(R.id.dagc_edt_order);

        nameEdit.setHint("分类名不能超4个字符");
        orderEdit.setHint("0");
    }

    /**
     * Changes only labels and hints, so the confirm rule still applies and the first field must be
     * non-empty to submit.
     */
    public void showLogisticsLabels() {
        ((TextView) findViewById(R.id.dagc_btn_close)).setText("物流信息");
        ((TextView) findViewById(R.id.dagc_tv_name)).setText("物流名称");
        ((TextView) findViewById(R.id.dagc_tv_order)).setText("物流单号");
        nameEdit.setHint("分类名不能超4个字符");
        orderEdit.setHint("请输入单号");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dagc_btn_confirm:
                String name = nameEdit.getText().toString();
                // An empty name shows a toast, and break leaves the dialog open. The order text is
                // never checked and may be empty.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入名称");
                    break;
                }
                String order = orderEdit.getText().toString();
                if (listener != null) listener.onConfirm(name, order);
                // falls through to dismiss
            default:
                // Reached by the close button and by a successful confirm.
                dismiss();
        }
    }

    /**
     * The fields are filled before show so the dialog already shows these values when it appears.
     */
    public void fillAndShow(String name, String order) {
        nameEdit.setText(name);
        orderEdit.setText(order);
        show();
    }
}
