/*
 * Pages search results for one keyword and video type through MovieListPresenter. A single page
 * counter is shared by pull-to-refresh, load-more and the presenter callbacks. Refresh resets it
 * to 1 and load-more increments it, and a failed load-more steps it back. A page-1 result replaces
 * the adapter data, while later pages are appended. The full-screen loading and error views appear
 * only when the first page is loading and the list is empty; otherwise an error is shown as a
 * toast. The first request is made in lazyInit, not when the view is created.
 */
package cn.zenmelia.app.dilkan.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.base.BaseFragment;
import cn.zenmelia.app.dilkan.databinding.FragmentSearchListBinding;
import cn.zenmelia.app.dilkan.net.pojo.movie.FilterItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.ui.adapter.MovieListAdapter;
import cn.zenmelia.app.dilkan.ui.movie.presenter.MovieListPresenter;
import cn.zenmelia.app.dilkan.ui.movie.view.IMovieList;
import com.blankj.utilcode.util.CollectionUtils;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchListFragment extends BaseFragment<FragmentSearchListBinding, MovieListPresenter> implements IMovieList {

    /**
     * Bundle keys under which newInstance stores the keyword and the video type.
     */
    private static final String ARG_KEYWORD = "param1";
    private static final String ARG_VIDEO_TYPE = "param2";

    private String keyword;
    private String videoType;

    /**
     * Request parameters: "key" holds the keyword and "video_type" holds the video type. Both
     * are fixed for the fragment's lifetime.
     */
    private Map<String, String> mParams;
    /**
     * One-based page number for the next or current request. The callbacks read it to tell a first
     * load from a load-more.
     */
    private int page = 1;

    private MovieListAdapter mAdapter;

    public SearchListFragment() {
        // Required empty public constructor
    }

    public static SearchListFragment newInstance(String keyword, String videoType) {
        SearchListFragment fragment = new SearchListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        args.putString(ARG_VIDEO_TYPE, videoType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentSearchListBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSearchListBinding.inflate(inflater, container, false);
    }

    @Override
    protected MovieListPresenter getPresenter() {
        return new MovieListPresenter(this);
    }

    @Override
    protected void initDataBeforeView() {
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_KEYWORD);
            videoType = getArguments().getString(ARG_VIDEO_TYPE);
        }

        mParams = new HashMap<>();
        mAdapter = new MovieListAdapter();
        // With no arguments, both values stay null, and HashMap stores the null entries as they
        // are.
        mParams.put("video_type", videoType);
        mParams.put("key", keyword);

    }

    @Override
    protected void initCreatedView() {

        mBinding.startLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                prepareData();
            }

            @Override
            public void closeClick() {

            }

            @Override
            public void loginClick() {

            }

        });
        // Pull-to-refresh and load-more share prepareData and differ only in how they move the
        // page counter.
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // From page 1, a load-more requests page 2, and setMovieList then appends the
                // result.
                page++;
                prepareData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next result replace the list rather than append to it.
                page = 1;
                prepareData();
            }
        });

        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.state_layout_empty);

        // Tapping the empty view runs autoRefresh, which goes through onRefresh and so restarts
        // from page 1.
        if (mAdapter.getEmptyLayout() != null)
            mAdapter.getEmptyLayout().setOnClickListener(view -> mBinding.smartRefreshLayout.autoRefresh());

    }

    private void prepareData() {
        // Every request reuses the same fixed parameter map, and only the page number changes
        // between calls.
        mPresenter.getMovieList(mParams, page);
    }

    @Override
    protected void lazyInit() {
        // The first page is requested here, deferred until lazy initialization.
        prepareData();
    }

    @Override
    public void showProgress(String tag) {
        // The full-screen loading view appears only on a first load with nothing shown, so
        // refreshes and load-more keep the current list visible.
        if (page == 1 && CollectionUtils.isEmpty(mAdapter.getData()))
            mBinding.startLayout.showLoadingView();
    }

    @Override
    public void hideProgress(String tag) {
        // Finishing both refresh and load-more is harmless for whichever was not running, and it
        // covers both outcomes.
        mBinding.startLayout.showContentView();
        dismissLoadingDialog();
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String tag, int errorCode, String error) {
        // When page 3 fails while items are shown, a toast appears and page drops back to 2, so
        // the next load-more asks for 3 again. A failed first load on an empty list shows the
        // error view instead.
        if (page == 1 && CollectionUtils.isEmpty(mAdapter.getData()))
            mBinding.startLayout.showErrorViewCode(errorCode);
        else
            showErrorToast(errorCode, error);
        // A failed load-more asks for the same page again next time.
        if (page > 1)
            page--;
    }

    @Override
    public void setMovieList(String tag, List<MovieItemData> result) {
        // Page 1 replaces the adapter content, and any later page is appended.
        if (page == 1)
            mAdapter.setList(result);
        else
            mAdapter.addData(result);

        // An empty or null page turns load-more off. Load-more comes back only after a refresh
        // returns a non-empty first page.
        mBinding.smartRefreshLayout.setEnableLoadMore(!CollectionUtils.isEmpty(result));
    }

    @Override
    public void setFilterList(String tag, List<List<FilterItemData>> result) {

    }

}
