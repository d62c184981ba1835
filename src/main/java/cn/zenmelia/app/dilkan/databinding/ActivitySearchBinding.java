/*
 * Gives typed access to R.layout.activity_search: a CoordinatorLayout root holding a back button,
 * a text input field and its input layout, a status bar view and a toolbar. inflate delegates to
 * bind, which checks the five required children in a fixed order. bind throws a
 * NullPointerException naming the first absent ID, so any binding it returns has every field set.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageFilterButton btnActionBack;

  @NonNull
  public final TextInputEditText evSearch;

  /**
   * Looked up separately from evSearch by its own ID; the code does not check that one view lies
   * inside the other.
   */
  @NonNull
  public final TextInputLayout lvInputSearch;

  /**
   * Typed as plain View; the only requirement is that a view with this ID exists.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final Toolbar toolBar;

  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageFilterButton btnActionBack, @NonNull TextInputEditText evSearch,
      @NonNull TextInputLayout lvInputSearch, @NonNull View statusBarView,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.btnActionBack = btnActionBack;
    this.evSearch = evSearch;
    this.lvInputSearch = lvInputSearch;
    this.statusBarView = statusBarView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent-derived LayoutParams and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so the throw below can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.btn_action_back;
      ImageFilterButton btnActionBack = ViewBindings.findChildViewById(rootView, id);
      if (btnActionBack == null) {
        break missingId;
      }

      id = R.id.ev_search;
      TextInputEditText evSearch = ViewBindings.findChildViewById(rootView, id);
      if (evSearch == null) {
        break missingId;
      }

      id = R.id.lv_input_search;
      TextInputLayout lvInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (lvInputSearch == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root cast happens last, so a
      // root of the wrong type fails with ClassCastException instead of the missing-view message.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, btnActionBack, evSearch,
          lvInputSearch, statusBarView, toolBar);
    }
    // getResourceName turns the int ID into a readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
