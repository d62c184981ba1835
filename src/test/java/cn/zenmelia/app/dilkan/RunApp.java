package cn.zenmelia.app.dilkan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static cn.zenmelia.app.dilkan.AppDriver.await;

/**
 * Starts the app from its launcher activity as a user would (README "Run"): taps agree on the
 * first-start privacy popup, waits for the home screen, prints the texts it shows and writes a PNG.
 * Uses the server given by -Ddilkan.server, or starts the stand-in server in-process.
 * Its name does not end in Test, so the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class RunApp {

    @Test
    public void run() throws Exception {
        if (System.getProperty("dilkan.server") == null)
            AppDriver.server();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getName() + " against " + System.getProperty("dilkan.server"));

        await("the privacy popup", () -> activity.findViewById(R.id.tv_confirm) != null);
        System.out.println("Privacy popup: " + AppDriver.texts(AppDriver.root(activity)));
        activity.findViewById(R.id.tv_confirm).performClick();
        await("the home screen", () -> activity.findViewById(R.id.nav_view) != null);
        AppDriver.settle(3000);

        System.out.println("Home screen shows: " + AppDriver.texts(AppDriver.root(activity)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing())
            System.out.println("Dialog over it: " + AppDriver.texts(dialog.getWindow().getDecorView()));
        System.out.println("Screenshot: " + AppDriver.png(activity, "run-app"));
    }
}
