/*
 * Keeps a shared static map from a string key to an Activity so that callers can finish one
 * registered activity or all of them. Activities are added and removed by key with
 * addActivityToCache and destroyActivity. A key holds one activity, so adding under a used key
 * replaces the old one.
 */
package com.zenlavik.bdw.tools;

import android.app.Activity;

import java.util.HashMap;
import java.util.Iterator;

public class AppActivitiesUtils {
    public static HashMap<String, Activity> activities = new HashMap<>();

    public static void addActivityToCache(String key, Activity ac) {
        // put returns the replaced activity, so this log is written only when the key already had
        // one.
        Activity ac_old = activities.put(key, ac);
        if (ac_old != null) {
            GlobalTools.getInstance().logD("activity_name", "添加进列表中的Activity名为: " + key);
        }
    }

    public static void destroyActivity(String key) {
        Activity ac_old = activities.remove(key);
        if (ac_old != null) {
            GlobalTools.getInstance().logD("activity_name", "移除列表中的Activity名为: " + key);
        }

    }

    /**
     * 关闭activities集合中指定name的activity
     */
    public static void finishOne(String activityName) {
        // A missing key or an activity already finishing leads to no call; the entry stays in the
        // map either way.
        Activity ac = activities.get(activityName);
        GlobalTools.getInstance().logD("activity_name", "销毁的Activity名为: " + activityName);
        if (ac != null && !ac.isFinishing()) {
            ac.finish();
        }
    }

    public static void finishAll() {
        // Finishes every cached activity not already finishing without removing any entry.
        Iterator<String> it = activities.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            Activity ac = activities.get(key);
            GlobalTools.getInstance().logD("activity_name", " key: " + key);
            GlobalTools.getInstance().logD("activity_name", " ac: " + ac);
            GlobalTools.getInstance().logD("activity_name", " ac.toString(): " + ac.toString());
            if (!ac.isFinishing()) {
                ac.finish();
            }
        }

    }

}
