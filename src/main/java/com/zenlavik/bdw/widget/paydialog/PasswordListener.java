package com.zenlavik.bdw.widget.paydialog;

/**
 * Told what happens in a PasswordDialog.
 */
public interface PasswordListener {

    /**
     * All digits of the password are entered.
     */
    void onInputComplete(CharSequence password);

    /**
     * The close button was tapped; the dialog stays open until dismissed.
     */
    void onClose();

    /**
     * The dialog was cancelled, by the back key or a tap outside it.
     */
    void onCancel();
}
