// Stand-in for the chat UI module's main screen (com.hyphenate.chatuidemo.ui.MainActivity), built in
// code: titled with the account's nickname, a page that lists its conversations or its contacts (the
// peers it chats with), and a bottom bar (id main_bottom) with the two tab buttons and the unread-count
// label. Tapping a peer opens ChatActivity.
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.DemoHelper;
import com.zenlavik.bdw.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainActivity extends Activity {

    protected TextView unreadLabel;
    private ListView pageList;
    private final List<String> peers = new ArrayList<>();
    private boolean showingContacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pageList = new ListView(this);
        root.addView(pageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bottom = new LinearLayout(this);
        bottom.setId(R.id.main_bottom);
        bottom.addView(tabButton("会话", R.id.btn_conversation), new LinearLayout.LayoutParams(0, -2, 1f));
        unreadLabel = new TextView(this);
        bottom.addView(unreadLabel);
        bottom.addView(tabButton("通讯录", R.id.btn_address_list), new LinearLayout.LayoutParams(0, -2, 1f));
        root.addView(bottom);
        setContentView(root);

        pageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MainActivity.this, ChatActivity.class).putExtra("userId", peers.get(position)));
            }
        });
    }

    private Button tabButton(String text, int id) {
        Button button = new Button(this);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTabClicked(view);
            }
        });
        return button;
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    /** Shows the conversations (btn_conversation) or the contacts (btn_address_list). */
    public void onTabClicked(View view) {
        if (view.getId() == R.id.btn_conversation) {
            showingContacts = false;
        } else if (view.getId() == R.id.btn_address_list) {
            showingContacts = true;
        }
        refresh();
    }

    private void refresh() {
        String nick = DemoHelper.getInstance().getUserProfileManager().getCurrentUserNick();
        setTitle(nick != null ? nick : EMClient.getInstance().getCurrentUser());
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        peers.clear();
        peers.addAll(conversations.keySet());
        List<String> rows = new ArrayList<>();
        for (String peer : peers) {
            EMConversation conversation = conversations.get(peer);
            EMMessage last = conversation.getLastMessage();
            if (showingContacts || last == null) {
                rows.add(peer);
            } else {
                int unread = conversation.getUnreadMsgCount();
                rows.add(peer + ": " + last.getText() + (unread > 0 ? " (" + unread + ")" : ""));
            }
        }
        pageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        int unread = EMClient.getInstance().chatManager().getUnreadMsgsCount();
        unreadLabel.setText(String.valueOf(unread));
        unreadLabel.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
