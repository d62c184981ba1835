/*
 * Home feed fragment for one tab. The tab name argument picks the request action: TV, MOVIE or a
 * universal page. On view creation it first renders the JSON snapshot cached on disk for that tab
 * and schedules a refresh; with no snapshot it asks MoviePresenter directly. setListContent
 * rebuilds the page from a HttpMovieHomeData in this order: header banner, top navigation,
 * horizontal slider, then list rows with the middle group inserted at its index. It then writes
 * the data back to the disk cache. The fragment registers with EventBus in initDataBeforeView and
 * unregisters in onDestroyView, and a RefreshEvent naming this tab triggers a refresh while it is
 * resumed.
 */
package cn.zenmelia.app.dilkan.ui.movie;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.base.BaseFragment;
import cn.zenmelia.app.dilkan.bin.event.RefreshEvent;
import cn.zenmelia.app.dilkan.databinding.FragmentMovieBinding;
import cn.zenmelia.app.dilkan.listener.AppBarStateChangeListener;
import cn.zenmelia.app.dilkan.net.pojo.HttpMovieHomeData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;
import cn.zenmelia.app.dilkan.ui.adapter.BannerHomeAdapter;
import cn.zenmelia.app.dilkan.ui.adapter.HorizontalSliderAdapter;
import cn.zenmelia.app.dilkan.ui.adapter.ListAdapter;
import cn.zenmelia.app.dilkan.ui.adapter.TopNavAdapter;
import cn.zenmelia.app.dilkan.ui.movie.presenter.MoviePresenter;
import cn.zenmelia.app.dilkan.ui.movie.view.IMovieView;
import cn.zenmelia.app.dilkan.ui.search.SearchActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页影片信息展示
 */
public class MovieFragment extends BaseFragment<FragmentMovieBinding, MoviePresenter> implements IMovieView {

    /**
     * Bundle key under which newInstance stores the tab name.
     */
    private static final String ARG_TAB_NAME = "param1";
    private String mTabName = "MOVIE";
    private String actionString = "movie_movie_page";
    /**
     * Reset to 1 before every home request.
     */
    private int page = 1;

    private ListAdapter mAdapter;
    /**
     * Inflated once and holding the top navigation and horizontal slider; it is attached as the
     * adapter header on each setListContent call.
     */
    private View headerView;
    private TopNavAdapter topNavAdapter;
    private RecyclerView topNavRecycler;
    private RecyclerView hSlider1;
    private HorizontalSliderAdapter hSliderAdapter;


    public MovieFragment() {
    }

    /**
     * tabName selects the feed: "TV", "MOVIE", or any other value for the universal page.
     */
    public static MovieFragment newInstance(String tabName) {
        MovieFragment fragment = new MovieFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAB_NAME, tabName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentMovieBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMovieBinding.inflate(inflater, container, false);
    }

    @Override
    protected MoviePresenter getPresenter() {
        return new MoviePresenter(this);
    }

