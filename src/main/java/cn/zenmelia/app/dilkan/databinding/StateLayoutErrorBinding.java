/*
 * Holds the views of state_layout_error: a FrameLayout root with a close button, an image, a
 * message text and a refresh text. The lookups run btn_action_close, iv_img, tv_message,
 * tv_refresh, with the root cast into errorLayout after the first one. Any absent child stops
 * bind, and its resource name is put into a NullPointerException. inflate supplies the root and,
 * if asked, attaches it first.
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

public final class StateLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterButton btnActionClose;

  /**
   * Points to the root, the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Private, so bind is the only route to an instance, and bind calls this only after all four
   * lookups succeed.
   */
  private StateLayoutErrorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterButton btnActionClose, @NonNull FrameLayout errorLayout,
      @NonNull ImageView ivImg, @NonNull TextView tvMessage, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.btnActionClose = btnActionClose;
    this.errorLayout = errorLayout;
    this.ivImg = ivImg;
    this.tvMessage = tvMessage;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so it is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.state_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLayoutErrorBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_action_close;
      ImageFilterButton btnActionClose = ViewBindings.findChildViewById(rootView, id);
      if (btnActionClose == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after btn_action_close
      // has been found.
      FrameLayout errorLayout = (FrameLayout) rootView;

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Last check; reaching it means the other three children exist.
      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new StateLayoutErrorBinding((FrameLayout) rootView, btnActionClose, errorLayout, ivImg,
          tvMessage, tvRefresh);
    }
    // Every break follows an assignment to id, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
