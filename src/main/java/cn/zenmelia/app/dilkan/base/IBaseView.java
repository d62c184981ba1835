/*
 * Declares view callbacks for showing progress, reporting errors and hiding progress.
 */
package cn.zenmelia.app.dilkan.base;

public interface IBaseView {

    void showProgress(String msg);

    void showError(String msg, int type, String url);

    void hideProgress(String msg);

}
