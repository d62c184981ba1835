/*
 * Binds the account logoff screen: inflate builds the tree from R.layout.fragment_user_logoff, and
 * bind looks up five child views plus a title bar and stores them as final typed fields. The title
 * bar view is wrapped by TitleBarCustomBinding.bind and kept as a nested binding. The state layout
 * is the app's own StateLayout widget, which is found by ID like the platform views. If any lookup
 * finds nothing, bind throws an exception naming the missing resource.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

public final class FragmentUserLogoffBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final Button btnActionQuit;

  /**
   * Typed as the app's StateLayout widget; bind only checks that a view with this ID exists below
   * the root.
   */
  @NonNull
  public final StateLayout stateLayout;

  /**
   * A nested binding built from the title_bar view, not the view itself.
   */
  @NonNull
  public final TitleBarCustomBinding titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPriceValue;

  private FragmentUserLogoffBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomPanel, @NonNull Button btnActionQuit,
      @NonNull StateLayout stateLayout, @NonNull TitleBarCustomBinding titleBar,
      @NonNull TextView tvContent, @NonNull TextView tvPriceValue) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.btnActionQuit = btnActionQuit;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvPriceValue = tvPriceValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent, so bind gets the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_user_logoff, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLogoffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup, the break skips the constructor call, and id still names the view that was
    // not found.
    missingId: {
      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btn_action_quit;
      Button btnActionQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnActionQuit == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before tv_content and tv_price_value are checked, so its own failures
      // come first.
      TitleBarCustomBinding binding_titleBar = TitleBarCustomBinding.bind(titleBar);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; another root type throws
      // ClassCastException here.
      return new FragmentUserLogoffBinding((CoordinatorLayout) rootView, bottomPanel, btnActionQuit,
          stateLayout, binding_titleBar, tvContent, tvPriceValue);
    }
    // The numeric ID is resolved to its resource name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
