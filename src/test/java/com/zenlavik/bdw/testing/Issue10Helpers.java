package com.zenlavik.bdw.testing;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** Helpers of the issue 10 tests (browsing): waiting, finding views by text, started screens. */
public final class Issue10Helpers {

    private Issue10Helpers() {
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED =
            new java.util.ArrayList<>();

    /** Starts the main screen as the launcher does; closeAll() ends it again. */
    public static com.zenlavik.bdw.biz.main.MainActivity openMain() {
        org.robolectric.android.controller.ActivityController<com.zenlavik.bdw.biz.main.MainActivity> main =
                org.robolectric.Robolectric.buildActivity(com.zenlavik.bdw.biz.main.MainActivity.class).setup();
        OPENED.add(main);
        idle();
        return main.get();
    }

    /** Destroys the main screens a test opened, so they leave the event bus. */
    public static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> c : OPENED) {
            c.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** Idles the main looper until condition holds (10 s at most); false when it never did. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    public static void idle() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(getMainLooper()).idle();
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

    /** The next activity the given one started (null when none). */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
