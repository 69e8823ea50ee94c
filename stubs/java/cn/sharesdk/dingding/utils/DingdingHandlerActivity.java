// Stand-in for the share SDK's DingdingHandlerActivity (cn.sharesdk.dingding.utils): the screen the
// DingTalk app returns share results to. That app is not on this machine, so there is no result to
// take over and the screen closes at once.
package cn.sharesdk.dingding.utils;

import android.app.Activity;
import android.os.Bundle;

public class DingdingHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
