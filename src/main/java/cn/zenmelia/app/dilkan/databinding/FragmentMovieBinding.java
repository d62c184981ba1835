/*
 * Wraps the movie feed layout, whose root is a StateLayout, and gives each child a typed field:
 * the app bar with its collapsing toolbar, title bar and buttons, a banner, a background image,
 * and a refresh layout around a list. Both inflate methods create the view tree and pass it to
 * bind. bind looks the children up by id in a fixed order and throws on the first one it cannot
 * find.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binding for fragment_movie, whose root is a StateLayout. getRoot() and the stateLayout field
 * return the same object.
 */
public final class FragmentMovieBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner bannerSplash;

  @NonNull
  public final ImageFilterButton btnActionMenu;

  @NonNull
  public final ImageFilterButton btnActionSearch;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivImageBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final View statusBarView;

  /**
   * Looked up by the platform id android.R.id.title, not an app id, so the layout must give this
   * TextView that id.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private, so bind is the only place that builds a binding, and every view passed here has
   * already been found.
   */
  private FragmentMovieBinding(@NonNull StateLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Banner bannerSplash, @NonNull ImageFilterButton btnActionMenu,
      @NonNull ImageFilterButton btnActionSearch,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView ivImageBg,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateLayout stateLayout, @NonNull View statusBarView, @NonNull TextView title,
      @NonNull LinearLayout titleBar, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerSplash = bannerSplash;
    this.btnActionMenu = btnActionMenu;
    this.btnActionSearch = btnActionSearch;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivImageBg = ivImageBg;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateLayout = stateLayout;
    this.statusBarView = statusBarView;
    this.title = title;
    this.titleBar = titleBar;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places getRoot() where it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only supplies layout params; attaching happens below, so the root is
    // never added twice.
    View root = inflater.inflate(R.layout.fragment_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // id is assigned before each lookup, so after a break it names the view that failed; for
    // example, a missing title leaves id at android.R.id.title.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_splash;
      Banner bannerSplash = ViewBindings.findChildViewById(rootView, id);
      if (bannerSplash == null) {
        break missingId;
      }

      id = R.id.btn_action_menu;
      ImageFilterButton btnActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnActionMenu == null) {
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

      id = R.id.iv_image_bg;
      ImageView ivImageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBg == null) {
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

      // No lookup and no break here: the root itself is cast. If the layout's root is some other
      // type, this throws ClassCastException instead of the missing-view error.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // The lookups may run in any order, but the order decides which missing id is reported when
      // several are absent.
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

      // Arguments must follow the constructor's order. The two ImageFilterButtons share a type, so
      // swapping them would still compile and silently bind menu and search the wrong way round.
      return new FragmentMovieBinding((StateLayout) rootView, appBarLayout, bannerSplash,
          btnActionMenu, btnActionSearch, collapsingToolbarLayout, ivImageBg, recyclerView,
          smartRefreshLayout, stateLayout, statusBarView, title, titleBar, toolBar);
    }
    // getResourceName gives package:type/entry; for android.R.id.title the package part is android
    // rather than the app's own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
