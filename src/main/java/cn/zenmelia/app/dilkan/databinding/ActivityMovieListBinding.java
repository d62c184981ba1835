/*
 * Builds a typed holder for the activity_movie_list layout: a list, a refresh layout, a state
 * layout and an included title bar. The title bar gets its own nested binding. inflate inflates
 * the layout and calls bind. bind finds each view in order, binds the title bar through
 * TitleBarImageBtnBinding, and throws naming the first missing id.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMovieListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateLayout startLayout;

  /**
   * Holds a nested binding rather than a view, so callers reach the title bar's children through
   * this object.
   */
  @NonNull
  public final TitleBarImageBtnBinding titleBar;

  private ActivityMovieListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateLayout startLayout, @NonNull TitleBarImageBtnBinding titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.startLayout = startLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. If attachToParent is true, parent must
    // be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_movie_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.title_bar;
      // Typed as plain View because only its presence matters here. Its children are resolved by
      // the nested bind call.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Can throw its own NullPointerException if the included title bar lacks one of the views
      // that binding requires.
      TitleBarImageBtnBinding binding_titleBar = TitleBarImageBtnBinding.bind(titleBar);

      // The cast requires the layout root to be a CoordinatorLayout. Any other root type throws a
      // ClassCastException.
      return new ActivityMovieListBinding((CoordinatorLayout) rootView, recyclerView,
          smartRefreshLayout, startLayout, binding_titleBar);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
