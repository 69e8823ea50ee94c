// Stand-in for the chat UI module's VideoCallActivity (com.hyphenate.chatuidemo.ui); see CallActivity.
package com.hyphenate.chatuidemo.ui;

public class VideoCallActivity extends CallActivity {
    @Override
    protected String callKind() {
        return "视频";
    }
}
