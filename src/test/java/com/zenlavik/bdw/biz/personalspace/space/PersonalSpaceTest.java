package com.zenlavik.bdw.biz.personalspace.space;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.testing.TestBackend;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** D13: a personal or shop space with its header and tabs. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSpaceTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void shopSpaceShowsHeaderAndGoodsTab() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalSpaceActivity.launchByShopId(context, 2, "1");
        Intent intent = shadowOf(context).getNextStartedActivity();
        ActivityController<PersonalSpaceActivity> space = Robolectric.buildActivity(PersonalSpaceActivity.class, intent).setup();
        View root = space.get().getWindow().getDecorView();
        waitFor(() -> text(root).contains("有机蔬菜礼盒"));
        assertTrue(text(root), text(root).contains("城市生活便利店"));
        space.destroy();
    }

    @Test
    public void unknownSpaceShowsTheServerMessage() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalSpaceActivity.launchByShopId(context, 2, "999");
        Intent intent = shadowOf(context).getNextStartedActivity();
        ActivityController<PersonalSpaceActivity> space = Robolectric.buildActivity(PersonalSpaceActivity.class, intent).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该空间不存在", ShadowToast.getTextOfLatestToast());
        space.destroy();
    }

    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
    }
}
