/*
 * Hosts the app's bottom-navigation shell and triggers the startup popups. initCreatedView picks a
 * tab layout by the application language: "zh" gets a two-tab menu, and any other language gets a
 * five-tab menu plus an ad request and a cached dialog ad. In both layouts the tab index lives in
 * the activity-scoped HomeViewModel. Menu taps write that index, and an observer reacts by
 * swapping child fragments and checking the matching menu item, while tapping the current tab
 * again posts a RefreshEvent. lazyInit asks MainPresenter for a version check and privacy
 * registration, and the presenter answers through the IMainView methods, which open the ad or
 * update dialogs.
 */
package cn.zenmelia.app.dilkan.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.base.BaseFragment;
import cn.zenmelia.app.dilkan.bin.event.RefreshEvent;
import cn.zenmelia.app.dilkan.databinding.FragmentMainBinding;
import cn.zenmelia.app.dilkan.net.pojo.ads.AdsItemData;
import cn.zenmelia.app.dilkan.net.pojo.other.UpdateItemData;
import cn.zenmelia.app.dilkan.ui.home.presenter.MainPresenter;
import cn.zenmelia.app.dilkan.ui.home.view.IMainView;
import cn.zenmelia.app.dilkan.ui.movie.MovieFragment;
import cn.zenmelia.app.dilkan.ui.user.UserCenterFragment;
import cn.zenmelia.app.dilkan.utils.ACache;
import com.blankj.utilcode.util.AppUtils;
import cn.zenmelia.app.dilkan.utils.FragmentUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;
import com.blankj.utilcode.util.ScreenUtils;
import cn.zenmelia.app.dilkan.widget.BaseDialog;
import cn.zenmelia.app.dilkan.widget.popup.XPopupAdDialog;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MainFragment extends BaseFragment<FragmentMainBinding, MainPresenter> implements IMainView {

    /**
     * Obtained from the activity's ViewModelProvider, so the selected tab index is shared within
     * that activity and outlives this fragment's view.
     */
    private HomeViewModel mViewModel;

    @Override
    protected FragmentMainBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMainBinding.inflate(inflater, container, false);
    }

    @Override
    protected MainPresenter getPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initDataBeforeView() {
        // This must run before initCreatedView, because both tab setups read and write mViewModel.
        mViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    }

    @Override
    protected void initCreatedView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Any language other than exactly "zh" falls through to the full five-tab layout.
        if (MyApplication.newInstance().getLanguage().equals("zh")) {
            initZHFragment();
        } else {
            initFragment();
        }
    }

    @Override
    protected void lazyInit() {
        // The version check is posted on a Handler with a 1000 ms delay and passes the installed
        // version code as a string; the presenter replies through showUpdate.
        new Handler().postDelayed(() -> mPresenter.getAppCheckVer(String.valueOf(AppUtils.getAppVersionCode())), 1000);
        // Privacy registration is requested only while the value stored under
        // "PRIVACY_REGISTER_KEY" is empty or absent.
        if (TextUtils.isEmpty(PreferencesUtils.getString(requireActivity(), "PRIVACY_REGISTER_KEY", ""))) {
            mPresenter.getPrivacyRegister(requireActivity());
        }
    }

    @Override
    public void showAdsDialog(String type, AdsItemData itemData) {
        if (null != itemData) {
            showAdsDialog(itemData);

        }

    }

    @Override
    public void showUpdate(String type, UpdateItemData itemData) {
        if (null != itemData) {
            if (TextUtils.isEmpty(ACache.get(requireActivity()).getAsString("UPDATE_POPUP_SHOW")))
                showUpdateDialog(itemData);
        }
    }

    @Override
    public void showError(String type, int errorCode, String errorMsg) {

    }

    @Override
    public void hideProgress(String type) {

    }

    @Override
    public void showProgress(String type) {

    }

    private void initFragment() {

        // Clearing before inflating keeps the menu from holding items of both layouts if this
        // setup runs again.
        mBinding.navView.getMenu().clear();
        mBinding.navView.inflateMenu(R.menu.bottom_nav_menu);
        // The observer is registered before the index is set to 0, so that first value selects the
        // home tab and shows HomeFragment.
        initListener();
        mBinding.navHostFragment.setVisibility(View.VISIBLE);
        mViewModel.setTabIndex(0);


        mBinding.navView.setVisibility(View.VISIBLE);

        HashMap<String, String> params = new HashMap<>();
//    为每个机型的屏幕大小
        params.put("screen", ScreenUtils.getScreenHeight() + "_" + ScreenUtils.getScreenWidth());
        mPresenter.getAllAds2(requireActivity(), params);

        // A dialog ad saved as JSON under "dialog_ad" is offered at once; if the JSON fails to
        // parse, the exception is swallowed and no dialog appears.
        String data = PreferencesUtils.getString(requireActivity(), "dialog_ad");
        if (!TextUtils.isEmpty(data)) {
            try {
                AdsItemData adsItemData = GsonUtils.fromJson(data, AdsItemData.class);
                if (null != adsItemData) {
                    showAdsDialog("ADS_DIALOG", adsItemData);
                }
            } catch (Exception e) {
            }
        }

    }

    private void initListener() {
        // Observing with the view lifecycle owner removes the observer along with the view, so a
        // recreated view does not stack a second observer.
        mViewModel.getTabIndex().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

                // The same index is used below as the menu item position, so these case numbers
                // follow the order of items in the inflated menu. Each case passes a tag naming
                // its tab, except the user center.
                switch (integer) {
                    case 0:
                        FragmentUtils.showHideFragments(getChildFragmentManager(), HomeFragment.newInstance(), R.id.nav_host_fragment, "HOME");
                        Log.e(TAG, "FRAGMENT_checked_" + integer);
                        break;
                    case 1:
                        FragmentUtils.showHideFragments(getChildFragmentManager(), MovieFragment.newInstance("MOVIE"), R.id.nav_host_fragment, "MOVIE");
                        Log.e(TAG, "FRAGMENT_checked_" + integer);
                        break;
                    case 2:
                        FragmentUtils.showHideFragments(getChildFragmentManager(), MovieFragment.newInstance("TV"), R.id.nav_host_fragment, "TV");
                        Log.e(TAG, "FRAGMENT_checked_" + integer);
                        break;
                    case 3:
                        FragmentUtils.showHideFragments(getChildFragmentManager(), MovieFragment.newInstance("PROGRAM"), R.id.nav_host_fragment, "PROGRAM");
                        Log.e(TAG, "FRAGMENT_checked_" + integer);
                        break;
                    case 4:
                        FragmentUtils.showHideFragments(getChildFragmentManager(), UserCenterFragment.newInstance(), R.id.nav_host_fragment);
                        Log.e(TAG, "FRAGMENT_checked_" + integer);
                        break;
                }
                // Checking the item here, not in the selection listener, keeps the highlighted tab
                // in step with the ViewModel even when the index is changed from elsewhere.
                mBinding.navView.getMenu().getItem(integer).setChecked(true);

            }
        });

        mBinding.navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int i = menuItem.getItemId();
                if (i == R.id.navigation_home) {
                    mViewModel.setTabIndex(0);

                } else if (i == R.id.navigation_movie) {
                    mViewModel.setTabIndex(1);


                } else if (i == R.id.navigation_tv) {
                    mViewModel.setTabIndex(2);


                } else if (i == R.id.navigation_program) {
                    mViewModel.setTabIndex(3);


                } else if (i == R.id.navigation_user) {
                    mViewModel.setTabIndex(4);

                }
                // Returning false stops BottomNavigationView from marking the tapped item itself;
                // the highlight comes from the observer once the index changes.
                return false;
            }
        });


        // Tapping the tab that is already selected does not switch fragments. Instead it posts a
        // RefreshEvent whose name matches that tab, such as "MOVIE", so that screen can reload.
        mBinding.navView.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(MenuItem menuItem) {

                int i = menuItem.getItemId();
                if (i == R.id.navigation_home) {
                    EventBus.getDefault().post(RefreshEvent.getInstance("HOME"));
                } else if (i == R.id.navigation_movie) {
                    EventBus.getDefault().post(RefreshEvent.getInstance("MOVIE"));
                } else if (i == R.id.navigation_tv) {
                    EventBus.getDefault().post(RefreshEvent.getInstance("TV"));
                } else if (i == R.id.navigation_program) {
                    EventBus.getDefault().post(RefreshEvent.getInstance("PROGRAM"));
                } else if (i == R.id.navigation_user) {
                    EventBus.getDefault().post(RefreshEvent.getInstance("USER"));
                }
            }
        });
    }


    // Chinese locale: only two tabs (program list and user center)
    private void initZHFragment() {
        mBinding.navView.getMenu().clear();
        mBinding.navView.inflateMenu(R.menu.bottom_nav_zh_menu);
        // Here menu position 0 is the program list and 1 is the user center. The indexes therefore
        // differ from the five-tab layout: index 0 shows MovieFragment with "PROGRAM" instead of
        // HomeFragment.
        initZHListener();
        mBinding.navHostFragment.setVisibility(View.VISIBLE);
        mViewModel.setTabIndex(0);
        mBinding.navView.setVisibility(View.VISIBLE);

        // Removing "welcome" clears the splash ad list that StartActivity reads, so on later
        // launches StartActivity shows no ad and just closes after its delay.
        PreferencesUtils.removePreferences(requireActivity(), "welcome");//欢迎界面
    }

    private void initZHListener() {
        mViewModel.getTabIndex().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

                switch (integer) {
                    case 0:
                        FragmentUtils.showHideFragments(getChildFragmentManager(), MovieFragment.newInstance("PROGRAM"), R.id.nav_host_fragment, "PROGRAM");
                        break;
                    case 1:
                        FragmentUtils.showHideFragments(getChildFragmentManager(), UserCenterFragment.newInstance(), R.id.nav_host_fragment);
                        Log.e(TAG, "FRAGMENT_checked_" + integer);
                        break;
                }

                mBinding.navView.getMenu().getItem(integer).setChecked(true);
            }
        });
        mBinding.navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int i = menuItem.getItemId();
                if (i == R.id.navigation_home) {
                    mViewModel.setTabIndex(0);

                } else if (i == R.id.navigation_user) {
                    mViewModel.setTabIndex(1);

                }
                return false;
            }
        });
        mBinding.navView.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(MenuItem menuItem) {
                int i = menuItem.getItemId();
                if (i == R.id.navigation_home) {
                    // The home item refreshes "PROGRAM" because in this layout it hosts the
                    // program list.
                    EventBus.getDefault().post(RefreshEvent.getInstance("PROGRAM"));
                } else if (i == R.id.navigation_user) {
                    EventBus.getDefault().post(RefreshEvent.getInstance("USER"));
                }
            }
        });

    }


    private void showAdsDialog(AdsItemData adsItemData) {

        // The ad is skipped only when its id equals the id stored under "dialog_ad_showed".
        String dialogAdShowed = PreferencesUtils.getString(requireActivity(), "dialog_ad_showed", "");
        if (!adsItemData.getAdsId().equals(dialogAdShowed)) {
            // With dismissOnTouchOutside(false), the popup closes only through its own controls.
            new XPopup.Builder(requireActivity())
                    .dismissOnTouchOutside(false)
                    .asCustom(
                            new XPopupAdDialog(requireActivity())
                                    .setContent(adsItemData)
                    ).show();
        }
    }


    private void showUpdateDialog(UpdateItemData updateItemData) {
        try {

            // downloadOnly hands the library a ready UIData, so it makes no version request of its
            // own. The title joins the title and version name with a space, for example "Update
            // 2.1". The APK is saved to the internal cache directory and downloaded again even if
            // it is already there. Progress appears in the custom dialog, not in a notification.
            // Any exception while building or starting the task is swallowed, and then no dialog
            // appears.
            AllenVersionChecker
                    .getInstance()
                    .downloadOnly(
                            UIData.create()
                                    .setDownloadUrl("" + updateItemData.getDownUrl())
                                    .setContent("" + updateItemData.getContent())
                                    .setTitle(updateItemData.getTitle() + " " + updateItemData.getVerName())

                    )
                    .setDownloadAPKPath(PathUtils.getInternalAppCachePath())
                    .setShowNotification(false)
                    .setForceRedownload(true)
                    .setShowDownloadingDialog(true)
                    .setCustomDownloadingDialogListener(createCustomDownloadingDialog())
                    .setCustomVersionDialogListener(createCustomDialogTwo())
                    .executeMission(requireActivity());

        } catch (Exception e) {
        }

    }

    private CustomVersionDialogListener createCustomDialogTwo() {
        return (context, versionBundle) -> {
            // The layout reuses the library's commit and cancel view ids, and the back view
            // forwards its click to the cancel view, so the library's own download and cancel
            // handling still run.
            BaseDialog baseDialog = new BaseDialog(context, R.style.no_border_dialog, R.layout.custom_dialog_two_layout);
            TextView textView = baseDialog.findViewById(R.id.tv_msg);


            Button button = baseDialog.findViewById(R.id.versionchecklib_version_dialog_commit);
            button.setTypeface(MyApplication.newInstance().getTypeFace());

            textView.setText("\u061c" + versionBundle.getContent() + "\u061c");
            textView.setTypeface(MyApplication.newInstance().getTypeFace());
            TextView title = baseDialog.findViewById(R.id.tv_title);
            title.setText("\u061c" + versionBundle.getTitle() + "\u061c");
            title.setTypeface(MyApplication.newInstance().getTypeFace());
            TextView back = baseDialog.findViewById(R.id.back);
            back.setTypeface(MyApplication.newInstance().getTypeFace());
            View sysBack = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Stores the current version name under "UPDATE_POPUP_SHOW" with a
                        // lifetime argument of 3600 * 24 = 86400, which keeps showUpdate quiet
                        // while the entry lasts. It then clicks the library's cancel view so the
                        // library's cancel path runs before the dialog is dismissed.
                        ACache.get(requireActivity()).put("UPDATE_POPUP_SHOW", AppUtils.getAppVersionName(), 3600 * 24);
                        sysBack.callOnClick();

                        baseDialog.dismiss();
                    } catch (Exception e) {
                    }

                }
            });

            // Touching outside cancels the dialog without writing the cache entry, so this route
            // does not suppress later prompts.
            baseDialog.setCanceledOnTouchOutside(true);

            return baseDialog;
        };

    }

    private CustomDownloadingDialogListener createCustomDownloadingDialog() {
        return new CustomDownloadingDialogListener() {

            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                // The library calls this to create the dialog and then calls updateUI on it as the
                // download advances.
                return new BaseDialog(context, R.style.no_border_dialog, R.layout.custom_download_layout);
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                TextView tvProgress = dialog.findViewById(R.id.tv_progress);
                ProgressBar progressBar = dialog.findViewById(R.id.pb);
                // For example, progress 42 sets the bar to 42 and the text to "42%".
                progressBar.setProgress(progress);
                tvProgress.setText(progress + "%");
            }
        };
    }

}
