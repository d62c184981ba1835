/*
 * Binds the activity_comment layout to typed references for its views. Both inflate overloads
 * build the tree detached, optionally add it to a parent, and then pass it to bind, so every path
 * shares one lookup. bind searches the root for each required child by ID in a fixed order and
 * wraps the title bar child in its own TitleBarCustomBinding. It builds the object only when every
 * lookup succeeds; the first missing view ends the search with a NullPointerException naming that
 * view's resource.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCommentBinding implements ViewBinding {
  /**
   * Root of the tree, cast to CoordinatorLayout by bind and handed back by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final Button btnActionDeleteAll;

  @NonNull
  public final Button btnActionSelectAll;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * A nested binding rather than a View, so the title bar's own children are reached through it.
   */
  @NonNull
  public final TitleBarCustomBinding titleBar;

  private ActivityCommentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomPanel, @NonNull Button btnActionDeleteAll,
      @NonNull Button btnActionSelectAll, @NonNull RecyclerView recyclerHistory,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout stateLayout,
      @NonNull TitleBarCustomBinding titleBar) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.btnActionDeleteAll = btnActionDeleteAll;
    this.btnActionSelectAll = btnActionSelectAll;
    this.recyclerHistory = recyclerHistory;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; a parent, if given, only supplies layout params at
    // this step.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit: every failed lookup breaks out while id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btn_action_delete_all;
      Button btnActionDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDeleteAll == null) {
        break missingId;
      }

      id = R.id.btn_action_select_all;
      Button btnActionSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSelectAll == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarCustomBinding binding_titleBar = TitleBarCustomBinding.bind(titleBar);

      // Succeeds only if the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new ActivityCommentBinding((CoordinatorLayout) rootView, bottomPanel,
          btnActionDeleteAll, btnActionSelectAll, recyclerHistory, smartRefreshLayout, stateLayout,
          binding_titleBar);
    }
    // Reached only by a break; getResourceName turns the numeric id into a name of the form
    // package:id/state_layout when, for example, the state layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
