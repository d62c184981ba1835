/*
 * Gives typed access to the views of the fragment_settings_quality layout. These are two sets of
 * three FrameLayout rows and three RadioButtons, named Down and View, plus three TextViews and a
 * nested title bar binding. inflate builds the tree and hands its root to bind, and bind can also
 * be called on a tree inflated elsewhere. bind looks up all sixteen required children in a fixed
 * order and builds the binding only if every one is present. Otherwise it throws a
 * NullPointerException carrying the name of the first missing id.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

/**
 * Every reference is final and filled once through bind, so one instance stays tied to one
 * inflated tree.
 */
public final class FragmentSettingsQualityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Row containers of the Down set; each number from 1 to 3 also has a View row and a RadioButton
   * in each set, and all of them are bound independently.
   */
  @NonNull
  public final FrameLayout btnActionDownQuality1;

  @NonNull
  public final FrameLayout btnActionDownQuality2;

  @NonNull
  public final FrameLayout btnActionDownQuality3;

  @NonNull
  public final FrameLayout btnActionViewQuality1;

  @NonNull
  public final FrameLayout btnActionViewQuality2;

  @NonNull
  public final FrameLayout btnActionViewQuality3;

  /**
   * The RadioButtons are bound as separate fields, and nothing in this class groups them, so any
   * choice among them is handled outside this binding.
   */
  @NonNull
  public final RadioButton btnCheckDownQuality1;

  @NonNull
  public final RadioButton btnCheckDownQuality2;

  @NonNull
  public final RadioButton btnCheckDownQuality3;

  @NonNull
  public final RadioButton btnCheckViewQuality1;

  @NonNull
  public final RadioButton btnCheckViewQuality2;

  @NonNull
  public final RadioButton btnCheckViewQuality3;

  /**
   * Nested binding built from the child with id title_bar, while the main settings layout uses the
   * id titleBar.
   */
  @NonNull
  public final TitleBarCustomBinding titleBar;

  @NonNull
  public final TextView tvQuality11080;

  @NonNull
  public final TextView tvQuality1480;

  @NonNull
  public final TextView tvQuality1720;

  /**
   * Private, so an instance exists only once bind has found all sixteen views.
   */
  private FragmentSettingsQualityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout btnActionDownQuality1, @NonNull FrameLayout btnActionDownQuality2,
      @NonNull FrameLayout btnActionDownQuality3, @NonNull FrameLayout btnActionViewQuality1,
      @NonNull FrameLayout btnActionViewQuality2, @NonNull FrameLayout btnActionViewQuality3,
      @NonNull RadioButton btnCheckDownQuality1, @NonNull RadioButton btnCheckDownQuality2,
      @NonNull RadioButton btnCheckDownQuality3, @NonNull RadioButton btnCheckViewQuality1,
      @NonNull RadioButton btnCheckViewQuality2, @NonNull RadioButton btnCheckViewQuality3,
      @NonNull TitleBarCustomBinding titleBar, @NonNull TextView tvQuality11080,
      @NonNull TextView tvQuality1480, @NonNull TextView tvQuality1720) {
    this.rootView = rootView;
    this.btnActionDownQuality1 = btnActionDownQuality1;
    this.btnActionDownQuality2 = btnActionDownQuality2;
    this.btnActionDownQuality3 = btnActionDownQuality3;
    this.btnActionViewQuality1 = btnActionViewQuality1;
    this.btnActionViewQuality2 = btnActionViewQuality2;
    this.btnActionViewQuality3 = btnActionViewQuality3;
    this.btnCheckDownQuality1 = btnCheckDownQuality1;
    this.btnCheckDownQuality2 = btnCheckDownQuality2;
    this.btnCheckDownQuality3 = btnCheckDownQuality3;
    this.btnCheckViewQuality1 = btnCheckViewQuality1;
    this.btnCheckViewQuality2 = btnCheckViewQuality2;
    this.btnCheckViewQuality3 = btnCheckViewQuality3;
    this.titleBar = titleBar;
    this.tvQuality11080 = tvQuality11080;
    this.tvQuality1480 = tvQuality1480;
    this.tvQuality1720 = tvQuality1720;
  }

  /**
   * Returns the CoordinatorLayout that bind cast and stored, the same object passed to bind or
   * produced by inflate.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToRoot true it would return the parent, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_settings_quality, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a CoordinatorLayout containing the sixteen ids below; each
   * lookup runs ViewBindings.findChildViewById against rootView.
   */
  @NonNull
  public static FragmentSettingsQualityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup
    // and its id is reported below.
    int id;
    // Example: with every view present except btn_check_view_quality2, ten lookups succeed and the
    // eleventh sets id to R.id.btn_check_view_quality2 and breaks. The remaining five ids, from
    // btn_check_view_quality3 through tv_quality1_720, are never looked up.
    missingId: {
      id = R.id.btn_action_down_quality1;
      // Assigning the generic result to a FrameLayout inserts a cast, so a view with this id but
      // another class raises ClassCastException here.
      FrameLayout btnActionDownQuality1 = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDownQuality1 == null) {
        break missingId;
      }

      id = R.id.btn_action_down_quality2;
      FrameLayout btnActionDownQuality2 = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDownQuality2 == null) {
        break missingId;
      }

      id = R.id.btn_action_down_quality3;
      FrameLayout btnActionDownQuality3 = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDownQuality3 == null) {
        break missingId;
      }

      id = R.id.btn_action_view_quality1;
      FrameLayout btnActionViewQuality1 = ViewBindings.findChildViewById(rootView, id);
      if (btnActionViewQuality1 == null) {
        break missingId;
      }

      id = R.id.btn_action_view_quality2;
      FrameLayout btnActionViewQuality2 = ViewBindings.findChildViewById(rootView, id);
      if (btnActionViewQuality2 == null) {
        break missingId;
      }

      id = R.id.btn_action_view_quality3;
      FrameLayout btnActionViewQuality3 = ViewBindings.findChildViewById(rootView, id);
      if (btnActionViewQuality3 == null) {
        break missingId;
      }

      id = R.id.btn_check_down_quality1;
      RadioButton btnCheckDownQuality1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckDownQuality1 == null) {
        break missingId;
      }

      id = R.id.btn_check_down_quality2;
      RadioButton btnCheckDownQuality2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckDownQuality2 == null) {
        break missingId;
      }

      id = R.id.btn_check_down_quality3;
      RadioButton btnCheckDownQuality3 = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckDownQuality3 == null) {
        break missingId;
      }

      id = R.id.btn_check_view_quality1;
      RadioButton btnCheckViewQuality1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckViewQuality1 == null) {
        break missingId;
      }

      id = R.id.btn_check_view_quality2;
      RadioButton btnCheckViewQuality2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckViewQuality2 == null) {
        break missingId;
      }

      id = R.id.btn_check_view_quality3;
      RadioButton btnCheckViewQuality3 = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckViewQuality3 == null) {
        break missingId;
      }

      // Looked up as a plain View; the typed title bar fields come from the nested binding created
      // on the next line, once the null check has passed.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarCustomBinding binding_titleBar = TitleBarCustomBinding.bind(titleBar);

      id = R.id.tv_quality1_1080;
      TextView tvQuality11080 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality11080 == null) {
        break missingId;
      }

      id = R.id.tv_quality1_480;
      TextView tvQuality1480 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality1480 == null) {
        break missingId;
      }

      id = R.id.tv_quality1_720;
      TextView tvQuality1720 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality1720 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is cast last, so a root that is
      // not a CoordinatorLayout fails here even with every child present.
      return new FragmentSettingsQualityBinding((CoordinatorLayout) rootView, btnActionDownQuality1,
          btnActionDownQuality2, btnActionDownQuality3, btnActionViewQuality1,
          btnActionViewQuality2, btnActionViewQuality3, btnCheckDownQuality1, btnCheckDownQuality2,
          btnCheckDownQuality3, btnCheckViewQuality1, btnCheckViewQuality2, btnCheckViewQuality3,
          binding_titleBar, tvQuality11080, tvQuality1480, tvQuality1720);
    }
    // id still holds the value from the lookup that broke out, so getResourceName reports exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
