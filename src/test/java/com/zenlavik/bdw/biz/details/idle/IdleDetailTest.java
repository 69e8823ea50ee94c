package com.zenlavik.bdw.biz.details.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlavik.bdw.BuildConfig;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.LoginBean;
import com.zenlavik.bdw.testing.Issue8Helpers;
import com.zenlavik.bdw.testing.TestBackend;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** D18: an idle item with its messages and praise. */
@RunWith(RobolectricTestRunner.class)
public class IdleDetailTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void viewerPraisesTwiceAndLeavesAMessage() throws IOException {
        LoginBean me = Issue8Helpers.loginAs("13900001801");
        JsonObject item = table("idle").get(0).getAsJsonObject();
        String lifeId = item.get("life_id").getAsString();
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        MyIdleDetailActivity.start(context, item.get("user_id").getAsString(), lifeId);
        Intent intent = shadowOf(context).getNextStartedActivity();
        ActivityController<MyIdleDetailActivity> detail = Robolectric.buildActivity(MyIdleDetailActivity.class, intent).setup();
        MyIdleDetailActivity activity = detail.get();
        TextView praise = activity.findViewById(R.id.bottom_tv_zan);
        Issue8Helpers.waitFor(() -> praise.getText().toString().equals("点赞(0)"));
        assertEquals("点赞(0)", praise.getText().toString());

        Issue8Helpers.click(praise);
        Issue8Helpers.waitFor(() -> praise.getText().toString().equals("您已点赞"));
        assertEquals("您已点赞", praise.getText().toString());
        assertEquals(me.getUser_id(), idle(lifeId).getAsJsonArray("praised_by").get(0).getAsString());
        Issue8Helpers.click(praise); // a second tap takes the praise back
        Issue8Helpers.waitFor(() -> praise.getText().toString().startsWith("点赞("));
        assertEquals(0, idle(lifeId).get("zan").getAsInt());

        EditText input = activity.findViewById(R.id.and_edt_comment_content);
        input.setText("还在吗");
        Issue8Helpers.click(activity.findViewById(R.id.and_btn_comment_post));
        Issue8Helpers.waitFor(() -> {
            try {
                return table("idle_messages").size() == 1;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        JsonObject message = table("idle_messages").get(0).getAsJsonObject();
        assertEquals("还在吗", message.get("content").getAsString());
        assertEquals(me.getUser_id(), message.get("user_id").getAsString());
        assertEquals(lifeId, message.get("life_id").getAsString());
        detail.destroy();
    }

    private static JsonObject idle(String lifeId) throws IOException {
        for (int i = 0; i < table("idle").size(); i++) {
            JsonObject row = table("idle").get(i).getAsJsonObject();
            if (row.get("life_id").getAsString().equals(lifeId)) {
                return row;
            }
        }
        throw new AssertionError("no idle item " + lifeId);
    }

    /** A table of the backend replacement (the content tables are seeded on first use). */
    private static JsonArray table(String name) throws IOException {
        new URL(BuildConfig.BACKEND_URL + "index.php/home/shop/getShopHeader?shop_id=1").openStream().close();
        try (InputStream in = new URL(BuildConfig.BACKEND_URL + "_admin/table?name=" + name).openStream()) {
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            return new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("data");
        }
    }
}
