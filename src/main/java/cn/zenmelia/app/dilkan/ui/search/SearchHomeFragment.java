/*
 * Shows the search landing page: a recommendation list fetched through MovieCatListPresenter and
 * the search-history list. Both are kept in the activity-scoped SearchViewModel and rendered
 * through LiveData observers bound to the view lifecycle. The presenter's setContent stores only
 * non-empty results in the ViewModel, and the recommendation observer then hands them to
 * ListAdapter. Tapping a history entry sends "SEARCH_KEYS&<entry>" to the host, the format
 * SearchActivity.onFragmentInteraction parses to fill the field and search.
 */
package cn.zenmelia.app.dilkan.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.base.BaseFragment;
import cn.zenmelia.app.dilkan.databinding.FragmentSearchHomeBinding;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;
import cn.zenmelia.app.dilkan.ui.adapter.ListAdapter;
import cn.zenmelia.app.dilkan.ui.movie.presenter.MovieCatListPresenter;
import cn.zenmelia.app.dilkan.ui.movie.view.IMovieCatList;
import com.blankj.utilcode.util.CollectionUtils;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

public class SearchHomeFragment extends BaseFragment<FragmentSearchHomeBinding, MovieCatListPresenter> implements IMovieCatList {

    private ListAdapter mAdapter;
    private SearchViewModel mViewModel;
    private SearchHistoryAdapter historyAdapter;

    @Override
    protected FragmentSearchHomeBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSearchHomeBinding.inflate(inflater, container, false);
    }

    @Override
    protected MovieCatListPresenter getPresenter() {
        return new MovieCatListPresenter(this);
    }

    @Override
    protected void initDataBeforeView() {
        mAdapter = new ListAdapter();
        historyAdapter = new SearchHistoryAdapter();
        // Scoping to requireActivity() shares history and recommendations with SearchActivity, and
        // keeps them when this fragment's view is rebuilt.
        mViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
    }

    @Override
    protected void initCreatedView() {
        // The retry button on the state layout repeats the home request, and the login button
        // forwards "START_LOGIN_ACTION" to the host.
        mBinding.startLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getMovieSearchHome();
            }

            @Override
            public void loginClick() {
                sendListener("START_LOGIN_ACTION");
            }

            @Override
            public void closeClick() {

            }

        });


        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so a rebuilt view does not register duplicate observers.
        mViewModel.getSearchHistory().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> list) {
                // A null or empty history hides the clear button and shows a fresh empty list, so
                // null is never passed to the adapter.
                if (!CollectionUtils.isEmpty(list)) {
                    mBinding.btnActionClear.setVisibility(View.VISIBLE);
                    historyAdapter.setList(list);
                } else {
                    mBinding.btnActionClear.setVisibility(View.GONE);
                    historyAdapter.setList(new ArrayList<>());
                }
            }
        });

        // History is cleared only after the user confirms the dialog. The history observer above
        // then refreshes the list and the button once the ViewModel's history changes.
        mBinding.btnActionClear.setOnClickListener(view -> showCustomDialog(getString(R.string.message_confirm_delete), getString(R.string.clear_title), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                mViewModel.clearSearchHistory();
            }
        }));

        // Recommendations are drawn from the ViewModel rather than straight from setContent, so a
        // rebuilt view receives the last stored list as soon as it starts observing.
        mViewModel.getRecommendData().observe(getViewLifecycleOwner(), new Observer<List<MovieListData>>() {
            @Override
            public void onChanged(List<MovieListData> data) {
                mAdapter.setList(data);
            }
        });


        // The adapter item at the tapped position is the raw keyword appended after
        // "SEARCH_KEYS&".
        historyAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> sendListener("SEARCH_KEYS&" + historyAdapter.getItem(i)));


        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerHistory.setAdapter(historyAdapter);

        // The request runs on every view creation, not in lazyInit, so the recommendations refresh
        // each time this page is built.
        mPresenter.getMovieSearchHome();
    }

    @Override
    protected void lazyInit() {

    }

    @Override
    public void showProgress(String tag) {

    }

    @Override
    public void hideProgress(String tag) {
        // This runs for both success and failure. It swaps the state layout back to content and
        // ends any pull-to-refresh and loading dialog.
        mBinding.startLayout.showContentView();
        mBinding.smartRefreshLayout.finishRefresh();
        dismissLoadingDialog();
    }

    @Override
    public void showError(String tag, int errorCode, String error) {
        // The error view is chosen by errorCode. Its retry button is wired to refreshClick above.
        mBinding.startLayout.showErrorViewCode(errorCode);
    }

    @Override
    public void setContent(String tag, List<MovieListData> result) {
        // A null or empty result is ignored, so earlier recommendations stay on screen.
        if (!CollectionUtils.isEmpty(result)) {
            mViewModel.setRecommendData(result);
        }
    }


    /**
     * Inner class that binds each history keyword string to the item title view.
     */
    private class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SearchHistoryAdapter() {
            // The adapter starts with an empty mutable list. Its content is replaced later through
            // setList.
            super(R.layout.list_item_search_history, new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String item) {
            holder.setText(R.id.item_title, item);
        }
    }
}
