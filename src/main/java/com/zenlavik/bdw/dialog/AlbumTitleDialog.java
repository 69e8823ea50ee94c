/*
 * A centered single-field dialog for entering a title. When it appears, it requests the soft
 * keyboard for the field. Confirm passes the trimmed text and the dialog itself to the listener,
 * then dismisses, while cancel only dismisses. showWithText pre-fills the field and shows.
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
import com.zenlavik.bdw.tools.SoftInputUtils;

public class AlbumTitleDialog extends Dialog implements DialogInterface.OnShowListener, View.OnClickListener {

    public interface OnTitleConfirmListener {
        void onConfirm(AlbumTitleDialog dialog, String title);
    }

    private final OnTitleConfirmListener listener;
    private EditText titleEdit;
    /**
     * Package-private so callers in this package can set the caption; this class only looks the
     * view up.
     */
    TextView titleView;

    public AlbumTitleDialog(@NonNull Context context, OnTitleConfirmListener listener) {
        super(context, R.style.FadeTransparentDialogStyle);
        this.listener = listener;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_album_title);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        findViewById(R.id.den_btn_cancel).setOnClickListener(this);
        findViewById(R.id.den_btn_confirm).setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.den_tv_title);
        titleEdit = (EditText) findViewById(R.id.den_edt_count);
        // The keyboard is requested from onShow because the window is visible by then and the
        // field can take focus.
        setOnShowListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.den_btn_cancel:
                dismiss();
                break;
            case R.id.den_btn_confirm:
                // Confirm does no validation: blank input arrives at the listener as an empty
                // string after trimming.
                String value = titleEdit.getText().toString().trim();
                if (listener != null) {
                    listener.onConfirm(this, value);
                }
                dismiss();
                break;
        }
    }

    public void showWithText(String txt) {
        titleEdit.setText(txt);
        // Text is set before showing so onShow opens the keyboard on the pre-filled value.
        super.show();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        SoftInputUtils.show(getContext(), titleEdit);
    }
}