    @Override
    protected void initDataBeforeView() {
        // Paired with the unregister call in onDestroyView; both must stay, or events reach a
        // fragment whose views are gone.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mTabName = getArguments().getString(ARG_TAB_NAME, "MOVIE");
        }
        // TV maps to movie_tv_page and MOVIE to movie_movie_page. Any other tab name maps to
        // movie_unversal_page and also gets its own cache key.
        switch (mTabName) {
            case "TV":
                actionString = "movie_tv_page";
                break;
            case "MOVIE":
                actionString = "movie_movie_page";
                break;
            default:
                actionString = "movie_unversal_page";
                break;
        }
        mAdapter = new ListAdapter();
        topNavAdapter = new TopNavAdapter();
        hSliderAdapter = new HorizontalSliderAdapter(R.layout.list_item_slider_horizontal2);
    }


    @Override
    protected void initCreatedView() {
        // Inflated without a parent because the adapter places it later as a header view.
        headerView = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_movie_header, null);
        topNavRecycler = headerView.findViewById(R.id.recyclerViewTopNav);
        hSlider1 = headerView.findViewById(R.id.recyclerViewSlider);
        hSlider1.setAdapter(hSliderAdapter);
        // Same collapse and expand styling as the category screen, with the menu button in place
        // of back.
        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == State.COLLAPSED) {
                    mBinding.btnActionSearch.setImageResource(R.mipmap.ic_search_orange);
                    mBinding.btnActionMenu.setImageResource(R.mipmap.ic_menu_orange);
                    mImmersionBar.statusBarDarkFont(true).init();
                    mBinding.title.setVisibility(View.VISIBLE);
                    mBinding.title.setTextColor(getResources().getColor(R.color.title_color));
                } else if (state == State.EXPANDED) {
                    mBinding.btnActionSearch.setImageResource(R.mipmap.ic_search_white);
                    mBinding.btnActionMenu.setImageResource(R.mipmap.ic_menu_white);
                    mImmersionBar.statusBarDarkFont(false).init();
                    mBinding.title.setVisibility(View.VISIBLE);
                    mBinding.title.setTextColor(getResources().getColor(android.R.color.white));
                }
            }
        });

        mBinding.stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the error or empty state resets the page and reloads the whole home
                // feed.
                page = 1;
                mPresenter.getMovieHomeData(actionString);
            }

            @Override
            public void loginClick() {
                // Login requests are forwarded to the host through sendListener; close has no
                // action on this tab.
                sendListener("START_LOGIN_ACTION");
            }

            @Override
            public void closeClick() {
            }
        });
        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.getMovieHomeData(actionString);
            }
        });

        mBinding.btnActionSearch.setOnClickListener(view -> ActivityUtils.startActivity(SearchActivity.class));

        mBinding.recyclerView.setNestedScrollingEnabled(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Must run after the adapter is attached, because rendering cached data adds rows and a
        // header to mAdapter.
        loadSavedData();
    }


    @Override
    public void showProgress(String tag) {
        // The full-screen loading view appears only for HOME requests on an empty list, so a
        // refresh over cached or existing content never blanks the screen.
        if (tag.equals("HOME")) {
            if (CollectionUtils.isEmpty(mAdapter.getData()))
                mBinding.stateLayout.showLoadingView();
        }
    }


    @Override
    public void hideProgress(String tag) {
        dismissLoadingDialog();
        mBinding.smartRefreshLayout.finishRefresh();
        // Also ends any load-more animation on the adapter, along with the pull-to-refresh.
        mAdapter.getLoadMoreModule().loadMoreComplete();
        mBinding.stateLayout.showContentView();
    }

    @Override
    public void showError(String tag, int code, String msg) {
        // Shows the code-specific error page and a toast for the same failure.
        mBinding.stateLayout.showErrorViewCode(code);
        showErrorToast(code, msg);
    }

    @Override
    public void setListContent(String tag, HttpMovieHomeData data) {
        if (data != null) {
            // Removes only the data rows and offsets the notification by the header count. For
            // example, with one header and 5 rows, adapter positions 1 to 5 are removed.
            if (!CollectionUtils.isEmpty(mAdapter.getData())) {
                int count = mAdapter.getData().size();
                mAdapter.getData().clear();
                mAdapter.notifyItemRangeRemoved(mAdapter.getHeaderLayoutCount(), count);
            }
            // Reattaches the header view every time; the banner is only rebuilt when the header
            // slider has items.
            setHeaderSlider(data.getHeaderSlider());
            // The top navigation adapter is attached and filled only when there are items; an
            // empty topNav leaves the previous entries in place.
            if (!CollectionUtils.isEmpty(data.getTopNav())) {
                topNavRecycler.setAdapter(topNavAdapter);
                topNavAdapter.setList(data.getTopNav());
            }
            // The first slider list replaces the horizontal adapter's content, and the second is
            // appended after it.
            setSubSlider1(data.getHeaderSlider1());
            setSubSlider2(data.getHeaderSlider2());


            if (!CollectionUtils.isEmpty(data.getList())) {
                for (int i = 0; i < data.getList().size(); i++) {
                    // The middle group goes in just before the list entry whose position equals
                    // its index. For index 2 and list A, B, C, D the rows become A, B, M, C, D. An
                    // index outside 0 to size minus 1 never matches, so the group is left out.
                    if (null != data.getMiddleGroup() && data.getMiddleGroup().getIndex() == i) {
                        mAdapter.addData(data.getMiddleGroup());
                    }
                    mAdapter.addData(data.getList().get(i));
                }
            }
            // The cache key is the prefix plus the tab name, for example MOVIE_HOMETV, so each tab
            // keeps its own snapshot; loadSavedData reads it back.
            CacheDiskUtils.getInstance().put("MOVIE_HOME" + mTabName, GsonUtils.toJson(data, HttpMovieHomeData.class));
        } else {
            // Null data, from the network or from failed cache parsing, shows the generic error
            // view.
            mBinding.stateLayout.showErrorView();
        }

    }

    private void setHeaderSlider(List<MovieItemData> headerSlider) {
        if (headerView != null) {
            mAdapter.setHeaderView(headerView);
        }
        if (!CollectionUtils.isEmpty(headerSlider)) {
            mBinding.ivImageBg.setVisibility(View.VISIBLE);
            mBinding.bannerSplash.
                    setAdapter(new BannerHomeAdapter(requireActivity(), headerSlider))
                    .addBannerLifecycleObserver(this)
                    .setBannerRound(10)
                    .addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            // While the banner scrolls, the background image follows the page at
                            // the reported position. It loads that item's thumbBg on each scroll
                            // callback, and the full disk cache keeps repeat loads cheap.
                            Glide.with(requireActivity())
                                    .load(headerSlider.get(position).getThumbBg())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(mBinding.ivImageBg);
                        }

                        @Override
                        public void onPageSelected(int position) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    })
                    .addPageTransformer(new ZoomOutPageTransformer(0.75f, 0.8f));
        }
    }

    private void setSubSlider1(List<MovieItemData> slider1) {
        if (!CollectionUtils.isEmpty(slider1)) {
            hSliderAdapter.setList(slider1);
        }
    }

    private void setSubSlider2(List<MovieItemData> slider2) {
        if (!CollectionUtils.isEmpty(slider2)) {
            hSliderAdapter.addData(slider2);
        }
    }

    private void loadSavedData() {
        // Cached JSON is rendered at once and a refresh is scheduled after 1000 ms to fetch fresh
        // data. With no cached string, the home request goes out directly.
        String data = CacheDiskUtils.getInstance().getString("MOVIE_HOME" + mTabName);
        if (!TextUtils.isEmpty(data)) {
            setListContent("HOME", GsonUtils.fromJson(data, HttpMovieHomeData.class));
            mBinding.smartRefreshLayout.autoRefresh(1000);
        } else {
            page = 1;
            mPresenter.getMovieHomeData(actionString);
        }

    }

    @Override
    protected void lazyInit() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RefreshEvent object) {
        // The event must name this tab and the fragment must be resumed, so hidden tabs ignore it.
        // Delivery is on the main thread, as required for the view calls.
        if (mTabName.equals(object.message) && isResumed()) {
            mBinding.smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setContent(String type, MovieListData listData) {

    }
}
