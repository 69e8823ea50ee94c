/*
 * Stand-in for the am.widget state layouts (StateFrameLayout, StateRelativeLayout), which no
 * registry serves: the loading, empty and error views both layouts build in code and switch.
 */
package am.widget.stateframelayout;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

final class StateViews {

    static final int NORMAL = 0;
    static final int LOADING = 1;
    static final int EMPTY = 2;
    static final int ERROR = 3;

    private final ViewGroup host;
    private final View.OnClickListener retryClick;
    private final View[] views = new View[4];
    /** Content children this class hid, shown again on NORMAL. */
    private final List<View> hidden = new ArrayList<>();
    private int state = NORMAL;

    StateViews(ViewGroup host, View.OnClickListener retryClick) {
        this.host = host;
        this.retryClick = retryClick;
    }

    /** Shows the given state's view over the layout, or the layout's own children for NORMAL. */
    void show(int newState) {
        if (newState == state) return;
        if (newState != NORMAL && views[newState] == null) {
            views[newState] = create(newState);
            host.addView(views[newState], new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (state == NORMAL) {
            for (int i = 0; i < host.getChildCount(); i++) {
                View child = host.getChildAt(i);
                if (!isStateView(child) && child.getVisibility() == View.VISIBLE) {
                    child.setVisibility(View.INVISIBLE);
                    hidden.add(child);
                }
            }
        }
        for (int i = 1; i < views.length; i++) {
            if (views[i] != null) views[i].setVisibility(i == newState ? View.VISIBLE : View.GONE);
        }
        if (newState == NORMAL) {
            for (View child : hidden) child.setVisibility(View.VISIBLE);
            hidden.clear();
        }
        state = newState;
    }

    private boolean isStateView(View child) {
        for (View v : views) {
            if (v == child) return true;
        }
        return false;
    }

    private View create(int newState) {
        LinearLayout box = new LinearLayout(host.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(0xFFFFFFFF);
        if (newState == LOADING) {
            box.addView(new ProgressBar(host.getContext()));
            box.setClickable(true);
        } else {
            TextView text = new TextView(host.getContext());
            text.setTextColor(0xFF666666);
            text.setText(newState == EMPTY ? "暂无数据" : "加载失败，点击重试");
            box.addView(text);
            box.setOnClickListener(retryClick);
        }
        return box;
    }
}
