/*
 * Binds the user ID screen: inflate builds the tree from R.layout.fragment_user_id, and bind looks
 * up five child views plus a title bar and stores them as final typed fields. The title bar view
 * is wrapped by TitleBarCustomBinding.bind, so it is exposed as a nested binding rather than as a
 * raw View. A missing required view makes bind throw instead of returning a partial binding.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class FragmentUserIdBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout btnActionBindPhone;

  @NonNull
  public final Button btnActionQuit;

  @NonNull
  public final FrameLayout btnActionUserId;

  /**
   * A nested binding object, not a View, built in bind from the view with ID title_bar.
   */
  @NonNull
  public final TitleBarCustomBinding titleBar;

  @NonNull
  public final TextView txtPhoneValue;

  @NonNull
  public final TextView txtUserValue;

  private FragmentUserIdBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout btnActionBindPhone, @NonNull Button btnActionQuit,
      @NonNull FrameLayout btnActionUserId, @NonNull TitleBarCustomBinding titleBar,
      @NonNull TextView txtPhoneValue, @NonNull TextView txtUserValue) {
    this.rootView = rootView;
    this.btnActionBindPhone = btnActionBindPhone;
    this.btnActionQuit = btnActionQuit;
    this.btnActionUserId = btnActionUserId;
    this.titleBar = titleBar;
    this.txtPhoneValue = txtPhoneValue;
    this.txtUserValue = txtUserValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root and not the parent;
    // attaching happens below.
    View root = inflater.inflate(R.layout.fragment_user_id, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends any failed lookup past the return; id keeps the ID of the lookup
    // that failed.
    missingId: {
      id = R.id.btn_action_bind_phone;
      FrameLayout btnActionBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnActionBindPhone == null) {
        break missingId;
      }

      id = R.id.btn_action_quit;
      Button btnActionQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnActionQuit == null) {
        break missingId;
      }

      id = R.id.btn_action_user_id;
      FrameLayout btnActionUserId = ViewBindings.findChildViewById(rootView, id);
      if (btnActionUserId == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View because the typed access to its contents comes from the nested
      // binding created next.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This runs before the phone and user value lookups, so any failure inside the nested bind
      // surfaces before those views are checked.
      TitleBarCustomBinding binding_titleBar = TitleBarCustomBinding.bind(titleBar);

      id = R.id.txt_phone_value;
      TextView txtPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneValue == null) {
        break missingId;
      }

      id = R.id.txt_user_value;
      TextView txtUserValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUserValue == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new FragmentUserIdBinding((CoordinatorLayout) rootView, btnActionBindPhone,
          btnActionQuit, btnActionUserId, binding_titleBar, txtPhoneValue, txtUserValue);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
