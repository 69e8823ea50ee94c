/*
 * Launches the app the way the launcher would and prints what the user sees, for manual runs
 * rather than assertions. The backend starts once before the application exists. launch() then
 * finds the launcher activity through the package manager, grants every permission the manifest
 * asks for, sets the activity up and follows any screens it opens. It taps each view named in the
 * click property, and after each tap it idles the main looper, follows new screens and prints the
 * view tree. Finally it draws the decor view into a bitmap and writes it as a PNG to the shot
 * path.
 */
package com.zenlavik.bdw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import com.zenlavik.bdw.testing.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the backend replacement, then the app the way the launcher does, prints the
 * screen and writes a PNG.
 * Run:  mvn -q test -Dtest=LaunchApp [-Dclick=id,id] [-Dshot=target/screen.png]
 * -Dclick: view id names to tap in order; the screen is printed after each tap.
 * Its name does not match Surefire's default includes, so a plain `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    /** Runs before the application is created, so its first requests find the backend. */
    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The intent is limited to the app's own package, so only its own MAIN/LAUNCHER activities
        // can match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        // If the manifest declares several launcher activities, the first match is used.
        if (found.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        String activityName = found.get(0).activityInfo.name;
        out("application: " + ctx.getClass().getName());
        out("launcher activity: " + activityName);

        // The user grants what the app asks for at its start (location, storage, camera ...).
        String[] asked = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        // requestedPermissions is null when the manifest asks for none. Granting all of them up
        // front lets the app's startup permission checks pass without dialogs.
        if (asked != null) shadowOf((android.app.Application) ctx).grantPermissions(asked);

        // The class name comes from the manifest, so the cast to an Activity subclass cannot be
        // checked when compiling.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(activityName);
        // The intent keeps the MAIN action and LAUNCHER category and adds the explicit class, so
        // the activity gets the kind of intent the launcher sends. setup() takes it through
        // create, start and resume.
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(cls, new Intent(main).setClassName(ctx, activityName)).setup();
        // The first print shows the initial layout. After idle() has run delayed work, current()
        // switches to any screen the launcher activity started, for example after a timed splash.
        show(controller.get());
        idle();
        Activity activity = current(controller.get());
        show(activity);

        // Without the property, "" splits into one empty name, which the check below skips. "a, b"
        // yields a and b after trimming.
        for (String name : System.getProperty("click", "").split(",")) {
            name = name.trim();
            if (name.isEmpty()) continue;
            View root = activity.getWindow().getDecorView();
            // getIdentifier returns 0 for an unknown name, so the lookup is skipped in that case
            // and the error below is raised.
            int id = activity.getResources().getIdentifier(name, "id", ctx.getPackageName());
            View target = id == 0 ? null : root.findViewById(id);
            if (target == null) throw new AssertionError("no view with id '" + name + "' on screen");
            // performClick returns true only when a click listener handled the tap.
            out("click #" + name + " -> " + target.performClick());
            idle();
            // A tap may open another screen; later names are looked up on whichever screen is now
            // in front.
            activity = current(activity);
            show(activity);
        }

        View root = activity.getWindow().getDecorView();
        String shot = System.getProperty("shot", "target/screen.png");
        // createBitmap throws for a zero width or height, which a root that was never laid out
        // would report, so each side is at least 1.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File f = new File(shot);
        // getParentFile is null for a bare file name, which is then written to the working
        // directory.
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        out("screenshot: " + f.getAbsolutePath());
    }

    /** Follows the activities that the current one started, as the user would see them. */
    private static Activity current(Activity from) {
        // Drains the queue of intents started from the current screen. Each one naming a class
        // becomes the new current screen, so a chain A→B→C ends on C. Intents without a component,
        // which go to other apps, are only logged.
        Activity a = from;
        Intent next;
        while ((next = shadowOf(a).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                out("started outside the app: " + next);
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                out("started: " + c.getName());
                // Each started screen is set up and idled before the loop asks it, in turn, for
                // the screens it started.
                a = Robolectric.buildActivity(c, next).setup().get();
                idle();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return a;
    }

    private static void idle() {
        // idleFor moves the clock 2 seconds forward and runs delayed tasks that fall due. idle()
        // then runs anything those tasks posted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        out("screen of " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\" "
                + root.getWidth() + "x" + root.getHeight() + ":");
        // Depth 1 indents the root by two spaces; each level down adds two more.
        dump(root, 1);
    }

    private static void dump(View v, int depth) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // Ids assigned at runtime have no resource entry, and getResourceEntryName throws
                // for them.
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append(" \"").append(t).append('"');
        }
        // Left and top are relative to the parent view, not to the screen.
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        out(sb.toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    private static void out(String s) {
        System.out.println(s);
    }
}
