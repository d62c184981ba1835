/*
 * Holds typed references to the views of the state_layout_net_work layout: a close button, an
 * image and a message inside a FrameLayout root. Both inflate methods create the tree and hand it
 * to bind, which finds each required child by ID and builds the holder; bind also works on a tree
 * inflated elsewhere. The first missing child ends the search with an exception naming its
 * resource.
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

public final class StateLayoutNetWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterButton btnActionClose;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvMessage;

  private StateLayoutNetWorkBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterButton btnActionClose, @NonNull FrameLayout errorLayout,
      @NonNull ImageView ivImg, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnActionClose = btnActionClose;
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
  public static StateLayoutNetWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLayoutNetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater derive layout params from it while
    // leaving attachment to the check below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.state_layout_net_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLayoutNetWorkBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the ID of the first missing child; for
    // example, a missing image leaves R.id.iv_img and skips the message lookup.
    missingId: {
      id = R.id.btn_action_close;
      ImageFilterButton btnActionClose = ViewBindings.findChildViewById(rootView, R.id.btn_action_close);
      if (btnActionClose == null) {
        break missingId;
      }

      // No lookup is done for the error layout because it is the root view, so errorLayout and
      // getRoot() are one object. The cast requires a FrameLayout root.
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

      return new StateLayoutNetWorkBinding((FrameLayout) rootView, btnActionClose, errorLayout,
          ivImg, tvMessage);
    }
    // Reached only after a break; the resource name, in package:type/entry form, tells which
    // required view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
