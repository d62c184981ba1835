/*
 * Process-wide setup and shared state for the app. At start it applies the stored night-mode flag,
 * loads the language (default "ug") and the UI font, configures toasts and AutoSize, and pushes
 * the chosen locale into the resources. It registers for push only when the stored "privacyPolicy"
 * flag is true. The static block installs default header and footer builders that
 * SmartRefreshLayout uses when a layout sets none of its own. Screens read the language, token,
 * night flag and typeface through newInstance(); the token is read lazily from preferences and
 * written back whenever it changes.
 */
package cn.zenmelia.app.dilkan.app;

import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatDelegate;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.bin.Constants;
import com.blankj.utilcode.util.AppUtils;
import cn.zenmelia.app.dilkan.utils.LanguageUtils;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.tpns.baseapi.base.util.Md5;

import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;

public class MyApplication extends Application {
    static {
        //static 代码段可以防止内存泄漏
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // The layout's primary colours are set before the MaterialHeader is built, and the
            // header then cycles through the three refresh colours.
            layout.setPrimaryColorsId(R.color.refreshAccentColor, android.R.color.white);
            return new MaterialHeader(context).setColorSchemeResources(R.color.refreshPrimaryColor,
                    R.color.refreshAccentColor, R.color.refreshVariantColor);//全局设置主题颜色
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // FixedBehind keeps the ball-pulse footer fixed behind the list while the content
            // slides up to reveal it during load-more.
            return new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.FixedBehind);
        });
    }

    /**
     * Assigned as the last step of onCreate; newInstance() hands back this object from then on.
     */
    private static MyApplication instance;
    /**
     * Loaded from preferences in onCreate; setLanguage changes only this field and does not
     * persist the new value.
     */
    private String language;
    /**
     * Cached access token. An empty value makes the next getToken() read it from preferences
     * again.
     */
    private String token;
    /**
     * Mirrors the stored NIGHT_MODE flag and is updated together with it in setNightMode.
     */
    private boolean nightMode;

    // 支付等待时间 - 最长支付耗时
    //支付超时判定
    private long payWaitTime = 6 * 1000;

    private Typeface UIFont;
    private String verification;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // The stored choice (dark, or follow the system) is applied at start.
        updateNightMode();
        // If no language has been stored yet, "ug" is used.
        language = PreferencesUtils.getString(this, Constants.KEY_LANGUAGE, "ug");
        UIFont = Typeface.createFromAsset(getAssets(), "fonts/ukij_tor.ttf");

        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0);
        // Hash of the version name, computed once per process start and returned unchanged by
        // getVerification().
        verification = Md5.md5(AppUtils.getAppVersionName());

        AutoSizeConfig.getInstance().setCustomFragment(true)     //是否让框架支持自定义 Fragment 的适配参数, 由于这个需求是比较少见的, 所以须要使用者手动开启
                .setLog(true)      //是否打印日志信息
                .setExcludeFontScale(true);    //是否屏蔽系统字体大小对 AutoSize 的影响

        // Push registration depends on this stored flag, so nothing is registered until it has
        // been saved as true; the check runs again at each process start.
        if (PreferencesUtils.getBoolean(this, "privacyPolicy", false)) {
            initTPNSPushSDK();
        }

        // Only "zh" selects Locale.CHINESE. Every other value, including the default "ug", falls
        // back to Locale.ROOT for both the application resources and LanguageUtils.
        if (getLanguage().equals("zh")) {
            changeAppLanguage(Locale.CHINESE);
            LanguageUtils.updateAppContextLanguage(Locale.CHINESE, null);
        } else {
            changeAppLanguage(Locale.ROOT);
            LanguageUtils.updateAppContextLanguage(Locale.ROOT, null);
        }

        instance = this;
    }

    public void changeAppLanguage(Locale locale) {
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration conf = getResources().getConfiguration();

        // The resources' own Configuration object is changed in place and then applied again
        // together with the current display metrics.
        conf.setLocale(locale);

        getResources().updateConfiguration(conf, dm);
    }

    private void initTPNSPushSDK() {
        XGPushConfig.enablePullUpOtherApp(this, false);

        // debug开关，release版本请关闭
        XGPushConfig.enableDebug(this, true);

        // Registration runs on a separate thread. Both callbacks only log the result, and the
        // returned token is not kept anywhere.
        new Thread(new Runnable() {
            @Override
            public void run() {
                XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        //token在设备卸载重装的时候有可能会变
                        Log.d("TPush", "onSuccess token:" + data);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        Log.d("TPush", "onFail " + "token: " + data + ", errCode: " + errCode + ", msg: " + msg);
                    }
                });
            }
        }).start();
    }

    public void updateNightMode() {
        // A stored true gives MODE_NIGHT_YES and dark toasts, while false gives
        // MODE_NIGHT_FOLLOW_SYSTEM and light toasts. The value is then written back through
        // setNightMode, so the field and the preference agree.
        boolean isDarkMode = PreferencesUtils.getBoolean(this, Constants.NIGHT_MODE, false);
        ToastUtils.make().setBgResource(R.drawable.utils_toast_bg);
        AppCompatDelegate.setDefaultNightMode(isDarkMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        if (isDarkMode) {
            ToastUtils.make().setMode(ToastUtils.MODE.DARK);
        } else {
            ToastUtils.make().setMode(ToastUtils.MODE.LIGHT);
        }
        setNightMode(isDarkMode);
    }

    public static MyApplication newInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    public Typeface getTypeFace() {
        return UIFont;
    }

    public String getToken() {
        // Reads from preferences only while the cache is empty. A missing key yields "", so
        // isLogin() reports false.
        if (TextUtils.isEmpty(token)) {
            token = PreferencesUtils.getString(this, Constants.KEY_ACCESS_TOKEN, "");
        }
        return token;
    }

    public void setToken(String token) {
        // A null or empty token deletes the stored key instead of saving an empty string. The
        // field still takes the argument, so the next getToken() reads preferences, finds no key,
        // and returns "".
        if (!TextUtils.isEmpty(token)) {
            PreferencesUtils.putString(this, Constants.KEY_ACCESS_TOKEN, token);
        } else {
            PreferencesUtils.removePreferences(this, Constants.KEY_ACCESS_TOKEN);
        }
        this.token = token;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public boolean isNightMode() {
        return nightMode;
    }

    /**
     * Every call also writes "NIGHT_MODE", so the stored flag follows the system setting read in
     * activities, not only the user's own choice.
     */
    public void setNightMode(boolean enableDarkMode) {
        PreferencesUtils.putBoolean(this, Constants.NIGHT_MODE, enableDarkMode);
        this.nightMode = enableDarkMode;
    }

    public long getPayWaitTime() {
        return payWaitTime;
    }

    public void setPayWaitTime(long payWaitTime) {
        this.payWaitTime = payWaitTime;
    }

    public String getLanguage() {
        // Falls back to "ug" when the field is null or empty, so callers can compare it with "zh"
        // without a null check.
        return TextUtils.isEmpty(language) ? "ug" : language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getVerification() {
        return verification;
    }
}
