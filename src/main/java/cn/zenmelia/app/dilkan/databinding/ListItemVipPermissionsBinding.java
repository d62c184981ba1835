/*
 * Holds the ImageFilterView and TextView of list_item_vip_permissions under its ConstraintLayout
 * root. Views come either from inflate or from an existing tree passed to bind. bind needs both
 * children and otherwise throws, naming the absent id.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class ListItemVipPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView itemImage;

  @NonNull
  public final TextView itemTitle;

  /**
   * Stores the references unchanged; bind makes sure none is null before calling it.
   */
  private ListItemVipPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView itemImage, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVipPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is detached and ready for a caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVipPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_vip_permissions, parent, false);
    if (attachToParent) {
      // Added after inflation so that the view handed to bind is the layout root, whether or not
      // it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVipPermissionsBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.item_image;
      ImageFilterView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // Reached only when item_image exists. If both children are absent, item_image is the one
      // reported.
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ListItemVipPermissionsBinding((ConstraintLayout) rootView, itemImage, itemTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
