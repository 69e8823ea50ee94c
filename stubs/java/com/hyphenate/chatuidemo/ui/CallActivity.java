// Stand-in for the chat UI module's call screens (base of VoiceCallActivity and VideoCallActivity),
// built in code. There is no microphone, camera or call server here, so a call never connects: the
// screen names the peer (extra "username"), says so, and its hang-up button closes it.
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class CallActivity extends Activity {

    /** "语音" or "视频". */
    protected abstract String callKind();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String peer = getIntent().getStringExtra("username");
        boolean incoming = getIntent().getBooleanExtra("isComingCall", false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView status = new TextView(this);
        status.setText(callKind() + (incoming ? "来电: " : "通话: ") + peer + "\n无法接通 (本机没有通话设备)");
        root.addView(status);
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(hangUp);
        setContentView(root);
    }
}
