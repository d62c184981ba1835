/*
 * Screen that shows one category of movie lists. The launching intent's TYPE and TITLE extras pick
 * the page type and title, and initView maps the type to a request action before asking
 * MovieCatListPresenter for lists. Every refresh path calls prepareData again with that same
 * action: pull-to-refresh, the state layout's retry, and a tap on the empty view through
 * autoRefresh. The presenter answers through showProgress, hideProgress, showError and setContent.
 * For the recommend type, the first list's slider items move into the top banner; other types hide
 * the banner and give the bar its collapsed look.
 */
package cn.zenmelia.app.dilkan.ui.movie;

import android.os.Bundle;
import android.view.View;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.base.BaseActivity;
import cn.zenmelia.app.dilkan.databinding.ActivityMovieCatListBinding;
import cn.zenmelia.app.dilkan.listener.AppBarStateChangeListener;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;
import cn.zenmelia.app.dilkan.ui.adapter.BannerHomeAdapter;
import cn.zenmelia.app.dilkan.ui.adapter.ListAdapter;
import cn.zenmelia.app.dilkan.ui.movie.presenter.MovieCatListPresenter;
import cn.zenmelia.app.dilkan.ui.movie.view.IMovieCatList;
import cn.zenmelia.app.dilkan.ui.search.SearchActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 影片目录列表
 */

public class MovieCatListActivity extends BaseActivity<ActivityMovieCatListBinding, MovieCatListPresenter> implements IMovieCatList {
    private ListAdapter mAdapter;
    /**
     * Defaults for when the intent carries no extras; initView always overwrites currentAction
     * from pageType.
     */
    private String pageType = "recommend";
    private String currentAction = "movie_goods";
    private String title = "تەۋسىيە";

    @Override
    protected ActivityMovieCatListBinding getViewBinding() {
        return ActivityMovieCatListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MovieCatListPresenter getPresenter() {
        // The list adapter is created alongside the presenter, and initView relies on mAdapter
        // being non-null when it attaches it to the recycler view.
        mAdapter = new ListAdapter();
        return new MovieCatListPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each missing key falls back on its own, so a bundle with only TITLE still gives the
            // recommend page type.
            pageType = bundle.getString("TYPE", "recommend");
            title = bundle.getString("TITLE", "تەۋسىيە");
        }
        setActivityTitle(title);


        initListener();
        mBinding.recyclerView.setAdapter(mAdapter);

        mAdapter.setEmptyView(R.layout.state_layout_empty);
        // Tapping the empty view starts an animated refresh, whose listener calls prepareData.
        if (mAdapter.getEmptyLayout() != null)
            mAdapter.getEmptyLayout().setOnClickListener(view -> mBinding.smartRefreshLayout.autoRefresh());
        // The banner stays hidden until setContent decides whether this page type uses it.
        mBinding.bannerSplash.setVisibility(View.GONE);


        // The mapping is recommend to movie_goods, hot to movie_hots and excellent to
        // movie_classic. Any other type, including an unknown one, falls through to movie_new.
        switch (pageType) {
            case "recommend":
                currentAction = "movie_goods";
                break;
            case "hot":
                currentAction = "movie_hots";
                break;
            case "excellent":
                currentAction = "movie_classic";
                break;
            default:
                currentAction = "movie_new";
                break;
        }

        prepareData();
    }


    private void prepareData() {
        // Every refresh path funnels here; each call requests the whole list for currentAction,
        // with no paging state.
        mPresenter.getMovieList(currentAction);
    }


    private void initListener() {
        mBinding.btnActionSearch.setOnClickListener(view -> ActivityUtils.startActivity(SearchActivity.class));
        // A collapsed app bar gets orange icons, dark status-bar text and the title colour, and an
        // expanded one switches back to white. Any other state leaves the look unchanged.
        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == State.COLLAPSED) {
                    mBinding.btnActionSearch.setImageResource(R.mipmap.ic_search_orange);
                    mBinding.btnActionBack.setImageResource(R.mipmap.ic_activity_back);
                    mImmersionBar.statusBarDarkFont(true).init();
                    mBinding.title.setVisibility(View.VISIBLE);
                    mBinding.title.setTextColor(getResources().getColor(R.color.title_color));
                } else if (state == State.EXPANDED) {
                    mBinding.btnActionSearch.setImageResource(R.mipmap.ic_search_white);
                    mBinding.btnActionBack.setImageResource(R.mipmap.ic_back_white);
                    mImmersionBar.statusBarDarkFont(false).init();
                    mBinding.title.setVisibility(View.VISIBLE);
                    mBinding.title.setTextColor(getResources().getColor(android.R.color.white));
                }


            }
        });

        // Retry reloads the list, login opens the login flow and close leaves the screen.
        mBinding.startLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                prepareData();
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

        mBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                prepareData();
            }
        });
    }


    @Override
    public void showProgress(String tag) {
        mBinding.startLayout.showLoadingView();
    }

    @Override
    public void hideProgress(String tag) {
        // Runs whatever the outcome, so both the refresh and load-more indicators are finished and
        // the content view is restored.
        mBinding.startLayout.showContentView();
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadMore();
        dismissLoadingDialog();
    }

    @Override
    public void showError(String tag, int code, String msg) {
        mBinding.bannerSplash.setVisibility(View.GONE);
        // The error code is passed on so the state layout can pick its error page.
        mBinding.startLayout.showErrorViewCode(code);
    }

    @Override
    public void setContent(String tag, List<MovieListData> listData) {
        // On the recommend page, the first list's slider feeds the banner and is then replaced
        // with an empty list before all lists go to the adapter. An empty or null listData leaves
        // the banner visible but unset.
        if (pageType.equals("recommend")) {
            mBinding.bannerSplash.setVisibility(View.VISIBLE);
            if (!CollectionUtils.isEmpty(listData)) {
                setBannerData(listData.get(0).getSlider());
                listData.get(0).setSlider(new ArrayList<>());
            }
        } else {
            // Pages without a banner are forced into the collapsed look, because the app bar has
            // no image behind it.
            mBinding.btnActionSearch.setImageResource(R.mipmap.ic_search_orange);
            mBinding.btnActionBack.setImageResource(R.mipmap.ic_activity_back);
            mImmersionBar.statusBarDarkFont(true).init();
            mBinding.title.setVisibility(View.VISIBLE);
            mBinding.title.setTextColor(getResources().getColor(R.color.title_color));
            mBinding.bannerSplash.setVisibility(View.GONE);
        }
        mAdapter.setList(listData);
    }


    private void setBannerData(List<MovieItemData> listData) {
        // A null or empty slider hides the banner, even on the recommend page.
        if (!CollectionUtils.isEmpty(listData)) {
            mBinding.bannerSplash.setVisibility(View.VISIBLE);
            mBinding.bannerSplash.
                    setAdapter(new BannerHomeAdapter(this, listData))
                    .addBannerLifecycleObserver(this).addPageTransformer(new ZoomOutPageTransformer(0.75f, 0.8f));
        } else {
            mBinding.bannerSplash.setVisibility(View.GONE);
        }
    }

}
