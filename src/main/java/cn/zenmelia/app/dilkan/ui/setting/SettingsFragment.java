/*
 * Shows the settings screen: the account header, the night-mode and mobile-network switches, the
 * app version, the viewing-quality label and the disk-cache size, and wires each row to its
 * action. Account data flows one way. A LoginEvent from EventBus makes the presenter fetch user
 * info, setContent pushes it into the activity-scoped UserViewModel, and the LiveData observer
 * redraws the header through setAccountData. Logging out goes back through the presenter, whose
 * "QUIT" result clears the view model and broadcasts an OutLoginEvent. Switch and quality state
 * live in preferences, so the screen re-reads them each time its view is built, including after
 * the activity is recreated for a theme change.
 */
package cn.zenmelia.app.dilkan.ui.setting;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.base.BaseFragment;
import cn.zenmelia.app.dilkan.bin.event.LoginEvent;
import cn.zenmelia.app.dilkan.bin.event.NightModeEvent;
import cn.zenmelia.app.dilkan.bin.event.OutLoginEvent;
import cn.zenmelia.app.dilkan.databinding.FragmentSettingsBinding;
import cn.zenmelia.app.dilkan.net.pojo.user.AccountItemData;
import cn.zenmelia.app.dilkan.ui.setting.presenter.SettingsPresenter;
import cn.zenmelia.app.dilkan.ui.setting.view.ISettingsView;
import cn.zenmelia.app.dilkan.ui.user.UserInfoActivity;
import cn.zenmelia.app.dilkan.ui.user.UserViewModel;
import cn.zenmelia.app.dilkan.ui.user.VipActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主配置设置
 */
