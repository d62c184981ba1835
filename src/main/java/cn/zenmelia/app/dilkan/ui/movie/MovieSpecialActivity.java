/*
 * Shows a paged list built from the intent's parameters, where a MovieListData response sets the
 * grid and adds its content and a plain item list is appended. mParams, filled once from the JSON
 * extra, goes with every presenter request; refresh, retry and a tap on the empty view reset page
 * to 1, and load more advances it. showError lowers page again after a failed later page, and
 * hideProgress ends each loading indicator.
 */
package cn.zenmelia.app.dilkan.ui.movie;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.base.BaseActivity;
import cn.zenmelia.app.dilkan.databinding.ActivityMovieSpecialBinding;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieParameterData;
import cn.zenmelia.app.dilkan.ui.adapter.ListAdapter;
import cn.zenmelia.app.dilkan.ui.movie.presenter.MovieSpecialPresenter;
import cn.zenmelia.app.dilkan.ui.movie.view.IMovieSpecial;
import cn.zenmelia.app.dilkan.ui.search.SearchActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovieSpecialActivity extends BaseActivity<ActivityMovieSpecialBinding, MovieSpecialPresenter> implements IMovieSpecial {
    /**
     * Request parameters for every presenter call, filled only from the intent extra.
     */
    private Map<String, String> mParams = new HashMap<>();
    private ListAdapter mAdapter;
    private int page = 1;

    @Override
    protected ActivityMovieSpecialBinding getViewBinding() {
        return ActivityMovieSpecialBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MovieSpecialPresenter getPresenter() {
        // mAdapter is created here and used by initView, so it must exist before initView runs.
        mAdapter = new ListAdapter(3);
        return new MovieSpecialPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String title = getString(R.string.movie_list_title);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Get movie parameter
            MovieParameterData data = GsonUtils.fromJson(bundle.getString("DATA", ""), MovieParameterData.class);
            // When parsing yields null, mParams stays empty and requests carry no parameters.
            if (data != null) {
                mParams.putAll(data.toParamMap());
            }
            title = bundle.getString("TITLE", getString(R.string.movie_list_title));
        }
        // Set title
        setActivityTitle(title);
        // Refresh layout
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; if that request fails, showError lowers it
                // again.
                page = page + 1;
                mPresenter.getMovieSpecial(mParams, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getMovieSpecial(mParams, page);
            }
        });
        // Refresh listener
        mBinding.startLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                page = 1;
                mPresenter.getMovieSpecial(mParams, page);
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
        mBinding.titleBar.btnActionSearch.setOnClickListener(view -> {
            ActivityUtils.startActivity(SearchActivity.class);
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.state_layout_empty);
        if (mAdapter.getEmptyLayout() != null) {
            // Tapping the empty view calls autoRefresh, which runs onRefresh and so loads page 1
            // again.
            mAdapter.getEmptyLayout().setOnClickListener(view -> mBinding.smartRefreshLayout.autoRefresh());
        }
        mPresenter.getMovieSpecial(mParams, page);
    }

    @Override
    public void showProgress(String tag) {
        // The full-page loading view appears only for page 1 while nothing is listed; a refresh
        // over a filled list keeps the items on screen.
        if (page == 1 && CollectionUtils.isEmpty(mAdapter.getData())) {
            mBinding.startLayout.showLoadingView();
        }
    }

    @Override
    public void hideProgress(String tag) {
        mBinding.startLayout.showContentView();
        dismissLoadingDialog();
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String tag, int errorCode, String msg) {
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            if (page == 1) {
                mBinding.startLayout.showErrorViewCode(errorCode);
            }
        } else {
            showErrorToast(errorCode, msg);
        }
        // A failed later page is requested again by the next load more.
        if (page > 1) {
            page = page - 1;
        }
    }

    @Override
    public void setContent(String tag, MovieListData data) {
        if (data != null) {
            // The column count comes from each response, so the layout manager and adapter are set
            // again on every call.
            mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, data.getListColStyle()));
            mBinding.recyclerView.setAdapter(mAdapter);
            if (page == 1) {
                // Page 1 clears the list first so a refresh does not keep earlier entries; later
                // pages append.
                mAdapter.setList(new ArrayList<>());
            }
            // The whole response is added as a single entry.
            mAdapter.addData(data);
            mBinding.smartRefreshLayout.setEnableLoadMore(true);
        } else {
            // A null response ends paging.
            mBinding.smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void setList(String tag, List<MovieItemData> list) {
        // Items are appended whatever the page; an empty or null list turns off load more.
        if (!CollectionUtils.isEmpty(list)) {
            mAdapter.addData(list);
            mBinding.smartRefreshLayout.setEnableLoadMore(true);
        } else {
            mBinding.smartRefreshLayout.setEnableLoadMore(false);
        }
    }
}
