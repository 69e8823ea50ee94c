/*
 * Stand-in for DialogUI (com.dou361.dialogui, unserved): a built dialog, shown on demand.
 */
package com.dou361.dialogui.bean;

import android.app.Dialog;

public class BuildBean {

    private final Dialog dialog;

    public BuildBean(Dialog dialog) {
        this.dialog = dialog;
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }
}
