/*
 * Wraps state_layout_empty: a FrameLayout root with a close button, an image and a message text.
 * bind checks btn_action_close, takes the root as emptyLayout, then checks iv_img and tv_message.
 * On the first missing child it throws, giving that id's name. inflate creates the tree and hands
 * its root to bind.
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

public final class StateLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterButton btnActionClose;

  /**
   * Same object as rootView; bind assigns the cast root here instead of looking up an id.
   */
  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvMessage;

  private StateLayoutEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterButton btnActionClose, @NonNull FrameLayout emptyLayout,
      @NonNull ImageView ivImg, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnActionClose = btnActionClose;
    this.emptyLayout = emptyLayout;
    this.ivImg = ivImg;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.state_layout_empty, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLayoutEmptyBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btn_action_close;
      ImageFilterButton btnActionClose = ViewBindings.findChildViewById(rootView, id);
      if (btnActionClose == null) {
        break missingId;
      }

      // findChildViewById skips the view it is called on, which is why the root is taken by a cast
      // rather than by id. A root of another type throws ClassCastException here.
      FrameLayout emptyLayout = (FrameLayout) rootView;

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

      return new StateLayoutEmptyBinding((FrameLayout) rootView, btnActionClose, emptyLayout, ivImg,
          tvMessage);
    }
    // Example: a tree with btn_action_close but without iv_img or tv_message reports iv_img, the
    // earlier of the two checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
