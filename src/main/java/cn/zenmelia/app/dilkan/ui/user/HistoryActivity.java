/*
 * Shows one of four paged movie lists, chosen by the "TYPE" intent extra, with an edit mode for
 * deleting checked rows or clearing the list. initView chooses the list, delete and clear action
 * strings for the type. refreshData and loadMoreData send the list action and page to
 * HistoryPresenter. The presenter answers through the IHistoryView callbacks, where the page
 * decides whether results replace or extend the adapter. The page field is shared across these
 * calls: it is set to 1 on refresh, raised on load-more, and lowered again after a failed "LIST"
 * request past page 1.
 */
package cn.zenmelia.app.dilkan.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.base.BaseActivity;
import cn.zenmelia.app.dilkan.databinding.ActivityHistoryBinding;
import cn.zenmelia.app.dilkan.net.pojo.HttpOtherData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.ui.adapter.MovieHistoryAdapter;
import cn.zenmelia.app.dilkan.ui.user.presenter.HistoryPresenter;
import cn.zenmelia.app.dilkan.ui.user.view.IHistoryView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HistoryActivity extends BaseActivity<ActivityHistoryBinding, HistoryPresenter> implements IHistoryView {

	private String[] action;
	private MovieHistoryAdapter mAdapter;
	private String[] names;
	/**
	 * Stays the history list when the intent has no extras or no "TYPE" key.
	 */
	private String pagerType = "TYPE_HISTORY";
	private boolean[] editState = {false, false, false};

	@Override
	protected ActivityHistoryBinding getViewBinding() {
		return ActivityHistoryBinding.inflate(getLayoutInflater());
	}

	@Override
	protected HistoryPresenter getPresenter() {
		// initView and initListener use mAdapter without a null check, so this has to run before
		// them.
		mAdapter = new MovieHistoryAdapter();
		return new HistoryPresenter(this);
	}


	@Override
	protected void initView(Bundle savedInstanceState) {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			pagerType = extras.getString("TYPE", "TYPE_HISTORY");
		}

		mBinding.recyclerHistory.setAdapter(mAdapter);
		mBinding.smartRefreshLayout.setEnableAutoLoadMore(true);

		initListener();
		// Each case sets the three action strings the presenter sends. An unknown type falls to
		// default and keeps the history actions given at the field declarations.
		switch (pagerType) {
			case "TYPE_COMMENT":
				currentAction = "comment_movie_list";
				deleteAction = "comment_movie_dell";
				clearAction = "comment_movie_clear";
				mBinding.bottomPanel.setVisibility(View.GONE);
				mBinding.titleBar.btnActionEdit.setVisibility(View.VISIBLE);
				// Only the comment list sets its layout manager in code.
				mBinding.recyclerHistory.setLayoutManager(new LinearLayoutManager(this));

				this.setActivityTitle(R.string.user_comment_title);
				break;
			case "TYPE_SAVED":
				currentAction = "collection_movie_list";
				deleteAction = "collection_movie_dell";
				clearAction = "collection_movie_clear";
				this.setActivityTitle(R.string.user_liked_title);
				mBinding.bottomPanel.setVisibility(View.VISIBLE);
				mBinding.titleBar.btnActionEdit.setVisibility(View.VISIBLE);
				break;
			// This case leaves the edit button's visibility unchanged, unlike the other three
			// types.
			case "TYPE_PAYED":
				currentAction = "payment_movie_list";
				deleteAction = "history_movie_dell";
				clearAction = "history_movie_clear";
				mBinding.bottomPanel.setVisibility(View.GONE);
				this.setActivityTitle(R.string.user_payed_title);
				break;
			case "TYPE_HISTORY":
				currentAction = "history_movie_list";
				deleteAction = "history_movie_del";
				clearAction = "history_movie_clear";
				this.setActivityTitle(R.string.user_history_title);
				mBinding.bottomPanel.setVisibility(View.VISIBLE);
				mBinding.titleBar.btnActionEdit.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
		// Runs after the switch, so the adapter's edit state decides the final bottom panel
		// visibility and the edit button label.
		if (mAdapter.getEditState()) {
			mBinding.titleBar.btnActionEdit.setText(R.string.done_title);
			mBinding.btnActionSelectAll.setVisibility(View.VISIBLE);
			mBinding.bottomPanel.setVisibility(View.VISIBLE);
		} else {
			mBinding.btnActionSelectAll.setVisibility(View.INVISIBLE);
			mBinding.titleBar.btnActionEdit.setText(R.string.edit_title);
			mBinding.bottomPanel.setVisibility(View.GONE);
		}
		// Loads page 1 only after the switch has set currentAction.
		refreshData();
	}

	/**
	 * Page of the latest list request. When it is 1, setContent replaces the adapter contents
	 * instead of appending.
	 */
	private int page = 1;
	/**
	 * These defaults match the TYPE_HISTORY case.
	 */
	private String currentAction = "history_movie_list";
	private String deleteAction = "history_movie_del";
	private String clearAction = "history_movie_clear";


	private void initListener() {
		mBinding.stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
			@Override
			public void refreshClick() {
				HistoryActivity.this.refreshData();
			}

			@Override
			public void loginClick() {
				HistoryActivity.this.startLogin();
			}

			@Override
			public void closeClick() {
				HistoryActivity.this.onBackPressed();
			}
		});
		mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				HistoryActivity.this.loadMoreData();
			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				HistoryActivity.this.refreshData();
			}
		});
		// Toggles the adapter's edit mode and shows the select-all button and the bottom panel
		// only while editing.
		mBinding.titleBar.btnActionEdit.setOnClickListener(v -> {
			if (mAdapter.getEditState()) {
				mAdapter.setEditState(false);
				mBinding.bottomPanel.setVisibility(View.GONE);
				mBinding.btnActionSelectAll.setVisibility(View.INVISIBLE);
				mBinding.titleBar.btnActionEdit.setText(R.string.edit_title);
			} else {
				mAdapter.setEditState(true);
				mBinding.btnActionSelectAll.setVisibility(View.VISIBLE);
				mBinding.bottomPanel.setVisibility(View.VISIBLE);
				mBinding.titleBar.btnActionEdit.setText(R.string.done_title);
			}
		});

		/* Bottom Actions */
		mBinding.btnActionSelectAll.setOnClickListener(v -> {
			if (mAdapter.getEditState()) {
				mAdapter.setCheckAll();
			}
		});

		// In edit mode this deletes the checked rows by their joined ids. Outside edit mode the
		// same button clears the whole list after a confirmation.
		mBinding.btnActionDeleteAll.setOnClickListener(v -> {
			if (mAdapter.getEditState()) {
				final String ids = mAdapter.getCheckedIds();
				// With nothing checked, a toast is shown and no request is sent.
				if (TextUtils.isEmpty(ids)) {
					ToastUtils.showShort(R.string.message_not_select_image);
					return;
				}
				mPresenter.getHistoryDell(deleteAction, ids);
			} else {
				if (CollectionUtils.isEmpty(mAdapter.getData())) {
					return;
				}
				showCustomDialog(getString(R.string.message_confirm_delete), new OnConfirmListener() {
					@Override
					public void onConfirm() {
						mPresenter.getHistoryClear(clearAction);
					}
				});
			}

		});
		// An empty adapter returns early, so no confirmation dialog appears when there is nothing
		// to clear.
		mBinding.btnActionClear.setOnClickListener(v -> {
			if (CollectionUtils.isEmpty(mAdapter.getData())) {
				return;
			}
			showCustomDialog(getString(R.string.message_confirm_delete), new OnConfirmListener() {
				@Override
				public void onConfirm() {
					mPresenter.getHistoryClear(clearAction);
				}
			});
		});

		// The empty view also acts as a retry button: its autoRefresh ends in onRefresh and so in
		// refreshData.
		mAdapter.setEmptyView(R.layout.state_layout_empty);
		if (mAdapter.getEmptyLayout() != null) {
			mAdapter.getEmptyLayout().setOnClickListener(v -> mBinding.smartRefreshLayout.autoRefresh());
		}
	}

	/**
	 * Resetting to page 1 makes setContent replace the list. Comment lists use a separate
	 * presenter request.
	 */
	private void refreshData() {
		page = 1;
		if ("TYPE_COMMENT".equals(pagerType)) {
			mPresenter.getHistoryComment(currentAction, page);
		} else {
			mPresenter.getHistoryData(currentAction, page);
		}
	}

	/**
	 * The page is raised before the request, and showError lowers it if the request fails. For
	 * example, a failed request for page 3 sets page back to 2, so the next load-more asks for
	 * page 3 again.
	 */
	private void loadMoreData() {
		page += 1;
		if ("TYPE_COMMENT".equals(pagerType)) {
			mPresenter.getHistoryComment(currentAction, page);
		} else {
			mPresenter.getHistoryData(currentAction, page);
		}
	}


	@Override
	public void showProgress(final String action) {
		// For "LIST", the full-screen loading view appears only on page 1 with an empty adapter,
		// so pull-to-refresh and load-more keep their own indicators. Every other action shows the
		// loading dialog.
		if (action.equals("LIST")) {
			if (page == 1 && CollectionUtils.isEmpty(mAdapter.getData())) {
				mBinding.stateLayout.showLoadingView();
			}
		} else {
			showLoadingDialog();
		}
	}

	@Override
	public void hideProgress(final String action) {
		// Every indicator is ended whatever the action, because any of them may have been started.
		mBinding.stateLayout.showContentView();
		mBinding.smartRefreshLayout.finishRefresh();
		mBinding.smartRefreshLayout.finishLoadMore();
		dismissLoadingDialog();
	}

	@Override
	public void showError(final String action, final int errCode, final String errMsg) {
		showErrorToast(errCode, errMsg);
		// A failed load-more asks for the same page again next time.
		if (action.equals("LIST") && page > 1) {
			page -= 1;
		}
	}

	@Override
	public void setContent(final String action, final List<Object> contents, final List<MovieItemData> dataList) {
		// Page 1 replaces the rows and later pages append. For example, a 10-row result for page 2
		// is added after the existing rows.
		if (page == 1) {
			mAdapter.setList(contents);
		} else {
			mAdapter.addData(contents);
		}
		// An empty page turns load-more off until a later non-empty result turns it back on.
		mBinding.smartRefreshLayout.setEnableLoadMore(!CollectionUtils.isEmpty(contents));
	}

	@Override
	public void setSuccess(final String action, final int code, final HttpOtherData data) {
		// After "DELL" or "CLEAR" succeeds, the adapter is updated locally through its own methods
		// rather than by requesting the list again.
		if (action.equals("DELL")) {
			mAdapter.setCheckedDelete();
		} else if (action.equals("CLEAR")) {
			mAdapter.setCheckedClear();
		}
		ToastUtils.showShort(data.getTitle());
	}


}
