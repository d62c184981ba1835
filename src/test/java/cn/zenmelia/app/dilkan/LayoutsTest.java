package cn.zenmelia.app.dilkan;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every view binding inflates its layout: each id it binds is there, with the class it casts to. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        String pkg = "cn.zenmelia.app.dilkan.databinding";
        File dir = new File(ViewBinding.class.getClassLoader().getResource(pkg.replace('.', '/')).toURI());
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        int count = 0;
        for (String name : dir.list()) {
            // The three nav-host screens start their graphs' fragments; their own screens' tests open them.
            if (!name.endsWith("Binding.class") || name.matches("Activity(Main|Search|Settings)Binding.class"))
                continue;
            Method inflate = Class.forName(pkg + "." + name.replace(".class", "")).getMethod("inflate", LayoutInflater.class);
            assertNotNull(name, ((ViewBinding) inflate.invoke(null, inflater)).getRoot());
            count++;
        }
        assertTrue(count >= 54);
    }
}
