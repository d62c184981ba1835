/*
 * Holds typed references to the views of the title_bar_image_btn layout: back and search image
 * buttons, a status bar spacer, a title and a toolbar under a LinearLayout root. Both inflate
 * methods build the tree and pass it to bind. bind can also wrap a tree inflated elsewhere. bind
 * searches for the five required children in order, building the holder only when all are present,
 * and otherwise throws with the first missing view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class TitleBarImageBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterButton btnActionBack;

  @NonNull
  public final ImageFilterButton btnActionSearch;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  private TitleBarImageBtnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterButton btnActionBack, @NonNull ImageFilterButton btnActionSearch,
      @NonNull View statusBarView, @NonNull TextView title, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.btnActionBack = btnActionBack;
    this.btnActionSearch = btnActionSearch;
    this.statusBarView = statusBarView;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarImageBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarImageBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create suitable layout params. Attachment
    // happens separately below, and only when requested, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.title_bar_image_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarImageBtnBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so a break leaves the ID of the first missing child.
    // For example, if the search button is absent, id ends as R.id.btn_action_search, and the
    // status bar, title and toolbar are not searched.
    missingId: {
      id = R.id.btn_action_back;
      ImageFilterButton btnActionBack = ViewBindings.findChildViewById(rootView, R.id.btn_action_back);
      if (btnActionBack == null) {
        break missingId;
      }

      id = R.id.btn_action_search;
      ImageFilterButton btnActionSearch = ViewBindings.findChildViewById(rootView, R.id.btn_action_search);
      if (btnActionSearch == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, R.id.status_bar_view);
      if (statusBarView == null) {
        break missingId;
      }

      // This lookup uses the platform ID android.R.id.title rather than an app ID, so the title
      // view in the layout must carry that framework ID.
      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, android.R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of any other type than LinearLayout fails
      // here after all children were found.
      return new TitleBarImageBtnBinding((LinearLayout) rootView, btnActionBack, btnActionSearch,
          statusBarView, title, toolBar);
    }
    // Only reached after a break; the package:type/entry resource name identifies which required
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
