/*
 * Shows the signed-in account's bound phone and user ID on a settings page. From there the user
 * can copy the ID, start phone binding in LoginActivity, or go on to the logoff screen. Account
 * data comes from an activity-scoped UserViewModel, which is observed once the view exists. The
 * fragment also listens on EventBus for OutLoginEvent and steps back when one arrives.
 */
package cn.zenmelia.app.dilkan.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.base.BaseFragment;
import cn.zenmelia.app.dilkan.base.CustomPresenter;
import cn.zenmelia.app.dilkan.bin.event.OutLoginEvent;
import cn.zenmelia.app.dilkan.databinding.FragmentUserIdBinding;
import cn.zenmelia.app.dilkan.net.pojo.user.AccountItemData;
import cn.zenmelia.app.dilkan.ui.user.LoginActivity;
import cn.zenmelia.app.dilkan.ui.user.UserViewModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserIdFragment extends BaseFragment<FragmentUserIdBinding, CustomPresenter> {
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance UserLogoffFragment
     * gets when both sit in one activity.
     */
    private UserViewModel mViewModel;
    @Override
    protected FragmentUserIdBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentUserIdBinding.inflate(inflater, container, false);
    }

    @Override
    protected void lazyInit() {

    }

    @Override
    protected CustomPresenter getPresenter() {
        return new CustomPresenter();
    }

    @Override
    protected void initDataBeforeView() {
        EventBus.getDefault().register(this);
        mViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
    }

    @Override
    protected void initCreatedView() {
        mBinding.titleBar.title.setText(R.string.settings_title);

        // Observed with the fragment as lifecycle owner, so each new AccountItemData value
        // refreshes the labels.
        mViewModel.getAccountData().observe(this, this::setAccountData);

        // 注销登录
        mBinding.btnActionQuit.setOnClickListener(view -> {
            Navigation.findNavController(requireActivity(), R.id.nav_settings_fragment)
                    .navigate(R.id.action_navigation_user_id_to_navigation_user_logoff);
        });

        // 复制账号
        mBinding.btnActionUserId.setOnClickListener(view -> {
            // Copies whatever the ID label currently shows, which stays as laid out until
            // setAccountData has run with non-null data.
            ClipboardUtils.copyText(mBinding.txtUserValue.getText());
            ToastUtils.showShort(R.string.message_number_copied);
        });
    }

    private void setAccountData(AccountItemData data) {
        // A null value leaves the labels unchanged and, if no earlier value arrived, leaves the
        // bind button without a click listener.
        if (data != null){
            // 已绑定手机
            mBinding.txtPhoneValue.setText(data.getBindPhone());
            // 用户账号
            mBinding.txtUserValue.setText(data.getUid());

            // 绑定手机或换绑手机
            mBinding.btnActionBindPhone.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                // The listener is replaced on each non-null emission; it starts LoginActivity with
                // TYPE set to "bind" in its extras.
                bundle.putString("TYPE", "bind");
                ActivityUtils.startActivity(bundle, LoginActivity.class);
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(OutLoginEvent messageEvent){
        // UserLogoffFragment posts this event from the main thread when it logs out. Under
        // EventBus MAIN mode that delivery runs during the post, so this screen is popped as well.
        requireActivity().onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must pair with the register call in initDataBeforeView, since EventBus keeps a reference
        // to each subscriber until it is unregistered.
        EventBus.getDefault().unregister(this);
    }
}
