/*
 * Shows either a web page loaded straight from a URL or HTML text fetched by WebPresenter, in one
 * configured WebView. The intent extras TYPE, DATA and TITLE choose the mode, give the URL or
 * request argument, and set an optional title bar. In content mode the presenter calls setContent
 * with the HTML, which is loaded into the same view. A nested WebViewClient keeps ordinary
 * navigation inside the view, hands some links to other apps, and shows a loading dialog from page
 * start to page finish.
 */
package cn.zenmelia.app.dilkan.ui.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zenmelia.app.dilkan.base.BaseActivity;
import cn.zenmelia.app.dilkan.databinding.ActivityWebViewBinding;
import cn.zenmelia.app.dilkan.ui.setting.presenter.WebPresenter;
import cn.zenmelia.app.dilkan.ui.setting.view.IWebView;
import com.blankj.utilcode.util.ActivityUtils;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding, WebPresenter> implements IWebView {
    /**
     * Stays "TYPE_CONTENT" when the intent has no extras at all; with extras but no TYPE it
     * becomes "TYPE_WEB_VIEW".
     */
    private String viewType = "TYPE_CONTENT";
    private String actionContent;

    @Override
    protected ActivityWebViewBinding getViewBinding() {
        return ActivityWebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected WebPresenter getPresenter() {
        return new WebPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WebSettings webSetting = mBinding.contentWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setAllowFileAccess(true);
        webSetting.setLoadWithOverviewMode(true);
        mBinding.contentWebView.setWebViewClient(new MyWebViewClient());
        mBinding.contentWebView.setHorizontalScrollBarEnabled(false);
        mBinding.contentWebView.setVerticalScrollBarEnabled(false);

        Bundle bundle = this.getIntent().getExtras();
        // 判断传入参数
        if (bundle != null){
            viewType = bundle.getString("TYPE", "TYPE_WEB_VIEW");
            actionContent = bundle.getString("DATA", "");
            String pageTitle = bundle.getString("TITLE", "");
            // An empty or missing TITLE hides the whole app bar, not just the title text.
            if (!TextUtils.isEmpty(pageTitle)){
                mBinding.appBarLayout.setVisibility(View.VISIBLE);
                mBinding.titleBar.title.setText(pageTitle);
            }else {
                mBinding.appBarLayout.setVisibility(View.GONE);
            }
        }

        // Any TYPE other than "TYPE_WEB_VIEW" takes the presenter path, with DATA passed as its
        // argument.
        if (viewType.equals("TYPE_WEB_VIEW")){
            mBinding.contentWebView.loadUrl(actionContent);
        } else {
            mPresenter.getPrivacy(actionContent);
        }
    }

    @Override
    public void showProgress(String type) {
        showLoadingDialog();
    }

    @Override
    public void hideProgress(String type) {
        dismissLoadingDialog();
    }

    @Override
    public void setContent(String type, String html) {
        // The page start and finish callbacks below also fire for this load, so the loading dialog
        // is shown and dismissed again.
        mBinding.contentWebView.loadData(html,"text/html","UTF-8");
    }

    @Override
    public void showError(String type, int errorCode, String errorMsg) {
        showErrorToast(errorCode, errorMsg);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Links containing "openimg::" are swallowed: returning true stops the view from
            // loading them, and nothing else happens.
            if (url.contains("openimg::")){
                return true;
            } else if (url.contains(".apk")){
                // 处理直接打开下载
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                ActivityUtils.startActivity(intent);
                return true;
            } else if (url.startsWith("openelan::")){
                // Strips the 10-character "openelan::" prefix, so "openelan::tel:123" opens
                // "tel:123" with an ACTION_VIEW intent. The ".apk" check runs first, so a prefixed
                // link containing ".apk" is handed on with its prefix still attached.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.substring(10)));
                ActivityUtils.startActivity(intent);
                return true;
            }
            // Any other link, and a redirect while loading, opens in this view.
            return false;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            dismissLoadingDialog();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Loads normally show the dialog here and dismiss it in onPageFinished.
            showLoadingDialog();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            dismissLoadingDialog();
            showErrorToast(errorCode, description);
        }
    }
}
