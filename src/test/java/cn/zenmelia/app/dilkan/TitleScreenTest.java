/*
 * Runs Robolectric tests of the title details screen against the server started once for the
 * class. open() sends a title through MovieClickListener, builds MovieShowActivity from the
 * recorded intent and waits until the title view shows the expected text. Playback is judged by
 * the end of the player's data source URL: for title 201 in hd, episodes 1 and 2 give 20101-hd.mp4
 * and 20102-hd.mp4. Popups are found among the children of the content view. Login gates are
 * checked before login() creates a fresh account. PHONES gives every login in the JVM its own
 * number.
 */
package cn.zenmelia.app.dilkan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;
import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.listener.MovieClickListener;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.ui.movie.MovieShowActivity;
import cn.zenmelia.app.dilkan.ui.user.HistoryActivity;
import cn.zenmelia.app.dilkan.ui.user.LoginActivity;
import cn.zenmelia.app.dilkan.ui.user.VipActivity;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;
import cn.zenmelia.app.dilkan.utils.ScreenRotateUtils;
import cn.zenmelia.app.dilkan.widget.CustomJzvd.JvzNurVideo;
import cn.zenmelia.app.dilkan.widget.popup.XPopupDLNADevice;
import cn.zenmelia.app.dilkan.widget.popup.XPopupMovieCollection;
import cn.zenmelia.app.dilkan.widget.popup.XPopupMovieQuality;
import com.android.dlna.player.control.IController;
import com.blankj.utilcode.util.GsonUtils;

