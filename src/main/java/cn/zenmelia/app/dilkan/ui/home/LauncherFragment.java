/*
 * Runs the app's launch screen: it checks a stored privacy-consent flag, shows a rotating start ad
 * (an image or a cached video), and then navigates to home. On the first run it asks the presenter
 * for privacy content in "SHOW" mode, and showContent opens the consent dialog. After consent is
 * stored, each launch requests "HIDE" mode only to sync the language, then runs initElanView after
 * 800 ms. One Handler/Runnable pair holds the single pending step, and each new step or goHome
 * removes it first.
 */
package cn.zenmelia.app.dilkan.ui.home;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.navigation.Navigation;

import cn.jzvd.Jzvd;
import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.base.BaseFragment;
import cn.zenmelia.app.dilkan.databinding.FragmentLauncherBinding;
import cn.zenmelia.app.dilkan.net.pojo.ads.AdsItemData;
import cn.zenmelia.app.dilkan.ui.home.presenter.LauncherPresenter;
import cn.zenmelia.app.dilkan.ui.home.view.ILauncherView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import cn.zenmelia.app.dilkan.utils.LinkUtils;
import com.blankj.utilcode.util.PathUtils;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;
import cn.zenmelia.app.dilkan.widget.CustomJzvd.MyJZVideoPlayerStartAd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;
import java.util.List;

public class LauncherFragment extends BaseFragment<FragmentLauncherBinding, LauncherPresenter> implements ILauncherView {

    /**
     * Static, so it outlives this fragment: once an ad sets it, later launches without ads use
     * that value rather than 2500 ms.
     */
    private static long LOAD_TIME = 2500;
    private String langState = "ug";
    /**
     * Read once in initCreatedView; it also decides whether onResume may jump straight home.
     */
    private boolean isPrivacy = false;
    /**
     * Set in onPause and never cleared, so any resume after a pause counts.
     */
    private boolean isPaused = false;

    private Handler mHandler;
    /**
     * Holds whichever delayed step is pending (the ad view or the go-home timer), so it can be
     * cancelled before it is replaced.
     */
    private Runnable mRunnable;

    private List<AdsItemData> adList;

    /**
     * The ad chosen for this launch; the click listener reads it.
     */
    private AdsItemData ad;

    @Override
    protected FragmentLauncherBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLauncherBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initDataBeforeView() {
    }

    @Override
    protected void lazyInit() {
    }

    @Override
    protected LauncherPresenter getPresenter() {
        return new LauncherPresenter(this);
    }

