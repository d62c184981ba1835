package cn.zenmelia.app.dilkan.listener;

/**
 * Callbacks for a paging list: setup finished, page released and page selected.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放页面回调
     *
     * @param position 当前位置
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中
     *
     * @param position 位置
     * @param isBottom 是否滑到底部
     */
    void onPageSelected(int position, boolean isBottom);
}
