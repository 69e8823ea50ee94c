/*
 * Stand-in for am.widget.stateframelayout.StateFrameLayout (unserved library): a FrameLayout that
 * shows its own children or a loading, empty or error view; a tap on the empty or error view is
 * reported to the OnStateClickListener.
 */
package am.widget.stateframelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class StateFrameLayout extends FrameLayout {

    private final StateViews states;
    private OnStateClickListener listener;

    public StateFrameLayout(Context context) {
        this(context, null);
    }

    public StateFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        states = new StateViews(this, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onStateClick(StateFrameLayout.this);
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
        void onStateClick(StateFrameLayout layout);
    }
}
