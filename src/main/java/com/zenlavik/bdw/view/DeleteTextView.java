/*
 * A text view that removes itself from its parent when a finger lifts over its right-hand compound
 * drawable. Every event, including that one, is still passed to the normal text view handling.
 */
package com.zenlavik.bdw.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class DeleteTextView extends AppCompatTextView {
    public DeleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DeleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeleteTextView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Index 2 of the left, top, right, bottom array is the right drawable. With no
                // right drawable, a tap never removes the view.
                Drawable drawableRight = this.getCompoundDrawables()[2];
                if (drawableRight != null) {
                    // The hit band runs from the start of the drawable area to the inner edge of
                    // the plain right padding. For example, width 200, total right padding 50 and
                    // right padding 10 give 150 < x < 190.
                    if (event.getX() >
                            (this.getWidth() - getTotalPaddingRight())
                            && event.getX() < (this.getWidth() - getPaddingRight())) {
                        ViewGroup vp = (ViewGroup) DeleteTextView.this.getParent();
                        if (vp != null) {
                            vp.removeView(DeleteTextView.this);
                        }
                    }
                }
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }
}
