/*
 * Wraps the list_item_post_image layout: a ConstraintLayout root holding a delete button, an image
 * and a CardView for progress. inflate creates the tree, optionally attaches it, then defers to
 * bind. bind resolves the three children in a fixed order and throws on the first one absent. No
 * field here aliases the root.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class ListItemPostImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterButton itemActionDelete;

  @NonNull
  public final ImageFilterView itemImage;

  @NonNull
  public final CardView itemProgress;

  /**
   * Private, so that instances come only from bind, after every child has been found.
   */
  private ListItemPostImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterButton itemActionDelete, @NonNull ImageFilterView itemImage,
      @NonNull CardView itemProgress) {
    this.rootView = rootView;
    this.itemActionDelete = itemActionDelete;
    this.itemImage = itemImage;
    this.itemProgress = itemProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. With true, inflate would
    // return the parent rather than the layout root, and bind would receive the wrong view.
    // Attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.list_item_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPostImageBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required child that is missing.
    int id;
    // Lookups run item_action_delete, item_image, item_progress; the first null decides the id in
    // the exception.
    missingId: {
      id = R.id.item_action_delete;
      ImageFilterButton itemActionDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemActionDelete == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageFilterView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_progress;
      CardView itemProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemProgress == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the given view has another type,
      // before any instance is made.
      return new ListItemPostImageBinding((ConstraintLayout) rootView, itemActionDelete, itemImage,
          itemProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
