/*
 * Holds typed references to the views of the state_layout_login layout, so callers can reach the
 * close button, login text, image and message without their own lookups. Both inflate methods
 * build the view tree and pass it to bind. bind can also be called directly on a tree that is
 * already inflated. The root must be a FrameLayout, and construction stops with an exception at
 * the first required child that is not found.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class StateLayoutLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterButton btnActionClose;

  @NonNull
  public final TextView btnActionLogin;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvMessage;

  private StateLayoutLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterButton btnActionClose, @NonNull TextView btnActionLogin,
      @NonNull FrameLayout errorLayout, @NonNull ImageView ivImg, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnActionClose = btnActionClose;
    this.btnActionLogin = btnActionLogin;
    this.errorLayout = errorLayout;
    this.ivImg = ivImg;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, so it is attached only below and only when asked. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.state_layout_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLayoutLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the ID of the first child
    // not found, and later children are never searched. For example, if the login button is
    // absent, id stays R.id.btn_action_login.
    missingId: {
      id = R.id.btn_action_close;
      ImageFilterButton btnActionClose = ViewBindings.findChildViewById(rootView, R.id.btn_action_close);
      if (btnActionClose == null) {
        break missingId;
      }

      id = R.id.btn_action_login;
      TextView btnActionLogin = ViewBindings.findChildViewById(rootView, R.id.btn_action_login);
      if (btnActionLogin == null) {
        break missingId;
      }

      // The error layout is not looked up: it is the root itself, so errorLayout and getRoot()
      // return the same object, and a root that is not a FrameLayout fails this cast.
      FrameLayout errorLayout = (FrameLayout) rootView;

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      return new StateLayoutLoginBinding((FrameLayout) rootView, btnActionClose, btnActionLogin,
          errorLayout, ivImg, tvMessage);
    }
    // Only reached through a break. The resource name, in package:type/entry form such as one
    // ending in id/tv_message, makes the failing view identifiable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
