/*
 * Builds two-button alert dialogs, and each of the three fixed prompts goes through
 * showDoubleAlertDialog with preset text. Each button dismisses the dialog first, then calls the
 * caller's listener if one was given.
 */
package com.zenlavik.bdw.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {

    /**
     * cancle sets whether the dialog can be closed without pressing a button, and a close of that
     * kind calls neither listener. A null title shows no title.
     */
    public static void showDoubleAlertDialog(Context context, String title, String msg, String btnPositive,
                                             String btnNegative, boolean cancle, final DialogInterface.OnClickListener onClickOk
            , final DialogInterface.OnClickListener onClickCancel){
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancle)
                .setPositiveButton(btnPositive, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Dismissing before the callback means the dialog is already closed when
                        // the listener runs, even if the listener throws or opens another screen.
                        dialog.dismiss();
                        if(onClickOk != null)
                            onClickOk.onClick(dialog, which);
                    }
                }).setNegativeButton(btnNegative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if(onClickCancel != null)
                            onClickCancel.onClick(dialog, which);
                    }
                }).show();
    }

    public static void showCertDialog(Context context, DialogInterface.OnClickListener onClickOk){
        // Cancelable, and the cancel button has no callback, so declining only closes the dialog.
        showDoubleAlertDialog(context, null, "当前模块需要实名认证才能使用", "去认证", "取消", true, onClickOk, null );
    }

    public static void showLoginDialog(Context context, DialogInterface.OnClickListener onClickOk
            , final DialogInterface.OnClickListener onClickCancel){
        // Not cancelable, so the user has to press one of the two buttons. The install prompt
        // below works the same way.
        showDoubleAlertDialog(context, null, "请重新登录", "去登录", "取消", false, onClickOk, onClickCancel);
    }

    public static void showInstallBaiduDialog(Context context, DialogInterface.OnClickListener onClickOk
            , final DialogInterface.OnClickListener onClickCancel){
        showDoubleAlertDialog(context, null, "您尚未安装百度地图app或app版本过低,点击确认安装?", "下载", "取消", false, onClickOk, onClickCancel);
    }
}
