package cn.zenmelia.app.dilkan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.net.ServiceGenerator;
import cn.zenmelia.app.dilkan.net.service.NurService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ContentServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support: the stand-in server on a free port, waiting for the app's callbacks, reading and tapping the screen. */
public final class AppDriver {
    private static ContentServer server;

    private AppDriver() {
    }

    /** Starts the stand-in server once and points ServiceGenerator at it (before the app first loads it). */
    public static synchronized ContentServer server() {
        if (server == null) {
            server = ContentServer.start(0);
            System.setProperty("dilkan.server", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /** Runs the steps while the stand-in server answers every request 503, as a server that is down. */
    public static void offline(Runnable steps) {
        server().down = true;
        try {
            steps.run();
        } finally {
            server.down = false;
        }
    }

    /** Runs the main looper (and its clock) until the condition holds; network answers arrive meanwhile. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean())
                return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            sleep(30);
        }
    }

    /** Lets time pass on the main looper while background work finishes. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(20);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts a user sees, in screen order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }

    public static boolean shows(Activity activity, String text) {
        return find(root(activity), text) != null;
    }

    /** The shown view whose text is exactly the given one. */
    public static TextView find(View view, String text) {
        return (TextView) shownView(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first shown view under root (itself included) that matches. */
    public static View shownView(View view, Predicate<View> which) {
        if (!view.isShown())
            return null;
        if (which.test(view))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownView(((ViewGroup) view).getChildAt(i), which);
                if (found != null)
                    return found;
            }
        return null;
    }

    public static boolean shown(View view) {
        return view != null && view.isShown();
    }

    /** Scrolls the shown lists down, as a user swipes, until the text shows; false if it never does. */
    public static boolean scrollTo(Activity activity, String text) {
        for (int step = 0; step < 40 && !shows(activity, text); step++) {
            boolean moved = false;
            for (RecyclerView list : lists(root(activity), new ArrayList<>())) {
                if (list.canScrollVertically(1)) {
                    list.scrollBy(0, list.getHeight() / 2);
                    moved = true;
                }
            }
            settle(200);
            if (!moved)
                break;
        }
        return shows(activity, text);
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView && view.isShown())
            out.add((RecyclerView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                lists(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** Taps the shown view with that text, or the clickable parent it sits in. */
    public static void tap(Activity activity, String text) {
        tap(root(activity), text);
    }

    /** Taps the shown view under root with that text, or the clickable parent it sits in. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        while (!view.isClickable() && view.getParent() instanceof View)
            view = (View) view.getParent();
        view.performClick();
        settle(300);
    }

    /** The intent of the activity the app started last (activities and the application share one list). */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of the last toast; ToastUtils puts it in the toast's own view. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0)
            return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = textIn(((ViewGroup) view).getChildAt(i));
            if (text != null)
                return text;
        }
        return null;
    }

    public static NurService api() {
        return ServiceGenerator.createService(NurService.class);
    }

    /** Logs a phone in as LoginActivity does: the server's SMS login, then the token stored the same way. */
    public static String logIn(String phone) {
        try {
            api().postLoginGetCode(phone).execute();
            String token = api().postLoginSms(phone, server().lastSmsCode(phone)).execute().body().getData().toString();
            MyApplication.newInstance().setToken(token);
            return token;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Draws the window (Robolectric native graphics) into a PNG file. */
    public static File png(Activity activity, String name) throws IOException {
        View root = root(activity);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target", name + ".png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
