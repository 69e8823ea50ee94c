package com.zenlavik.bdw.testing;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Screens in the tests: idling the main looper, waiting for replies, finding and tapping views,
 * choices in the app's list dialogs and picked files.
 */
public final class Screens {

    private Screens() {
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Runs the main looper's due tasks (after a short pause for replies on other threads). */
    public static void idle() {
        pause();
        shadowOf(getMainLooper()).idle();
    }

    /** As idle, moving the main looper's clock 20 ms on (for posted delays). */
    public static void idleAdvancing() {
        pause();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void pause() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until condition holds (network replies arrive through it), 10 s at most. */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, false);
    }

    /** As waitFor, idling with idleAdvancing. */
    public static boolean waitForAdvancing(BooleanSupplier condition) {
        return waitFor(condition, true);
    }

    private static boolean waitFor(BooleanSupplier condition, boolean advancing) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            if (advancing) {
                idleAdvancing();
            } else {
                idle();
            }
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Clicks and idles: ButterKnife drops a further click until the main looper has run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Clicks view or, when it has no click listener, its nearest ancestor that has one. */
    public static void tap(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing to tap at " + view);
        }
        v.performClick();
        idle();
    }

    /** Builds a screen; closeAll() destroys it again (so that it leaves the event bus). */
    public static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        OPENED.add(controller);
        return controller;
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> type) {
        return open(type, null);
    }

    /** Starts the main screen as the launcher does; closeAll() ends it again. */
    public static com.zenlavik.bdw.biz.main.MainActivity openMain() {
        ActivityController<com.zenlavik.bdw.biz.main.MainActivity> main =
                Robolectric.buildActivity(com.zenlavik.bdw.biz.main.MainActivity.class).setup();
        OPENED.add(main);
        idle();
        return main.get();
    }

    /** Destroys the screens a test opened, so they leave the event bus. */
    public static void closeAll() {
        for (ActivityController<?> c : OPENED) {
            c.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** The view of the last fragment of type that activity holds, or null. */
    public static View fragmentView(android.support.v4.app.FragmentActivity activity,
            Class<? extends android.support.v4.app.Fragment> type) {
        View view = null;
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                view = f.getView();
            }
        }
        return view;
    }

    /** The next activity the given one started (null when none). */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first TextView under root whose text is text, shown with all its parents; or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a TextView with this text shows under root and returns it. */
    public static TextView awaitText(View root, String text) {
        if (!waitFor(() -> findText(root, text) != null)) {
            throw new AssertionError("no view shows \"" + text + "\" among " + texts(root));
        }
        return findText(root, text);
    }

    /** Waits until a row of the list shows text, scrolling row by row, and returns that view. */
    public static TextView awaitRow(RecyclerView list, String text) {
        if (!waitFor(() -> {
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count && findText(list, text) == null; i++) {
                list.scrollToPosition(i);
                idle();
            }
            return findText(list, text) != null;
        })) {
            throw new AssertionError("no row shows \"" + text + "\" among " + texts(list));
        }
        return findText(list, text);
    }

    private static String texts(View root) {
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (root instanceof TextView) {
            return "'" + ((TextView) root).getText() + "' ";
        }
        StringBuilder sb = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Asserts text holds a time as "yyyy-MM-dd HH:mm" and no unix seconds (a lone 10-digit number). */
    public static void assertShowsDates(String text) {
        if (!java.util.regex.Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}").matcher(text).find()
                || java.util.regex.Pattern.compile("(?<!\\d)\\d{10}(?!\\d)").matcher(text).find()) {
            throw new AssertionError("no date shown, or raw seconds, in " + text);
        }
    }

    /** The texts of all TextViews under v (shown or not), each followed by '|'. */
    public static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Clicks row position of the list dialog shown last (photo, record or video choice). */
    public static void chooseInListDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(com.zenlavik.bdw.R.id.dialog_list);
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        idle();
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
        idle();
        chooseInListDialog(1);
        answerPick(activity, mediaFile(name));
    }

    /**
     * Picks a new image for the view with this id as a user does: taps it, chooses the album in
     * the list dialog and hands a small PNG back as the album's result; then waits until done.
     */
    public static void pickPhoto(Activity activity, int id, BooleanSupplier done) throws IOException {
        pickPhoto(activity, activity.findViewById(id), done);
    }

    /** As pickPhoto by id, tapping this view. */
    public static void pickPhoto(Activity activity, View view, BooleanSupplier done) throws IOException {
        File image = File.createTempFile("pick", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        forgetFileProviderRoots();
        click(view);
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView list = menu.findViewById(com.zenlavik.bdw.R.id.dialog_list);
        list.performItemClick(null, 1, 1);
        idle();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        if (!waitFor(done)) {
            throw new AssertionError("the picked image was not taken");
        }
    }

    /**
     * FileProvider keeps the roots it read in a static cache; each test has other cache folders,
     * so the roots of an earlier test must be forgotten.
     */
    public static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
