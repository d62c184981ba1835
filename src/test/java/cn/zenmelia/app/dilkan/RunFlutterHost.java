/*
 * Drives the Flutter host activity's platform channels from the Java side, in a fixed script. Each
 * call goes into the engine's DartExecutor as an incoming method call, and the main looper is
 * idled until one of the reply callbacks fires; the reply is then printed. The lebo steps depend
 * on this order: init, then the leboEvent listener, then startSearch. The first device the search
 * pushes is kept in the device field and used by both startPlay calls.
 */
package cn.zenmelia.app.dilkan;

import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import static org.robolectric.Shadows.shadowOf;

/**
 * README example, not part of the suite: starts the Flutter host MainActivity, calls its channels as the Dart side
 * would and prints each answer and each leboEvent. Run: mvn -q test -Dtest=RunFlutterHost [-Ddilkan.renderers=A,B]
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class RunFlutterHost {
    /**
     * Set from the activity's Flutter engine before the first call(). Every method call and the
     * leboEvent listener go through it.
     */
    private DartExecutor dart;
    /**
     * Holds only the first device map that arrives as element 0 of a non-empty "data" list on
     * leboEvent. Later events never replace it.
     */
    private Map<String, Object> device;

    @Test
    public void run() {
        AppDriver.server();
        // A missing or empty dilkan.renderers property gets two default names, so the search has
        // renderers to report. A list given with -D on the command line is left as it is.
        if (System.getProperty("dilkan.renderers", "").isEmpty())
            System.setProperty("dilkan.renderers", "Living Room TV,Bedroom");
        dart = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine().getDartExecutor();
        call("umeng", "getUMID", null);
        call("umeng", "getOAID", null);
        call("umeng", "getAnroidid", null);
        call("vasdolly", "getAppChannel", null);
        call("SharedPreferences", "setString", args("key", "name", "value", "dilkan"));
        call("SharedPreferences", "getString", args("key", "name"));
        call("SharedPreferences", "removeData", args("key", "name"));
        call("SharedPreferences", "getString", args("key", "name"));
        call("SharedPreferences", "setBool", args("key", "first", "value", true));
        call("SharedPreferences", "getBool", args("key", "first"));
        // Auto-rotate is switched off in the system settings just before isOrientationLocked, so
        // the printed answer reflects that setting.
        System.out.println("(device setting: auto-rotate off)");
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        call("screen_orientation_lock", "isOrientationLocked", null);
        call("juliang", "init", args("oaid", "demo-oaid"));
        call("lebo", "init", null);
        // The listener is attached after lebo.init and before startSearch, so events raised by the
        // search reach it.
        dart.listen("leboEvent", null, new EventChannel.EventSink() {
            @SuppressWarnings("unchecked")
            public void success(Object event) {
                System.out.println("  leboEvent <- " + event);
                Object data = ((Map<?, ?>) event).get("data");
                if (device == null && data instanceof List && !((List<?>) data).isEmpty())
                    device = (Map<String, Object>) ((List<?>) data).get(0);
            }

            public void error(String code, String message, Object details) {
                System.out.println("  leboEvent <- error " + code + " " + message);
            }

            public void endOfStream() {
                System.out.println("  leboEvent <- end");
            }
        });
        call("lebo", "startSearch", null);
        call("lebo", "stopSearch", null);
        // device is whatever the listener captured during the search; if no list arrived by then,
        // it is still null here.
        call("lebo", "startPlay", args("url", "http://media.example/movie.mp4", "title", "Mountain Road", "device", device));
        // Three simulated seconds on the main looper let playback tasks and events run before
        // seekTo.
        idle(3000);
        call("lebo", "seekTo", args("position", 60));
        call("lebo", "pause", null);
        call("lebo", "resume", null);
        call("lebo", "addVolume", null);
        call("lebo", "stopPlay", null);
        // A copy of the found device with its name changed shows how startPlay answers for a
        // device the search never reported.
        Map<String, Object> gone = new HashMap<>(device);
        gone.put("name", "No Such TV");
        call("lebo", "startPlay", args("url", "http://media.example/movie.mp4", "title", "Mountain Road", "device", gone));
        call("lebo", "close", null);
        call("lebo", "unInit", null);
    }

    /**
     * Delivers one call and waits for its reply, up to 20 steps of 100 ms, which is 2 s of looper
     * time. The one-element array carries the reply out of the anonymous callback. The extra 200
     * ms lets events the call triggered print before the answer line.
     */
    private void call(String channel, String method, Object arguments) {
        System.out.println(channel + "." + method + (arguments == null ? "" : " " + arguments));
        String[] answer = new String[1];
        dart.deliverMethodCall(channel, method, arguments, new MethodChannel.Result() {
            public void success(Object result) {
                answer[0] = "success " + result;
            }

            public void error(String code, String message, Object details) {
                answer[0] = "error " + code + " " + message;
            }

            public void notImplemented() {
                answer[0] = "notImplemented";
            }
        });
        for (int t = 0; t < 20 && answer[0] == null; t++)
            idle(100);
        idle(200);
        System.out.println("  -> " + (answer[0] == null ? "(no answer within 2 s)" : answer[0]));
    }

    /**
     * Advances the paused main looper's clock by the given time and runs every task that falls
     * due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Reads the arguments as alternating key and value, so args("key", "name", "value", "dilkan")
     * gives {key=name, value=dilkan}. An odd count overruns the array, a non-String key fails the
     * cast, and a repeated key keeps its last value.
     */
    private static Map<String, Object> args(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}