    @Override
    protected void initCreatedView() {
        ImmersionBar.with(this).fullScreen(true).statusBarAlpha(0f).hideBar(BarHide.FLAG_HIDE_BAR).fitsSystemWindows(false).navigationBarEnable(false).init();

        // Becomes true only when the user accepts the dialog in showContent.
        isPrivacy = PreferencesUtils.getBoolean(requireActivity(), "privacyPolicy", false);
        mHandler = new Handler();
        if (isPrivacy) {
            mPresenter.getPrivacyContent("HIDE");
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    initElanView();
                }
            };
            // The 800 ms delay gives the "HIDE" request time to return and update the language
            // before the ad screen is built.
            mHandler.postDelayed(mRunnable, 800);
        } else {
            mPresenter.getPrivacyContent("SHOW");
        }

        // goHome never reads its argument; every call navigates home.
        mBinding.finishTxt.setOnClickListener(view -> goHome(1181));
    }

    @Override
    public void showProgress(String msg) {
    }

    @Override
    public void hideProgress(String msg) {
        dismissLoadingDialog();
    }

    @Override
    public void showError(String requestCode, int code, String msg) {
        // Retrying passes requestCode back as the mode argument of getPrivacyContent, so the same
        // request is repeated; hideProgress later dismisses the loading dialog.
        showErrorDialog(code, msg, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                showLoadingDialog();
                mPresenter.getPrivacyContent(requestCode);
            }
        });
    }

    @Override
    public void showContent(String mode, int lang, String content) {
        if (TextUtils.isEmpty(content))
            content = "hello my friend";

        // Language code 1 maps to "ug" and any other value to "zh".
        langState = lang == 1 ? "ug" : "zh";
        checkLang(langState);
        // In "HIDE" mode only the language is synced. Accepting stores consent and goes home
        // directly, skipping the ad. Declining closes the activity.
        if ("SHOW".equals(mode)) {
            showPrivacyDialog(getString(R.string.dialog_custom_title), content, () -> {
                PreferencesUtils.putBoolean(requireActivity(), "privacyPolicy", true);
                goHome(1181);
            }, () -> requireActivity().finish());
        }
    }

    private void checkLang(String lang) {
        // Writes the preference and notifies listeners only when the language actually changes,
        // which avoids needless recreation.
        if (!MyApplication.newInstance().getLanguage().equals(lang)) {
            PreferencesUtils.putString(requireActivity(), "LANGUAGE_MODE", lang);
            MyApplication.newInstance().setLanguage(lang);
            sendListener("LANGUAGE_MODE");
        }
    }

    private void initElanView() {
        // The "welcome" preference holds a JSON list of ads. When it is empty or the list parses
        // empty, only the plain go-home timer runs.
        String adString = PreferencesUtils.getString(requireActivity(), "welcome", "");
        mBinding.finishTxt.setTypeface(MyApplication.newInstance().getTypeFace());
        if (!TextUtils.isEmpty(adString)) {
            adList = GsonUtils.fromJson(adString, new TypeToken<List<AdsItemData>>() {
            }.getType());
            if (!CollectionUtils.isEmpty(adList)) {

                // Rotate through the stored start ads on each launch
                int num = PreferencesUtils.getInt(requireActivity(), "startAdIndex", 0);
                // Example with 3 ads: a stored 1 shows ad 1 and stores 2, and a stored 3 wraps to
                // ad 0 and stores 1. The stored value can exceed the list size, and it is wrapped
                // when read.
                if (num >= adList.size() || num < 0)
                    num = 0;
                mBinding.finishTxt.setVisibility(View.VISIBLE);
                ad = adList.get(num);
                Log.d("ELANS::", adList.size() + "__" + ad.getViewType());
                PreferencesUtils.putInt(requireActivity(), "startAdIndex", num + 1);

                mBinding.clickView.setOnClickListener(view -> {
                    if (ad == null)
                        return;
                    // Opens the ad through one of two LinkUtils paths, then goHome cancels the
                    // timer so navigation happens only once.
                    if (LinkUtils.isNurLinks(ad.getUrl())) {
                        LinkUtils.openUrl(requireActivity(), ad.getUrl(), ad.getAuthor());
                    } else {
                        LinkUtils.openTilUrl(requireActivity(), ad);
                    }
                    goHome(1181);
                });

                // The image is loaded for every ad, so a video ad whose file is missing still
                // shows its picture.
                Glide.with(this).load(ad.getPic()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mBinding.imageAd);
                mBinding.imageAd.setAlpha(1f);
                try {
                    // If getLoadTime throws NumberFormatException, the display time falls back to
                    // 2500 ms.
                    LOAD_TIME = ad.getLoadTime();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    LOAD_TIME = 2500;
                }
                Log.e("videoad", ad.getViewType() + "__" + LOAD_TIME);

                // A video plays only if the cache holds a file named after the last path segment
                // of playUrl. For example, ".../x/clip.mp4" is looked up as <cache>/clip.mp4.
                // Otherwise, or on any exception, the image stays.
                if ("video".equals(ad.getViewType().trim())) {
                    try {
                        String[] tmp = ad.getPlayUrl().split("/");
                        String name = "";
                        if (tmp.length > 0) {
                            name += tmp[tmp.length - 1];
                        }
                        File file = new File(PathUtils.getInternalAppCachePath() + File.separator + name);
                        if (file.exists()) {
                            mBinding.imageAd.setVisibility(View.GONE);
                            mBinding.videoView.setVisibility(View.VISIBLE);
                            mBinding.videoView.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(this).load(ad.getPic()).into(mBinding.videoView.posterImageView);

                            // These are static settings on the player class, so they apply to
                            // every instance.
                            MyJZVideoPlayerStartAd.TOOL_BAR_EXIST = false;
                            MyJZVideoPlayerStartAd.setVideoImageDisplayType(MyJZVideoPlayerStartAd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
                            mBinding.videoView.setUp("file:///" + file.getAbsolutePath(), "");

                            mBinding.videoView.startVideo();
                        } else {
                            Log.e("videoad", "no");
                        }
                    } catch (Exception e) {
                    }
                }

                // Replaces any pending step with a timer that goes home after LOAD_TIME.
                mHandler.removeCallbacks(mRunnable);
                mRunnable = new Runnable() {
                    @Override
                    public void run() {
                        goHome(1181);
                    }
                };
                mHandler.postDelayed(mRunnable, LOAD_TIME);

            } else {
                // The list parsed empty, so no ad is shown, only the timed exit.
                mHandler.removeCallbacks(mRunnable);
                mRunnable = new Runnable() {
                    @Override
                    public void run() {
                        goHome(1181);
                    }
                };
                mHandler.postDelayed(mRunnable, LOAD_TIME);
            }
        } else {
            // No stored ads: the screen waits LOAD_TIME and then goes home.
            mHandler.removeCallbacks(mRunnable);
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    goHome(1181);
                }
            };
            mHandler.postDelayed(mRunnable, LOAD_TIME);
        }
    }

    /**
     * Cancels the pending step so the timer cannot navigate a second time. Exceptions are
     * swallowed, for example the IllegalStateException from requireActivity once the fragment is
     * detached, or a navigate failure once the launcher is no longer the current destination.
     */
    private void goHome(int requestCode) {
        try {
            if (mRunnable != null)
                mHandler.removeCallbacks(mRunnable);
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_navigation_launcher_to_navigation_home);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume has isPaused false, so it does nothing. After a pause, such as leaving
        // to open an ad link, returning skips the rest of the ad and goes home, but only when
        // consent is stored.
        if (isPrivacy) {
            if (isPaused) {
                goHome(1182);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops and releases the start-ad video so playback does not continue after the view is
        // gone, and drops the pending start-ad step (a language change recreates the screen).
        Jzvd.releaseAllVideos();
        mHandler.removeCallbacks(mRunnable);
    }
}
