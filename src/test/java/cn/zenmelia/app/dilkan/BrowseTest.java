/*
 * Robolectric tests that drive the app's browsing screens against the ContentServer that AppDriver
 * starts. They cover the home feed and its disk cache, the movie, TV and program tabs, taps that
 * start other activities, the filtered and topic lists with pull-up paging, and search with its
 * history. Each test builds activities with Robolectric, then uses AppDriver to run the main
 * looper, scroll, tap and read shown texts. The server is started once for the class, and the disk
 * cache is emptied before every test. Steps that need failing requests run inside
 * AppDriver.offline.
 */
package cn.zenmelia.app.dilkan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.ui.adapter.MovieListAdapter;
import cn.zenmelia.app.dilkan.ui.home.MainActivity;
import cn.zenmelia.app.dilkan.ui.movie.MovieCatListActivity;
import cn.zenmelia.app.dilkan.ui.movie.MovieListActivity;
import cn.zenmelia.app.dilkan.ui.movie.MovieShowActivity;
import cn.zenmelia.app.dilkan.ui.movie.MovieSpecialActivity;
import cn.zenmelia.app.dilkan.ui.search.SearchActivity;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;

import static cn.zenmelia.app.dilkan.AppDriver.await;
import static cn.zenmelia.app.dilkan.AppDriver.scrollTo;
import static cn.zenmelia.app.dilkan.AppDriver.shown;
import static cn.zenmelia.app.dilkan.AppDriver.shownView;
import static cn.zenmelia.app.dilkan.AppDriver.shows;
import static cn.zenmelia.app.dilkan.AppDriver.started;
import static cn.zenmelia.app.dilkan.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * The server must exist before any activity is built, because AppDriver.server sets the
     * "dilkan.server" property that ServiceGenerator reads.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    /**
     * Without this, a feed cached under MOVIE_HOME_HOME or a history saved under HISTORY_SEARCH by
     * one test would show up in the next.
     */
    @Before
    public void emptyDiskCache() {
        CacheDiskUtils.getInstance().clear();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app after consent (no start ad), on its home tab. */
    private static MainActivity home() {
        // The preference is written before the activity is built, so MainActivity reads it on
        // create; the wait then holds until the bottom navigation is shown.
        PreferencesUtils.putBoolean(app(), "privacyPolicy", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("home tabs", () -> shown(activity.findViewById(R.id.nav_view)));
        return activity;
    }

    /**
     * Checking the intent's target class first makes a wrong screen fail on the class name rather
     * than somewhere inside setup.
     */
    private static <T extends Activity> T follow(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The shown section row titled so (its header holds "more" and "change"). */
    private static View section(Activity activity, String title) {
        // Finds the item_title view with exactly this text, then climbs its parents until one
        // contains item_recycler_view; that ancestor is the whole section, header buttons and item
        // list together.
        assertTrue(scrollTo(activity, title));
        View t = shownView(AppDriver.root(activity), v -> v.getId() == R.id.item_title && title.contentEquals(((TextView) v).getText()));
        while (t.findViewById(R.id.item_recycler_view) == null)
            t = (View) t.getParent();
        return t;
    }

    /**
     * Setting the text and firing IME_ACTION_SEARCH acts like pressing the keyboard's search key,
     * which is what starts the query.
     */
    private static void search(SearchActivity activity, String keyword) {
        EditText box = activity.findViewById(R.id.ev_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    // job 11
    @Test
    public void homeFeedShowsCacheThenServer() throws java.io.IOException {
        // Reads the server's home feed JSON directly, so the cached copy differs from what the
        // server sends only by the edits below.
        String feed = new String(new java.net.URL("http://127.0.0.1:" + AppDriver.server().port() + "/index.php?m=Movieapi&app=dilkan&os=app&a=movie_home_page")
                .openStream().readAllBytes(), "UTF-8");
        // The cached feed's first section gets a title colour and a title without types, the others a gallery banner
        // (the server's never have these).
        JsonObject cached = JsonParser.parseString(feed).getAsJsonObject();
        // The renamed "Movies" section lets later steps tell from visible text alone whether the
        // screen and the cache hold the cached copy or the server's. The types are removed from
        // "Desert Wind" only, to check that its row shows no types left over from another title.
        for (JsonElement e : cached.getAsJsonArray("list")) {
            JsonObject section = e.getAsJsonObject();
            if (section.get("title").getAsString().equals("Movies")) {
                section.addProperty("title", "Cached shelf");
                section.addProperty("text_color", "#C00000");
                for (JsonElement item : section.getAsJsonArray("list"))
                    if (item.getAsJsonObject().get("title").getAsString().equals("Desert Wind"))
                        item.getAsJsonObject().remove("types");
            } else {
                section.addProperty("thumb_show", 0);
                section.addProperty("swiper_type", "multi");
                section.add("slider", cached.get("header_slider"));
            }
        }
        // Written under MOVIE_HOME_HOME, the key the later await watches being replaced by the
        // server's copy.
        CacheDiskUtils.getInstance().put("MOVIE_HOME_HOME", cached.toString());
        List<MainActivity> started = new ArrayList<>();
        // With every request failing, all that the home screen shows must come from the cache. The
        // activity goes into a list because the lambda cannot assign a local variable, and it is
        // used again once the server answers.
        AppDriver.offline(() -> {
            MainActivity offline = home();
            assertTrue(scrollTo(offline, "Cached shelf"));
            // "#C00000" parses to 0xFFC00000, the same colour with full alpha.
            assertEquals(0xFFC00000, AppDriver.find(AppDriver.root(offline), "Cached shelf").getCurrentTextColor());
            View shelf = section(offline, "Cached shelf");
            // Each press of the change button shows another batch; the loop stops as soon as
            // "Desert Wind" appears, after at most 20 presses.
            for (int i = 0; i < 20 && AppDriver.find(shelf, "Desert Wind") == null; i++) {
                shelf.findViewById(R.id.btn_action_replace).performClick();
                AppDriver.settle(100);
            }
            View row = AppDriver.find(shelf, "Desert Wind");
            // Climbs to the item's own row, the direct child of the list, so the item_type lookup
            // cannot match a view of another item.
            while (!(row.getParent() instanceof RecyclerView))
                row = (View) row.getParent();
            assertFalse("no types of another title", shown(row.findViewById(R.id.item_type)));
            // Scrolling down to "Weekend picks" lays out the other cached sections, and with them
            // their gallery banners; the list is then put back at the top.
            assertTrue(scrollTo(offline, "Weekend picks"));
            ((RecyclerView) offline.findViewById(R.id.recyclerView)).scrollToPosition(0);
            started.add(offline);
        });
        MainActivity activity = started.get(0);
        // Tapping the home tab with the server answering is expected to reload the feed; the await
        // holds until the cached string no longer holds "Cached shelf".
        tab(activity, R.id.navigation_home);
        await("server feed", () -> !CacheDiskUtils.getInstance().getString("MOVIE_HOME_HOME").contains("Cached shelf"));
        assertTrue(scrollTo(activity, "Movies"));
        assertFalse(shows(activity, "Cached shelf"));
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).scrollToPosition(0);
        AppDriver.settle(200);
        // getRealCount counts the banner's data items, not the extra pages it adds for looping.
        assertEquals(3, ((Banner<?, ?>) activity.findViewById(R.id.banner_splash)).getRealCount());
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.recyclerViewSlider2)).getAdapter().getItemCount());
        // "Popular now" is reached only by scrolling on, through the feed's load-more page, and
        // such a section must show no "more" button.
        assertTrue("load-more page", scrollTo(activity, "Popular now"));
        assertFalse("no more on a load-more section", shown(section(activity, "Popular now").findViewById(R.id.btn_action_more)));
        // The server's sections carry no gallery banner, so the fresh feed must leave no
        // item_banner_multi from the cached sections.
        assertNull("no cached gallery banner left", shownView(AppDriver.root(activity), v -> v.getId() == R.id.item_banner_multi));
    }

    // job 12
    @Test
    public void movieTvProgramTabsShowTheirSections() {
        MainActivity activity = home();
        // Each tab is checked for one of its section titles, and the previous tab's title must no
        // longer be shown at all, not merely scrolled out of sight.
        tab(activity, R.id.navigation_movie);
        await("movie tab", () -> scrollTo(activity, "Adventure"));
        tab(activity, R.id.navigation_tv);
        await("tv tab", () -> scrollTo(activity, "Silk Route"));
        assertFalse(shows(activity, "Adventure"));
        tab(activity, R.id.navigation_program);
        await("program tab", () -> scrollTo(activity, "Documentary"));
        assertFalse(shows(activity, "Silk Route"));
    }

    /**
     * Clicks the menu item view found by id inside nav_view, then lets 300 ms pass so the tab
     * switch completes.
     */
    static void tab(Activity activity, int id) {
        activity.findViewById(R.id.nav_view).findViewById(id).performClick();
        AppDriver.settle(300);
    }

    // job 13
    @Test
    public void itemsOpenTheirScreens() {
        MainActivity activity = home();
        await("feed", () -> scrollTo(activity, "Mountain Road"));
        tap(activity, "Mountain Road");
        // started() takes the next intent from Robolectric's queue of started activities, so
        // successive calls read the intents in the order they were started.
        Intent title = started();
        assertEquals(MovieShowActivity.class.getName(), title.getComponent().getClassName());
        assertEquals("101", title.getStringExtra("ID"));
        section(activity, "Movies").findViewById(R.id.btn_action_more).performClick();
        Intent list = started();
        assertEquals(MovieListActivity.class.getName(), list.getComponent().getClassName());
        // The list screen gets the section as a DATA string; the test checks only that it contains
        // "video".
        assertTrue(list.getStringExtra("DATA").contains("video"));
        section(activity, "Weekend picks").findViewById(R.id.btn_action_more).performClick();
        // follow builds the topic screen from the very intent the section started, so the topic
        // loaded is the one the section passed on.
        MovieSpecialActivity topic = follow(MovieSpecialActivity.class, started());
        await("topic titles", () -> shows(topic, "Kitchen Stories"));
    }

    // job 14
    @Test
    public void topNavigationOpensCategoryPage() {
        MainActivity activity = home();
        await("top navigation", () -> shows(activity, "Recommended"));
        tap(activity, "Recommended");
        Intent intent = started();
        assertEquals("recommend", intent.getStringExtra("TYPE"));
        MovieCatListActivity page = follow(MovieCatListActivity.class, intent);
        await("category sections", () -> scrollTo(page, "TV series"));
        assertTrue(page.findViewById(R.id.banner_splash).isShown());
    }

    // job 15: filtered list with filter rows and paging
    @Test
    public void filteredListFiltersAndPages() {
        // "{}" as DATA gives the list no preset filter; TITLE fills its header.
        Intent intent = new Intent(app(), MovieListActivity.class).putExtra("DATA", "{}").putExtra("TITLE", "Popular now");
        MovieListActivity list = Robolectric.buildActivity(MovieListActivity.class, intent).setup().get();
        await("first page", () -> shows(list, "Comedy") && shows(list, "Mountain Road"));
        // A single pull-up while the server is down must load nothing; the same list must then
        // reach the second page within six tries, so a failed page does not stop paging.
        AppDriver.offline(() -> assertFalse(pullUpTo(list, "Voices", 1)));
        assertTrue("second page after a failed one", pullUpTo(list, "Voices", 6));
        ((RecyclerView) list.findViewById(R.id.recyclerView)).scrollToPosition(0);
        await("filters", () -> shows(list, "Comedy"));
        tap(list, "Comedy");
        // Comedy keeps "City Lights" and drops "Mountain Road"; adding Foreign matches nothing, so
        // the empty-state text shows and the adapter holds no data.
        await("filtered", () -> shows(list, "City Lights") && !shows(list, "Mountain Road"));
        assertTrue(shows(list, "Family Table"));
        tap(list, "Foreign");
        await("no foreign comedy", () -> shows(list, list.getString(R.string.widget_state_empty)));
        assertTrue(((MovieListAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter()).getData().isEmpty());
    }

    // job 15: topic list and a section's change-batch
    @Test
    public void topicListAndChangeBatch() {
        Intent intent = new Intent(app(), MovieSpecialActivity.class).putExtra("DATA", "{\"id\":\"2\"}").putExtra("TITLE", "Long journeys");
        MovieSpecialActivity topic = Robolectric.buildActivity(MovieSpecialActivity.class, intent).setup().get();
        await("topic titles", () -> shows(topic, "Desert Wind") && shows(topic, "The Long Harvest"));
        // The same test also checks the change button on the home feed's Movies section.
        MainActivity activity = home();
        View row = section(activity, "Movies");
        // Texts are compared as sets, so a batch that only reorders the same titles does not count
        // as changed; after a change the section must still hold 3 items.
        Set<String> before = new HashSet<>(AppDriver.texts(row.findViewById(R.id.item_recycler_view)));
        Set<String> after = before;
        for (int i = 0; i < 20 && after.equals(before); i++) {
            row.findViewById(R.id.btn_action_replace).performClick();
            AppDriver.settle(100);
            after = new HashSet<>(AppDriver.texts(row.findViewById(R.id.item_recycler_view)));
        }
        assertFalse(after.equals(before));
        assertEquals(3, ((RecyclerView) row.findViewById(R.id.item_recycler_view)).getAdapter().getItemCount());
    }

    // job 16
    @Test
    public void searchShowsResultsInTypeTabs() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The one-letter keyword "t" gives results across several type tabs.
        search(activity, "t");
        await("results", () -> shows(activity, "Mountain Road"));
        assertTrue(shows(activity, app().getString(R.string.search_tab_movie)));
        AppDriver.offline(() -> assertFalse(pullUpTo(activity, "Desert Wind", 3)));
        assertTrue("second page after failed ones", pullUpTo(activity, "Desert Wind", 6));
        tap(activity, app().getString(R.string.search_tab_tv));
        await("tv results", () -> shows(activity, "Silk Route") && !shows(activity, "Desert Wind"));
        // After switching the language to "zh", a new search screen still shows results but hides
        // the type tab bar.
        MyApplication.newInstance().setLanguage("zh");
        SearchActivity zh = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(zh, "Voices");
        await("zh results", () -> shows(zh, "Voices"));
        assertFalse(zh.findViewById(R.id.tab_bar_group).isShown());
    }

    // job 17
    @Test
    public void searchHistoryIsReusedAndCleared() {
        // The first screen's search saves "Silk" to history, which the second screen must show as
        // its single history entry.
        search(Robolectric.buildActivity(SearchActivity.class).setup().get(), "Silk");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        await("history", () -> shows(activity, "Silk") && history(activity).getAdapter().getItemCount() == 1);
        tap(activity, "Silk");
        await("results", () -> shows(activity, "Silk Route"));
        // Going back leaves the results and shows the history list again in the same activity.
        activity.onBackPressed();
        await("history again", () -> history(activity) != null && AppDriver.find(history(activity), "Silk") != null);
        // The clear button opens a confirmation whose tv_confirm button empties the history, both
        // on screen and under HISTORY_SEARCH.
        activity.findViewById(R.id.btn_action_clear).performClick();
        AppDriver.settle(300);
        activity.findViewById(R.id.tv_confirm).performClick();
        await("history cleared", () -> history(activity).getAdapter().getItemCount() == 0);
        assertTrue(CacheDiskUtils.getInstance().getString("HISTORY_SEARCH", "").isEmpty());
    }

    /** Scrolls down, then drags the list up with a finger (pull-up loads a page), at most tries times until the text shows. */
    private static boolean pullUpTo(Activity activity, String text, int tries) {
        // Each try first scrolls; if the text is still hidden, a finger drag runs from 80% to 20%
        // of the layout's height in ten 20 ms moves, and then 800 ms pass for the page to load.
        // With a height of 1000 the drag runs from y 800 to y 200, with move 5 at y 500.
        for (int i = 0; i < tries && !scrollTo(activity, text); i++) {
            View layout = shownView(AppDriver.root(activity), v -> v.getId() == R.id.smart_refresh_layout);
            long t = SystemClock.uptimeMillis();
            float x = layout.getWidth() / 2f, from = layout.getHeight() * 0.8f, to = layout.getHeight() * 0.2f;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int step = 1; step <= 10; step++)
                layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, to, 0));
            AppDriver.settle(800);
        }
        return shows(activity, text);
    }

    /**
     * Returns null when no history list is shown, which the await after going back relies on.
     */
    private static RecyclerView history(Activity activity) {
        return (RecyclerView) shownView(AppDriver.root(activity), v -> v.getId() == R.id.recyclerHistory);
    }
}
