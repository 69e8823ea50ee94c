// Stand-in for the video player's StandardVideoController (com.dueeeke.videocontroller): the overlay
// of a player, showing the title and the play state as text.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StandardVideoController extends FrameLayout {
    private final TextView label;
    private String title = "";

    public StandardVideoController(Context context) {
        super(context);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        addView(label);
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    /** Shows the title and the state text of the player. */
    public void setPlayState(String state) {
        label.setText(title + "\n" + state);
    }
}
