/*
 * Wraps the activity_user_info layout under a CoordinatorLayout root: inflate builds the tree,
 * then bind looks up six children by id in a fixed order. Five are kept as views and the title bar
 * is kept as a nested TitleBarCustomBinding. Fields are final and set once by the private
 * constructor, which only bind calls. bind either returns a binding whose looked-up views are all
 * non-null or throws, naming the first missing id.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout btnActionChangeImage;

  @NonNull
  public final FrameLayout btnActionChangeName;

  @NonNull
  public final ImageFilterButton btnActionUserEdit;

  @NonNull
  public final ImageFilterView imgUserIcon;

  @NonNull
  public final TitleBarCustomBinding titleBar;

  @NonNull
  public final TextView txtUserNameValue;

  private ActivityUserInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout btnActionChangeImage,
      @NonNull FrameLayout btnActionChangeName, @NonNull ImageFilterButton btnActionUserEdit,
      @NonNull ImageFilterView imgUserIcon, @NonNull TitleBarCustomBinding titleBar,
      @NonNull TextView txtUserNameValue) {
    this.rootView = rootView;
    this.btnActionChangeImage = btnActionChangeImage;
    this.btnActionChangeName = btnActionChangeName;
    this.btnActionUserEdit = btnActionUserEdit;
    this.imgUserIcon = imgUserIcon;
    this.titleBar = titleBar;
    this.txtUserNameValue = txtUserNameValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attach false takes layout params from parent while returning the
    // layout root itself, which bind requires. The manual addView means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_action_change_image;
      ConstraintLayout btnActionChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (btnActionChangeImage == null) {
        break missingId;
      }

      id = R.id.btn_action_change_name;
      FrameLayout btnActionChangeName = ViewBindings.findChildViewById(rootView, id);
      if (btnActionChangeName == null) {
        break missingId;
      }

      id = R.id.btn_action_user_edit;
      ImageFilterButton btnActionUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnActionUserEdit == null) {
        break missingId;
      }

      id = R.id.img_user_icon;
      ImageFilterView imgUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because only TitleBarCustomBinding.bind needs it; that nested
      // binding, not the view, becomes the titleBar field.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarCustomBinding binding_titleBar = TitleBarCustomBinding.bind(titleBar);

      id = R.id.txt_user_name_value;
      TextView txtUserNameValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNameValue == null) {
        break missingId;
      }

      // Reached only after all six checks pass; a root that is not a CoordinatorLayout would fail
      // at this cast.
      return new ActivityUserInfoBinding((CoordinatorLayout) rootView, btnActionChangeImage,
          btnActionChangeName, btnActionUserEdit, imgUserIcon, binding_titleBar, txtUserNameValue);
    }
    // Example: with the first four views present but no title_bar, id holds R.id.title_bar when
    // the block is left, so the message names it and txt_user_name_value is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
