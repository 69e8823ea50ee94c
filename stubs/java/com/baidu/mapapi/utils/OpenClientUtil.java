// Stand-in for the map SDK's OpenClientUtil (com.baidu.mapapi.utils): sends the user to the app store
// page of the map app (an intent to the store on the device; nothing is fetched).
package com.baidu.mapapi.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class OpenClientUtil {
    private OpenClientUtil() {
    }

    public static void getLatestBaiduMapApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.baidu.BaiduMap"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no app store on this device
        }
    }
}
