/*
 * Declares onDestroy, the teardown hook that BasePresenter uses to cancel its calls.
 */
package cn.zenmelia.app.dilkan.base;

public interface IPresenter {
    void onDestroy();
}
