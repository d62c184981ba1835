/*
 * Drives MainActivity's Flutter engine as if Dart were calling it. Each test builds a fresh
 * activity through Robolectric, takes that engine's DartExecutor, and delivers method calls on
 * named channels, then checks the answers. call() idles until the handler answers and asserts
 * success, so a handler that errors or is not implemented fails the test. Event streams are
 * watched by registering a sink with listen(); the sink collects each event map into a list, and
 * codes() reduces that list to its resultCode sequence. The renderer-name system property set by
 * the casting test is cleared after every test.
 */
package cn.zenmelia.app.dilkan;

import android.provider.Settings;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import static cn.zenmelia.app.dilkan.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/** The Flutter host MainActivity: each channel group answered as the Dart side calls it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class FlutterHostTest {

    /**
     * Runs once before any test in the class; the value AppDriver.server() returns is not used
     * here.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @After
    public void noRenderers() {
        // Removes the renderer name leboCastsToNamedRenderer sets, so later tests start with none.
        System.clearProperty("dilkan.renderers");
    }

    // job 56
    @Test
    public void umengGivesAndroidIdOrStoredUuid() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // A real Android id comes back unchanged.
        assertEquals("a1b2c3d4", call(dart(), "umeng", "getAnroidid", null));
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "unknown");
        // With the id reading "unknown", the answer is 36 characters long, the length of a UUID in
        // hyphenated text form.
        Object uuid = call(dart(), "umeng", "getAnroidid", null);
        assertEquals(36, uuid.toString().length());
        // A second call returns the same string, so the generated value is kept and reused rather
        // than made afresh on each call.
        assertEquals(uuid, call(dart(), "umeng", "getAnroidid", null));
    }

    // job 57
    @Test
    public void appChannelIsUmengChannel() {
        assertEquals("dilkan", call(dart(), "vasdolly", "getAppChannel", null));
    }

    // job 58
    @Test
    public void sharedPreferencesRoundTrip() {
        DartExecutor dart = dart();
        // setString answers success with a null result.
        assertNull(call(dart, "SharedPreferences", "setString", args("key", "token", "value", "t-58")));
        assertEquals("t-58", call(dart, "SharedPreferences", "getString", args("key", "token")));
        call(dart, "SharedPreferences", "removeData", args("key", "token"));
        // After removeData, getString answers null again.
        assertNull(call(dart, "SharedPreferences", "getString", args("key", "token")));
    }

    // job 59
    @Test
    public void leboCastsToNamedRenderer() {
        // The search is expected to report exactly this name as its renderer.
        System.setProperty("dilkan.renderers", "Living Room");
        DartExecutor dart = dart();
        assertEquals(true, call(dart, "lebo", "init", null));
        call(dart, "lebo", "startSearch", null);
        // The first search completes while no sink is registered, so events holds only what
        // arrives after listen.
        AppDriver.settle(300); // no Dart listener yet: the list is dropped
        List<Map<?, ?>> events = new ArrayList<>();
        dart.listen("leboEvent", null, sink(events));
        call(dart, "lebo", "startSearch", null);
        await("device list", () -> events.size() == 1);
        // The first event's "data" is a list of device maps; its first entry is the named
        // renderer.
        Map<?, ?> device = (Map<?, ?>) ((List<?>) events.get(0).get("data")).get(0);
        assertEquals("Living Room", device.get("name"));
        // startPlay takes the device map exactly as the search delivered it.
        assertEquals(true, call(dart, "lebo", "startPlay", args("url", "http://media.example/v.mp4", "title", "T", "device", device)));
        await("started", () -> codes(events).contains(2));
        call(dart, "lebo", "pause", null);
        call(dart, "lebo", "stopPlay", null);
        await("stopped", () -> codes(events).contains(3));
        // Expected resultCode order across search, play, pause and stop, in arrival order.
        assertEquals("[1, 99, 5, 2, 4, 6, 3]", codes(events).toString());
        // The copy is renamed to a device the search never reported, and startPlay on it is
        // expected to produce code 7.
        Map<Object, Object> gone = new HashMap<>(device);
        gone.put("name", "Kitchen");
        call(dart, "lebo", "startPlay", args("url", "http://media.example/v.mp4", "title", "T", "device", gone));
        await("error", () -> codes(events).contains(7));
        // a recreated activity (new engine) streams events after Dart's init
        DartExecutor recreated = dart();
        assertEquals(true, call(recreated, "lebo", "init", null));
        List<Map<?, ?>> again = new ArrayList<>();
        recreated.listen("leboEvent", null, sink(again));
        call(recreated, "lebo", "startSearch", null);
        await("device list after recreation", () -> again.size() == 1);
        // unInit also answers true on the recreated engine.
        assertEquals(true, call(recreated, "lebo", "unInit", null));
    }

    // job 60
    @Test
    public void orientationLockFollowsAutoRotate() {
        DartExecutor dart = dart();
        // Auto-rotate off (0) reads as locked; on (1) reads as unlocked.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        assertEquals(true, call(dart, "screen_orientation_lock", "isOrientationLocked", null));
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        assertEquals(false, call(dart, "screen_orientation_lock", "isOrientationLocked", null));
    }

    // job 61
    @Test
    public void juliangInitAnswersSourceType() {
        // init with an oaid argument answers a map whose source_type is "normal" and whose
        // msg_type is present.
        Map<?, ?> answer = (Map<?, ?>) call(dart(), "juliang", "init", args("oaid", "oaid-61"));
        assertEquals("normal", answer.get("source_type"));
        assertNotEquals(null, answer.get("msg_type"));
    }

    /**
     * setup() takes a new MainActivity through create, start and resume, so each call yields a
     * separate engine; tests that need one engine keep the returned executor.
     */
    private static DartExecutor dart() {
        return Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine().getDartExecutor();
    }

    /**
     * Pairs alternating keys and values: args("key", "token", "value", "t-58") gives {key=token,
     * value=t-58}. An odd count throws on kv[i + 1], and a non-String key fails the cast.
     */
    private static Map<String, Object> args(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** Delivers the call and waits (idling the main looper) for the handler's answer; fails on error or not-implemented. */
    private static Object call(DartExecutor dart, String channel, String method, Object arguments) {
        // Slot 0 holds the result and slot 1 the outcome label; a null label means no answer yet,
        // which is what await polls for.
        Object[] answer = new Object[2];
        dart.deliverMethodCall(channel, method, arguments, new MethodChannel.Result() {
            public void success(Object result) {
                answer[0] = result;
                answer[1] = "success";
            }

            public void error(String code, String message, Object details) {
                // The error code goes into the label, so the failing assertion shows which error
                // came back.
                answer[1] = "error " + code;
            }

            public void notImplemented() {
                answer[1] = "notImplemented";
            }
        });
        // The wait is labelled with channel and method, for example "SharedPreferences.getString
        // answer".
        await(channel + "." + method + " answer", () -> answer[1] != null);
        // Any outcome other than success fails here, with "error <code>" or "notImplemented" in
        // the message.
        assertEquals("success", answer[1]);
        return answer[0];
    }

    /**
     * Each event is cast to a map and appended to the caller's list. Errors and end of stream are
     * ignored, so a test notices them only as events that never arrive.
     */
    private static EventChannel.EventSink sink(List<Map<?, ?>> events) {
        return new EventChannel.EventSink() {
            public void success(Object event) {
                events.add((Map<?, ?>) event);
            }

            public void error(String code, String message, Object details) {
            }

            public void endOfStream() {
            }
        };
    }

    /**
     * Keeps arrival order; an event without a resultCode contributes null.
     */
    private static List<Object> codes(List<Map<?, ?>> events) {
        List<Object> codes = new ArrayList<>();
        for (Map<?, ?> e : events)
            codes.add(e.get("resultCode"));
        return codes;
    }
}
