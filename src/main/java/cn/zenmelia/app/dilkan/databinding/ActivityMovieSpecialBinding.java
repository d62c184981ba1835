/*
 * Gives typed access to the views of R.layout.activity_movie_special, whose root is a
 * CoordinatorLayout. inflate builds the tree and hands it to bind, which finds four required
 * children by ID in order and wraps the title bar include in its own binding. bind returns only
 * when every child is present; otherwise it throws a NullPointerException naming the first missing
 * ID.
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

public final class ActivityMovieSpecialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Bound from R.id.start_layout and typed as StateLayout. Here the StateLayout is a child of the
   * root, unlike the movie show layout, where it is the root itself.
   */
  @NonNull
  public final StateLayout startLayout;

  /**
   * Nested binding for the included title bar; that bar's children are reached through it.
   */
  @NonNull
  public final TitleBarImageBtnBinding titleBar;

  private ActivityMovieSpecialBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityMovieSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attachment is done by addView below when requested,
    // and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_movie_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieSpecialBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at the missing view's ID and breaks out to the throw.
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
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarImageBtnBinding binding_titleBar = TitleBarImageBtnBinding.bind(titleBar);

      // The root is cast to CoordinatorLayout only after all lookups succeed, so a root of another
      // type throws ClassCastException only once every child has been found.
      return new ActivityMovieSpecialBinding((CoordinatorLayout) rootView, recyclerView,
          smartRefreshLayout, startLayout, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
