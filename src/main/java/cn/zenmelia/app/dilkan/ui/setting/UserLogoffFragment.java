/*
 * Drives the account logoff screen. It asks UserLogoffPresenter for the logoff notice and shows it
 * in a StateLayout. The quit button then runs either an SMS confirmation popup or a plain confirm
 * dialog. The presenter reports back through the IUserLogoff callbacks, each tagged with a type
 * string: "USER_INFO" marks the notice request and "LOGOFF" a completed logoff. Logging out posts
 * OutLoginEvent, removes the account from the UserViewModel shared with UserIdFragment, and
 * presses back.
 */
package cn.zenmelia.app.dilkan.ui.setting;

import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.base.BaseFragment;
import cn.zenmelia.app.dilkan.bin.event.OutLoginEvent;
import cn.zenmelia.app.dilkan.databinding.FragmentUserLogoffBinding;
import cn.zenmelia.app.dilkan.net.pojo.HttpOtherData;
import cn.zenmelia.app.dilkan.net.pojo.user.HttpLogoffData;
import cn.zenmelia.app.dilkan.ui.setting.presenter.UserLogoffPresenter;
import cn.zenmelia.app.dilkan.ui.setting.view.IUserLogoff;
import cn.zenmelia.app.dilkan.ui.user.UserViewModel;
import cn.zenmelia.app.dilkan.utils.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import cn.zenmelia.app.dilkan.widget.popup.XPopupLogoffSms;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import org.greenrobot.eventbus.EventBus;

public class UserLogoffFragment extends BaseFragment<FragmentUserLogoffBinding, UserLogoffPresenter>
    implements IUserLogoff {
    private UserViewModel mViewModel;
    /**
     * Bound phone from the latest notice, handed to the SMS popup when the quit button is pressed.
     */
    private String phoneNumber;

    @Override
    protected FragmentUserLogoffBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentUserLogoffBinding.inflate(inflater, container, false);
    }

    @Override
    protected void lazyInit() {

    }

    @Override
    protected UserLogoffPresenter getPresenter() {
        return new UserLogoffPresenter(this);
    }

    @Override
    protected void initDataBeforeView() {
        mViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
    }

    @Override
    protected void initCreatedView() {
        mBinding.titleBar.title.setText(R.string.logoff_title);

        // Only the refresh action is wired; it repeats the notice request after an error view is
        // shown.
        mBinding.stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getUserLogoffInfo();
            }

            @Override
            public void loginClick() {

            }

            @Override
            public void closeClick() {

            }
        });

        // Starts the notice request. Progress and error callbacks typed "USER_INFO" appear in the
        // state layout rather than as a dialog or toast.
        mPresenter.getUserLogoffInfo();
    }

    @Override
    public void showProgress(String type) {
        if (type.equals("USER_INFO")){
            mBinding.stateLayout.showLoadingView();
            // The bottom panel holding the quit button stays hidden until hideProgress, so it
            // cannot be pressed while the notice loads.
            mBinding.bottomPanel.setVisibility(View.GONE);
        } else {
            showLoadingDialog();
        }
    }

    @Override
    public void setContent(String type, HttpLogoffData data) {
        if (data != null){
            // The HTML goes through StringUtils.getClickableHtml, and the LinkMovementMethod set
            // below is what makes its links respond to taps.
            mBinding.tvContent.setText(StringUtils.getClickableHtml(data.getContent()));
            mBinding.tvPriceValue.setText(data.getWarning());
            mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

            phoneNumber = data.getBindPhone();

            mBinding.btnActionQuit.setOnClickListener(view -> {
                // Decided from the notice data captured when this listener was set; a later
                // setContent replaces the listener along with its data.
                if (data.isPhoneBind()){
                    // The popup ignores back presses and outside touches and does not close
                    // itself, so the user leaves it only through its own controls. Confirming
                    // starts the delayed logout in userLogoffSuccess.
                    new XPopup.Builder(requireActivity())
                            .autoDismiss(false)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(new XPopupLogoffSms(requireActivity())
                            .setContent(phoneNumber, new OnInputConfirmListener() {
                                @Override
                                public void onConfirm(String text) {
                                    userLogoffSuccess();
                                }
                            })).show();
                } else {
                    showCustomDialog(getString(R.string.message_confirm_delete), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Sends an empty string as the code; the outcome comes back through
                            // showSuccess or showError.
                            mPresenter.postUserLogoff("");
                        }
                    });
                }
            });
        }
    }

    @Override
    public void showSuccess(String type, HttpOtherData data) {
        // 显示提示信息
        ToastUtils.showShort(data.getTitle());

        // Any other type only shows the toast. A "LOGOFF" result runs the same logout steps as
        // userLogoffSuccess, but at once.
        if ("LOGOFF".equals(type)){
            // The event carries the token as read at this moment, before the account is removed
            // from the view model; UserIdFragment reacts to it by going back too.
            EventBus.getDefault().post(new OutLoginEvent(MyApplication.newInstance().getToken()));
            mViewModel.removeAccount();
            requireActivity().onBackPressed();
        }
    }

    private void userLogoffSuccess() {
        // Waits 1000 ms on a Handler tied to the current thread's Looper; requireActivity inside
        // needs the fragment still attached when the delay ends.
        new Handler().postDelayed(() -> {
            EventBus.getDefault().post(new OutLoginEvent(MyApplication.newInstance().getToken()));
            mViewModel.removeAccount();
            requireActivity().onBackPressed();
        }, 1000);
    }

    @Override
    public void hideProgress(String type) {
        // Runs for every type. It restores the panel and content view even after a dialog-style
        // request, and dismisses the dialog even when only the state layout was shown.
        mBinding.bottomPanel.setVisibility(View.VISIBLE);
        mBinding.stateLayout.showContentView();
        dismissLoadingDialog();
    }

    @Override
    public void showError(String type, int errorCode, String errorMsg) {
        if ("USER_INFO".equals(type)){
            // Shows the error state for that code, whose refresh action retries the notice
            // request.
            mBinding.stateLayout.showErrorViewCode(errorCode);
        } else {
            showErrorToast(errorCode, errorMsg);
        }
    }
}
