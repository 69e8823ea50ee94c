package com.zenlavik.bdw.base.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.zenlavik.bdw.base.base.mvp.Detachable;

public abstract class BasePresenterLazyLoadFragment<Presenter extends Detachable>
        extends LazyLoadFragment {

    protected Presenter presenter;
    /**
     * Holds only the most recently shown dialog. Each show call replaces it; every shown dialog
     * is also kept in dialogs so onDestroy can dismiss all of them.
     */
    private AlertDialog dialog2;
    private final List<AlertDialog> dialogs = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Any dialog still showing is dismissed so it does not outlive the fragment.
        for (AlertDialog shown : dialogs) {
            if (shown.isShowing()) {
                shown.dismiss();
            }
        }
        dialogs.clear();

        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected void showMessageDialog(String message) {
        // Needs a non-null context, so call this only while the fragment is attached.
        dialog2 = new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .show();
        dialogs.add(dialog2);
    }

    protected void showDialog(String message, DialogInterface.OnClickListener listener) {
        // The positive button runs the caller's listener. The negative button dismisses the
        // dialog it belongs to.
        dialog2 = new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .show();
        dialogs.add(dialog2);
    }

    public abstract Presenter createPresenter();
}
