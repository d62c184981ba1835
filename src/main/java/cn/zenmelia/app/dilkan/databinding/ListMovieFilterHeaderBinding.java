/*
 * Binds list_movie_filter_header, a LinearLayout root holding four RecyclerViews. bind finds
 * recyclerFilter1 through recyclerFilter4 in that order, stops at the first one absent and throws
 * a NullPointerException naming it. Otherwise it packs the root and all four lists into the
 * holder. Both inflate overloads end in bind, so views from either path pass the same checks.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class ListMovieFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four lists differ only by number; bind matches each field to the id with the same suffix.
   */
  @NonNull
  public final RecyclerView recyclerFilter1;

  @NonNull
  public final RecyclerView recyclerFilter2;

  @NonNull
  public final RecyclerView recyclerFilter3;

  @NonNull
  public final RecyclerView recyclerFilter4;

  private ListMovieFilterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerFilter1, @NonNull RecyclerView recyclerFilter2,
      @NonNull RecyclerView recyclerFilter3, @NonNull RecyclerView recyclerFilter4) {
    this.rootView = rootView;
    this.recyclerFilter1 = recyclerFilter1;
    this.recyclerFilter2 = recyclerFilter2;
    this.recyclerFilter3 = recyclerFilter3;
    this.recyclerFilter4 = recyclerFilter4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMovieFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMovieFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the LinearLayout root itself. With true, the
    // returned view would be parent, and the cast in bind would act on the wrong object.
    View root = inflater.inflate(R.layout.list_movie_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMovieFilterHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required child that is missing.
    int id;
    // Each failed check breaks out before the next id is assigned, so id records where the checks
    // stopped. For example, a missing recyclerFilter3 means recyclerFilter1 and recyclerFilter2
    // were found.
    missingId: {
      id = R.id.recyclerFilter1;
      RecyclerView recyclerFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter1 == null) {
        break missingId;
      }

      id = R.id.recyclerFilter2;
      RecyclerView recyclerFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter2 == null) {
        break missingId;
      }

      id = R.id.recyclerFilter3;
      RecyclerView recyclerFilter3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter3 == null) {
        break missingId;
      }

      id = R.id.recyclerFilter4;
      RecyclerView recyclerFilter4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter4 == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the given view has another type.
      return new ListMovieFilterHeaderBinding((LinearLayout) rootView, recyclerFilter1,
          recyclerFilter2, recyclerFilter3, recyclerFilter4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
