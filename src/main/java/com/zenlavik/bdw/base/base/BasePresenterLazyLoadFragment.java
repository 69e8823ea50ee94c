package com.zenlavik.bdw.base.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenlavik.bdw.base.base.mvp.Detachable;

public abstract class BasePresenterLazyLoadFragment<Presenter extends Detachable>
        extends LazyLoadFragment {

    protected Presenter presenter;
    /**
     * Holds only the most recently shown dialog. Each show call replaces it, so onDestroy
     * dismisses only the last one.
     */
    private AlertDialog dialog2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // A dialog still showing is dismissed so it does not outlive the fragment.
        if (dialog2 != null && dialog2.isShowing()) {
            dialog2.dismiss();
        }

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
                        dialog2.dismiss();
                    }
                })
                .setCancelable(true)
                .show();
    }

    protected void showDialog(String message, DialogInterface.OnClickListener listener) {
        // The positive button runs the caller's listener. The negative button dismisses through
        // the dialog2 field, which by then points at this dialog unless another show call replaced
        // it.
        dialog2 = new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog2.dismiss();
                    }
                })
                .setCancelable(true)
                .show();
    }

    public abstract Presenter createPresenter();
}
