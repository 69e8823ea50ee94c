/*
 * Each message becomes one text line that is appended to the adapter's growable list. The adapter
 * then tells the list to redraw, and transcript mode moves the view down to the new row.
 */
package com.zenlavik.bdw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlavik.bdw.bean.MsgInfoBean;

import java.util.ArrayList;

/**
 * Chat messages of a live room as "name: message" lines, newest at the bottom and scrolled into
 * view.
 */
public class MsgListView extends ListView {

    private final ArrayAdapter<String> adapter;

    public MsgListView(Context context) {
        this(context, null);
    }

    public MsgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        // Always-scroll mode jumps to the bottom every time the data grows, even if the user has
        // scrolled up to read older messages.
        setTranscriptMode(TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The simple_list_item_1 row is a TextView, so this cast holds.
                TextView line = (TextView) super.getView(position, convertView, parent);
                // White text stays readable over the video.
                line.setTextColor(0xFFFFFFFF);
                return line;
            }
        };
        setAdapter(adapter);
    }

    public void addMessage(MsgInfoBean msg) {
        // Null fields show up as the text "null" through string concatenation, but msg itself must
        // not be null.
        adapter.add(msg.nickName + ": " + msg.chatMsg);
    }
}
