/*
 * Holds the views of list_item_top_nav: a ConstraintLayout root, an ImageFilterView and a
 * TextView. bind validates item_image, takes the root as itemParentView, then validates
 * item_title. The inflate overloads only produce a root and pass it to bind.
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

public final class ListItemTopNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView itemImage;

  /**
   * Another reference to rootView. bind fills it with the cast root, not with a child lookup.
   */
  @NonNull
  public final ConstraintLayout itemParentView;

  @NonNull
  public final TextView itemTitle;

  private ListItemTopNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView itemImage, @NonNull ConstraintLayout itemParentView,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemParentView = itemParentView;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTopNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTopNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root, which bind
    // expects; with true, the parent would come back instead.
    View root = inflater.inflate(R.layout.list_item_top_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTopNavBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.item_image;
      ImageFilterView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A wrong root type therefore throws
      // ClassCastException after item_image is found but before item_title is checked.
      ConstraintLayout itemParentView = (ConstraintLayout) rootView;

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ListItemTopNavBinding((ConstraintLayout) rootView, itemImage, itemParentView,
          itemTitle);
    }
    // Example: a root that has item_image but lacks item_title leaves id at R.id.item_title, and
    // that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
