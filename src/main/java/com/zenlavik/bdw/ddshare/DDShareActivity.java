/*
 * Adds nothing of its own; all behavior comes from the inherited ShareSDK Dingding handler
 * activity.
 */
package com.zenlavik.bdw.ddshare;

import cn.sharesdk.dingding.utils.DingdingHandlerActivity;

public class DDShareActivity extends DingdingHandlerActivity {
}
