package cn.zenmelia.app.dilkan;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zenmelia.app.dilkan.ui.home.MainActivity;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;

import static cn.zenmelia.app.dilkan.AppDriver.await;
import static cn.zenmelia.app.dilkan.AppDriver.shows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Test
    public void consentLeadsToHomeFeed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await("privacy popup", () -> shown(activity.findViewById(R.id.tv_confirm)));
        activity.findViewById(R.id.tv_confirm).performClick();
        await("home feed", () -> AppDriver.scrollTo(activity, "Mountain Road"));
        assertTrue(PreferencesUtils.getBoolean(activity, "privacyPolicy", false));
    }

    private static boolean shown(View view) {
        return view != null && view.isShown();
    }
}
