/*
 * Stand-in for DialogUI (com.dou361.dialogui, unserved): taps in a list dialog.
 */
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {

    public abstract void onItemClick(CharSequence text, int position);

    /** The bottom (cancel) button was tapped. */
    public void onBottomBtnClick() {
    }
}
