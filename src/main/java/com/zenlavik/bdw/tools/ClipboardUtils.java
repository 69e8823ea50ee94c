/*
 * Copies text to the primary clipboard as plain text with a null label, returning false and
 * leaving the clipboard alone when the context is null or the text empty.
 */
package com.zenlavik.bdw.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtils {
    public static boolean setText2Clipboard(Context context, CharSequence text) {
        if (context == null || TextUtils.isEmpty(text))
            return false;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }
}
