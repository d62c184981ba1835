/*
 * Builds a typed holder for the views of the activity_movie_cat_list layout, so callers reach the
 * app bar, banner, buttons, list, refresh layout, state layout and title bar through fields
 * instead of repeated id lookups. Callers either inflate the layout through inflate, which then
 * calls bind, or pass an already inflated root straight to bind. bind looks up every view in a
 * fixed order and returns a binding only when all of them are found. Otherwise it throws naming
 * the first id it could not find.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class ActivityMovieCatListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner bannerSplash;

  @NonNull
  public final ImageFilterButton btnActionBack;

  @NonNull
  public final ImageFilterButton btnActionSearch;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateLayout startLayout;

  @NonNull
  public final View statusBarView;

  /**
   * Looked up with the platform id android.R.id.title rather than an id from the app's own R
   * class.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned a non-null view.
   */
  private ActivityMovieCatListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner bannerSplash,
      @NonNull ImageFilterButton btnActionBack, @NonNull ImageFilterButton btnActionSearch,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateLayout startLayout, @NonNull View statusBarView, @NonNull TextView title,
      @NonNull LinearLayout titleBar, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerSplash = bannerSplash;
    this.btnActionBack = btnActionBack;
    this.btnActionSearch = btnActionSearch;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.startLayout = startLayout;
    this.statusBarView = statusBarView;
    this.title = title;
    this.titleBar = titleBar;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieCatListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieCatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // it from being added. Attaching is done below with addView instead.
    View root = inflater.inflate(R.layout.activity_movie_cat_list, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieCatListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each break leaves the block at the first missing view, and later lookups never run. For
    // example, if banner_splash is absent, id stays R.id.banner_splash and control jumps to the
    // error path.
    missingId: {
      id = R.id.app_bar_layout;
      // ViewBindings.findChildViewById searches below rootView, so a view that is the root itself
      // is not matched.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_splash;
      Banner bannerSplash = ViewBindings.findChildViewById(rootView, id);
      if (bannerSplash == null) {
        break missingId;
      }

      id = R.id.btn_action_back;
      ImageFilterButton btnActionBack = ViewBindings.findChildViewById(rootView, id);
      if (btnActionBack == null) {
        break missingId;
      }

      id = R.id.btn_action_search;
      ImageFilterButton btnActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSearch == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.start_layout;
      StateLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // This is the one lookup that uses a platform resource id. A title view in the layout must
      // carry that id, not an app id of the same name.
      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout. A root of any other type fails
      // here with a ClassCastException.
      return new ActivityMovieCatListBinding((CoordinatorLayout) rootView, appBarLayout,
          bannerSplash, btnActionBack, btnActionSearch, collapsingToolbarLayout, recyclerView,
          smartRefreshLayout, startLayout, statusBarView, title, titleBar, toolBar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
