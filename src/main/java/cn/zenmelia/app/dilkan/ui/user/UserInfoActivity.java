/*
 * Shows the user's name and avatar from UserViewModel's LiveData and lets the user change both. A
 * new avatar is picked, cropped, shown at once and uploaded through UserCenterPresenter, and a new
 * name is entered in an input popup. When either change succeeds, setSuccess refetches the user
 * info. The result arrives in setContent and is stored through the view model, which saves it and
 * notifies the observer that redraws the views. The activity registers with EventBus in initView
 * and unregisters in onDestroy, and a LoginEvent in between also triggers a refetch.
 */
package cn.zenmelia.app.dilkan.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.base.BaseActivity;
import cn.zenmelia.app.dilkan.bin.GlideEngine;
import cn.zenmelia.app.dilkan.bin.event.LoginEvent;
import cn.zenmelia.app.dilkan.databinding.ActivityUserInfoBinding;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.net.pojo.user.AccountItemData;
import cn.zenmelia.app.dilkan.ui.user.presenter.UserCenterPresenter;
import cn.zenmelia.app.dilkan.ui.user.view.IUserCenterView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import cn.zenmelia.app.dilkan.widget.popup.XPopupCustomInput;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding, UserCenterPresenter> implements IUserCenterView {

    private UserViewModel mViewModel;

    /**
     * Storage and camera permissions needed by the avatar picker, which offers the camera too.
     */
    String[] permissionArray = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};


    @Override
    protected ActivityUserInfoBinding getViewBinding() {
        return ActivityUserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected UserCenterPresenter getPresenter() {
        return new UserCenterPresenter(this);
    }

    @Override
    protected void initView(Bundle bundle) {
        EventBus.getDefault().register(this);
        mViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        mBinding.titleBar.title.setText(R.string.user_info_title);
        // The observer fills in the name and avatar whenever the view model posts an account,
        // including the copy it loads from preferences.
        mViewModel.getAccountData().observe(this, new Observer<AccountItemData>() {
            @Override
            public void onChanged(AccountItemData item) {
                setAccountData(item);
            }
        });
        initListener();
    }

    private void setAccountData(AccountItemData item) {
        // A null account leaves the current views unchanged. If the avatar fails to load, Glide
        // shows the no-login image instead.
        if (item != null) {
            mBinding.txtUserNameValue.setText(item.getName());
            Glide.with(this)
                    .load(item.getFace())
                    .diskCacheStrategy(
                            DiskCacheStrategy.AUTOMATIC
                    )
                    .error(R.mipmap.ic_no_login)
                    .into(mBinding.imgUserIcon);
        }
    }

    @Override
    public void showProgress(String type) {
        showLoadingDialog();
    }

    /**
     * Fresh account data goes through the view model, which saves it and fires the observer
     * registered in initView.
     */
    @Override
    public void setContent(String type, AccountItemData item) {
        mViewModel.setAccountData(item);
    }

    @Override
    public void showHistory(String type, List<MovieItemData> data) {
    }

    @Override
    public void setSuccess(String type, String message) {
        ToastUtils.showShort(message);
        // After a name or avatar change succeeds, the account is fetched again so the shown and
        // saved copies follow the server.
        mPresenter.getUserInfo();
    }

    @Override
    public void hideProgress(String type) {
        dismissLoadingDialog();
    }

    @Override
    public void showError(String type, int code, String message) {
        Log.e(TAG, "TYPE:" + type + ", CODE:" + code + ", message:" + message);
        showErrorToast(code, message);
    }

    private void initListener() {
        // The picker opens directly when the permissions are held; otherwise they are requested
        // and the picker opens only on grant, while a denial does nothing.
        mBinding.btnActionUserEdit.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(this);
            if (AndPermission.hasPermissions(this, permissionArray)) {
                selectImage();
            } else {
                AndPermission.with(this)
                        .runtime()
                        .permission(permissionArray)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                selectImage();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {

                            }
                        })
                        .start();
            }
        });

        // Shows the avatar URL from the view model's account, not a just-picked local file. With
        // no account yet there is no URL to show, and the tap does nothing.
        mBinding.imgUserIcon.setOnClickListener(view -> {
            AccountItemData account = mViewModel.getAccountData().getValue();
            if (account != null)
                new XPopup.Builder(this)
                        .asImageViewer(
                                (ImageView) view,
                                account.getFace(),
                                new SmartGlideImageLoader())
                        .show();
        });

        mBinding.btnActionChangeName.setOnClickListener(
                view -> {
                    // Opens an input popup prefilled with the currently displayed name, using
                    // left-to-right text. An empty entry is rejected with a toast, and anything
                    // else goes to postChangeName.
                    new XPopup.Builder(this)
                            .autoFocusEditText(true)
                            .asCustom(new XPopupCustomInput(this)
                                    .setContent(getString(R.string.user_info_name_label),
                                                mBinding.txtUserNameValue.getText().toString(),
                                            getString(R.string.user_info_name_label),
                                            text -> {
                                                if (TextUtils.isEmpty(text)) {
                                                    ToastUtils.showShort(R.string.message_userName_empty);
                                                    return;
                                                }
                                                mPresenter.postChangeName(text);
                                            })
                                    .setBindResId(R.layout.xpopup_bottom_single_input_view)
                                    .setTDirection(View.TEXT_DIRECTION_LTR)
                            ).show();

                }
        );
    }

    private void selectImage() {
        // Allows one image, cropped square to 512 by 512 at full quality.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .theme(R.style.pictureQQStyle)
                .isEnableCrop(true)
                .maxSelectNum(1)
                .cutOutQuality(100)
                .withAspectRatio(1, 1)
                .cropWH(512,512)
                .cropImageWideHigh(512,512)
                .imageEngine(new GlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // With one selection allowed, the cut path of the first result is the
                        // cropped file. It is shown immediately, before the upload finishes, and
                        // then sent; the server's copy replaces it on the refetch after success.
                        String imagePath = result.get(0).getCutPath();
                        Glide.with(UserInfoActivity.this)
                                .load(imagePath)
                                .into(mBinding.imgUserIcon);
                        mPresenter.postAvatarImage(imagePath);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Delivered on the main thread, so the refetch starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LoginEvent event) {
        mPresenter.getUserInfo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
