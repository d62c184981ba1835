/*
 * Binds R.layout.fragment_home_header, a LinearLayout holding two AutoScrollRecyclerView sliders
 * and a plain RecyclerView for top navigation. inflate builds the tree and bind resolves the three
 * children in order, failing on the first absent id. An instance therefore always carries all
 * three lists.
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
import cn.zenmelia.app.dilkan.widget.AutoScrollRecyclerView;

public final class FragmentHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoScrollRecyclerView recyclerViewSlider1;

  @NonNull
  public final AutoScrollRecyclerView recyclerViewSlider2;

  @NonNull
  public final RecyclerView recyclerViewTopNav;

  private FragmentHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AutoScrollRecyclerView recyclerViewSlider1,
      @NonNull AutoScrollRecyclerView recyclerViewSlider2,
      @NonNull RecyclerView recyclerViewTopNav) {
    this.rootView = rootView;
    this.recyclerViewSlider1 = recyclerViewSlider1;
    this.recyclerViewSlider2 = recyclerViewSlider2;
    this.recyclerViewTopNav = recyclerViewTopNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root itself; attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.recyclerViewSlider1;
      // The view under recyclerViewSlider1 must be an AutoScrollRecyclerView. A plain RecyclerView
      // with that id throws ClassCastException here, because the assignment casts the generic
      // result.
      AutoScrollRecyclerView recyclerViewSlider1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSlider1 == null) {
        break missingId;
      }

      id = R.id.recyclerViewSlider2;
      AutoScrollRecyclerView recyclerViewSlider2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSlider2 == null) {
        break missingId;
      }

      // A slider subtype with this id is also accepted, since the field only requires
      // RecyclerView.
      id = R.id.recyclerViewTopNav;
      RecyclerView recyclerViewTopNav = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopNav == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and otherwise throws ClassCastException.
      return new FragmentHomeHeaderBinding((LinearLayout) rootView, recyclerViewSlider1,
          recyclerViewSlider2, recyclerViewTopNav);
    }
    // If only recyclerViewTopNav is absent, the message ends with a name of the form
    // package:id/recyclerViewTopNav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
