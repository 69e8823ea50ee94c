package com.zenlavik.bdw.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavik.bdw.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the issue 13 tests (publishing): choices in the app's list dialogs, picked files, stored rows. */
public final class Issue13Helpers {

    private Issue13Helpers() {
    }

    /** Clicks row position of the list dialog shown last (photo, record or video choice). */
    public static void chooseInListDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.dialog_list);
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        Issue8Helpers.idle();
    }

    /** A small file standing for a picked or recorded medium. */
    public static File mediaFile(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("media " + name).getBytes("UTF-8"));
        }
        return file;
    }

    /**
     * Answers the activity's last started pick (startActivityForResult) with file; returns the
     * request code it was started with.
     */
    public static int answerPick(Activity activity, File file) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return started.requestCode;
    }

    /** Clicks view (a cover or picture slot), chooses "from the gallery" and picks a new picture. */
    public static void pickPhoto(Activity activity, View view, String name) throws IOException {
        forgetFileProviderRoots();
        view.performClick();
        Issue8Helpers.idle();
        chooseInListDialog(1);
        answerPick(activity, mediaFile(name));
    }

    /**
     * FileProvider keeps its roots in a static cache; each test has other temporary directories,
     * so the roots of an earlier test are dropped.
     */
    public static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife takes one click per main-looper turn through a static flag that a posted task
     * sets again; a test that ends before that task runs leaves it off for the next test.
     */
    public static void allowClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows of a backend table whose key has value. */
    public static List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray all = Issue8Helpers.table(table);
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                out.add(o);
            }
        }
        return out;
    }
}