public class SettingsFragment extends BaseFragment<FragmentSettingsBinding, SettingsPresenter>
        implements ISettingsView {

    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with other screens of the
     * same activity and outlives this fragment's view; initCreatedView dereferences it, so
     * initDataBeforeView must have run first.
     */
    private UserViewModel mViewModel;

    @Override
    protected FragmentSettingsBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSettingsBinding.inflate(inflater, container, false);
    }

    @Override
    protected SettingsPresenter getPresenter() {
        return new SettingsPresenter(this);
    }

    @Override
    protected void lazyInit() {

    }

    @Override
    protected void initDataBeforeView() {
        // Registering is what lets onGetMessage receive LoginEvent; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        mViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
    }

    @Override
    protected void initCreatedView() {
        mBinding.titleBar.title.setText(R.string.settings_title);
        // With the fragment as lifecycle owner, the observer gets the current value and later
        // changes while the fragment is active, and passes each to setAccountData.
        mViewModel.getAccountData().observe(this, new Observer<AccountItemData>(){
            @Override
            public void onChanged(AccountItemData accountData) {
                setAccountData(accountData);
            }
        });

        // Puts the header into the logged-out layout straight from the application's login flag,
        // matching the null branch of setAccountData, so the screen is right even before the view
        // model holds an account.
        if (!MyApplication.newInstance().isLogin()) {
            mBinding.txtUserName.setVisibility(View.GONE);
            mBinding.btnActionLogin.setVisibility(View.VISIBLE);
            mBinding.imgUserType.setVisibility(View.GONE);
            mBinding.txtUserType.setVisibility(View.GONE);
            mBinding.txtUserName.setText(R.string.login_user_name_text);
            mBinding.txtUserType.setText("");
            mBinding.imgUserIcon.setImageResource(R.mipmap.ic_no_login);
            mBinding.btnActionQuit.setVisibility(View.GONE);
            mBinding.btnActionUserEdit.setVisibility(View.GONE);
        }

        // Both switches show the stored preference and default to off when the key was never
        // written; the click handlers below flip the same keys.
        mBinding.btnActionDarkSwitch.setChecked(
                PreferencesUtils.getBoolean(requireActivity(), "NIGHT_MODE", false));
        mBinding.btnActionMobileSwitch.setChecked(
                PreferencesUtils.getBoolean(requireActivity(), "MOBILE_NET_MODE", false));

        mBinding.txtAppVersion.setText("v" + AppUtils.getAppVersionName());

        mBinding.txtMovieQualityValue.setText(getQualityLabel());
        // 缓存大小超过 1024 KB 时以 MB 显示
        if (CacheDiskStaticUtils.getCacheSize() / 1024 > 1024) {
            // Integer division truncates. For 3,000,000 bytes the size is 2929 KB, which is over
            // 1024, so 3,000,000/1024/1024 = 2 and "2MB" is shown. For 500,000 bytes it is 488 KB,
            // so the else branch shows "488kb", because >> 10 is the same as dividing by 1024.
            mBinding.txtCacheValue.setText( CacheDiskStaticUtils.getCacheSize() / 1024 / 1024  + "MB" );
        } else {
            mBinding.txtCacheValue.setText( (CacheDiskStaticUtils.getCacheSize() >> 10) + "kb" );
        }
        initListener();
    }

    /**
     * 设置用户信息到UI内
     */
    private void setAccountData(AccountItemData userData) {
        // A null account is drawn as logged out: the else branch rebuilds the same layout as the
        // not-logged-in block in initCreatedView.
        if (userData != null) {
            mBinding.txtUserName.setText(userData.getName());
            mBinding.txtUserType.setText(userData.getLevelName());
            mBinding.btnActionLogin.setVisibility(View.GONE);
            mBinding.txtUserName.setVisibility(View.VISIBLE);
            mBinding.txtUserType.setVisibility(View.VISIBLE);
            // If the avatar fails to load, Glide shows the logged-out icon instead.
            Glide.with(this)
                    .load(userData.getFace())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.mipmap.ic_no_login)
                    .into(mBinding.imgUserIcon);
            // Only an isVip value of exactly 1 shows the level badge; any other value hides it.
            if (userData.getIsVip() == 1) {
                // vip
                mBinding.imgUserType.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(userData.getLevelThumb())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(mBinding.imgUserType);
            } else {
                mBinding.imgUserType.setVisibility(View.GONE);
            }
            mBinding.btnActionQuit.setVisibility( View.VISIBLE);
            mBinding.btnActionUserEdit.setVisibility( View.VISIBLE);
        } else {
            mBinding.btnActionLogin.setVisibility(View.VISIBLE);
            mBinding.txtUserName.setVisibility(View.GONE);
            mBinding.txtUserType.setVisibility(View.GONE);
            mBinding.imgUserType.setVisibility(View.GONE);
            mBinding.txtUserName.setText(R.string.login_user_name_text);
            mBinding.txtUserType.setText("");
            mBinding.imgUserIcon.setImageResource(R.mipmap.ic_no_login);
            mBinding.btnActionQuit.setVisibility( View.GONE);
            mBinding.btnActionUserEdit.setVisibility( View.GONE);
        }
    }

    @Override
    public void showProgress(String type) {
        showLoadingDialog();
    }

    /**
     * Presenter results are not drawn here directly; storing them in the view model triggers the
     * observer, which calls setAccountData.
     */
    @Override
    public void setContent(String type, AccountItemData data) {
        // 更新用户信息
        mViewModel.setAccountData(data);
    }

    @Override
    public void showUpdate(String type, String message) {
        // Only the "QUIT" result is acted on and other types are ignored; type must be non-null.
        if (type.equals("QUIT")) {
            mViewModel.removeAccount();
            mBinding.btnActionQuit.setVisibility( View.GONE);
            // Other subscribers learn of the logout through this event.
            EventBus.getDefault().post(new OutLoginEvent(type));
        }
    }

    @Override
    public void hideProgress(String type) {
        dismissLoadingDialog();
    }

    @Override
    public void showError(String type, int code, String message) {
        // Errors are only logged, not shown to the user.
        Log.e(TAG, "TYPE:" + type + ", CODE:" + code + ", message:" + message);
    }

    /**
     * 初始化点击事件
     */
    private void initListener() {
        // 退出账号
        mBinding.btnActionQuit.setOnClickListener(view -> mPresenter.getUserQuit());
        // 点击登录
        mBinding.btnActionLogin.setOnClickListener(view -> sendListener("START_LOGIN_ACTION"));
        // 用户头像点击
        mBinding.imgUserIcon.setOnClickListener(view -> {
            // The avatar, name and edit button share this rule: logged-in users open the profile
            // screen, and everyone else is sent the login action through sendListener.
            if (MyApplication.newInstance().isLogin()) {
                ActivityUtils.startActivity(UserInfoActivity.class);
            } else {
                sendListener("START_LOGIN_ACTION");
            }
        });
        // 用户名字
        mBinding.txtUserName.setOnClickListener(view -> {
            if (MyApplication.newInstance().isLogin()) {
                ActivityUtils.startActivity(UserInfoActivity.class);
            } else {
                sendListener("START_LOGIN_ACTION");
            }
        });
        // 用户类型
        mBinding.txtUserType.setOnClickListener(view -> {
            if (MyApplication.newInstance().isLogin()) {
                // The user-type text opens the VIP screen instead of the profile.
                ActivityUtils.startActivity(VipActivity.class);
            } else {
                sendListener("START_LOGIN_ACTION");
            }
        });

        // 关于我的信息
        mBinding.btnActionAboutMe.setOnClickListener(view -> {
            // All three navigation rows resolve the controller from the activity's settings nav
            // host and use the base class's custom transition options.
            Navigation.findNavController(requireActivity(), R.id.nav_settings_fragment)
                    .navigate(R.id.action_navigation_settings_to_navigation_about, null, getCustomNavOptions());
        });
        // 用户信息配置
        mBinding.btnActionUserInf.setOnClickListener(view -> {
            Navigation.findNavController(requireActivity(), R.id.nav_settings_fragment)
                    .navigate(R.id.action_navigation_settings_to_navigation_user_id, null, getCustomNavOptions());
        });
        // 选择高清度
        mBinding.btnActionMovieHd.setOnClickListener(view -> {
            Navigation.findNavController(requireActivity(), R.id.nav_settings_fragment)
                    .navigate(R.id.action_navigation_settings_to_navigation_quality, null, getCustomNavOptions());
        });

        // 点击用户编辑
        mBinding.btnActionUserEdit.setOnClickListener(view -> {
            if (MyApplication.newInstance().isLogin()) {
                ActivityUtils.startActivity(UserInfoActivity.class);
            } else {
                sendListener("START_LOGIN_ACTION");
            }
        });

        // 切换是否是夜间模式
        mBinding.btnActionDarkSwitch.setOnClickListener(view -> {
            // The new mode comes from the stored preference, not from the switch's checked state.
            // The switch is not updated here; recreating the activity rebuilds this view, which
            // reads the flipped preference back into the switch.
            boolean nightMode = PreferencesUtils.getBoolean(
                    requireActivity(), "NIGHT_MODE", false);
            Log.d(TAG, "DARK_MODE::" + nightMode);
            if (nightMode) {
                // Turning dark mode off goes back to following the system setting, so the screen
                // stays dark if the system theme is dark.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                PreferencesUtils.putBoolean(requireActivity(), "NIGHT_MODE", false);
                MyApplication.newInstance().setNightMode( false );
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                PreferencesUtils.putBoolean(requireActivity(), "NIGHT_MODE", true);
                MyApplication.newInstance().setNightMode( true );
            }
            MyApplication.newInstance().updateNightMode();
            // Recreate runs only after the preference and the application flag are written, so the
            // rebuilt activity starts in the new theme; the event then carries the new value, the
            // inverse of the one read.
            requireActivity().recreate();
            EventBus.getDefault().post(new NightModeEvent(!nightMode));
        });
        // 移动网络模式开关
        mBinding.btnActionMobileSwitch.setOnClickListener(view -> {
            // As with dark mode, the new value is the inverse of the stored preference.
            boolean mobileNetMode = PreferencesUtils.getBoolean(
                    requireActivity(), "MOBILE_NET_MODE", false);
            Log.d(TAG, "DARK_MODE::" + mobileNetMode);
            if (mobileNetMode) {
                PreferencesUtils.putBoolean(requireActivity(), "MOBILE_NET_MODE", false);
            } else {
                PreferencesUtils.putBoolean(requireActivity(), "MOBILE_NET_MODE", true);
            }
            mBinding.btnActionMobileSwitch.toggle();
        });
        // 清除缓存
        mBinding.btnActionClearCache.setOnClickListener(view -> {
            showCustomDialog(getString(R.string.message_clear_cache),
                    getString(R.string.clear_title),
                    new OnConfirmListener(){
                        @Override
                        public void onConfirm() {
                            // The size is recomputed after clearing, with the same MB or kb rule
                            // as initCreatedView.
                            CacheDiskUtils.getInstance().clear();
                            if (CacheDiskStaticUtils.getCacheSize() / 1024 > 1024) {
                                mBinding.txtCacheValue.setText( CacheDiskStaticUtils.getCacheSize() / 1024 / 1024  + "MB" );
                            } else {
                                mBinding.txtCacheValue.setText( (CacheDiskStaticUtils.getCacheSize() >> 10) + "kb" );
                            }
                        }
                    });
        });
    }

    /**
     * 获取质量显示文字
     */
    private String getQualityLabel() {
        // The stored quality value, default "sd", is looked up in the value array, and the label
        // at the same index is returned. This needs the value and label arrays to be parallel and
        // the stored value to appear in the value array; otherwise there is no valid index.
        String quality = PreferencesUtils.getString(requireActivity(), "KEY_QUALITY_VIEW", "sd");
        String[] valueData = getResources().getStringArray(R.array.settings_quality_value);
        String[] labelData = getResources().getStringArray(R.array.settings_quality_label);

        int curIndex = ArrayUtils.indexOf(valueData, quality);
        return labelData[curIndex];
    }

    /**
     * Works the other way from getQualityLabel: it shows the label, finds its index among the
     * labels and stores the value at that index.
     */
    private void setQualityLabel(String labelName) {
        mBinding.txtMovieQualityValue.setText(labelName);

        String[] valueData = getResources().getStringArray(R.array.settings_quality_value);
        String[] labelData = getResources().getStringArray(R.array.settings_quality_label);
        int curIndex = ArrayUtils.indexOf(labelData, labelName);
        String value = valueData[curIndex];
        PreferencesUtils.putString(requireActivity(), "KEY_QUALITY" , value);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LoginEvent event) {
        // A login elsewhere makes this screen fetch user info again; the result comes back through
        // setContent.
        mPresenter.getUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
