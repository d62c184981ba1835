/*
 * Shows the user-center screen: an account header, a cached ad banner, a recent-history strip and
 * shortcut buttons to account pages. Account data flows one way: the presenter's user-info result
 * reaches setContent, which stores it in the activity-scoped UserViewModel, and the LiveData
 * observer redraws the header from there. A non-null account also starts a history request whose
 * result lands in showHistory. EventBus login, logout and refresh events restart or clear this
 * flow, and most buttons check the app's login flag first, opening a login prompt when it is
 * false.
 */
package cn.zenmelia.app.dilkan.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.base.BaseFragment;
import cn.zenmelia.app.dilkan.bin.event.LoginEvent;
import cn.zenmelia.app.dilkan.bin.event.OutLoginEvent;
import cn.zenmelia.app.dilkan.bin.event.RefreshEvent;
import cn.zenmelia.app.dilkan.databinding.FragmentUserCenterBinding;
import cn.zenmelia.app.dilkan.net.pojo.ads.AdsItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.net.pojo.user.AccountItemData;
import cn.zenmelia.app.dilkan.ui.adapter.ElanBannerAdapter;
import cn.zenmelia.app.dilkan.ui.adapter.MovieListAdapter;
import cn.zenmelia.app.dilkan.ui.setting.SettingsActivity;
import cn.zenmelia.app.dilkan.ui.user.presenter.UserCenterPresenter;
import cn.zenmelia.app.dilkan.ui.user.view.IUserCenterView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import cn.zenmelia.app.dilkan.utils.LanguageUtils;
import cn.zenmelia.app.dilkan.utils.LinkUtils;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterFragment extends BaseFragment<FragmentUserCenterBinding, UserCenterPresenter> implements IUserCenterView {
    private UserViewModel mViewModel;
    /**
     * Becomes true after the first history result arrives, empty or not. onResume uses it so it
     * refreshes history only after the first load, and does not ask before setContent has started
     * one.
     */
    private boolean isHistoryRead = false;
    /**
     * One adapter is kept for the fragment's life; showHistory only swaps its list and never
     * creates a new adapter.
     */
    private MovieListAdapter historyAdapter;

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    protected FragmentUserCenterBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentUserCenterBinding.inflate(inflater, container, false);
    }

    @Override
    protected UserCenterPresenter getPresenter() {
        return new UserCenterPresenter(this);
    }

    @Override
    protected void initDataBeforeView() {
        // Scoping the ViewModel to requireActivity() shares one account holder with anything else
        // that asks the host activity's provider for UserViewModel, so the header follows changes
        // made there.
        mViewModel = new ViewModelProvider(requireActivity()).get(UserViewModel.class);
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        historyAdapter = new MovieListAdapter(R.layout.list_item_movie_four_horizontal);
    }

    @Override
    protected void initCreatedView() {
        mImmersionBar.statusBarDarkFont(true).init();
        mBinding.recyclerHistory.setAdapter(historyAdapter);
        initListener();
        // The observer drives the header on every account change. Its null branch resets the same
        // views as the logged-out block below, so keep the two in step; it also hides the history
        // panel, which the layout starts hidden.
        mViewModel.getAccountData().observe(this, this::setAccountData);
        if (!MyApplication.newInstance().isLogin()) {
            mBinding.txtUserName.setVisibility(View.GONE);
            mBinding.btnActionLogin.setVisibility(View.VISIBLE);
            mBinding.imgUserType.setVisibility(View.GONE);
            mBinding.txtUserType.setVisibility(View.GONE);
            mBinding.txtUserId.setVisibility(View.GONE);
            mBinding.txtUserName.setText(R.string.login_user_name_text);
            mBinding.txtUserType.setText("");
            mBinding.imgUserIcon.setImageResource(R.mipmap.ic_no_login);
        } else {
            // When logged in, the history panel stays hidden until showHistory gets a non-empty
            // list.
            mBinding.centerPanel.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        // Login is not started here. The "START_LOGIN_ACTION" key is handed to sendListener for
        // the host to act on.
        mBinding.btnActionLogin.setOnClickListener(v -> sendListener("START_LOGIN_ACTION"));
        mBinding.btnActionSettings.setOnClickListener(v -> ActivityUtils.startActivity(SettingsActivity.class));
        // Whatever the login state, this button and the downloaded button both open
        // SettingsActivity. The login flag only decides whether the prompt dialog appears instead.
        mBinding.btnActionNotify.setOnClickListener(v -> {
            if (MyApplication.newInstance().isLogin()) {
                ActivityUtils.startActivity(SettingsActivity.class);
            } else {
                showLoginPromptDialog();
            }
        });
        mBinding.imgUserIcon.setOnClickListener(view -> {
            if (MyApplication.newInstance().isLogin()) {
                ActivityUtils.startActivity(UserInfoActivity.class);
            } else {
                sendListener("START_LOGIN_ACTION");
            }
        });
        mBinding.txtUserName.setOnClickListener(view -> {
            if (MyApplication.newInstance().isLogin()) {
                ActivityUtils.startActivity(UserInfoActivity.class);
            } else {
                sendListener("START_LOGIN_ACTION");
            }
        });
        mBinding.txtUserType.setOnClickListener(view -> {
            if (MyApplication.newInstance().isLogin()) {
                // When logged in, a tap opens VipActivity only while the app language is "ug".
                // With any other language the tap does nothing.
                if (MyApplication.newInstance().getLanguage().equals("ug")) {
                    ActivityUtils.startActivity(VipActivity.class);
                }
            } else {
                showLoginPromptDialog();
            }
        });
        // This button and the paid, liked and comment buttons all open HistoryActivity. They
        // differ only in the "TYPE" extra, which says which list to show.
        mBinding.btnActionHistoryMore.setOnClickListener(view -> {
            if (MyApplication.newInstance().isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "TYPE_HISTORY");
                ActivityUtils.startActivity(bundle, HistoryActivity.class);
            } else {
                showLoginPromptDialog();
            }
        });
        mBinding.btnActionDownloaded.setOnClickListener(view -> ActivityUtils.startActivity(SettingsActivity.class));
        mBinding.btnActionPayed.setOnClickListener(view -> {
            if (MyApplication.newInstance().isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "TYPE_PAYED");
                ActivityUtils.startActivity(bundle, HistoryActivity.class);
            } else {
                showLoginPromptDialog();
            }
        });
        mBinding.btnActionLiked.setOnClickListener(view -> {
            if (MyApplication.newInstance().isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "TYPE_SAVED");
                ActivityUtils.startActivity(bundle, HistoryActivity.class);
            } else {
                showLoginPromptDialog();
            }
        });
        mBinding.btnActionComment.setOnClickListener(view -> {
            if (MyApplication.newInstance().isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "TYPE_COMMENT");
                ActivityUtils.startActivity(bundle, HistoryActivity.class);
            } else {
                showLoginPromptDialog();
            }
        });
        mBinding.btnActionEvaluation.setOnClickListener(view -> {
            if (MyApplication.newInstance().isLogin()) {
                ActivityUtils.startActivity(UserEvaluationActivity.class);
            } else {
                showLoginPromptDialog();
            }
        });
        mBinding.btnActionLanguage.setOnClickListener(view -> new XPopup.Builder(requireActivity())
                .asCenterList(getString(R.string.select_lang), ArrayUtils.newArray(new String[]{"简体中文", "ئۇيغۇرچە"}), null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Position 0 is the first entry, Simplified Chinese, and maps to "zh". Any
                        // other position maps to "ug", which uses Locale.ROOT. The choice is
                        // always saved under "LANGUAGE_MODE", but applyLanguage runs only when it
                        // differs from the current language, so picking the active language again
                        // writes the preference and does nothing else.
                        if (position == 0) {
                            PreferencesUtils.putString(requireActivity(), "LANGUAGE_MODE", "zh");
                            if (!MyApplication.newInstance().getLanguage().equals("zh")) {
                                MyApplication.newInstance().setLanguage("zh");
                                LanguageUtils.applyLanguage(Locale.CHINESE, true);
                            }
                        } else {
                            PreferencesUtils.putString(requireActivity(), "LANGUAGE_MODE", "ug");
                            if (!MyApplication.newInstance().getLanguage().equals("ug")) {
                                MyApplication.newInstance().setLanguage("ug");
                                LanguageUtils.applyLanguage(Locale.ROOT, true);
                            }
                        }
                    }
                }).show());
    }

    @Override
    protected void lazyInit() {
        // Ads come from the local preference cache, not from the network, so the banner can show
        // before getUserInfo returns.
        setAdsData();
        mPresenter.getUserInfo();
    }

    @Override
    public void hideProgress(String type) {
        // Closes any loading dialog whatever the request type; the type argument is ignored.
        dismissLoadingDialog();
    }

    @Override
    public void showProgress(String type) {

    }

    @Override
    public void showError(String type, int code, String error) {
        // Failures are only logged with their type and code, so a failed user-info call leaves the
        // header as it was.
        Log.e(TAG, "TYPE:" + type + ", CODE:" + code + ", message:" + error);
    }

    @Override
    public void setSuccess(String type, String content) {

    }

    private void setAccountData(AccountItemData account) {
        if (account != null) {
            mBinding.txtUserName.setText(account.getName());
            mBinding.txtUserType.setText(account.getLevelName());
            mBinding.btnActionLogin.setVisibility(View.GONE);
            mBinding.txtUserName.setVisibility(View.VISIBLE);
            mBinding.txtUserType.setVisibility(View.VISIBLE);
            mBinding.imgUserType.setVisibility(View.VISIBLE);
            mBinding.txtUserId.setVisibility(View.VISIBLE);
            // The ID text is shown with an "ID: " prefix. The click listener below copies the raw
            // uid without that prefix.
            mBinding.txtUserId.setText("ID: " + account.getUid());
            // If the avatar fails to load, Glide shows the same ic_no_login image used for the
            // logged-out state.
            Glide.with(this).load(account.getFace())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.mipmap.ic_no_login)
                    .into(mBinding.imgUserIcon);
            // The badge was already made visible above and is set again here. Only getIsVip() == 1
            // keeps it and loads the level thumbnail; for example, a value of 0 hides it again
            // before the call ends.
            if (account.getIsVip() == 1) {
                mBinding.imgUserType.setVisibility(View.VISIBLE);
                Glide.with(this).load(account.getLevelThumb())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(mBinding.imgUserType);
            } else {
                mBinding.imgUserType.setVisibility(View.GONE);
            }
            // The listener is rebound on each account update. The lambda captures this call's
            // account, so it always copies the latest uid.
            mBinding.txtUserId.setOnClickListener(view -> {
                ClipboardUtils.copyText(account.getUid());
                ToastUtils.showShort(R.string.message_number_copied);
            });
        } else {
            // A null account means logged out or cleared. This restores the login prompt and the
            // default avatar, and hides the previous account's history.
            mBinding.btnActionLogin.setVisibility(View.VISIBLE);
            mBinding.centerPanel.setVisibility(View.GONE);
            mBinding.txtUserName.setVisibility(View.GONE);
            mBinding.txtUserType.setVisibility(View.GONE);
            mBinding.txtUserId.setVisibility(View.GONE);
            mBinding.imgUserType.setVisibility(View.GONE);
            mBinding.txtUserName.setText(R.string.login_user_name_text);
            mBinding.txtUserType.setText("");
            mBinding.imgUserIcon.setImageResource(R.mipmap.ic_no_login);
        }
    }

    private void setAdsData() {
        // The banner list is read as JSON cached under "user_center_header". An empty string hides
        // the banner without parsing.
        String result = PreferencesUtils.getString(requireActivity(), "user_center_header", "");
        if (TextUtils.isEmpty(result)) {
            mBinding.imgUserElan.setVisibility(View.GONE);
        } else {
            ArrayList<AdsItemData> list = GsonUtils.fromJson(result, new TypeToken<ArrayList<AdsItemData>>() {
            }.getType());
            // CollectionUtils.isEmpty covers both a null result and an empty array, so either one
            // hides the banner.
            if (CollectionUtils.isEmpty(list)) {
                mBinding.imgUserElan.setVisibility(View.GONE);
            } else {
                mBinding.imgUserElan.setVisibility(View.VISIBLE);
                // addBannerLifecycleObserver ties the banner to this fragment's lifecycle. The
                // corner radius is 5dp converted to pixels for the screen density.
                mBinding.imgUserElan.setAdapter(new ElanBannerAdapter(requireActivity(), list))
                        .addBannerLifecycleObserver(this)
                        .setBannerRound(SizeUtils.dp2px(5f))
                        .addPageTransformer(new ZoomOutPageTransformer(0.75f, 0.8f))
                        .setOnBannerListener((item, position) -> {
                            AdsItemData data = (AdsItemData) item;
                            // Links that isNurLinks accepts open by URL with the item's author.
                            // All others go to openTilUrl, which gets the whole ad item.
                            if (LinkUtils.isNurLinks(data.getUrl())) {
                                LinkUtils.openUrl(requireActivity(), data.getUrl(), data.getAuthor());
                            } else {
                                LinkUtils.openTilUrl(requireActivity(), data);
                            }
                        }).start();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LoginEvent event) {
        // Refetching user info after login goes through setContent, which updates the header
        // through the observer and then loads history.
        mPresenter.getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(OutLoginEvent event) {
        // The header is not touched here. Clearing the account through the ViewModel leaves the
        // redraw to the account observer.
        mViewModel.removeAccount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RefreshEvent event) {
        // Only refresh events whose message is "USER" refetch. Writing the constant first keeps a
        // null message from throwing.
        if ("USER".equals(event.message)) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner playback starts on resume and stops in onPause, even while the banner is hidden.
        mBinding.imgUserElan.start();
        if (MyApplication.newInstance().isLogin() && isHistoryRead) {
            // Page 1 of "history_movie_list" is requested again on each return to the screen, so
            // the strip shows items watched elsewhere.
            mPresenter.getHistoryData("history_movie_list", 1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.imgUserElan.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setContent(String type, AccountItemData item) {
        // The ViewModel is always updated, so a null item also reaches the observer. History is
        // requested only for a non-null account.
        mViewModel.setAccountData(item);
        if (item != null) {
            mPresenter.getHistoryData("history_movie_list", 1);
        }
    }

    @Override
    public void showHistory(String type, List<MovieItemData> dataList) {
        if (CollectionUtils.isEmpty(dataList)) {
            // An empty result hides the panel but leaves the adapter's old list in place. A later
            // non-empty result replaces it.
            mBinding.centerPanel.setVisibility(View.GONE);
        } else {
            mBinding.centerPanel.setVisibility(View.VISIBLE);
            historyAdapter.setList(dataList);
        }
        isHistoryRead = true;
    }
}
