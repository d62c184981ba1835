/*
 * Maps the activity_login layout to typed fields for its phone inputs, check box, buttons, title
 * bar and privacy text view. inflate creates the detached tree, attaches it if asked, and defers
 * to bind. bind looks up seven required children by ID; the title bar is wrapped in
 * TitleBarCustomBinding as soon as it is found, before the privacy text view is checked. If any
 * child is missing, bind throws a NullPointerException naming the first gap.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Layout root, cast to CoordinatorLayout in bind and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnActionLogin;

  @NonNull
  public final Button btnActionLoginCode;

  @NonNull
  public final CheckBox btnCheckView;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final EditText editTextPhoneCode;

  /**
   * Nested binding for the title bar, whose own views are reached through it.
   */
  @NonNull
  public final TitleBarCustomBinding titleBar;

  @NonNull
  public final TextView txtPrivacyContent;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnActionLogin,
      @NonNull Button btnActionLoginCode, @NonNull CheckBox btnCheckView,
      @NonNull EditText editTextPhone, @NonNull EditText editTextPhoneCode,
      @NonNull TitleBarCustomBinding titleBar, @NonNull TextView txtPrivacyContent) {
    this.rootView = rootView;
    this.btnActionLogin = btnActionLogin;
    this.btnActionLoginCode = btnActionLoginCode;
    this.btnCheckView = btnCheckView;
    this.editTextPhone = editTextPhone;
    this.editTextPhoneCode = editTextPhoneCode;
    this.titleBar = titleBar;
    this.txtPrivacyContent = txtPrivacyContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a supplied parent only shapes layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Shared failure exit: a break leaves with id set to the view that was not found.
    missingId: {
      id = R.id.btn_action_login;
      Button btnActionLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnActionLogin == null) {
        break missingId;
      }

      id = R.id.btn_action_login_code;
      Button btnActionLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (btnActionLoginCode == null) {
        break missingId;
      }

      id = R.id.btn_check_view;
      CheckBox btnCheckView = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckView == null) {
        break missingId;
      }

      id = R.id.editText_phone;
      EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.editText_phone_code;
      EditText editTextPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneCode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the txt_privacy_content check, so if that view is missing, this title bar
      // binding is built and then dropped when the exception is thrown.
      TitleBarCustomBinding binding_titleBar = TitleBarCustomBinding.bind(titleBar);

      id = R.id.txt_privacy_content;
      TextView txtPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyContent == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root or it throws ClassCastException.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, btnActionLogin,
          btnActionLoginCode, btnCheckView, editTextPhone, editTextPhoneCode, binding_titleBar,
          txtPrivacyContent);
    }
    // Only reached by a break; the numeric id becomes a package:id/entry name for the message, for
    // example the entry txt_privacy_content when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
