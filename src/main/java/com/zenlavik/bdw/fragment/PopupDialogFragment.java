/*
 * Shows a confirm/cancel dialog whose title and confirm-button text come from its arguments
 * bundle, and reports confirmation through SureListener. After the view is inflated, onViewCreated
 * reads the arguments, wires both buttons to onClick, and picks a listener. It checks the target
 * fragment first, then the parent fragment, then the activity. Cancel only dismisses.
 */
package com.zenlavik.bdw.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zenlavik.bdw.R;

public class PopupDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView tvSure;
    private TextView tvTitle;
    private TextView tvOut;
    /**
     * Bundle keys for the title and confirm text; the caller must put both strings under these
     * keys before showing.
     */
    private static String titleKey = "title";
    private static String sureKey = "sure";
    private SureListener callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //窗口背景设置透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_contact, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置无标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Arguments are required: a dialog shown without a bundle fails on the next line, and a
        // missing key leaves that text null.
        Bundle bundle = getArguments();
        String title = bundle.getString(titleKey);
        String sure = bundle.getString(sureKey);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvOut = (TextView) view.findViewById(R.id.tv_out);

        tvTitle.setText(title);
        tvSure.setText(sure);
        tvSure.setOnClickListener(this);
        tvOut.setOnClickListener(this);
        // The first match wins. If none implements SureListener, callback stays null and confirm
        // just dismisses.
        if (getTargetFragment() instanceof SureListener) {
            callback = (SureListener) getTargetFragment();
        } else if (getParentFragment() instanceof SureListener) {
            callback = (SureListener) getParentFragment();
        } else if (getActivity() instanceof SureListener) {
            callback = (SureListener) getActivity();
        }
    }

    public interface SureListener {
        void onConfirm();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // The listener runs before dismiss(), while the dialog is still attached.
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
                break;
            case R.id.tv_out:
                dismiss();
                break;

            default:
                break;
        }
    }
}
