/*
 * Gives typed access to the views of the activity_history layout, including a clear button beside
 * the select-all and delete-all buttons. inflate produces an unattached tree, attaches it only on
 * request, and routes it through bind. bind checks eight required children in a fixed order,
 * bottom_panel first and title_bar last, then wraps the title bar in TitleBarCustomBinding. Only a
 * complete set of views produces a binding; otherwise a NullPointerException names the first one
 * not found.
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

public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * Layout root, cast to CoordinatorLayout in bind and exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final Button btnActionClear;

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
   * Wrapped title bar binding; its inner views are accessed through this object rather than by ID
   * here.
   */
  @NonNull
  public final TitleBarCustomBinding titleBar;

  private ActivityHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomPanel, @NonNull Button btnActionClear,
      @NonNull Button btnActionDeleteAll, @NonNull Button btnActionSelectAll,
      @NonNull RecyclerView recyclerHistory, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateLayout stateLayout, @NonNull TitleBarCustomBinding titleBar) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.btnActionClear = btnActionClear;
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

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the parent, when present, only contributes
    // layout params.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id naming the view that failed; on success the return
    // inside the block means the code below never runs.
    missingId: {
      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btn_action_clear;
      // Lookup order decides the error: if both btn_action_clear and btn_action_select_all are
      // absent, this check fails first and the message names btn_action_clear.
      Button btnActionClear = ViewBindings.findChildViewById(rootView, id);
      if (btnActionClear == null) {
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

      // Cast assumes a CoordinatorLayout root; a different root type throws ClassCastException.
      return new ActivityHistoryBinding((CoordinatorLayout) rootView, bottomPanel, btnActionClear,
          btnActionDeleteAll, btnActionSelectAll, recyclerHistory, smartRefreshLayout, stateLayout,
          binding_titleBar);
    }
    // Converts the failing numeric id to its resource name, in the form package:id/entry, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
