/*
 * Connects the views of the fragment_settings layout to typed fields, so callers reach them
 * without looking them up. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * finds each required child by id and wraps the title bar child in its own TitleBarCustomBinding.
 * Only then does it build the instance. A missing child stops the build with a
 * NullPointerException naming that child's resource. Every field is final and set once in the
 * private constructor, so a binding keeps referring to the view tree it was built from.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.widget.ToggleButton;

/**
 * Holds one final reference for each required view of the layout, plus the root; instances come
 * only from bind, because the constructor is private.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is kept private and returned through getRoot, which satisfies
   * ViewBinding with the narrower CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout btnActionAboutMe;

  @NonNull
  public final FrameLayout btnActionClearCache;

  @NonNull
  public final ToggleButton btnActionDarkSwitch;

  @NonNull
  public final Button btnActionLogin;

  @NonNull
  public final ToggleButton btnActionMobileSwitch;

  @NonNull
  public final FrameLayout btnActionMovieHd;

  @NonNull
  public final Button btnActionQuit;

  @NonNull
  public final ImageFilterButton btnActionUserEdit;

  @NonNull
  public final FrameLayout btnActionUserInf;

  @NonNull
  public final ImageFilterView imgUserIcon;

  @NonNull
  public final ImageView imgUserType;

  /**
   * This is a nested binding over the title bar child rather than a view, so the title bar's own
   * views are reached through this object.
   */
  @NonNull
  public final TitleBarCustomBinding titleBar;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtCacheValue;

  @NonNull
  public final TextView txtMovieQualityValue;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserType;

  /**
   * Only bind calls this, after each argument has been checked for null, so the NonNull marks hold
   * for every instance.
   */
  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout btnActionAboutMe, @NonNull FrameLayout btnActionClearCache,
      @NonNull ToggleButton btnActionDarkSwitch, @NonNull Button btnActionLogin,
      @NonNull ToggleButton btnActionMobileSwitch, @NonNull FrameLayout btnActionMovieHd,
      @NonNull Button btnActionQuit, @NonNull ImageFilterButton btnActionUserEdit,
      @NonNull FrameLayout btnActionUserInf, @NonNull ImageFilterView imgUserIcon,
      @NonNull ImageView imgUserType, @NonNull TitleBarCustomBinding titleBar,
      @NonNull TextView txtAppVersion, @NonNull TextView txtCacheValue,
      @NonNull TextView txtMovieQualityValue, @NonNull TextView txtUserName,
      @NonNull TextView txtUserType) {
    this.rootView = rootView;
    this.btnActionAboutMe = btnActionAboutMe;
    this.btnActionClearCache = btnActionClearCache;
    this.btnActionDarkSwitch = btnActionDarkSwitch;
    this.btnActionLogin = btnActionLogin;
    this.btnActionMobileSwitch = btnActionMobileSwitch;
    this.btnActionMovieHd = btnActionMovieHd;
    this.btnActionQuit = btnActionQuit;
    this.btnActionUserEdit = btnActionUserEdit;
    this.btnActionUserInf = btnActionUserInf;
    this.imgUserIcon = imgUserIcon;
    this.imgUserType = imgUserType;
    this.titleBar = titleBar;
    this.txtAppVersion = txtAppVersion;
    this.txtCacheValue = txtCacheValue;
    this.txtMovieQualityValue = txtMovieQualityValue;
    this.txtUserName = txtUserName;
    this.txtUserType = txtUserType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller then has to add getRoot
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root and not the parent;
    // passing parent still lets the inflater build layout params that match it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree without inflating anything; rootView must be a
   * CoordinatorLayout that contains every id checked below, each found through
   * ViewBindings.findChildViewById.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup
    // and its id is reported below.
    int id;
    // Example: if the layout lacks btn_action_login, the fourth lookup returns null and the break
    // leaves the block with id still set to R.id.btn_action_login. The message after the block
    // names that resource, and the later lookups never run.
    missingId: {
      id = R.id.btn_action_about_me;
      // The generic result is cast to the local's declared type at assignment, so a view that has
      // the right id but a different class fails with ClassCastException, not with the
      // missing-view message.
      FrameLayout btnActionAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (btnActionAboutMe == null) {
        break missingId;
      }

      id = R.id.btn_action_clear_cache;
      FrameLayout btnActionClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnActionClearCache == null) {
        break missingId;
      }

      id = R.id.btn_action_dark_switch;
      ToggleButton btnActionDarkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDarkSwitch == null) {
        break missingId;
      }

      id = R.id.btn_action_login;
      Button btnActionLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnActionLogin == null) {
        break missingId;
      }

      id = R.id.btn_action_mobile_switch;
      ToggleButton btnActionMobileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnActionMobileSwitch == null) {
        break missingId;
      }

      id = R.id.btn_action_movie_hd;
      FrameLayout btnActionMovieHd = ViewBindings.findChildViewById(rootView, id);
      if (btnActionMovieHd == null) {
        break missingId;
      }

      id = R.id.btn_action_quit;
      Button btnActionQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnActionQuit == null) {
        break missingId;
      }

      id = R.id.btn_action_user_edit;
      ImageFilterButton btnActionUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnActionUserEdit == null) {
        break missingId;
      }

      id = R.id.btn_action_user_inf;
      FrameLayout btnActionUserInf = ViewBindings.findChildViewById(rootView, id);
      if (btnActionUserInf == null) {
        break missingId;
      }

      id = R.id.img_user_icon;
      ImageFilterView imgUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.img_user_type;
      ImageView imgUserType = ViewBindings.findChildViewById(rootView, id);
      if (imgUserType == null) {
        break missingId;
      }

      // Fetched as a plain View under the id titleBar; its typed children come from the nested
      // binding built next, and only after this null check passes.
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarCustomBinding binding_titleBar = TitleBarCustomBinding.bind(titleBar);

      id = R.id.txt_app_version;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txt_cache_value;
      TextView txtCacheValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCacheValue == null) {
        break missingId;
      }

      id = R.id.txt_movie_quality_value;
      TextView txtMovieQualityValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMovieQualityValue == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_user_type;
      TextView txtUserType = ViewBindings.findChildViewById(rootView, id);
      if (txtUserType == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast of rootView to CoordinatorLayout happens
      // here, after all child lookups.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, btnActionAboutMe,
          btnActionClearCache, btnActionDarkSwitch, btnActionLogin, btnActionMobileSwitch,
          btnActionMovieHd, btnActionQuit, btnActionUserEdit, btnActionUserInf, imgUserIcon,
          imgUserType, binding_titleBar, txtAppVersion, txtCacheValue, txtMovieQualityValue,
          txtUserName, txtUserType);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
