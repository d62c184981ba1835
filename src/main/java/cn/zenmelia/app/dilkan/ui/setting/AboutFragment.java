/*
 * Builds the About settings page: it shows the app version name and opens four legal and SDK pages
 * in WebViewActivity through a Bundle with TYPE, DATA and TITLE keys. lazyInit asks AboutPresenter
 * to check for an update using the current version code. The presenter answers through the
 * IAboutView callbacks, where only showUpdate acts, by starting AllenVersionChecker's
 * download-only flow with custom dialogs built below. The progress and error callbacks do nothing.
 */
package cn.zenmelia.app.dilkan.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.base.BaseFragment;
import cn.zenmelia.app.dilkan.databinding.FragmentAboutBinding;
import cn.zenmelia.app.dilkan.net.pojo.other.UpdateItemData;
import cn.zenmelia.app.dilkan.ui.setting.presenter.AboutPresenter;
import cn.zenmelia.app.dilkan.ui.setting.view.IAboutView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import cn.zenmelia.app.dilkan.widget.BaseDialog;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

public class AboutFragment extends BaseFragment<FragmentAboutBinding, AboutPresenter> implements IAboutView {

    @Override
    protected FragmentAboutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAboutBinding.inflate(inflater, container,false);
    }

    @Override
    protected AboutPresenter getPresenter() {
        return new AboutPresenter(this);
    }

    @Override
    protected void initDataBeforeView() {


    }

    @Override
    protected void initCreatedView() {
        mBinding.titleBar.title.setText(R.string.settings_aboutMe_label);
        mBinding.itemValue.setText("v"+ AppUtils.getAppVersionName());
        // A tap anywhere on the root view not taken by a child button acts as Back.
        mBinding.getRoot().setOnClickListener(view -> requireActivity().onBackPressed());
        // TYPE_WEB_VIEW pairs DATA with an address that carries the current app language as a
        // query parameter, while the two TYPE_COMMENT buttons below pass a plain identifier string
        // in DATA instead.
        mBinding.btnActionPrivacyUse.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("TYPE","TYPE_WEB_VIEW");
            bundle.putString("DATA","https://legal.example/use/app.shtml?lang=" + MyApplication.newInstance().getLanguage());
            bundle.putString("TITLE",getString(R.string.settings_privacy_use_label));
            ActivityUtils.startActivity(bundle, WebViewActivity.class);
        });

        mBinding.btnActionPrivacySecrecy.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("TYPE","TYPE_WEB_VIEW");
            bundle.putString("DATA","https://legal.example/secrecy/app.shtml?lang=" + MyApplication.newInstance().getLanguage());
            bundle.putString("TITLE",getString(R.string.settings_privacy_secrecy_label));
            ActivityUtils.startActivity(bundle, WebViewActivity.class);
        });

        mBinding.btnActionPrivacySdk.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("TYPE","TYPE_COMMENT");
            bundle.putString("DATA","privacy_info3");
            bundle.putString("TITLE",getString(R.string.settings_privacy_sdk_label));
            ActivityUtils.startActivity(bundle, WebViewActivity.class);
        });

        mBinding.btnActionPrivacyCopyright.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("TYPE","TYPE_COMMENT");
            bundle.putString("DATA","privacy_info4");
            bundle.putString("TITLE",getString(R.string.settings_privacy_copyright_label));
            ActivityUtils.startActivity(bundle, WebViewActivity.class);
        });
    }

    @Override
    protected void lazyInit() {
        // The presenter takes the integer version code as a string, for example 12 becomes "12".
        mPresenter.getAppCheckVer(String.valueOf(AppUtils.getAppVersionCode()));
    }

    @Override
    public void showUpdate(UpdateItemData data) { if(data != null) showUpdateDialog(data); }

    @Override
    public void showProgress(String type) {  }

    @Override
    public void hideProgress(String type) { }

    @Override
    public void showError(String type, int code, String message) { }

    /**
     * The "" + concatenation turns a null URL or content into the text "null" rather than passing
     * null. The APK goes to the internal cache path with no notification, is downloaded again even
     * if present, and the custom downloading dialog is shown. Any exception from building or
     * executing the mission is swallowed, so a failure simply shows nothing.
     */
    private void showUpdateDialog(UpdateItemData data) {
        try {
            AllenVersionChecker
                    .getInstance()
                    .downloadOnly(UIData.create().setDownloadUrl(""+data.getDownUrl()).setContent(""+data.getContent()).setTitle(data.getTitle()+" "+data.getVerName()))
                    .setDownloadAPKPath(PathUtils.getInternalAppCachePath())
                    .setShowNotification(false)
                    .setForceRedownload(true)
                    .setShowDownloadingDialog(true)
                    .setCustomDownloadingDialogListener(createCustomDownloadingDialog())
                    .setCustomVersionDialogListener(createCustomVersionDialog())
                    .executeMission(requireActivity());
        }catch (Exception ignored) { }
    }

    /**
     * The custom version dialog puts the library's UIData title and content into app views and
     * applies the app typeface to each text view.
     */
    private CustomVersionDialogListener createCustomVersionDialog() {
        return (context, uiData) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.no_border_dialog, R.layout.custom_dialog_two_layout);
            TextView msg = baseDialog.findViewById(R.id.tv_msg);
            // The confirm button is looked up by the library's commit id, and this code sets no
            // click listener on it.
            Button btn = baseDialog.findViewById(R.id.versionchecklib_version_dialog_commit);
            btn.setTypeface(MyApplication.newInstance().getTypeFace());
            // Arabic letter marks keep the text laid out right-to-left
            msg.setText("\u061C" + uiData.getContent() + "\u061C");
            msg.setTypeface(MyApplication.newInstance().getTypeFace());
            TextView title = baseDialog.findViewById(R.id.tv_title);
            title.setText("\u061C" + uiData.getTitle() + "\u061C");
            title.setTypeface(MyApplication.newInstance().getTypeFace());
            NestedScrollView scroll = baseDialog.findViewById(R.id.scroll);
            TextView back = baseDialog.findViewById(R.id.back);
            back.setTypeface(MyApplication.newInstance().getTypeFace());
            View sysBack = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            // The app's own back view forwards the tap to the view with the library's cancel id
            // and then dismisses. If that view is absent, callOnClick throws, the exception is
            // swallowed and dismiss is skipped, so the dialog stays open.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        sysBack.callOnClick();
                        baseDialog.dismiss();
                    } catch (Exception ignored) { }
                }
            });
            // Touching outside closes the dialog without going through the back handler.
            baseDialog.setCanceledOnTouchOutside(true);
            return baseDialog;
        };
    }

    /**
     * getCustomDownloadingDialog only creates the dialog. updateUI then receives each progress
     * value and fills the bar and label, so progress 42 shows a bar at 42 and the text "42%".
     */
    private CustomDownloadingDialogListener createCustomDownloadingDialog() {
        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData uiData) {
                return new  BaseDialog(context, R.style.no_border_dialog, R.layout.custom_download_layout);
            }
            @Override
            public void updateUI(Dialog dialog, int progress, UIData uiData) {
                TextView tvProgress = dialog.findViewById(R.id.tv_progress);
                ProgressBar progressBar = dialog.findViewById(R.id.pb);
                progressBar.setProgress(progress);
                tvProgress.setText(progress + "%");
            }
        };
    }


}
