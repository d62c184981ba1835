/*
 * Holds typed references to the views of the title_bar_custom layout: a back button, an edit
 * button, a status bar spacer, a title and a toolbar under a LinearLayout root. Both inflate
 * methods create the tree and call bind. bind looks up each required child in a fixed order and
 * builds the holder only when all five are found. The first missing child stops the search and
 * raises an exception naming it.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class TitleBarCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterButton btnActionBack;

  @NonNull
  public final Button btnActionEdit;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  private TitleBarCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterButton btnActionBack, @NonNull Button btnActionEdit,
      @NonNull View statusBarView, @NonNull TextView title, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.btnActionBack = btnActionBack;
    this.btnActionEdit = btnActionEdit;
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
  public static TitleBarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can produce matching layout params. The view
    // is attached separately below, and only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.title_bar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarCustomBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run back, edit, status bar, title, toolbar. id always holds the ID being
    // searched, so after a break it names the first absent child. For example, a missing edit
    // button leaves R.id.btn_action_edit, and the remaining three are never searched.
    missingId: {
      id = R.id.btn_action_back;
      ImageFilterButton btnActionBack = ViewBindings.findChildViewById(rootView, R.id.btn_action_back);
      if (btnActionBack == null) {
        break missingId;
      }

      id = R.id.btn_action_edit;
      Button btnActionEdit = ViewBindings.findChildViewById(rootView, R.id.btn_action_edit);
      if (btnActionEdit == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, R.id.status_bar_view);
      if (statusBarView == null) {
        break missingId;
      }

      // The title uses the platform's android.R.id.title, not an app ID, so the layout must give
      // its title view that framework ID for this lookup to succeed.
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

      // The root is cast, not searched, so a root that is not a LinearLayout fails here even when
      // every child was found.
      return new TitleBarCustomBinding((LinearLayout) rootView, btnActionBack, btnActionEdit,
          statusBarView, title, toolBar);
    }
    // Reached only through a break. getResourceName turns the stored ID into a package:type/entry
    // name, such as one ending in id/tool_bar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
