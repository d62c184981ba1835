/*
 * Lists the user's comment history page by page and offers an edit mode for selecting entries. The
 * initial start, pull-to-refresh and the state layout's retry all reset to page one, while
 * load-more advances the page. Each request goes through CommentPresenter, which reports back
 * through the ICommentView callbacks. The shared page field decides whether results replace or
 * extend the list and whether a full-screen loading view appears.
 */
package cn.zenmelia.app.dilkan.ui.adapter.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.base.BaseActivity;
import cn.zenmelia.app.dilkan.databinding.ActivityCommentBinding;
import cn.zenmelia.app.dilkan.net.pojo.HttpOtherData;
import cn.zenmelia.app.dilkan.net.pojo.comment.CommentItemData;
import cn.zenmelia.app.dilkan.ui.adapter.CommentListAdapter;
import cn.zenmelia.app.dilkan.ui.adapter.comment.presenter.CommentPresenter;
import cn.zenmelia.app.dilkan.ui.adapter.comment.view.ICommentView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CommentActivity extends BaseActivity<ActivityCommentBinding, CommentPresenter>
        implements ICommentView {
    /**
     * 变量声明区
     */
    private int page = 1;
    private CommentListAdapter mAdapter;

    @Override
    protected ActivityCommentBinding getViewBinding() {
        return ActivityCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CommentPresenter getPresenter() {
        // 初始化适配器
        mAdapter = new CommentListAdapter();
        return new CommentPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 标题与列表适配
        setActivityTitle(R.string.user_comment_title);
        mBinding.recyclerHistory.setAdapter(mAdapter);
        initListener();
        refreshData();
    }

    private void initListener() {
        // 状态监听
        mBinding.stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                refreshData();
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
        // 刷新控件监听
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // 编辑状态切换
        mBinding.titleBar.btnActionEdit.setOnClickListener(view -> {
            if (mAdapter.isDeleteState()) {
                mAdapter.setDeleteState(false);
                mBinding.btnActionSelectAll.setVisibility(View.INVISIBLE);
                mBinding.btnActionDeleteAll.setText(R.string.clear_title);
                mBinding.titleBar.btnActionEdit.setText(R.string.edit_title);
            } else {

                mAdapter.setDeleteState(true);
                mBinding.btnActionSelectAll.setVisibility(View.VISIBLE);
                mBinding.btnActionDeleteAll.setText(R.string.delete_title);
                mBinding.titleBar.btnActionEdit.setText(R.string.done_title);
            }
        });
        // 列表的全选和全不选，只有在删除状态下才有效果
        mBinding.btnActionSelectAll.setOnClickListener(view -> {
            if (mAdapter.isDeleteState()) {
                mAdapter.setCheckAll();
            }
        });
        // 删除列表，清除列表
        mBinding.btnActionDeleteAll.setOnClickListener(view -> {
            if (mAdapter.isDeleteState()) {
                // getCheckedIds returns the checked entries' ids; an empty result means nothing is
                // selected, so the user is told to pick one.
                String ids = mAdapter.getCheckedIds();
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.showShort(R.string.message_not_select_image);
                }
            } else {
                // Outside delete state, an empty list skips the confirmation dialog altogether.
                if (CollectionUtils.isEmpty(mAdapter.getData())) {
                    return;
                }
                // 确认对话框
                showCustomDialog(getString(R.string.message_confirm_delete), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }
                });
            }
        });
    }

    private void refreshData() {
        page = 1;
        mPresenter.getCommentHistoryList(page);
    }

    private void loadMoreData() {
        // The page is raised before the request; showError lowers it again if that page fails.
        page++;
        mPresenter.getCommentHistoryList(page);
    }

    @Override
    public void showProgress(String flag) {
        if (flag.equals("LIST")) {
            // The full-screen loading view appears only for a first-page load onto an empty list,
            // so a refresh over existing content shows just the pull-to-refresh header. Any other
            // flag shows a blocking dialog instead.
            if (page == 1 && CollectionUtils.isEmpty(mAdapter.getData())) {
                mBinding.stateLayout.showLoadingView();
            }
        } else {
            showLoadingDialog();
        }
    }

    @Override
    public void hideProgress() {
        // This runs for every outcome, success or failure, so it ends both the refresh and
        // load-more animations and closes any dialog, whichever one started.
        mBinding.stateLayout.showContentView();
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadMore();
        dismissLoadingDialog();
    }

    @Override
    public void setContent(String flag, List<CommentItemData> list) {
        // Page 1 replaces the whole list, as after pull-to-refresh; later pages are appended to
        // the current data.
        if (page == 1) {
            mAdapter.setList(list);
        } else {
            mAdapter.addData(list);
        }
    }

    @Override
    public void showError(String flag, int code, String message) {
        // A failed load-more asks for the same page again next time.
        if (flag.equals("LIST") && page > 1) {
            page--;
        }
        showErrorToast(code, message);
    }

    @Override
    public void showSuccess(String flag, int pos, HttpOtherData data) {

    }
}
