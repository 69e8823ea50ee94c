// Stand-in for the chat UI module's ChatActivity (com.hyphenate.chatuidemo.ui), built in code: the
// messages with the peer of extra "userId" (marked read when shown), a text field and a send button.
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

public class ChatActivity extends Activity {
    private String peer;
    private TextView messagesView;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        peer = getIntent().getStringExtra("userId");
        setTitle(peer);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        messagesView = new TextView(this);
        root.addView(messagesView, new LinearLayout.LayoutParams(-1, 0, 1f));
        input = new EditText(this);
        root.addView(input);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        root.addView(send);
        setContentView(root);
        showMessages();
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(this, "未登录聊天服务器", Toast.LENGTH_SHORT).show();
            return;
        }
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, peer));
        input.setText("");
        showMessages();
    }

    private void showMessages() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(peer);
        StringBuilder text = new StringBuilder();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            for (EMMessage message : conversation.getAllMessages()) {
                text.append(message.getFrom()).append(": ").append(message.getText()).append('\n');
            }
        }
        messagesView.setText(text);
    }
}
