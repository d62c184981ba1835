/*
 * Shows a paged movie list filtered by up to four rows of choices. Start parameters come from the
 * launching intent's JSON extra into mParams, which the presenter receives with every request, and
 * filter taps later overwrite entries in the same map. Pull-to-refresh, the state layout's retry,
 * a tap on the empty view and filter taps all reset page to 1, while load more advances it. The
 * presenter answers through the IMovieList callbacks: setFilterList fills the filter header once,
 * setMovieList replaces or appends items, and showError rolls page back so a failed page is asked
 * for again.
 */
package cn.zenmelia.app.dilkan.ui.movie;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.base.BaseActivity;
import cn.zenmelia.app.dilkan.databinding.ActivityMovieListBinding;
import cn.zenmelia.app.dilkan.net.pojo.movie.FilterItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieParameterData;
import cn.zenmelia.app.dilkan.ui.adapter.MovieListAdapter;
import cn.zenmelia.app.dilkan.ui.movie.presenter.MovieListPresenter;
import cn.zenmelia.app.dilkan.ui.movie.view.IMovieList;
import cn.zenmelia.app.dilkan.ui.search.SearchActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovieListActivity extends BaseActivity<ActivityMovieListBinding, MovieListPresenter> implements IMovieList {
    /**
     * Filter rows and their adapters are numbered alike; row N is filled from element N-1 of the
     * list given to setFilterList.
     */
    private RecyclerView recyclerFilter4, recyclerFilter3, recyclerFilter2, recyclerFilter1;
    private MovieFilterAdapter filterAdapter4, filterAdapter3, filterAdapter2, filterAdapter1;
    private MovieListAdapter mAdapter;
    private View headerView;
    /**
     * Request parameters shared by every presenter call; filled from the intent extra and updated
     * in place by prepareData, and never cleared in this class.
     */
    private Map<String, String> mParams;
    /**
     * Page last requested, starting at 1; raised before a load-more request and lowered again by
     * showError when that page fails.
     */
    private int page = 1;
    /**
     * True until the first setMovieList, so only the opening load shows the full-page loading
     * view.
     */
    private boolean isFirst = true;

    @Override
    protected ActivityMovieListBinding getViewBinding() {
        return ActivityMovieListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MovieListPresenter getPresenter() {
        // mAdapter and mParams are first created here, and initView uses both, so they must exist
        // before initView runs.
        mAdapter = new MovieListAdapter();
        mParams = new HashMap<>();
        return new MovieListPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String title = getString(R.string.movie_list_title);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Get movie parameter
            MovieParameterData data = GsonUtils.fromJson(bundle.getString("DATA", ""), MovieParameterData.class);
            if (data != null) {
                mParams.putAll(data.toParamMap());
            }
            title = bundle.getString("TITLE", getString(R.string.movie_list_title));
        }
        setActivityTitle(title);
        // Header view
        headerView = LayoutInflater.from(this).inflate(R.layout.list_movie_filter_header, null);
        recyclerFilter1 = headerView.findViewById(R.id.recyclerFilter1);
        recyclerFilter2 = headerView.findViewById(R.id.recyclerFilter2);
        recyclerFilter3 = headerView.findViewById(R.id.recyclerFilter3);
        recyclerFilter4 = headerView.findViewById(R.id.recyclerFilter4);
        // Each row gets its own adapter so each keeps its own selection.
        filterAdapter4 = new MovieFilterAdapter();
        filterAdapter3 = new MovieFilterAdapter();
        filterAdapter2 = new MovieFilterAdapter();
        filterAdapter1 = new MovieFilterAdapter();
        // Refresh layout
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; if that request fails, showError lowers it
                // again.
                page = page + 1;
                mPresenter.getMovieList(mParams, page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getMovieList(mParams, page);
            }
        });
        // Refresh listener
        mBinding.startLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                page = 1;
                mPresenter.getMovieList(mParams, page);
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
        // A filter tap marks the item, goes back to page 1 and reloads with the chosen values; the
        // loading dialog gives feedback because showProgress only shows the full-page view before
        // the first list arrives, and hideProgress dismisses it.
        filterAdapter1.setOnItemClickListener((adapter, view, position) -> {
            filterAdapter1.setSelection(position);
            page = 1;
            showLoadingDialog();
            prepareData();

        });
        filterAdapter2.setOnItemClickListener((adapter, view, position) -> {
            filterAdapter2.setSelection(position);
            page = 1;
            showLoadingDialog();
            prepareData();
        });
        filterAdapter3.setOnItemClickListener((adapter, view, position) -> {
            filterAdapter3.setSelection(position);
            page = 1;
            showLoadingDialog();
            prepareData();
        });
        filterAdapter4.setOnItemClickListener((adapter, view, position) -> {
            filterAdapter4.setSelection(position);
            page = 1;
            showLoadingDialog();
            prepareData();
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
        // First request: page 1 with the intent parameters only.
        mPresenter.getMovieList(mParams, page);
    }

    /**
     * Copies each filled row's current key and value into mParams, overwriting any earlier value
     * under that key, including one from the intent; a row with no selection contributes its first
     * item. Empty rows are skipped because getKey and getValue read an item from the row. Then
     * requests the current page, which each caller has already set to 1.
     */
    private void prepareData() {
        if (!CollectionUtils.isEmpty(filterAdapter1.getData())) {
            mParams.put(filterAdapter1.getKey(), filterAdapter1.getValue());
        }
        if (!CollectionUtils.isEmpty(filterAdapter2.getData())) {
            mParams.put(filterAdapter2.getKey(), filterAdapter2.getValue());
        }
        if (!CollectionUtils.isEmpty(filterAdapter3.getData())) {
            mParams.put(filterAdapter3.getKey(), filterAdapter3.getValue());
        }
        if (!CollectionUtils.isEmpty(filterAdapter4.getData())) {
            mParams.put(filterAdapter4.getKey(), filterAdapter4.getValue());
        }
        mPresenter.getMovieList(mParams, page);
    }

    @Override
    public void showProgress(final String tag) {
        // Later loads rely on the refresh header, load-more footer or loading dialog instead of
        // replacing the screen.
        if (isFirst) {
            mBinding.startLayout.showLoadingView();
        }
    }

    @Override
    public void hideProgress(final String tag) {
        // Ends every indicator a request may have started: the state view, the dialog, the refresh
        // header and the load-more footer.
        mBinding.startLayout.showContentView();
        dismissLoadingDialog();
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showError(final String tag, final int errorCode, final String msg) {
        // The full-page error replaces the screen only when nothing is shown and page 1 failed. An
        // empty list on a later page shows nothing. Once items are visible, errors become a toast
        // so the list stays. A failed later page is requested again by the next load more.
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            if (page == 1) {
                mBinding.startLayout.showErrorViewCode(errorCode);
            }
        } else {
            showErrorToast(errorCode, msg);
        }
        if (page > 1) {
            // Example: load more moves page from 2 to 3; if page 3 fails, page returns to 2 and
            // the next load more asks for 3 again.
            page = page - 1;
        }
    }

    @Override
    public void setFilterList(String tag, List<List<FilterItemData>> list) {
        // Rows are filled only while still empty, so later filter responses leave the rows and
        // their selections as they are.
        if (!CollectionUtils.isEmpty(list)) {
            Log.d(TAG, "LIST_FILTER::" + list.size());
            // Cases fall through without break: a list of size 4 fills rows 4, 3, 2 and 1, size 2
            // fills rows 2 and 1, and a size above 4 fills no row although the header is still
            // attached.
            switch (list.size()) {
                case 4:
                    if (CollectionUtils.isEmpty(filterAdapter4.getData())) {
                        recyclerFilter4.setAdapter(filterAdapter4);
                        filterAdapter4.setList(list.get(3));
                    }
                case 3:
                    if (CollectionUtils.isEmpty(filterAdapter3.getData())) {
                        recyclerFilter3.setAdapter(filterAdapter3);
                        filterAdapter3.setList(list.get(2));
                    }
                case 2:
                    if (CollectionUtils.isEmpty(filterAdapter2.getData())) {
                        recyclerFilter2.setAdapter(filterAdapter2);
                        filterAdapter2.setList(list.get(1));
                    }
                case 1:
                    if (CollectionUtils.isEmpty(filterAdapter1.getData())) {
                        recyclerFilter1.setAdapter(filterAdapter1);
                        filterAdapter1.setList(list.get(0));
                    }
            }
            mAdapter.setHeaderView(headerView);
        }
    }

    @Override
    public void setMovieList(String tag, List<MovieItemData> list) {
        if (!CollectionUtils.isEmpty(list)) {
            // Page 1 replaces the list and later pages append to it. An empty result turns off
            // load more, and on page 1 it also clears the list and shows the empty view.
            if (page == 1) {
                mAdapter.setList(list);
            } else {
                mAdapter.addData(list);
            }
            // Load more is turned back on after any non-empty page, so a refresh after reaching
            // the end allows paging again.
            mBinding.smartRefreshLayout.setEnableLoadMore(true);
        } else {
            if (page == 1) {
                mAdapter.setList(list);
                mBinding.startLayout.showEmptyView();
            }
            mBinding.smartRefreshLayout.setEnableLoadMore(false);
        }
        // From here showProgress no longer uses the full-page loading view, even when this load
        // was empty.
        isFirst = false;
    }

    /**
     * Adapter for one filter row that keeps selectionIndex, the position of the checked item, in
     * step with the items' checked flags.
     */
    private class MovieFilterAdapter extends BaseQuickAdapter<FilterItemData, BaseViewHolder> {
        /**
         * -1 means no item has been checked; getKey and getValue then use the first item.
         */
        private int selectionIndex = -1;

        public MovieFilterAdapter() {
            super(R.layout.list_item_movie_filter, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterItemData item) {
            helper.setText(R.id.item_title, item.getTitle());
            if (item.isChecked()) {
                helper.setTextColorRes(R.id.item_title, android.R.color.white);
                helper.setBackgroundResource(R.id.item_view_parent, R.drawable.shape_movie_type_bg);
                // Binding a checked item records its position, so a check already set in the data
                // becomes the selection without a tap.
                selectionIndex = helper.getAbsoluteAdapterPosition();
            } else {
                helper.setTextColorRes(R.id.item_title, R.color.movie_filter_text_color);
                helper.setBackgroundResource(R.id.item_view_parent, 0);
            }
        }

        /**
         * Unchecks and redraws the previous item, then checks and redraws index; index must be a
         * valid position because getItem is called on it.
         */
        public void setSelection(int index) {
            if (selectionIndex >= 0) {
                getItem(selectionIndex).setCheck(0);
                notifyItemChanged(selectionIndex);
            }
            selectionIndex = index;
            getItem(index).setCheck(1);
            notifyItemChanged(index);
        }

        public String getKey() {
            if (selectionIndex == -1) {
                return getItem(0).getKey();
            }
            return getItem(selectionIndex).getKey();
        }

        public String getValue() {
            if (selectionIndex == -1) {
                return getItem(0).getValue();
            }
            return getItem(selectionIndex).getValue();
        }

        public String getSelectString() {
            return getItem(selectionIndex).getKey() + "=" + getItem(selectionIndex).getValue();
        }
    }
}
