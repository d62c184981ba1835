/*
 * Shows one movie's detail page. It sends the intent's parameters to MovieShowPresenter, fills the
 * page from the details that come back, and plays the chosen episode in the embedded video player.
 * Loading runs in a fixed order: setDetails picks the episode saved for the movie's mid and
 * requests its URL, then setContent sets up the player, the quality and report popups and the pay
 * state. Four paths choose an episode: the adapter, a five-slot shortcut row, a full-list popup
 * and the player's next button. Each updates collectionAdapter's selection before requesting the
 * URL. Comments are paged through commentPage, while EventBus login and pay events, device
 * rotation and a DLNA controller for casting drive the rest.
 */
package cn.zenmelia.app.dilkan.ui.movie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.base.BaseActivity;
import cn.zenmelia.app.dilkan.bin.event.LoginEvent;
import cn.zenmelia.app.dilkan.bin.event.PayEvent;
import cn.zenmelia.app.dilkan.databinding.ActivityMovieShowBinding;
import cn.zenmelia.app.dilkan.net.pojo.HttpOtherData;
import cn.zenmelia.app.dilkan.net.pojo.comment.CommentItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieParameterData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MoviePlayData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieReportItem;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieShowData;
import cn.zenmelia.app.dilkan.ui.adapter.CommentListAdapter;
import cn.zenmelia.app.dilkan.ui.adapter.ListAdapter;
import cn.zenmelia.app.dilkan.ui.adapter.MovieCollectionAdapter;
import cn.zenmelia.app.dilkan.ui.movie.presenter.MovieShowPresenter;
import cn.zenmelia.app.dilkan.ui.movie.view.IMovieShow;
import cn.zenmelia.app.dilkan.ui.user.VipActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;
import cn.zenmelia.app.dilkan.utils.ScreenRotateUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import cn.zenmelia.app.dilkan.widget.CustomJzvd.JvzNurVideo;
import cn.zenmelia.app.dilkan.widget.popup.XPopupCustomInput;
import cn.zenmelia.app.dilkan.widget.popup.XPopupDLNADevice;
import cn.zenmelia.app.dilkan.widget.popup.XPopupMovieCollection;
import cn.zenmelia.app.dilkan.widget.popup.XPopupMovieDetails;
import cn.zenmelia.app.dilkan.widget.popup.XPopupMovieQuality;
import cn.zenmelia.app.dilkan.widget.popup.XPopupMovieReport;
import cn.zenmelia.app.dilkan.widget.popup.XPopupPay;
import cn.zenmelia.app.dilkan.widget.popup.XPopupShare;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

import com.android.dlna.manager.DLNADeviceManager;
import com.android.dlna.player.control.IController;
import com.android.dlna.player.control.MultiPointController;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.control.ActionListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view (IMovieShow), as the player's listener for its buttons, and as the
 * rotation listener. All three sets of callbacks act on the same binding, adapters and episode
 * selection.
 */