import static cn.zenmelia.app.dilkan.AppDriver.api;
import static cn.zenmelia.app.dilkan.AppDriver.await;
import static cn.zenmelia.app.dilkan.AppDriver.find;
import static cn.zenmelia.app.dilkan.AppDriver.lastToast;
import static cn.zenmelia.app.dilkan.AppDriver.logIn;
import static cn.zenmelia.app.dilkan.AppDriver.shows;
import static cn.zenmelia.app.dilkan.AppDriver.started;
import static cn.zenmelia.app.dilkan.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TitleScreenTest {
    /**
     * Shared by the two phone prefixes, so a number never repeats. The first login() uses
     * "1392000" + "0001" = "13920000001"; past 9999 the suffix grows to five digits.
     */
    private static final AtomicInteger PHONES = new AtomicInteger(1);

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    // 18
    @Test
    public void showsDetailsAndOpensRelatedTitle() {
        // Rating, year, genre and synopsis must appear once the details load.
        MovieShowActivity a = open("201", "Family Table");
        assertTrue(shows(a, "8.1") && shows(a, "2023") && shows(a, "Comedy"));
        assertTrue(shows(a, "Three generations, one kitchen and a dinner every evening."));
        await("related", () -> shows(a, "Silk Route"));
        tap(a, "Silk Route");
        Intent next = started();
        assertEquals(MovieShowActivity.class.getName(), next.getComponent().getClassName());
        // The related title opens another details screen with ID 202.
        assertEquals("202", next.getStringExtra("ID"));
    }

    // 19
    @Test
    public void playsStoredQualityAndResumesLastEpisode() {
        // The stored "hd" choice is written before opening, so the first episode starts in hd.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "KEY_QUALITY_VIEW", "hd");
        MovieShowActivity a = open("201", "Family Table");
        awaitUrl(a, "20101-hd.mp4");
        // Right after the URL is set the player is preparing, not yet playing.
        assertEquals(Jzvd.STATE_PREPARING, player(a).state);
        a.findViewById(R.id.lv_collection_two).performClick();
        awaitUrl(a, "20102-hd.mp4");
        // A second instance of the same title resumes episode 2 and marks its button, so the last
        // episode is remembered beyond the activity.
        MovieShowActivity again = open("201", "Family Table");
        awaitUrl(again, "20102-hd.mp4");
        assertTrue(again.findViewById(R.id.lv_collection_two).isSelected());
    }

    // 20
    @Test
    public void choosesEpisodeFromRowGridAndNext() {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "KEY_QUALITY_VIEW", "hd");
        MovieShowActivity a = open("201", "Family Table");
        awaitUrl(a, "20101-hd.mp4");
        a.findViewById(R.id.lv_collection_five).performClick();
        // The fifth button of the episode row plays file 20112, not 20105.
        awaitUrl(a, "20112-hd.mp4");
        click(a.findViewById(R.id.txt_collection_value));
        View grid = popup(a, XPopupMovieCollection.class);
        // The grid popup reaches episode 5, and next_set then moves on to 6.
        tap(grid, "5");
        awaitUrl(a, "20105-hd.mp4");
        player(a).findViewById(R.id.next_set).performClick();
        awaitUrl(a, "20106-hd.mp4");
    }

    // 21
    @Test
    public void choosesQualityOrSaysNoneFound() {
        MovieShowActivity a = open("101", "Mountain Road");
        // With no stored choice, title 101 starts in sd.
        awaitUrl(a, "10101-sd.mp4");
        player(a).findViewById(R.id.clarity).performClick();
        tap(popup(a, XPopupMovieQuality.class), "HD");
        awaitUrl(a, "10101-hd.mp4");
        MovieShowActivity none = open("104", "Desert Wind");
        awaitUrl(none, "10401-sd.mp4");
        player(none).findViewById(R.id.clarity).performClick();
        // Title 104 offers no other quality, so the clarity button only shows the not-found toast.
        assertEquals(none.getString(R.string.message_quality_not_found), lastToast());
    }

    // 22
    @Test
    public void buyingPaidTitleEndsAtWeChatAndGrantsNothing() throws IOException {
        MovieShowActivity a = open("103", "The Long Harvest");
        awaitUrl(a, "10301-preview.mp4");
        View pay = player(a).findViewById(R.id.lyt_eps_pay_btn);
        // Logged out, the pay button shows the login prompt, which is dismissed with cancel.
        pay.performClick();
        assertTrue(shows(a, a.getString(R.string.message_no_login)));
        tap(a, a.getString(R.string.cancel_title));
        login();
        pay.performClick();
        await("pay popup", () -> a.findViewById(R.id.tv_confirm) != null);
        click(a.findViewById(R.id.tv_confirm));
        // Confirming payment ends at the app-not-found toast (message_wx_not_found).
        await("WeChat not found", () -> a.getString(R.string.message_wx_not_found).equals(lastToast()));
        click(player(a).findViewById(R.id.start_bottom));
        // The start button does not get past the pay layer.
        assertTrue(player(a).findViewById(R.id.lyt_eps_pay).isShown());
        assertTrue(player(a).state != Jzvd.STATE_PREPARING && player(a).state != Jzvd.STATE_PLAYING);
        // The server's payment list stays empty.
        assertTrue(api().getMovieHistory("payment_movie_list", 1).execute().body().getData().isEmpty());
    }

    // 23
    @Test
    public void vipFromPlayerAfterSmsLogin() {
        MovieShowActivity a = open("103", "The Long Harvest");
        awaitUrl(a, "10301-preview.mp4");
        player(a).findViewById(R.id.lyt_vip_pay_btn).performClick();
        tap(a, a.getString(R.string.login_title));
        click(a.findViewById(R.id.btn_action_login_sms));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started()).setup().get();
        // Uses the "1391000" prefix, so it never meets a number made by login().
        String phone = "1391000" + String.format("%04d", PHONES.getAndIncrement());
        ((EditText) login.findViewById(R.id.editText_phone)).setText(phone);
        click(login.findViewById(R.id.btn_action_login_code));
        await("sms code", () -> AppDriver.server().lastSmsCode(phone) != null && login.findViewById(R.id.btn_action_login).isEnabled());
        ((EditText) login.findViewById(R.id.editText_phone_code)).setText(AppDriver.server().lastSmsCode(phone));
        click(login.findViewById(R.id.btn_action_login));
        // A confirm popup follows the login click and must be accepted before the login completes.
        click(login.findViewById(R.id.tv_confirm));
        await("logged in", () -> MyApplication.newInstance().isLogin());
        // Once logged in, the same VIP button goes straight to VipActivity.
        player(a).findViewById(R.id.lyt_vip_pay_btn).performClick();
        assertEquals(VipActivity.class.getName(), started().getComponent().getClassName());
    }

    // 24
    @Test
    public void castsToNamedDeviceAndQuits() {
        // Set before opening, so the device search reports only this renderer.
        System.setProperty("dilkan.renderers", "Living Room TV");
        MovieShowActivity a = open("101", "Mountain Road");
        awaitUrl(a, "10101-sd.mp4");
        player(a).findViewById(R.id.screen).performClick();
        View list = popup(a, XPopupDLNADevice.class);
        await("device", () -> find(list, "Living Room TV") != null);
        tap(list, "Living Room TV");
        await("casting", () -> shows(a, a.getString(R.string.widget_player_casting)));
        // The casting controller is a private field, read by reflection.
        IController controller = (IController) field(a, "mController");
        assertTrue(controller.isPlaying());
        click(list.findViewById(R.id.btn_action_quit));
        assertFalse(controller.isPlaying());
        // Quit stops casting and also detaches the device popup from the view tree.
        assertTrue(list.getParent() == null);
        // Cleared so later tests get no renderer list from this one.
        System.clearProperty("dilkan.renderers");
    }

    // 25: a tap while the card's image can't load does nothing
    @Test
    public void shareEndsAtWeChat() throws InterruptedException {
        new MovieClickListener(GsonUtils.fromJson("{\"id\":\"301\",\"type\":\"movie\"}", MovieItemData.class)).onClick(null);
        // Only create() runs now, so the start, resume and share tap below happen with the network
        // gone.
        ActivityController<MovieShowActivity> opening = Robolectric.buildActivity(MovieShowActivity.class, started()).create();
        Thread.sleep(1000); // the details arrive, then the network goes before the image is asked for
        AppDriver.offline(() -> {
            MovieShowActivity offline = opening.start().resume().visible().get();
            await("details", () -> shows(offline, "Kitchen Stories"));
            click(offline.findViewById(R.id.btn_action_share));
        });
        // A second title opened normally shows the share path when its card can be built.
        MovieShowActivity a = open("101", "Mountain Road");
        // The share popup exists only after the card is prepared.
        await("share card", () -> field(a, "popupShare") != null);
        click(a.findViewById(R.id.btn_action_share));
        click(a.findViewById(R.id.btn_action_share_friend));
        assertEquals(a.getString(R.string.message_wx_not_found), lastToast());
    }

    // 26
    @Test
    public void saveAndUnsaveShowInSavedList() throws IOException {
        login();
        MovieShowActivity a = open("102", "City Lights");
        click(a.findViewById(R.id.btn_action_like));
        await("saved", () -> "Saved".equals(lastToast()));
        Intent i = new Intent(a, HistoryActivity.class).putExtra("TYPE", "TYPE_SAVED");
        HistoryActivity h = Robolectric.buildActivity(HistoryActivity.class, i).setup().get();
        await("saved list", () -> shows(h, "City Lights"));
        click(a.findViewById(R.id.btn_action_like));
        await("unsaved", () -> "Removed from saved".equals(lastToast()));
        // The server's saved list is empty again after the second tap.
        assertTrue(api().getMovieHistory("collection_movie_list", 1).execute().body().getData().isEmpty());
    }

    // 26, 29, 30: the login gates answer at once, before any request
    @Test
    public void accountActionsAskForLoginFirst() {
        MovieShowActivity a = open("101", "Mountain Road");
        await("comment", () -> shows(a, "The road scenes are beautiful."));
        String prompt = a.getString(R.string.message_no_login);
        // Each of the three buttons must raise the prompt; cancel closes it before the next button
        // is tried.
        for (View v : new View[]{a.findViewById(R.id.btn_action_like), a.findViewById(R.id.btn_action_report),
                row(find(AppDriver.root(a), "The road scenes are beautiful.")).findViewById(R.id.item_action_like)}) {
            v.performClick();
            assertTrue(shows(a, prompt));
            tap(a, a.getString(R.string.cancel_title));
        }
    }

    // 27
    @Test
    public void readsCommentsPageByPage() throws IOException {
        login();
        for (int i = 1; i <= 7; i++)
            assertTrue(api().postMovieComment("302", "Voice note " + i, "").execute().body().isSuccess());
        MovieShowActivity a = open("302", "Voices");
        // The first page holds notes 7 down to 2, six comments, and note 1 comes only with the
        // next page.
        await("first page", () -> shows(a, "Voice note 7") && shows(a, "Voice note 2"));
        assertFalse(shows(a, "Voice note 1"));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) a.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        await("second page", () -> shows(a, "Voice note 1"));
    }

    // 28
    @Test
    public void postsCommentAndReplyAfterLogin() {
        MovieShowActivity a = open("104", "Desert Wind");
        View post = a.findViewById(R.id.btn_action_post_comment);
        click(post);
        assertTrue(shows(a, a.getString(R.string.message_no_login)));
        tap(a, a.getString(R.string.cancel_title));
        login();
        click(post);
        click(a.findViewById(R.id.tv_confirm));
        // Confirming with empty input shows the empty-content toast and posts nothing.
        assertEquals(a.getString(R.string.message_empty_content), lastToast());
        click(post);
        ((EditText) a.findViewById(R.id.et_input)).setText("Sand and stars");
        click(a.findViewById(R.id.tv_confirm));
        await("posted", () -> "Comment posted".equals(lastToast()));
        MovieShowActivity b = open("104", "Desert Wind");
        await("comment", () -> shows(b, "Sand and stars"));
        // Clears toasts so the reply's await cannot match the earlier identical toast.
        ShadowToast.reset();
        click(b.findViewById(R.id.item_action_comment));
        ((EditText) b.findViewById(R.id.et_input)).setText("Agreed");
        click(b.findViewById(R.id.tv_confirm));
        await("reply posted", () -> "Comment posted".equals(lastToast()));
        MovieShowActivity c = open("104", "Desert Wind");
        // The reply is shown as text ending in " Agreed".
        await("reply", () -> AppDriver.texts(AppDriver.root(c)).stream().anyMatch(t -> t.endsWith(" Agreed")));
    }

    // 29
    @Test
    public void likesComment() throws IOException {
        login();
        assertTrue(api().postMovieComment("202", "Worth the wait", "").execute().body().isSuccess());
        MovieShowActivity a = open("202", "Silk Route");
        await("comment", () -> shows(a, "Worth the wait"));
        click(row(find(AppDriver.root(a), "Worth the wait")).findViewById(R.id.item_action_like));
        await("liked", () -> "Liked".equals(lastToast()));
        // The like count must read 1 after one like.
        assertEquals("1", ((TextView) row(find(AppDriver.root(a), "Worth the wait")).findViewById(R.id.item_likes_count)).getText().toString());
    }

    // 30
    @Test
    public void reportsTitleWithReason() {
        login();
        MovieShowActivity a = open("102", "City Lights");
        awaitUrl(a, "10201-sd.mp4");
        click(a.findViewById(R.id.btn_action_report));
        click(a.findViewById(R.id.tv_confirm));
        // Confirming without a reason shows widget_report_empty.
        assertEquals(a.getString(R.string.widget_report_empty), lastToast());
        tap(AppDriver.root(a), "Wrong subtitles");
        click(a.findViewById(R.id.tv_confirm));
        await("report", () -> "Report received".equals(lastToast()));
    }

    // 31
    @Test
    public void rotationGoesFullscreenAndBackReturns() {
        // Robolectric's media player gets a clip that starts rendering, and the player's surface is handed over as
        // the hardware would; rotation is handled only while playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Gives each clip a 600000 ms duration and schedules a rendering-start event at 100
            // ms.
            ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(600000, 0);
            media.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return media;
        });
        MovieShowActivity a = open("101", "Mountain Road");
        awaitUrl(a, "10101-sd.mp4");
        JvzNurVideo p = player(a);
        AppDriver.settle(1200);
        JZMediaInterface.SAVED_SURFACE = null;
        p.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        // Rotation is only handled while playing, so the state is awaited first.
        await("playing", () -> p.state == Jzvd.STATE_PLAYING);
        tilt(a, 9.8f);
        // The tilt switches the player to fullscreen.
        assertEquals(Jzvd.SCREEN_FULLSCREEN, p.screen);
        a.onBackPressed();
        assertEquals(Jzvd.SCREEN_NORMAL, p.screen);
        // Back leaves fullscreen and does not finish the activity.
        assertFalse(a.isFinishing());
    }

    /** The accelerometer reading of a phone turned on its side (x = g). */
    private static void tilt(Activity a, float x) {
        // Feeds an accelerometer event with x as given and y = z = 0 straight to the
        // ScreenRotateUtils instance, then settles 300 ms.
        ScreenRotateUtils.getInstance(a).onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{x, 0f, 0f}).build());
        AppDriver.settle(300);
    }

    static MovieShowActivity open(String id, String title) {
        // Builds a minimal item of type "movie" from JSON with only id and title.
        MovieItemData item = GsonUtils.fromJson("{\"id\":\"" + id + "\",\"type\":\"movie\",\"title\":\"" + title + "\"}", MovieItemData.class);
        new MovieClickListener(item).onClick(null);
        Intent intent = started();
        MovieShowActivity a = Robolectric.buildActivity(MovieShowActivity.class, intent).setup().get();
        // contentEquals compares the expected title with the view's CharSequence as it stands.
        await("details", () -> title.contentEquals(((TextView) a.findViewById(R.id.tv_title)).getText()));
        return a;
    }

    /** Logs a new phone in by SMS code at the stand-in server and stores the token as LoginActivity does. */
    private static void login() {
        logIn("1392000" + String.format("%04d", PHONES.getAndIncrement()));
    }

    private static JvzNurVideo player(Activity a) {
        return a.findViewById(R.id.movie_player);
    }

    private static void awaitUrl(Activity a, String end) {
        // String.valueOf turns a null URL into "null", so the wait keeps polling instead of
        // throwing.
        await("url " + end, () -> player(a).jzDataSource != null && String.valueOf(player(a).jzDataSource.getCurrentUrl()).endsWith(end));
    }

    private static View popup(Activity a, Class<?> type) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // Searches from the last child backwards, so the most recently added popup of the type
        // wins. If none is found it throws an AssertionError.
        for (int i = content.getChildCount() - 1; i >= 0; i--)
            if (type.isInstance(content.getChildAt(i)))
                return content.getChildAt(i);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The comment row a view sits in. */
    private static View row(View v) {
        // Climbs until the parent is the RecyclerView itself, so the result is the row view. With
        // no RecyclerView above, the cast fails once it reaches the root's non-View parent.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView))
            v = (View) v.getParent();
        return v;
    }

    private static void click(View v) {
        // A missing view fails as an assertion; every click is followed by a 300 ms settle.
        assertNotNull(v);
        v.performClick();
        AppDriver.settle(300);
    }

    private static Object field(Object o, String name) {
        try {
            // Always looks the field up on MovieShowActivity, whatever object is passed.
            // Reflection errors are rethrown as AssertionError.
            java.lang.reflect.Field f = MovieShowActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
