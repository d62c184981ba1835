/*
 * Wraps the activity_web_view layout under a CoordinatorLayout root: inflate builds the tree, and
 * bind finds the app bar, the WebView and the title bar by id, keeping the title bar as a nested
 * TitleBarCustomBinding. bind returns only when all three are found and otherwise throws, naming
 * the first missing id.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final TitleBarCustomBinding titleBar;

  private ActivityWebViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull WebView contentWebView,
      @NonNull TitleBarCustomBinding titleBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentWebView = contentWebView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so parent supplies layout params
    // yet the returned view is the layout root. With attachToParent true the root is added here,
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_webView;
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      // This lookup uses R.id.titleBar, so the included title bar must carry that id in this
      // layout.
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarCustomBinding binding_titleBar = TitleBarCustomBinding.bind(titleBar);

      // Only reached after all three lookups succeed; the root must be a CoordinatorLayout for
      // this cast.
      return new ActivityWebViewBinding((CoordinatorLayout) rootView, appBarLayout, contentWebView,
          binding_titleBar);
    }
    // Example: a layout with app_bar_layout but no content_webView leaves id at
    // R.id.content_webView, so the message names it and titleBar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
