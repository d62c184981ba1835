/*
 * Binds the list_item_movie_filter layout, whose FrameLayout root contains one required TextView,
 * item_title. Callers either inflate the layout through one of the two inflate overloads or pass
 * an existing view to bind. Both paths end in bind, which checks for the child and wraps the root.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class ListItemMovieFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemTitle;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final FrameLayout itemViewParent;

  private ListItemMovieFilterBinding(@NonNull FrameLayout rootView, @NonNull TextView itemTitle,
      @NonNull FrameLayout itemViewParent) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.itemViewParent = itemViewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMovieFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMovieFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_movie_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMovieFilterBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // findChildViewById searches below the view it is given, so the root itself is taken by
      // casting. A root that is not a FrameLayout throws ClassCastException.
      FrameLayout itemViewParent = (FrameLayout) rootView;

      return new ListItemMovieFilterBinding((FrameLayout) rootView, itemTitle, itemViewParent);
    }
    // item_title is the only lookup in this method, so any message thrown from here names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
