// Stand-in for the chat UI module's VoiceCallActivity (com.hyphenate.chatuidemo.ui); see CallActivity.
package com.hyphenate.chatuidemo.ui;

public class VoiceCallActivity extends CallActivity {
    @Override
    protected String callKind() {
        return "语音";
    }
}
