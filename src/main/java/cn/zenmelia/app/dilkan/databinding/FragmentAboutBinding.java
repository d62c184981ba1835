/*
 * Binds R.layout.fragment_about under a CoordinatorLayout root. inflate creates the tree and
 * passes it to bind. bind checks ten children in a fixed order: four FrameLayout buttons,
 * item_value, the title_bar include, and four value TextViews. It wraps the include in its own
 * TitleBarCustomBinding and hands everything to the private constructor, so each field is non-null
 * once an instance exists.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout btnActionPrivacyCopyright;

  @NonNull
  public final FrameLayout btnActionPrivacySdk;

  @NonNull
  public final FrameLayout btnActionPrivacySecrecy;

  @NonNull
  public final FrameLayout btnActionPrivacyUse;

  @NonNull
  public final TextView itemValue;

  @NonNull
  public final TitleBarCustomBinding titleBar;

  @NonNull
  public final TextView txtPrivacyCopyrightValue;

  @NonNull
  public final TextView txtPrivacySdkValue;

  @NonNull
  public final TextView txtPrivacySecrecyValue;

  @NonNull
  public final TextView txtPrivacyUseValue;

  /**
   * Private: instances come only from bind, after every child has been found.
   */
  private FragmentAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout btnActionPrivacyCopyright, @NonNull FrameLayout btnActionPrivacySdk,
      @NonNull FrameLayout btnActionPrivacySecrecy, @NonNull FrameLayout btnActionPrivacyUse,
      @NonNull TextView itemValue, @NonNull TitleBarCustomBinding titleBar,
      @NonNull TextView txtPrivacyCopyrightValue, @NonNull TextView txtPrivacySdkValue,
      @NonNull TextView txtPrivacySecrecyValue, @NonNull TextView txtPrivacyUseValue) {
    this.rootView = rootView;
    this.btnActionPrivacyCopyright = btnActionPrivacyCopyright;
    this.btnActionPrivacySdk = btnActionPrivacySdk;
    this.btnActionPrivacySecrecy = btnActionPrivacySecrecy;
    this.btnActionPrivacyUse = btnActionPrivacyUse;
    this.itemValue = itemValue;
    this.titleBar = titleBar;
    this.txtPrivacyCopyrightValue = txtPrivacyCopyrightValue;
    this.txtPrivacySdkValue = txtPrivacySdkValue;
    this.txtPrivacySecrecyValue = txtPrivacySecrecyValue;
    this.txtPrivacyUseValue = txtPrivacyUseValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that container, and it
    // returns the root itself. The optional addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in this order. If the three earlier buttons exist but btn_action_privacy_use
      // does not, id holds R.id.btn_action_privacy_use when the break is taken, and later ids such
      // as item_value are never tried.
      id = R.id.btn_action_privacy_copyright;
      FrameLayout btnActionPrivacyCopyright = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrivacyCopyright == null) {
        break missingId;
      }

      id = R.id.btn_action_privacy_sdk;
      FrameLayout btnActionPrivacySdk = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrivacySdk == null) {
        break missingId;
      }

      id = R.id.btn_action_privacy_secrecy;
      FrameLayout btnActionPrivacySecrecy = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrivacySecrecy == null) {
        break missingId;
      }

      id = R.id.btn_action_privacy_use;
      FrameLayout btnActionPrivacyUse = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrivacyUse == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because only its presence is checked here. Its typed children
      // are resolved by TitleBarCustomBinding.bind on the next step.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound before the remaining TextViews are checked. An exception from this
      // call is not caught, so it leaves bind directly, without the missing-id message, and no
      // later lookups run.
      TitleBarCustomBinding binding_titleBar = TitleBarCustomBinding.bind(titleBar);

      id = R.id.txt_privacy_copyright_value;
      TextView txtPrivacyCopyrightValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyCopyrightValue == null) {
        break missingId;
      }

      id = R.id.txt_privacy_sdk_value;
      TextView txtPrivacySdkValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacySdkValue == null) {
        break missingId;
      }

      id = R.id.txt_privacy_secrecy_value;
      TextView txtPrivacySecrecyValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacySecrecyValue == null) {
        break missingId;
      }

      id = R.id.txt_privacy_use_value;
      TextView txtPrivacyUseValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyUseValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentAboutBinding((CoordinatorLayout) rootView, btnActionPrivacyCopyright,
          btnActionPrivacySdk, btnActionPrivacySecrecy, btnActionPrivacyUse, itemValue,
          binding_titleBar, txtPrivacyCopyrightValue, txtPrivacySdkValue, txtPrivacySecrecyValue,
          txtPrivacyUseValue);
    }
    // Only reached through a break; getResourceName turns the failing id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
