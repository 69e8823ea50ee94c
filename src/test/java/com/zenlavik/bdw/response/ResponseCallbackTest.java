/*
 * Sends real Retrofit calls to the test backend, each wrapped in a ResponseCallback around a
 * Recorder that logs every listener call as a string, so each test compares the full order of
 * calls. run enqueues the call and pumps the main looper until onComplete has run or ten seconds
 * pass. Every test instance registers on EventBus, so MessageEvents posted by the callback, such
 * as a token-invalid notice, are collected in events. TestBackend.fault is used to force a given
 * HTTP status and body for the checks on empty data and on errors.
 */
package com.zenlavik.bdw.response;

import static android.os.Looper.getMainLooper;
import static com.zenlavik.bdw.testing.AppSession.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.zenlavik.bdw.api.ApiClientFactory;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.bean.StorageContactsBean;
import com.zenlavik.bdw.bean.sh.CategoryBean;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.testing.TestBackend;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;

/**
 * How ResponseCallback turns the server's replies into listener calls, through real Retrofit calls
 * against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseCallbackTest {

    /**
     * A single phone number serves for both the code request and the registration, so the code the
     * backend issued can be looked up for it.
     */
    private static final String PHONE = "13800000001";

    /**
     * JUnit creates a fresh instance for each test, so this list only ever holds events from the
     * running test.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        // The backend is started once per class, and each test only resets its data.
        TestBackend.start();
    }

    @Before
    public void setUp() {
        TestBackend.reset();
        // Registering here and unregistering in tearDown keeps a finished test's instance from
        // collecting events posted later.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    private static ApiService main() {
        return new MainApiClient(false).getService();
    }

    @Test
    public void dataIsDeliveredAfterComplete() {
        Recorder<StorageContactsBean> r = run(main().getStorageContacts(), null);

        // onComplete is logged before the outcome callback, and the succeed entry carries the
        // server message.
        assertEquals(listOf("complete", "succeed 操作成功"), r.log);
        assertNotNull(r.data);
    }

    @Test
    public void emptyDataCallsEmptyAndThenSucceed() {
        // With no data, onEmpty gets code 0 and the message, onSucceed still follows, and the
        // delivered object is null.
        Recorder<String> r = run(main().getCode(params("phone", PHONE, "type", "register")), null);
        assertEquals(listOf("complete", "empty 0 发送成功", "succeed 发送成功"), r.log);
        assertNull(r.data);

        TestBackend.fault(200, "{\"code\":0,\"msg\":\"无\",\"data\":[]}");
        Recorder<List<CategoryBean>> list =
                run(new ApiClientFactory(false).getService().getShopIndustryList(), null);
        // An empty JSON array also counts as empty, but the delivered object is an empty list
        // rather than null.
        assertEquals(listOf("complete", "empty 0 无", "succeed 无"), list.log);
        assertEquals(0, list.data.size());
    }

    @Test
    public void businessFailureCallsFailedWithCodeAndMessage() {
        run(main().getCode(params("phone", PHONE, "type", "register")), null);
        // Picks a code that cannot match the issued one: if the backend issued 000000 the test
        // sends 111111, otherwise it sends 000000.
        String wrong = TestBackend.smsCode(PHONE, "register").equals("000000") ? "111111" : "000000";

        Recorder<String> r = run(main().registerFirst(params("account", PHONE, "verify", wrong, "code", "pw")), null);

        // A business error reaches onFailed with the server's code, 1 here, and its message, and
        // it posts no EventBus event.
        assertEquals(listOf("complete", "failed 1 验证码错误"), r.log);
        assertEquals(0, events.size());
    }

    @Test
    public void invalidTokenPostsTokenInvalidInsteadOfFailed() {
        Recorder<?> r = run(main().getUserInfo(params("token", "no-such-token")), null);
        // For an invalid token only onComplete is logged: neither onFailed nor onSucceed runs, and
        // a token_invalid event carrying the message is posted instead.
        assertEquals(listOf("complete"), r.log);
        assertEquals(1, events.size());
        assertEquals("token_invalid", events.get(0).msg);
        assertEquals("登录已失效，请重新登录", events.get(0).data);

        // on the logout call (tag "登出") the event carries no message
        run(main().toLogout(params("token", "no-such-token")), "登出");
        assertEquals(2, events.size());
        assertEquals("token_invalid", events.get(1).msg);
        assertNull(events.get(1).data);
    }

    @Test
    public void httpErrorAndUnparseableBodyCallFailed() {
        TestBackend.fault(500, "{\"code\":0,\"msg\":\"ok\",\"data\":{}}");
        // A 500 status reaches onFailed with the HTTP code even though the body is a well-formed
        // success envelope.
        assertEquals(listOf("complete", "failed 500 请求失败"), run(main().getStorageContacts(), null).log);

        // an array where the call declares an object
        TestBackend.fault(200, "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");
        // A body that fails to parse into the declared type reaches onFailed with code 0.
        assertEquals(listOf("complete", "failed 0 数据解析异常"), run(main().getStorageContacts(), null).log);
    }

    private static List<String> listOf(String... items) {
        // Builds an ArrayList so that assertEquals against Recorder.log compares the elements in
        // order.
        List<String> list = new ArrayList<>();
        Collections.addAll(list, items);
        return list;
    }

    /** Enqueues the call with a ResponseCallback (tagged if tag is not null) and waits for it. */
    private static <T> Recorder<T> run(Call<ResponseBean<T>> call, String tag) {
        Recorder<T> recorder = new Recorder<>();
        ResponseCallback<T> callback = new ResponseCallback<>(recorder);
        callback.setTag(tag);
        call.enqueue(callback);
        // The loop idles the main looper, where the callbacks run, and sleeps briefly so the
        // network thread can progress, giving up after ten seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (!recorder.completed && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt turns into a test failure rather than a silently shortened wait.
                throw new AssertionError(e);
            }
        }
        // One more pass runs anything still queued after onComplete, so the log is whole before it
        // is returned.
        shadowOf(getMainLooper()).idle();
        if (!recorder.completed) {
            throw new AssertionError("no reply");
        }
        return recorder;
    }

    /**
     * Records each callback as "kind code message", sets completed for run's polling loop, and
     * keeps the object handed to onSucceed.
     */
    private static final class Recorder<T> extends BaseResponseCallback<T> {
        final List<String> log = new ArrayList<>();
        boolean completed;
        T data;

        @Override
        public void onSucceed(Call<ResponseBean<T>> call, ResponseCallback<T> response, T object, String msg) {
            data = object;
            log.add("succeed " + msg);
        }

        @Override
        public void onFailed(Call<ResponseBean<T>> call, ResponseCallback<T> response, int code, String msg) {
            log.add("failed " + code + " " + msg);
        }

        @Override
        public void onEmpty(Call<ResponseBean<T>> call, int code, String msg) {
            log.add("empty " + code + " " + msg);
        }

        @Override
        public void onComplete() {
            completed = true;
            log.add("complete");
        }
    }
}
