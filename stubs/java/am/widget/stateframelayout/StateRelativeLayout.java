/*
 * Stand-in for am.widget.stateframelayout.StateRelativeLayout (unserved library): a RelativeLayout
 * that shows its own children or a loading, empty or error view; a tap on the empty or error view
 * is reported to the OnStateClickListener.
 */
package am.widget.stateframelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class StateRelativeLayout extends RelativeLayout {

    private StateViews states;
    private OnStateClickListener listener;

    public StateRelativeLayout(Context context) {
        super(context);
        init();
    }

    public StateRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StateRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StateRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        states = new StateViews(this, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onStateClick(StateRelativeLayout.this);
            }
        });
    }

    /** Shows the layout's own children. */
    public void normal() {
        states.show(StateViews.NORMAL);
    }

    public void loading() {
        states.show(StateViews.LOADING);
    }

    public void empty() {
        states.show(StateViews.EMPTY);
    }

    public void error() {
        states.show(StateViews.ERROR);
    }

    public void setOnStateClickListener(OnStateClickListener listener) {
        this.listener = listener;
    }

    public interface OnStateClickListener {
        /** The empty or error view was tapped (a retry). */
        void onStateClick(StateRelativeLayout layout);
    }
}