public class MovieShowActivity extends BaseActivity<ActivityMovieShowBinding, MovieShowPresenter> implements
                                                                                                   IMovieShow, JvzNurVideo.JzVideoListener,
                                                                                                   ScreenRotateUtils.OrientationChangeListener {

    /**
     * Created in getPresenter rather than initView, because initView attaches it to the comment
     * list and must find it already built.
     */
    private CommentListAdapter commentAdapter;
    private ListAdapter movieListAdapter;
    /**
     * Holds the episode list. Its selection index is the one source of truth for which episode is
     * playing; the slot row and the popup only mirror it.
     */
    private MovieCollectionAdapter collectionAdapter;

    /**
     * Set from the details response. Used as the target for collecting, commenting and paging
     * comments, so those actions need setDetails to have run first.
     */
    private String movieId;
    /**
     * Serves as the preferences key under which the last played episode index is stored and read
     * back, one entry per mid.
     */
    private String keyMid;
    /**
     * Kept from the details so setContent can build the report popup once a play item exists.
     */
    private List<MovieReportItem> movieReportItems;
    /**
     * One-based page of comments last requested. It is reset to 1 when details load, raised before
     * each load-more request, and lowered again when that page fails.
     */
    private int commentPage = 1;
    /**
     * Quality sent with every episode URL request. It is read from preferences under
     * "KEY_QUALITY_VIEW" and falls back to "sd" when nothing is stored.
     */
    private String currentQuality;
    private OrientationEventListener orientationEventListener;

    /**
     * The popups are rebuilt from each response. Each stays null until its data arrives, and the
     * buttons that open them do nothing while it is null.
     */
    private XPopupMovieReport popupMovieReport;
    private XPopupMovieQuality popupMovieQuality;
    private XPopupShare popupShare;
    private XPopupMovieDetails popupMovieDetails;
    private XPopupPay popupPay;

    /**
     * Request parameters for the details call. They are replaced by intent extras and stay empty
     * when the intent carries neither "DATA" nor "ID".
     */
    private Map<String, String> mParams = new HashMap<>();
    /**
     * True when the current movie is in the user's collection. It chooses whether the like button
     * sends the add or the remove action.
     */
    private boolean isSave = false;

    @Override
    protected ActivityMovieShowBinding getViewBinding() {
        return ActivityMovieShowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MovieShowPresenter getPresenter() {
        // Sets up the immersive status bar with light text, drawn into the layout's own status bar
        // view.
        mImmersionBar.statusBarDarkFont(false).statusBarView(mBinding.statusBarView).init();
        commentAdapter = new CommentListAdapter();
        // Registers for the login and pay events handled at the end of the class; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        currentQuality = PreferencesUtils.getString(this, "KEY_QUALITY_VIEW", "sd");
        return new MovieShowPresenter(this);
    }

    /**
     * Called when the activity is started again with a new intent while it already exists.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        // Parameters come from a JSON "DATA" extra when present, otherwise from a bare "ID" with
        // type_id fixed to "1". With neither extra, the previous mParams stay and the same movie
        // is reloaded.
        if (extras != null) {
            if (extras.containsKey("DATA")) {
                String json = extras.getString("DATA", "");
                MovieParameterData parameterData = GsonUtils.fromJson(json, MovieParameterData.class);
                mParams = new HashMap<>();
                // A fresh map is filled, so no keys from the previous movie carry over into the
                // new request.
                mParams.putAll(parameterData.toParamMap());
            } else if (extras.containsKey("ID")) {
                mParams = new HashMap<>();
                mParams.put("id", extras.getString("ID", ""));
                mParams.put("type_id", "1");
            }
        }
        // Reloads the whole page; setDetails then resets the episode, the comments and the player
        // for the new parameters.
        prepareContent();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //获取传递过来的参数
        Bundle extras = getIntent().getExtras();
        // Same parsing as in onNewIntent, so a first launch and a relaunch build identical request
        // maps.
        if (extras != null) {
            if (extras.containsKey("DATA")) {
                String json = extras.getString("DATA", "");
                MovieParameterData parameterData = GsonUtils.fromJson(json, MovieParameterData.class);
                mParams = new HashMap<>();
                mParams.putAll(parameterData.toParamMap());
            } else if (extras.containsKey("ID")) {
                mParams = new HashMap<>();
                mParams.put("id", extras.getString("ID", ""));
                mParams.put("type_id", "1");
            }
        }

        // Marks the player library's Wi-Fi tip as already shown. This is a static flag, so it
        // affects every player in the process, not only this one.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        movieListAdapter = new ListAdapter();
        mBinding.recyclerView.setAdapter(movieListAdapter);
        collectionAdapter = new MovieCollectionAdapter();
        // The episode adapter is attached to its list later, in setDetails, and only when the
        // movie has episodes.
        mBinding.recyclerComment.setAdapter(commentAdapter);
        // Listeners are wired before the first request, so the responses always find them in
        // place.
        initListener();
        prepareContent();
    }

    /**
     * Starts the load chain: the details response leads on to the episode URL and the first page
     * of comments.
     */
    private void prepareContent() {
        mPresenter.getMovieDetails(mParams);
    }

    private void initListener() {

        mBinding.recyclerCollection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Rotation callbacks arrive in orientationChange; sensing starts in onResume and stops in
        // onPause.
        ScreenRotateUtils.getInstance(this).setOrientationChangeListener(this);
        mBinding.moviePlayer.setJzVideoListener(this);
        // Buttons on the error and empty states reload the page, open login or leave the activity.
        mBinding.stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                prepareContent();
            }

            @Override
            public void loginClick() {
                startLogin();
            }

            @Override
            public void closeClick() {
                onBackPressed();
            }
        });
        // Tapping an episode in the full list selects it, requests its URL and moves the highlight
        // in the five-slot row. Slot one is index 0, slot two is index 1, slot four is size-2,
        // slot five is size-1, and slot three stands for every index in between. For example, with
        // 10 episodes index 8 lights slot four and index 4 lights slot three.
        collectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // With more than five episodes the list is shown collapsed behind the slot row, so
                // picking from it folds it back.
                if (collectionAdapter.getData().size() > 5) {
                    mBinding.lvCollectionParent.setVisibility(View.VISIBLE);
                    mBinding.expandedMenu.setExpanded(false, true);
                }
                collectionAdapter.setSelection(position);

                mPresenter.getMovieUrl(collectionAdapter.getItem(position).getId(), currentQuality);
                // The order of the checks matters for short lists. With 3 episodes, index 1 is
                // both second and second-to-last, and slot two wins because it is tested first.
                if (position == 0) {
                    mBinding.lvCollectionOne.setSelected(true);
                    mBinding.lvCollectionTwo.setSelected(false);
                    mBinding.lvCollectionThree.setSelected(false);
                    mBinding.lvCollectionFour.setSelected(false);
                    mBinding.lvCollectionFive.setSelected(false);
                } else if (position == 1) {
                    mBinding.lvCollectionOne.setSelected(false);
                    mBinding.lvCollectionTwo.setSelected(true);
                    mBinding.lvCollectionThree.setSelected(false);
                    mBinding.lvCollectionFour.setSelected(false);
                    mBinding.lvCollectionFive.setSelected(false);
                } else if (position == collectionAdapter.getData().size() - 2) {
                    mBinding.lvCollectionOne.setSelected(false);
                    mBinding.lvCollectionTwo.setSelected(false);
                    mBinding.lvCollectionThree.setSelected(false);
                    mBinding.lvCollectionFour.setSelected(true);
                    mBinding.lvCollectionFive.setSelected(false);
                } else if (position == collectionAdapter.getData().size() - 1) {
                    mBinding.lvCollectionOne.setSelected(false);
                    mBinding.lvCollectionTwo.setSelected(false);
                    mBinding.lvCollectionThree.setSelected(false);
                    mBinding.lvCollectionFour.setSelected(false);
                    mBinding.lvCollectionFive.setSelected(true);
                } else {
                    mBinding.lvCollectionOne.setSelected(false);
                    mBinding.lvCollectionTwo.setSelected(false);
                    mBinding.lvCollectionThree.setSelected(true);
                    mBinding.lvCollectionFour.setSelected(false);
                    mBinding.lvCollectionFive.setSelected(false);
                }
            }
        });
        // Opens every episode in a popup capped at half the screen height. Picking an entry other
        // than the current one does the same work as a tap in the list, plus a scroll so the entry
        // is in view. Picking the current one does nothing.
        mBinding.txtCollectionValue.setOnClickListener(view -> {
            if (collectionAdapter.getData().size() > 5) {
                mBinding.lvCollectionParent.setVisibility(View.VISIBLE);
                mBinding.expandedMenu.setExpanded(false, true);
            }

            XPopup.Builder builder = new XPopup.Builder(this);
            builder.maxHeight((int) (ScreenUtils.getScreenHeight() * 0.5))
                    .asCustom(new XPopupMovieCollection(this).setContent(collectionAdapter.getData(), (position, title) -> {
                        if (collectionAdapter.getSelectionIndex() != position) {
                            mBinding.recyclerCollection.scrollToPosition(position);
                            collectionAdapter.setSelection(position);
                            mPresenter.getMovieUrl(collectionAdapter.getItem(position).getId(), currentQuality);
                            if (position == 0) {
                                mBinding.lvCollectionOne.setSelected(true);
                                mBinding.lvCollectionTwo.setSelected(false);
                                mBinding.lvCollectionThree.setSelected(false);
                                mBinding.lvCollectionFour.setSelected(false);
                                mBinding.lvCollectionFive.setSelected(false);
                            } else if (position == 1) {
                                mBinding.lvCollectionOne.setSelected(false);
                                mBinding.lvCollectionTwo.setSelected(true);
                                mBinding.lvCollectionThree.setSelected(false);
                                mBinding.lvCollectionFour.setSelected(false);
                                mBinding.lvCollectionFive.setSelected(false);
                            } else if (position == collectionAdapter.getData().size() - 2) {
                                mBinding.lvCollectionOne.setSelected(false);
                                mBinding.lvCollectionTwo.setSelected(false);
                                mBinding.lvCollectionThree.setSelected(false);
                                mBinding.lvCollectionFour.setSelected(true);
                                mBinding.lvCollectionFive.setSelected(false);
                            } else if (position == collectionAdapter.getData().size() - 1) {
                                mBinding.lvCollectionOne.setSelected(false);
                                mBinding.lvCollectionTwo.setSelected(false);
                                mBinding.lvCollectionThree.setSelected(false);
                                mBinding.lvCollectionFour.setSelected(false);
                                mBinding.lvCollectionFive.setSelected(true);
                            } else {
                                mBinding.lvCollectionOne.setSelected(false);
                                mBinding.lvCollectionTwo.setSelected(false);
                                mBinding.lvCollectionThree.setSelected(true);
                                mBinding.lvCollectionFour.setSelected(false);
                                mBinding.lvCollectionFive.setSelected(false);
                            }
                        }
                    })).show();
        });
        // Shows the full description and detail infos, built in setDetails, in a popup up to 65%
        // of the screen height.
        mBinding.tvDescDetail.setOnClickListener(view -> new XPopup.Builder(this)
                .maxHeight((int) (ScreenUtils.getScreenHeight() * 0.65))
                .asCustom(popupMovieDetails)
                .show());

        // Reporting needs a login. It also needs the report popup, which exists only after
        // setContent and only when the movie has report reasons.
        mBinding.btnActionReport.setOnClickListener(view -> {
            if (!MyApplication.newInstance().isLogin()) {
                showLoginPromptDialog();
                return;
            }
            if (popupMovieReport != null) {
                XPopup.Builder builder = new XPopup.Builder(this);
                // Passes null input content before each show, so each report starts from an empty
                // entry.
                builder.asCustom(popupMovieReport.setInputContent(null)).show();
            }
        });
        mBinding.bottomToolBar.btnActionLike.setOnClickListener(view -> {
            if (!MyApplication.newInstance().isLogin()) {
                showLoginPromptDialog();
                return;
            }
            // Which action string is sent depends on isSave. setSuccess recognises these same
            // strings when it flips the state and the icon.
            String action = isSave ? "collection_movie_dell" : "collection_movie_add";
            showLoadingDialog();
            mPresenter.postMovieCollection(action, movieId);
        });
        mBinding.bottomToolBar.btnActionShare.setOnClickListener(view -> {
            // The share popup is built only after the share thumbnail has loaded in setDetails;
            // until then this button does nothing.
            if (popupShare != null) {
                new XPopup.Builder(this)
                        .atView(view)
                        .asCustom(popupShare).show();
            }
        });
        mBinding.bottomToolBar.btnActionPostComment.setOnClickListener(view -> {
            if (!MyApplication.newInstance().isLogin()) {
                showLoginPromptDialog();
                return;
            }
            // An empty parent id posts a top-level comment; replies pass the id of the comment
            // being answered.
            preparePostComment("");
        });
        mBinding.bottomToolBar.btnActionComment.setOnClickListener(view -> {
            // Scrolls the page down to the comments, but only when the comment panel is shown.
            if (mBinding.commentPanel.getVisibility() == View.VISIBLE) {
                // Posted to the view's message queue, so the scroll reads the panel's top when
                // that message runs, not inside the click.
                mBinding.scrollLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.scrollLayout.scrollTo(0, mBinding.commentPanel.getTop());
                    }
                });
            }
        });
        // The page number is raised before the request. setComment then appends that page, and a
        // failed "LIST" request lowers the number again in showError.
        mBinding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                commentPage = commentPage + 1;
                mPresenter.getMovieComment(movieId, commentPage);
            }
        });
        // Each comment row has three targets. The reply button opens the input with that comment
        // as parent, like needs a login, and the avatar opens an image viewer on the user's face
        // URL.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.item_action_comment) {
                preparePostComment(commentAdapter.getItem(position).getId());
            } else if (id == R.id.item_action_like) {
                if (!MyApplication.newInstance().isLogin()) {
                    showLoginPromptDialog();
                    return;
                }
                // The row position is passed along, so setSuccess can update that same row when
                // the "LIKE" result arrives.
                mPresenter.postActionLike(commentAdapter.getItem(position).getId(), position);
            } else if (id == R.id.item_user_avatar) {
                new XPopup.Builder(this)
                        .asImageViewer(
                                (ImageView) view,
                                commentAdapter.getItem(position).getInfo().getFace(),
                                new SmartGlideImageLoader()
                        )
                        .show();
            }
        });

        // Slots one, two, four and five select a fixed index: 0, 1, size-2 and size-1. They then
        // request that episode's URL with currentQuality.
        mBinding.lvCollectionOne.setOnClickListener(view -> {
            mBinding.lvCollectionOne.setSelected(true);
            mBinding.lvCollectionTwo.setSelected(false);
            mBinding.lvCollectionThree.setSelected(false);
            mBinding.lvCollectionFour.setSelected(false);
            mBinding.lvCollectionFive.setSelected(false);
            collectionAdapter.setSelection(0);
            mPresenter.getMovieUrl(collectionAdapter.getItem(0).getId(), currentQuality);
        });
        mBinding.lvCollectionTwo.setOnClickListener(view -> {
            mBinding.lvCollectionOne.setSelected(false);
            mBinding.lvCollectionTwo.setSelected(true);
            mBinding.lvCollectionThree.setSelected(false);
            mBinding.lvCollectionFour.setSelected(false);
            mBinding.lvCollectionFive.setSelected(false);
            collectionAdapter.setSelection(1);
            mPresenter.getMovieUrl(collectionAdapter.getItem(1).getId(), currentQuality);
        });
        // Slot three selects nothing. It hides the slot row and expands the full list so any
        // middle episode can be chosen.
        mBinding.lvCollectionThree.setOnClickListener(view -> {
            mBinding.lvCollectionParent.setVisibility(View.GONE);
            mBinding.expandedMenu.setExpanded(true, true);
        });
        mBinding.lvCollectionFour.setOnClickListener(view -> {
            mBinding.lvCollectionOne.setSelected(false);
            mBinding.lvCollectionTwo.setSelected(false);
            mBinding.lvCollectionThree.setSelected(false);
            mBinding.lvCollectionFour.setSelected(true);
            mBinding.lvCollectionFive.setSelected(false);
            collectionAdapter.setSelection(collectionAdapter.getData().size() - 2);
            mPresenter.getMovieUrl(collectionAdapter.getItem(collectionAdapter.getData().size() - 2).getId(), currentQuality);
        });
        mBinding.lvCollectionFive.setOnClickListener(view -> {
            mBinding.lvCollectionOne.setSelected(false);
            mBinding.lvCollectionTwo.setSelected(false);
            mBinding.lvCollectionThree.setSelected(false);
            mBinding.lvCollectionFour.setSelected(false);
            mBinding.lvCollectionFive.setSelected(true);
            collectionAdapter.setSelection(collectionAdapter.getData().size() - 1);
            mPresenter.getMovieUrl(collectionAdapter.getItem(collectionAdapter.getData().size() - 1).getId(), currentQuality);
        });
        // Tapping the panel folds an expanded list back behind the slot row, but only when there
        // are more than five episodes.
        mBinding.collectionPanel.setOnClickListener(view -> {
            if (collectionAdapter.getData().size() > 5) {
                mBinding.lvCollectionParent.setVisibility(View.VISIBLE);
                mBinding.expandedMenu.setExpanded(false, true);
            }
        });
    }

    /**
     * Only "SHOW", the details request, replaces the page with the loading state. The other
     * requests rely on the loading dialog the callers open themselves.
     */
    @Override
    public void showProgress(String action) {
        if ("SHOW".equals(action)) {
            mBinding.stateLayout.showLoadingView();
        }
    }

    /**
     * Runs for every action. It clears the dialog, the loading state and both refresh spinners, so
     * whichever request finishes, the page is left usable.
     */
    @Override
    public void hideProgress(String action) {
        dismissLoadingDialog();
        mBinding.stateLayout.showContentView();
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String action, int code, String msg) {
        // Whether the failure is a full-page error or a toast depends on the action. Only the
        // details request replaces the page with the error view for the given code.
        if ("SHOW".equals(action)) {
            mBinding.stateLayout.showErrorViewCode(code);
        } else if (action.equals("COMMENT")) {
            showErrorToast(code, msg);
            // Marks the adapter's own load-more module as failed so its footer stops loading.
            commentAdapter.getLoadMoreModule().loadMoreFail();
        } else {
            showErrorToast(code, msg);
            // A failed comment page is requested again by the next load more.
            if ("LIST".equals(action) && commentPage > 1) {
                commentPage = commentPage - 1;
            }
        }
    }

    /**
     * Fills the page from the details response and then starts the two follow-up requests: the
     * episode URL and, when comments are enabled, the first comment page. A null item shows the
     * empty state instead.
     */
    @Override
    public void setDetails(String action, MovieShowData item) {
        if (item != null) {
            mBinding.stateLayout.showContentView();

            movieId = item.getId();
            keyMid = item.getMid();
            mBinding.tvTitle.setText(item.getTitle());
            mBinding.tvScore.setText(item.getScore());
            mBinding.tvTime.setText(item.getReleaseYear());
            movieReportItems = item.getReportDataList();

            // A new cast controller is created on each details load. The cast helpers below use
            // it, so casting needs the details to have loaded.
            mController = new MultiPointController();
            Glide.with(this)
                    .load(item.getThumb())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(mBinding.moviePlayer.posterImageView);
            mBinding.moviePlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Joins the categories with " / " and cuts off at the last separator. For example
            // ["Action", "Drama"] becomes "Action / Drama / " and then "Action / Drama". An empty
            // list leaves the builder empty, so the label is not touched.
            StringBuilder params = new StringBuilder();
            for (String s : item.getCategory()) {
                params.append(s).append(" / ");
            }
            if (!TextUtils.isEmpty(params)) {
                mBinding.tvParams.setText(params.substring(0, params.lastIndexOf(" / ")));
            }

            // A movie with no description hides both the text and the button that opens the
            // details popup.
            if (TextUtils.isEmpty(item.getContent())) {
                mBinding.tvContent.setVisibility(View.GONE);
                mBinding.tvDescDetail.setVisibility(View.GONE);
            } else {
                mBinding.tvContent.setVisibility(View.VISIBLE);
                mBinding.tvContent.setText(item.getContent());
                mBinding.tvDescDetail.setVisibility(View.VISIBLE);
            }
            if (!CollectionUtils.isEmpty(item.getEpisodes())) {
                // Index of the episode last played for this mid, or 0 on first visit.
                int position = PreferencesUtils.getInt(this, keyMid, 0);
                // The panel starts hidden. It stays hidden for a single episode, which still gets
                // selected and fetched below.
                mBinding.collectionPanel.setVisibility(View.GONE);
                mBinding.recyclerCollection.setAdapter(collectionAdapter);
                collectionAdapter.setList(item.getEpisodes());
                String txtCollection = String.format(
                        getString(R.string.movie_collection_total_format),
                        item.getEpisodes().size());
                mBinding.txtCollectionValue.setText(txtCollection);
                // Two to five episodes show the expanded list with no slot row.
                if (item.getEpisodes().size() > 1 && item.getEpisodes().size() < 6) {
                    mBinding.collectionPanel.setVisibility(View.VISIBLE);
                    mBinding.lvCollectionParent.setVisibility(View.GONE);
                    mBinding.expandedMenu.setExpanded(true);
                } else if (item.getEpisodes().size() > 5) {
                    mBinding.collectionPanel.setVisibility(View.VISIBLE);
                    mBinding.lvCollectionParent.setVisibility(View.VISIBLE);
                    mBinding.expandedMenu.setExpanded(false);
                    mBinding.tvItemFour.setText(String.valueOf(item.getEpisodes().size() - 1));
                    mBinding.tvItemFive.setText(String.valueOf(item.getEpisodes().size()));
                    // Uses the same index-to-slot mapping as the click handlers, here applied to
                    // the saved index.
                    if (position == 0) {
                        mBinding.lvCollectionOne.setSelected(true);
                        mBinding.lvCollectionTwo.setSelected(false);
                        mBinding.lvCollectionThree.setSelected(false);
                        mBinding.lvCollectionFour.setSelected(false);
                        mBinding.lvCollectionFive.setSelected(false);
                    } else if (position == 1) {
                        mBinding.lvCollectionOne.setSelected(false);
                        mBinding.lvCollectionTwo.setSelected(true);
                        mBinding.lvCollectionThree.setSelected(false);
                        mBinding.lvCollectionFour.setSelected(false);
                        mBinding.lvCollectionFive.setSelected(false);
                    } else if (position == item.getEpisodes().size() - 2) {
                        mBinding.lvCollectionOne.setSelected(false);
                        mBinding.lvCollectionTwo.setSelected(false);
                        mBinding.lvCollectionThree.setSelected(false);
                        mBinding.lvCollectionFour.setSelected(true);
                        mBinding.lvCollectionFive.setSelected(false);
                    } else if (position == item.getEpisodes().size() - 1) {
                        mBinding.lvCollectionOne.setSelected(false);
                        mBinding.lvCollectionTwo.setSelected(false);
                        mBinding.lvCollectionThree.setSelected(false);
                        mBinding.lvCollectionFour.setSelected(false);
                        mBinding.lvCollectionFive.setSelected(true);
                    } else {
                        mBinding.lvCollectionOne.setSelected(false);
                        mBinding.lvCollectionTwo.setSelected(false);
                        mBinding.lvCollectionThree.setSelected(true);
                        mBinding.lvCollectionFour.setSelected(false);
                        mBinding.lvCollectionFive.setSelected(false);
                    }
                    // The "new" badges follow the flags of the last two episodes, the ones slots
                    // four and five stand for. INVISIBLE keeps their space in the layout.
                    if (item.getEpisodes().get(item.getEpisodes().size() - 2).isNew()) {
                        mBinding.tvItemFourNew.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvItemFourNew.setVisibility(View.INVISIBLE);
                    }
                    if (item.getEpisodes().get(item.getEpisodes().size() - 1).isNew()) {
                        mBinding.tvItemFiveNew.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvItemFiveNew.setVisibility(View.INVISIBLE);
                    }
                }
                // Selecting the saved index and requesting its URL is what leads on to setContent
                // and playback.
                collectionAdapter.setSelection(position);
                mBinding.recyclerCollection.scrollToPosition(position);
                mPresenter.getMovieUrl(collectionAdapter.getItem(position).getId(), currentQuality);
            } else {
                mBinding.collectionPanel.setVisibility(View.GONE);
            }

            // The share popup needs the thumbnail as a bitmap, so it is built only in this
            // callback, once the image has loaded.
            Glide.with(this)
                    .asBitmap()
                    .load(item.getWxThumb())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            popupShare = new XPopupShare(MovieShowActivity.this)
                                    .setContent(
                                            item.getWxUserName(),
                                            item.getWxPath(),
                                            item.getShareUrl(),
                                            item.getTitle(),
                                            resource,
                                            item.getTitle());
                        }
                    });

            popupMovieDetails = new XPopupMovieDetails(this)
                    .setContent(item.getContent(), item.getDetailInfos());
            // isSave is set again below from the exact status value; the later assignment is the
            // one that stays.
            isSave = item.getCollectionStatus() > 0;
            if (item.getComment() > 0) {
                mBinding.commentPanel.setVisibility(View.VISIBLE);
                mBinding.txtCommentAll.setText(String.format(getString(R.string.comment_title_all_format), String.valueOf(item.getComment())));
                mBinding.bottomToolBar.itemCommentCount.setVisibility(View.VISIBLE);
                String strComment = String.valueOf(item.getComment());
                // Counts above 99 get a "+" prefix before the full number, so 150 shows as "+150".
                if (item.getComment() > 99) {
                    strComment = "+" + String.valueOf(item.getComment());
                }
                mBinding.bottomToolBar.itemCommentCount.setText(strComment);
            } else {
                mBinding.commentPanel.setVisibility(View.GONE);
                mBinding.bottomToolBar.itemCommentCount.setVisibility(View.GONE);
            }

            // Only a status of 1 allows posting. It also resets paging and loads page 1 of the
            // comments.
            if (item.getIsCommentStatus() == 1) {
                mBinding.bottomToolBar.btnActionPostComment.setVisibility(View.VISIBLE);
                commentPage = 1;
                mPresenter.getMovieComment(item.getId(), commentPage);
            } else {
                mBinding.bottomToolBar.btnActionPostComment.setVisibility(View.GONE);
            }
            // A status of exactly 1 counts as collected, for both the icon and the like button's
            // next action.
            if (item.getCollectionStatus() == 1) {
                isSave = true;
                mBinding.bottomToolBar.btnActionLike.setImageResource(R.mipmap.ic_like_select);
            } else {
                isSave = false;
                mBinding.bottomToolBar.btnActionLike.setImageResource(R.mipmap.ic_liked_user);
            }
        } else {
            mBinding.stateLayout.showEmptyView();
        }
    }

    /**
     * Receives the play data for the selected episode. It rebuilds the report and quality popups
     * for this item, starts playback, records the episode and sets the pay overlay. A null item
     * opens a dialog that retries the whole page.
     */
    @Override
    public void setContent(String action, MoviePlayData item) {
        if (item != null) {
            mBinding.tvSource.setText(item.getSourceName());
            if (!CollectionUtils.isEmpty(movieReportItems)) {
                // The report popup is bound to this play item's id, so a report always targets the
                // episode being played.
                popupMovieReport = new XPopupMovieReport(this).setContent(movieReportItems, reason -> {
                    showLoadingDialog();
                    mPresenter.postReport(item.getId(), reason);
                });
            }
            // The player gets a single source keyed "HD". The chosen quality is already applied by
            // the URL request, not by switching sources here.
            LinkedHashMap<String, String> sources = new LinkedHashMap<>();
            sources.put("HD", item.getVideoUrl());
            // Kept for casting, so a device selected later receives the URL that is playing now.
            currentUri = item.getVideoUrl();
            if (!CollectionUtils.isEmpty(item.getQualityList())) {
                popupMovieQuality = new XPopupMovieQuality(this)
                        .setContent(item.getQualityList(), new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String title) {
                                // Refetches the selected episode with the chosen quality title.
                                // currentQuality is not changed here, so later episode switches
                                // still use the stored value.
                                mPresenter.getMovieUrl(collectionAdapter.getItem(collectionAdapter.getSelectionIndex()).getId(), title);
                            }
                        });
            }
            mBinding.moviePlayer.setMid(item.getMid());
            JZDataSource jzDataSource = new JZDataSource(sources);
            // Passes the player's current screen mode back into setUp, so changing episode keeps
            // that mode; a negative value falls back to 0.
            int screen = mBinding.moviePlayer.screen>=0 ? mBinding.moviePlayer.screen:0;
            mBinding.moviePlayer.setUp(jzDataSource,screen);
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            mBinding.moviePlayer.startVideo();
            // Saves the selected index under the movie's mid, and setDetails restores it on the
            // next visit.
            PreferencesUtils.putInt(this, keyMid, collectionAdapter.getSelectionIndex());
            // A price above zero that is not yet paid puts the player into its pay state and
            // builds the pay popup opened by payBtnClick.
            if (item.getPrice() > 0 && !item.isPayed()) {
                mBinding.moviePlayer.setPayState(true, String.valueOf(item.getPrice()));
                popupPay = new XPopupPay(this).setContent(item.getId(), item.getPrice() + "", "KINO", "");
                Log.d("IS_PAY:", "pay price is: " + String.valueOf(item.getPrice()));
            } else {
                mBinding.moviePlayer.setPayState(false, String.valueOf(item.getPrice()));
                Log.d("IS_PAY:", "pay price is: " + String.valueOf(item.getPrice()));
            }

        } else {
            // Confirming the dialog shows the loading dialog and reloads the details, which then
            // request the episode again.
            showErrorDialog(getString(R.string.movie_details_empty_message), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    showLoadingDialog();
                    prepareContent();
                }
            });
        }
    }

    @Override
    public void setList(String action, List<MovieListData> list) {
        // The related-movies panel is shown only when the list has entries.
        if (!CollectionUtils.isEmpty(list)) {
            mBinding.relatedPanel.setVisibility(View.VISIBLE);
            movieListAdapter.setList(list);
        } else {
            mBinding.relatedPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Page 1 replaces the list and later pages append. Load-more is enabled only when this page
     * had entries, so the first empty page ends paging.
     */
    @Override
    public void setComment(String action, List<CommentItemData> list) {
        if (commentPage == 1) {
            commentAdapter.setList(list);
        } else {
            commentAdapter.addData(list);
        }
        mBinding.smartRefreshLayout.setEnableLoadMore(!CollectionUtils.isEmpty(list));
        // Visibility depends on every comment loaded so far, not just this page.
        if (!CollectionUtils.isEmpty(commentAdapter.getData())) {
            mBinding.commentPanel.setVisibility(View.VISIBLE);
        } else {
            mBinding.commentPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSuccess(String action, int position, HttpOtherData data) {
        // Dispatches on the action string that was sent. The collect actions flip isSave and the
        // icon, and the default case only shows the server's title.
        switch (action) {
            case "collection_movie_add":
                isSave = true;
                mBinding.bottomToolBar.btnActionLike.setImageResource(R.mipmap.ic_like_select);
                ToastUtils.showShort(data.getTitle());
                break;
            case "collection_movie_dell":
                isSave = false;
                mBinding.bottomToolBar.btnActionLike.setImageResource(R.mipmap.ic_liked_user);
                ToastUtils.showShort(data.getTitle());
                break;
            case "LIKE":
                // Copies the server's new like count and status into the row at the position
                // passed with the request, then redraws just that row.
                commentAdapter.getItem(position).setSupport(data.getCount());
                commentAdapter.getItem(position).setLikeStatus(data.getStatus());
                commentAdapter.notifyItemChanged(position);
                ToastUtils.showShort(data.getTitle());
                break;
            default:
                ToastUtils.showShort(data.getTitle());
                break;
        }
    }

    /**
     * Checks the login again because comment-row replies reach here without their own check.
     */
    private void preparePostComment(String parentId) {
        if (!MyApplication.newInstance().isLogin()) {
            showLoginPromptDialog();
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(this)
                .autoFocusEditText(true);
        builder.asCustom(new XPopupCustomInput(this)
                .setContent("", "", getString(R.string.comment_input_hint), new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        // Empty input is refused with a toast and nothing is sent.
                        if (!TextUtils.isEmpty(text)) {
                            mPresenter.postComment(movieId, text, parentId);
                        } else {
                            ToastUtils.showShort(R.string.message_empty_content);
                        }
                    }
                })).show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Resumes the player after a one-second delay rather than at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Jzvd.goOnPlayOnResume();
                }
            }, 1000);
            // Rotation sensing runs only while the activity is in the foreground.
            ScreenRotateUtils.getInstance(this).start(this);
        }catch (Exception e){

        }
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Stops rotation sensing before pausing the player, so no orientation change can start
            // a fullscreen switch while paused.
            ScreenRotateUtils.getInstance(this).stop();
            Jzvd.goOnPlayOnPause();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Releases every player, then unregisters from EventBus and clears the rotation
            // listener registered in initListener.
            Jzvd.releaseAllVideos();
            EventBus.getDefault().unregister(this);
            ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(null);
        }catch (Exception e){

        }

    }

    /**
     * oritentation 0-360度
     *
     * @param orientation
     */
    @Override
    public void orientationChange(final int orientation) {
        //判断当前是否正在播放视频
        try {
            // Reacts only when a player is active, is playing or paused, and is not in the tiny
            // window.
            if (Jzvd.CURRENT_JZVD != null
                    && (mBinding.moviePlayer.state == Jzvd.STATE_PLAYING || mBinding.moviePlayer.state == Jzvd.STATE_PAUSE)
                    && mBinding.moviePlayer.screen != Jzvd.SCREEN_TINY) {

                // Between 45 and 315 degrees inclusive, a playing player in normal mode goes
                // fullscreen, so 90 enters fullscreen. Below 45 or above 315, a fullscreen player
                // returns to normal, so 10 leaves fullscreen. A paused player can leave fullscreen
                // this way but cannot enter it.
                if (orientation >= 45 && orientation <= 315 && mBinding.moviePlayer.screen == Jzvd.SCREEN_NORMAL
                        && mBinding.moviePlayer.state == Jzvd.STATE_PLAYING) {
                    changeScreenFullLandscape(ScreenRotateUtils.orientationDirection);
                } else if ((orientation >= 0 && orientation < 45 || orientation > 315) && mBinding.moviePlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
                    changeScreenNormal();
                }
            }
        } catch (Exception e) {

        }
    }

    //重力感应的时候调用的函数，
    private void changeScreenNormal() {
        // Guard so a normal-mode player is left alone.
        if (mBinding.moviePlayer.screen == Jzvd.SCREEN_FULLSCREEN)
            mBinding.moviePlayer.autoQuitFullscreen();
    }

    //重力感应的时候调用的函数，
    private void changeScreenFullLandscape(float orientation) {
        if (mBinding.moviePlayer.screen != Jzvd.SCREEN_FULLSCREEN) {
            // Allows at most one automatic fullscreen every 2000 ms. The timestamp is a static of
            // the player library, so the limit is shared by all players.
            if ((System.currentTimeMillis() - Jzvd.lastAutoFullscreenTime) > 2000) {
                mBinding.moviePlayer.autoFullscreen(orientation);
                Jzvd.lastAutoFullscreenTime = System.currentTimeMillis();
            }
        }


    }

    @Override
    public void nextClick() {
        // Advances to the next episode and does nothing on the last one.
        int next = collectionAdapter.getSelectionIndex() + 1;
        if (next < collectionAdapter.getData().size()) {
            collectionAdapter.setSelection(next);
            mBinding.recyclerCollection.scrollToPosition(next);
            // The loading dialog shown here is closed by hideProgress when the URL request
            // finishes.
            showLoadingDialog();
            mPresenter.getMovieUrl(collectionAdapter.getItem(next).getId(), currentQuality);
        }
    }

    @Override
    public void backClick() {
        // The player's back button leaves fullscreen first and closes the page only from normal
        // mode.
        if (mBinding.moviePlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
            mBinding.moviePlayer.autoQuitFullscreen();
        } else {
            onBackPressed();
        }
    }

    /**
     * The device popup is built once and reused. Its listener reads the device chosen in the DLNA
     * manager, and its second callback stops casting.
     */
    private XPopupDLNADevice popupDLNADevice;
    private Device mDevice;
    private IController mController;
    /**
     * Set from the cast controller's duration callback.
     */
    private long currentDuration;
    private String currentUri;

    @Override
    public void throwingScreenClick() {
        // Pauses local playback before the device list opens, so the video does not play both here
        // and on the device.
        Jzvd.goOnPlayOnPause();
        if (popupDLNADevice == null) {
            popupDLNADevice = new XPopupDLNADevice(this)
                    .setListener((position, text) -> {
                        // A selection has effect only when the manager reports a current device;
                        // otherwise nothing is cast.
                        mDevice = DLNADeviceManager.getInstance().getCurrentDevice();
                        if (mDevice != null) {
                            onDeviceReady();
                        }
                    }, () -> stop());
        }
        XPopup.Builder builder = new XPopup.Builder(this)
                .popupHeight((int) (ScreenUtils.getScreenHeight() * 0.5))
                .autoDismiss(false);
        builder.asCustom(popupDLNADevice).show();
    }

    @Override
    public void clarityClick(View view) {
        // Opens above the player's button with no blur or shadow. Without a quality list from
        // setContent, a toast is shown instead.
        if (popupMovieQuality != null) {
            new XPopup.Builder(this)
                    .atView(view)
                    .hasBlurBg(false)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Top)//手动指定弹窗的位置
                    .asCustom(popupMovieQuality).show();
        } else {
            ToastUtils.showShort(R.string.message_quality_not_found);
        }
    }

    /**
     * Sends the last fetched video URL to the selected device. Needs mController from setDetails
     * and a non-null mDevice.
     */
    private void onDeviceReady() {
        play(currentUri);
        // The device's action listener returns false for every action it receives.
        mDevice.setActionListener(new ActionListener() {
            @Override
            public boolean actionControlReceived(Action action) {

                return false;
            }
        });

        // Only some monitor events are used: preparing shows the loading dialog, play switches the
        // player UI to its casting state, and stop and error close the dialog.
        mController.setPlayMonitor(new IController.PlayerMonitor() {
            @Override
            public void onProgressUpdated(int progress) {

            }

            @Override
            public void onSeekComplete() {

            }

            @Override
            public void onPlayItemChanged() {

            }

            @Override
            public void onGetMediaDuration(int duration) {
                currentDuration = duration;
            }

            @Override
            public void onGetMaxVolume(int maxvol) {

            }

            @Override
            public void onVolumeChanged(int progress) {

            }

            @Override
            public void onMuteStatusChanged(boolean muted) {
            }

            @Override
            public void onPlay() {
                dismissLoadingDialog();
                mBinding.moviePlayer.changeUiToDiscoveryState();
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStop() {
                dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onPreparing() {
                showLoadingDialog();
            }

            @Override
            public void onError() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * These helpers all act on mDevice through mController, so they need a selected device and
     * loaded details.
     */
    private void play(String uri) {
        mController.play(mDevice, uri);
    }

    private void pause() {
        mController.pause(mDevice);
    }

    private void resumePlay(int progress) {
        mController.resume(mDevice, progress);
    }

    /**
     * Sends stop only when the controller reports that it is playing.
     */
    private void stop() {
        if (mController.isPlaying()) {
            mController.stop(mDevice);
        }
    }

    /**
     * Opens the pay popup only when setContent has built one for an unpaid, priced item; without a
     * login, the login prompt is shown instead.
     */
    @Override
    public void payBtnClick(String uri) {
        if (!MyApplication.newInstance().isLogin()) {
            showLoginPromptDialog();
        } else if (popupPay != null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.asCustom(popupPay).show();
        }
    }

    /**
     * Membership purchase needs a login; otherwise it opens VipActivity.
     */
    @Override
    public void payVipClick() {
        if (!MyApplication.newInstance().isLogin()) {
            showLoginPromptDialog();
        } else {
            ActivityUtils.startActivity(VipActivity.class);
        }
    }


    /**
     * Runs on the main thread. After a login that carries a non-empty token, the page reloads so
     * the collect, pay and comment states match the new user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(LoginEvent event) {
        Log.e(TAG, "999999999");
        if (event != null && !TextUtils.isEmpty(event.token)) {
            prepareContent();
        }
    }

    /**
     * After a payment event, shows a waiting message and then refetches the selected episode's URL
     * following the app's pay wait time. This request passes an empty quality rather than
     * currentQuality.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PayEvent event) {
        Log.e(TAG, "999999999");
        if (event != null) {
            setLoadingProgress(getString(R.string.pay_wait_message));
            new Handler().postDelayed(
                    () -> mPresenter.getMovieUrl(collectionAdapter.getSelectionId(), ""), MyApplication.newInstance().getPayWaitTime()
            );
        }
    }
}
