/*
 * Checks layouts in two ways. Reflection over the generated binding classes inflates almost every
 * layout under the app theme. A rendered pass in each language checks that chosen controls lie
 * wholly inside their containers. The second test switches the same application from "ug" to "zh"
 * within one loop. assertInside compares window rectangles, shrinking the outer one by a gap.
 */
package cn.zenmelia.app.dilkan;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;

import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.ui.home.MainActivity;
import cn.zenmelia.app.dilkan.ui.movie.MovieShowActivity;
import cn.zenmelia.app.dilkan.ui.user.HistoryActivity;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;
import cn.zenmelia.app.dilkan.widget.popup.XPopupDLNADevice;

import static cn.zenmelia.app.dilkan.AppDriver.await;
import static cn.zenmelia.app.dilkan.AppDriver.shown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every view binding inflates its layout: each id it binds is there, with the class it casts to. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        String pkg = "cn.zenmelia.app.dilkan.databinding";
        // File(URI) accepts only a file: URL, so this works only while the binding classes sit in
        // a directory on the test classpath.
        File dir = new File(ViewBinding.class.getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        // The activity is only created, not set up; setting the app theme lets themed attributes
        // in the layouts resolve.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        int count = 0;
        for (String name : dir.list()) {
            // The three nav-host screens start their graphs' fragments; their own screens' tests open them.
            if (!name.endsWith("Binding.class") || name.matches("Activity(Main|Search|Settings)Binding.class"))
                continue;
            // Each generated binding has a static inflate(LayoutInflater), so invoke is called
            // with a null receiver.
            Method inflate = Class.forName(pkg + "." + name.replace(".class", "")).getMethod("inflate", LayoutInflater.class);
            assertNotNull(name, ((ViewBinding) inflate.invoke(null, inflater)).getRoot());
            count++;
        }
        // Requiring at least 54 inflations keeps an empty or mislaid directory from passing
        // silently.
        assertTrue(count >= 54);
    }

    /** Buy label, cast popup's quit button, header icons and "select all" show whole, right-to-left and left-to-right. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void controlsShowWholeInBothLanguages() {
        AppDriver.server();
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "privacyPolicy", true);
        // The renderer name gives the cast popup a device to list.
        System.setProperty("dilkan.renderers", "Living Room TV");
        for (String language : new String[]{"ug", "zh"}) {
            MyApplication.newInstance().setLanguage(language);
            // "zh" maps to Locale.CHINESE and "ug" to Locale.ROOT.
            MyApplication.newInstance().changeAppLanguage(language.equals("zh") ? Locale.CHINESE : Locale.ROOT);
            MovieShowActivity title = TitleScreenTest.open("103", "The Long Harvest");
            await("buy button", () -> shown(title.findViewById(R.id.lyt_eps_pay_btn)));
            ViewGroup pay = title.findViewById(R.id.lyt_eps_pay_btn);
            // A gap of 0 lets the label touch the button's edges but not cross them.
            assertInside(language + " buy label", pay, pay.getChildAt(0), 0);
            AccountTest.click(title.findViewById(R.id.screen));
            View quit = title.findViewById(R.id.btn_action_quit);
            // Walks up from the quit button, checking each view against its parent; the loop stops
            // at the popup root without checking the root itself.
            for (View v = quit; !(v instanceof XPopupDLNADevice); v = (View) v.getParent())
                assertInside(language + " quit button", (View) v.getParent(), v, 0);

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            await("user tab", () -> shown(main.findViewById(R.id.navigation_user)));
            main.findViewById(R.id.navigation_user).performClick();
            await("user centre", () -> shown(main.findViewById(R.id.btn_action_settings)));
            for (int id : new int[]{R.id.btn_action_settings, R.id.btn_action_notify})
                assertInside(language + " header icon", main.findViewById(R.id.topPanel), main.findViewById(id), 1);

            HistoryActivity history = AccountTest.lists("TYPE_HISTORY");
            AccountTest.click(history.findViewById(R.id.btn_action_edit));
            // "Select all" must fit on one line in both languages.
            assertEquals(language + " select all", 1, ((TextView) history.findViewById(R.id.btn_action_select_all)).getLineCount());
        }
        System.clearProperty("dilkan.renderers");
    }

    /** The child's window rectangle lies within the parent's, at least gap pixels from each edge. */
    private static void assertInside(String what, View parent, View child, int gap) {
        // outer is the parent's visible window rectangle, inset by gap on each side. For example,
        // (0,0,100,40) with gap 1 becomes (1,1,99,39), so a child at (1,1) that is 98 by 38
        // passes, but one at (0,1) fails.
        Rect outer = new Rect(), inner = new Rect();
        parent.getGlobalVisibleRect(outer);
        int[] at = new int[2];
        child.getLocationInWindow(at);
        inner.set(at[0], at[1], at[0] + child.getWidth(), at[1] + child.getHeight());
        outer.inset(gap, gap);
        assertTrue(what + " " + inner.toShortString() + " in " + outer.toShortString(), outer.contains(inner));
    }
}
