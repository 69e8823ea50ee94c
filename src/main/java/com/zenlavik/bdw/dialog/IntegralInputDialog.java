/*
 * Asks the user for a count in a centered dialog whose title shows the points held, read from
 * BaseApp once at construction. Callers open it with showWithText or showWithCount, which prefill
 * the field, and onShow then raises the soft keyboard for it. Confirm trims the text, converts it
 * with StringUtils.convert2Int, passes the result and the dialog to the listener and dismisses.
 * Cancel only dismisses.
 */
package com.zenlavik.bdw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.tools.SoftInputUtils;
import com.zenlavik.bdw.tools.StringUtils;

public class IntegralInputDialog extends Dialog implements DialogInterface.OnShowListener, View.OnClickListener {

    private final OnConfirmListener listener;
    private EditText countEdit;

    public IntegralInputDialog(@NonNull Context context, OnConfirmListener listener) {
        super(context, R.style.FadeTransparentDialogStyle);
        this.listener = listener;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_integral_input);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.den_btn_cancel).setOnClickListener(this);
        findViewById(R.id.den_btn_confirm).setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.den_tv_title);

        countEdit = (EditText) findViewById(R.id.den_edt_count);

        // The balance is fixed when the dialog is built; a later change is not shown unless a new
        // dialog is created.
        titleView.setText("当前拥有" + BaseApp.getIntegral() + "积分");

        setOnShowListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.den_btn_cancel:
                dismiss();
                break;
            case R.id.den_btn_confirm:
                // The trimmed text goes through convert2Int before reaching the listener, so the
                // listener always gets an int.
                String input = countEdit.getText().toString().trim();
                if (listener != null) {
                    listener.onConfirm(this, StringUtils.convert2Int(input));
                }
                dismiss();
                break;
        }
    }

    TextView titleView;

    /**
     * The field is filled before super.show, so the text is in place when onShow requests the
     * keyboard.
     */
    public void showWithText(String text) {
        countEdit.setText(text);
        super.show();
    }

    public void showWithCount(int count) {
        showWithText(String.valueOf(count));
    }

    @Override
    public void onShow(DialogInterface dialog) {
        SoftInputUtils.show(getContext(), countEdit);
    }

    public interface OnConfirmListener {
        void onConfirm(IntegralInputDialog dialog, int count);
    }
}
