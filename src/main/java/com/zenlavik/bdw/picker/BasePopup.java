/*
 * Base class for the app's popups that wraps one PopupWindow around a layout inflated once in the
 * constructor. Subclasses supply the layout id and initContent, and may override the background
 * color, animation style and touch flags. The constructor calls all of these hooks, so they run
 * before any subclass constructor body or field initializer. Show, dismiss and height calls all
 * act on the same window.
 */
package com.zenlavik.bdw.picker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.zenlavik.bdw.tools.SizeUtils;

public abstract class BasePopup {

    protected Context context;
    protected PopupWindow popupWindow;
    protected View contentView;

    public BasePopup(Context context, int width, int height) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        // Focusable is true, so the window takes input focus while it is shown.
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
        popupWindow.setOutsideTouchable(isOutsideTouchable());
        popupWindow.setTouchable(isTouchable());
        popupWindow.setAnimationStyle(getAnimationStyle());
        // This is the last step, so context, contentView and popupWindow are already set when
        // subclasses build their content.
        initContent(contentView);
    }

    public static int getSpaceBelow(View anchor) {
        if (anchor == null) {
            return 0;
        }
        int anchorHeight = anchor.getHeight();//anchor的高度
        int screenHeight = SizeUtils.getScreenHeightPixels(anchor.getContext());//屏幕高度
        int[] anchorPosition = new int[2];
        anchor.getLocationOnScreen(anchorPosition);//anchor在屏幕中的top
        // Example: a screen height of 1920 with an anchor top of 300 and a height of 100 leaves
        // 1520 px below; a null anchor gives 0.
        return screenHeight - anchorPosition[1] - anchorHeight;//anchor往下剩余的高度
    }

    @ColorInt
    protected int getBackgroundColor() {
        return 0;//全透
    }

    protected int getAnimationStyle() {
        return 0;
    }

    protected boolean isOutsideTouchable() {
        return true;
    }

    protected boolean isTouchable() {
        return true;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initContent(View contentView);

    public void showBelow(View anchor) {
        popupWindow.showAsDropDown(anchor, 0, 0);
    }

    public void showAt(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setPopupHeight(int height) {
        // PopupWindow applies a new height on the next show or update, not to a window that is
        // already showing.
        popupWindow.setHeight(height);
    }
}
