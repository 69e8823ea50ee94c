/*
 * A quantity dialog that keeps the count between 1 and 200. The minus and plus buttons step by one
 * within those bounds, showing a toast at a limit. Typed text is corrected in afterTextChanged,
 * with 0 becoming 1 and anything above 200 becoming 200. Confirm needs non-empty text and passes
 * the parsed int. setNumber and setNumberText pre-fill the field and show, and the keyboard opens
 * once the dialog is visible.
 */
package com.zenlavik.bdw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.tools.SoftInputUtils;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

public class EditNumberDialog extends Dialog
        implements DialogInterface.OnShowListener, TextWatcher, View.OnClickListener {

    public interface OnNumberConfirmListener {
        void onNumberConfirmed(EditNumberDialog dialog, int count);
    }

    private final OnNumberConfirmListener listener;
    private EditText numberEdit;

    public EditNumberDialog(@NonNull Context context, OnNumberConfirmListener listener) {
        super(context, R.style.FadeTransparentDialogStyle);
        this.listener = listener;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_number);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        findViewById(R.id.den_btn_cancel).setOnClickListener(this);
        findViewById(R.id.den_btn_confirm).setOnClickListener(this);
        findViewById(R.id.den_btn_reduce).setOnClickListener(this);
        findViewById(R.id.den_btn_increase).setOnClickListener(this);

        numberEdit = (EditText) findViewById(R.id.den_edt_count);
        numberEdit.addTextChangedListener(this);

        setOnShowListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.den_btn_cancel:
                dismiss();
                break;
            case R.id.den_btn_confirm:
                String number = numberEdit.getText().toString().trim();
                // Only emptiness is checked here; the parsed value is passed as is, and range is
                // kept by afterTextChanged and the step buttons.
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.showToastAtCenter("请输入购买数量");
                } else {
                    if (listener != null) {
                        listener.onNumberConfirmed(this, StringUtils.convert2Int(number));
                    }
                    dismiss();
                }
                break;
            case R.id.den_btn_reduce:
                int value = StringUtils.convert2Int(numberEdit.getText().toString().trim());

                // A value of 1 or less blocks the decrement; any other parsed value is reduced by one.
                if (value <= 1) {
                    ToastUtils.showToastAtCenter("购买数量不能少于1");
                } else {
                    value--;
                    applyNumber(value);
                }
                break;
            case R.id.den_btn_increase:
                value = StringUtils.convert2Int(numberEdit.getText().toString().trim());

                // At 200 the increase stops with a toast; for example, 199 becomes 200, while 200
                // stays 200.
                if (value >= 200) {
                    ToastUtils.showToastAtCenter("最多只能购买200件");
                } else {
                    value++;
                    applyNumber(value);
                }
                break;
        }
    }

    public void setNumberText(String txt) {
        numberEdit.setText(txt);
        // Both fills and shows, so setNumber is the usual way to open the dialog with a starting
        // count.
        super.show();
    }

    public void setNumber(int count) {
        setNumberText(String.valueOf(count));
    }

    @Override
    public void onShow(DialogInterface dialog) {
        SoftInputUtils.show(getContext(), numberEdit);
    }

    /**
     * Only afterTextChanged does work; this callback and onTextChanged exist to satisfy
     * TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // -1 is the fallback argument and hits neither branch, so such text stays as typed. For
        // example, "0" becomes 1, while "250" becomes 200 and shows a toast.
        int value = StringUtils.convert2Int(numberEdit.getText().toString().trim(), -1);
        if (value == 0) {
            // applyNumber calls setText, which re-enters this method. The new value, 1 or 200,
            // matches neither branch, so the correction stops after one pass.
            applyNumber(1);
        } else if (value > 200) {
            applyNumber(200);
            ToastUtils.showToastAtCenter("最多只能购买200件");
        }
    }

    private void applyNumber(int count) {
        numberEdit.setText(String.valueOf(count));
        // Moving the caret to the end keeps further typing appended after the rewritten number.
        numberEdit.setSelection(numberEdit.getText().length());
    }
}
