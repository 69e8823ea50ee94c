/*
 * Groups separate helpers that ask ActivityManager about running processes, ask PackageManager
 * whether a package is installed, and start a navigation intent. The methods share no state and
 * may be called in any order.
 */
package com.zenlavik.bdw.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zenlavik.bdw.base.BaseApp;

import java.net.URISyntaxException;
import java.util.List;

public class AppUtils {

    /**
     *  #获取当前进程名
     *
     * @return 进程名
     */
    public static String getCurrentProcessName(Context context) {
        // Returns the name of the entry whose pid equals this process's pid, or null when no entry
        // matches or the service is absent.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
        }
        return null;
    }

    /**
     * 判断当前应用程序处于前台还是后台
     *
     * @return true在后台，false在前台
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        // Only the entry whose process name equals the package name is checked; any importance
        // other than IMPORTANCE_FOREGROUND counts as background, and no match gives false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                Log.i(context.getPackageName(), "此appimportace =" + appProcess.importance
                        + ",context.getClass().getName()=" + context.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(), "处于后台" + appProcess.processName);
                    return true;
                } else {
                    Log.i(context.getPackageName(), "处于前台" + appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 判断某一个应用程序是否已安装
     *
     * @param app_pack_name 某个程序的包名
     */
    public static boolean isApplicationInstall(String app_pack_name) {
        // Other apps' data folders are hidden from this app, so the package manager is asked.
        try {
            // Flags 0 ask for basic info only; NameNotFoundException is the sign the package is
            // absent.
            BaseApp.appContext.getPackageManager().getPackageInfo(app_pack_name, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 导航到百度
     */
    public static void goBaiduApp(Context activity, double bddLat, double bddLon) {
        try {
            // For example 31.2 and 121.5 give "31.2,121.5", placed after latlng: in an intent URI
            // that names the target package; a bad URI is only printed.
            String location = bddLat + "," + bddLon;
            Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:" + location + "|name:&" +
                    "mode=driving&src=#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            activity.startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }
}
