package com.zenlavik.bdw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVText;
import com.zenlavik.bdw.R;

/**
 * Chat input of a live room: a barrage switch, the text field and a send button. Send hands the
 * text to the listener as a room command, 2050 for a barrage and 2049 for a plain chat message.
 */
public class LiveChatView extends LinearLayout {

    private static final int CMD_TEXT = 2049;
    private static final int CMD_BARRAGE = 2050;

    CheckBox chatSwitch;
    EditText content;

    private LiveChatViewListener listener;

    public LiveChatView(Context context) {
        this(context, null);
    }

    public LiveChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFFFFFFF);

        CheckBox switchView = new CheckBox(context);
        switchView.setId(R.id.chatSwitch);
        switchView.setText("弹幕");
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        EditText input = new EditText(context);
        input.setId(R.id.etContent);
        input.setSingleLine(true);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TextView send = new TextView(context);
        send.setId(R.id.tvSend);
        send.setText("发送");
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        send.setPadding(padding, padding, padding, padding);
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ButterKnife.bind(this);
    }

    public void setOnSendClickListener(LiveChatViewListener listener) {
        this.listener = listener;
    }

    /**
     * Empty text is not sent. The field is cleared once the command is handed on.
     */
    void onSend() {
        String text = content.getText().toString().trim();
        if (text.isEmpty() || listener == null) {
            return;
        }
        ILVCustomCmd cmd = new ILVCustomCmd();
        cmd.setType(ILVText.ILVTextType.eGroupMsg);
        cmd.setCmd(chatSwitch.isChecked() ? CMD_BARRAGE : CMD_TEXT);
        cmd.setParam(text);
        cmd.setDestId(ILiveRoomManager.getInstance().getIMGroupId());
        listener.sendChatCmd(cmd);
        content.setText("");
    }

    public interface LiveChatViewListener {
        void sendChatCmd(ILVCustomCmd cmd);
    }
}
