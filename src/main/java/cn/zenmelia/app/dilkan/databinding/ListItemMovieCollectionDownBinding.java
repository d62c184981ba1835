/*
 * Holds typed references to the views of the list_item_movie_collection_down layout: a FrameLayout
 * root with an ImageFilterView and two TextViews. The inflate overloads create the view tree and
 * hand its root to bind. bind looks up each required child by id and either builds the holder or
 * throws, naming the absent id. An instance keeps the references it was given and never searches
 * the tree again.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class ListItemMovieCollectionDownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView itemDownState;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemTitle;

  /**
   * Refers to the same object as rootView, because bind casts the root into this field instead of
   * searching for an id.
   */
  @NonNull
  public final FrameLayout itemViewParent;

  private ListItemMovieCollectionDownBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterView itemDownState, @NonNull TextView itemPrice,
      @NonNull TextView itemTitle, @NonNull FrameLayout itemViewParent) {
    this.rootView = rootView;
    this.itemDownState = itemDownState;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
    this.itemViewParent = itemViewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMovieCollectionDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMovieCollectionDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Adding happens below, and only when asked.
    View root = inflater.inflate(R.layout.list_item_movie_collection_down, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMovieCollectionDownBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.item_down_state;
      ImageFilterView itemDownState = ViewBindings.findChildViewById(rootView, id);
      if (itemDownState == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a FrameLayout fails
      // here with a ClassCastException.
      FrameLayout itemViewParent = (FrameLayout) rootView;

      return new ListItemMovieCollectionDownBinding((FrameLayout) rootView, itemDownState,
          itemPrice, itemTitle, itemViewParent);
    }
    // id still holds the value of the lookup that failed. For example, if both item_price and
    // item_title are absent, the checks stop at item_price and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
