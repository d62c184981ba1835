/*
 * Shows the home screen as a scrolling list. Its header holds a banner, a top navigation row and
 * two auto-scrolling sliders, and its body mixes movie rows with a paged list. HomePresenter
 * fetches the data and calls back through IHomeView: setListContent rebuilds the whole list from
 * the home payload, and setContent appends each page that load more asks for. The shared page
 * counter names the next page to request. The last home payload is stored on disk as JSON, shown
 * at start-up and then refreshed. Pull-to-refresh, the state layout's retry button and a matching
 * RefreshEvent all restart from page 1.
 */
package cn.zenmelia.app.dilkan.ui.home;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.base.BaseFragment;
import cn.zenmelia.app.dilkan.bin.event.RefreshEvent;
import cn.zenmelia.app.dilkan.databinding.FragmentHomeBinding;
import cn.zenmelia.app.dilkan.listener.AppBarStateChangeListener;
import cn.zenmelia.app.dilkan.net.pojo.HttpMovieHomeData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;
import cn.zenmelia.app.dilkan.ui.adapter.BannerHomeAdapter;
import cn.zenmelia.app.dilkan.ui.adapter.HorizontalSliderAdapter;
import cn.zenmelia.app.dilkan.ui.adapter.ListAdapter;
import cn.zenmelia.app.dilkan.ui.adapter.TopNavAdapter;
import cn.zenmelia.app.dilkan.ui.home.presenter.HomePresenter;
import cn.zenmelia.app.dilkan.ui.home.view.IHomeView;
import cn.zenmelia.app.dilkan.ui.search.SearchActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import cn.zenmelia.app.dilkan.widget.AutoScrollRecyclerView;
import cn.zenmelia.app.dilkan.widget.ContentLoadMoreView;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomePresenter> implements IHomeView {

    /**
     * Inflated once in initCreatedView and reattached as the adapter header on every
     * setListContent, so the sliders inside it keep their views across rebuilds.
     */
    private View headerView;
    private ListAdapter mAdapter;
    private TopNavAdapter topNavAdapter;
    private HorizontalSliderAdapter hSliderAdapter1;
    private HorizontalSliderAdapter hSliderAdapter2;

    private RecyclerView topNavRecycler;
    private AutoScrollRecyclerView hSlider1;
    private AutoScrollRecyclerView hSlider2;

    /**
     * Acts both as the tag that progress and error callbacks must match and as the suffix of the
     * disk cache key, giving "MOVIE_HOME_HOME".
     */
    private String mTabName = "HOME";
    /**
     * Next page to pass to getHomeListData. It is reset to 1 on every refresh and increased after
     * each non-null page response, including an empty one.
     */
    private int page = 1;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected FragmentHomeBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    protected HomePresenter getPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void lazyInit() {

    }

    /**
     * Registers for EventBus (unregistered in onDestroyView) and creates the adapters, which must
     * exist before initCreatedView configures mAdapter's load-more module.
     */
    @Override
    protected void initDataBeforeView() {
        EventBus.getDefault().register(this);
        mAdapter = new ListAdapter();
        topNavAdapter = new TopNavAdapter();
        hSliderAdapter1 = new HorizontalSliderAdapter();
        hSliderAdapter2 = new HorizontalSliderAdapter();
    }

    @Override
    protected void initCreatedView() {
        headerView = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_home_header, null);
        topNavRecycler = headerView.findViewById(R.id.recyclerViewTopNav);

        hSlider1 = headerView.findViewById(R.id.recyclerViewSlider1);
        hSlider2 = headerView.findViewById(R.id.recyclerViewSlider2);

        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                // Only the fully collapsed and fully expanded states restyle the bar; in between,
                // the icons, status bar font and title keep whichever look was set last.
                if (state == State.COLLAPSED) {
                    mBinding.btnActionSearch.setImageResource(R.mipmap.ic_search_orange);
                    mBinding.btnActionMenu.setImageResource(R.mipmap.ic_menu_orange);
                    mImmersionBar.statusBarDarkFont(true).init();
                    mBinding.title.setVisibility(View.VISIBLE);
                    mBinding.title.setTextColor(getResources().getColor(R.color.title_color));
                }else if (state == State.EXPANDED) {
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
                // Resetting page here makes the next load more ask for page 1 again after the home
                // data is reloaded.
                page = 1;
                mPresenter.getHomeData();
            }

            @Override
            public void loginClick() {
                sendListener("START_LOGIN_ACTION");
            }

            @Override
            public void closeClick() {

            }
        });

        //设置下拉刷新
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getHomeData();
        });
        //设置上拉加载
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mPresenter.getHomeListData(page);
        });
        mAdapter.getLoadMoreModule().setLoadMoreView(new ContentLoadMoreView());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        // With this false, load more does not fire while the rows do not fill the screen; it fires
        // only when the user scrolls to the end.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        mBinding.btnActionSearch.setOnClickListener(v -> {
            ActivityUtils.startActivity(SearchActivity.class);
        });

        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setNestedScrollingEnabled(true);

        //加载缓存的数据
        loadSavedData();
    }

    @Override
    public void showProgress(String tag) {
        // The full-screen loading view appears only for this tab and only while the list is empty,
        // so cached or loaded rows stay visible during a refresh.
        if (tag.equals(mTabName) && CollectionUtils.isEmpty(mAdapter.getData())) {
            mBinding.stateLayout.showLoadingView();
        }
    }

    /**
     * Ends every indicator whatever the tag: dialog, pull-to-refresh, load-more footer, and
     * switches the state layout back to content.
     */
    @Override
    public void hideProgress(String tag) {
        dismissLoadingDialog();
        mBinding.smartRefreshLayout.finishRefresh();
        mAdapter.getLoadMoreModule().loadMoreComplete();
        mBinding.stateLayout.showContentView();
    }

    @Override
    public void showError(String tag, int code, String message) {
        // A full-screen error appears only when there is nothing to show; otherwise existing rows
        // are kept and the error is shown as a toast.
        if (tag.equals(mTabName) && CollectionUtils.isEmpty(mAdapter.getData())) {
            mBinding.stateLayout.showErrorViewCode(code);
        } else {
            showErrorToast(code, message);
        }
    }

    @Override
    public void setListContent(String tag, HttpMovieHomeData data) {
        if (data != null) {
            // Removes the old rows before rebuilding. The removal range starts after the header
            // rows, so the header view itself is not notified as removed.
            if (!CollectionUtils.isEmpty(mAdapter.getData())) {
                int size = mAdapter.getData().size();
                mAdapter.getData().clear();
                mAdapter.notifyItemRangeRemoved(mAdapter.getHeaderLayoutCount(), size);
            }
            setHeaderSlider(data.getHeaderSlider());
            if(!CollectionUtils.isEmpty(data.getTopNav())) {
                topNavRecycler.setAdapter(topNavAdapter);
                topNavAdapter.setList(data.getTopNav());
            }
            setSubSlider1(data.getHeaderSlider1());
            setSubSlider2(data.getHeaderSlider2());

            if (!CollectionUtils.isEmpty(data.getList())) {
                for (int i = 0; i < data.getList().size(); i++) {
                    // The middle group is inserted just before the list item whose position equals
                    // its index. For example, with index 2 and four items the rows are L0, L1, M,
                    // L2, L3. If the index is not below the list size, the group is never added.
                    if (data.getMiddleGroup() != null && data.getMiddleGroup().getIndex() == i) {
                        mAdapter.addData(data.getMiddleGroup());
                    }
                    mAdapter.addData(data.getList().get(i));
                }
            }

            // Saves the whole payload so loadSavedData can render it before the network answers
            // next time.
            CacheDiskUtils.getInstance().put("MOVIE_HOME_" + mTabName, GsonUtils.toJson(data));
        } else {
            // A null payload replaces the screen with the error view even if rows are already
            // shown.
            mBinding.stateLayout.showErrorView();
        }
    }

    @Override
    public void setContent(String tag, MovieListData data) {
        if (data != null) {
            // An empty page marks load more as finished. A non-empty page turns it back on, so a
            // later refresh can page again.
            if (CollectionUtils.isEmpty(data.getList())) {
                mAdapter.getLoadMoreModule().loadMoreEnd(false);
            }else {
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }
            if(page == 1) {
                // For the first page the items are copied out and the original list is emptied.
                // The MovieListData object is then added as a row of its own, with an empty list,
                // and its items follow as separate rows.
                ArrayList<MovieItemData> list = new ArrayList<>(data.getList());
                data.getList().clear();
                mAdapter.addData(data);
                mAdapter.addData(list);
            }else {
                mAdapter.addData(data.getList());
            }

            page ++;
        }
    }

    /**
     * Attaches the header view and, when the list is not empty, sets up the banner. With an empty
     * list the background image's visibility is left as it was.
     */
    private void setHeaderSlider(List<MovieItemData> dataList){
        // Header View
        if (headerView != null) {
            mAdapter.setHeaderView(headerView);
        }
        if (!CollectionUtils.isEmpty(dataList)) {
            mBinding.ivImageBg.setVisibility(View.VISIBLE);

            mBinding.bannerSplash
                    .setAdapter(new BannerHomeAdapter(requireActivity(), dataList))
                    .addBannerLifecycleObserver(this)
                    .setBannerRound(11f)
                    .addOnPageChangeListener(new OnPageChangeListener() {

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            // As the banner scrolls, the background behind it is replaced with the
                            // thumbnail background of the page at the reported position, cached on
                            // disk by Glide.
                            Glide.with(requireActivity())
                                    .asDrawable().load(dataList.get(position).getThumbBg())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(new SimpleTarget<Drawable>(){


                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            mBinding.ivImageBg.setImageDrawable(resource);
                                            mBinding.ivImageBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        }
                                    });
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


    private void setSubSlider1(List<MovieItemData> dataList){
        if (!CollectionUtils.isEmpty(dataList)) {
            hSlider1.setAdapter(hSliderAdapter1);
            hSliderAdapter1.setList(dataList);
            hSlider1.start();
        }
    }

    private void setSubSlider2(List<MovieItemData> dataList){
        if (!CollectionUtils.isEmpty(dataList)) {
            hSlider2.setAdapter(hSliderAdapter2);
            hSliderAdapter2.setList(dataList);

            // Slider 2 starts 1200 ms after it is filled, so when both lists arrive in the same
            // payload it starts later than slider 1.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hSlider2.start();
                }
            }, 1200);
        }
    }

    /**
     * With cached JSON, the cached payload is shown at once and a pull-to-refresh is started after
     * 1000 ms, which runs the refresh listener and fetches fresh data. Without cache, the data is
     * fetched directly.
     */
    private void loadSavedData(){
        String jsonData = CacheDiskUtils.getInstance().getString("MOVIE_HOME_" + mTabName);
        if (!TextUtils.isEmpty(jsonData)) {
            setListContent("HOME", GsonUtils.fromJson(jsonData, HttpMovieHomeData.class));
            mBinding.smartRefreshLayout.autoRefresh(1000);
        }else {
            page = 1;
            mPresenter.getHomeData();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Any exception from start is ignored, for example when a slider view has not been set up
        // yet, so resuming is never interrupted.
        try {
            hSlider1.start();
            hSlider2.start();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            hSlider1.stop();
            hSlider2.stop();
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RefreshEvent event) {
        // Only an event carrying this tab's name refreshes, and only while the fragment is
        // resumed; the refresh goes through the pull-to-refresh listener and resets page.
        if (mTabName.equals(event.message) && isResumed()) {
            mBinding.smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initDataBeforeView so events stop reaching a fragment
        // whose views are gone.
        EventBus.getDefault().unregister(this);
    }
}
