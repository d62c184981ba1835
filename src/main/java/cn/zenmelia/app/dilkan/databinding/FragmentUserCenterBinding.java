/*
 * Holds typed references to twenty-two child views of the user center layout, so fragment code can
 * reach them without calling findViewById itself. The two inflate methods build the view tree from
 * R.layout.fragment_user_center and pass it to bind. bind can also be called on its own for a tree
 * inflated elsewhere. It looks up each view by ID, checks it is non-null, and passes all of them
 * with the root to the private constructor. Every field is final and set once, so a binding stays
 * tied to the one view tree it was built from.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

import com.youth.banner.Banner;

public final class FragmentUserCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its ConstraintLayout type comes from the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final FrameLayout btnActionComment;

  @NonNull
  public final FrameLayout btnActionDownloaded;

  @NonNull
  public final FrameLayout btnActionEvaluation;

  @NonNull
  public final TextView btnActionHistoryMore;

  @NonNull
  public final FrameLayout btnActionLanguage;

  @NonNull
  public final FrameLayout btnActionLiked;

  @NonNull
  public final Button btnActionLogin;

  @NonNull
  public final ImageFilterButton btnActionNotify;

  @NonNull
  public final FrameLayout btnActionPayed;

  @NonNull
  public final ImageFilterButton btnActionSettings;

  @NonNull
  public final FrameLayout btnActionUserPayed;

  @NonNull
  public final LinearLayout centerPanel;

  /**
   * Typed as a Banner from the com.youth.banner library, not as an image view, so this field must
   * be driven through that widget's API.
   */
  @NonNull
  public final Banner imgUserElan;

  @NonNull
  public final ImageFilterView imgUserIcon;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final RecyclerView recyclerHistory;

  /**
   * A plain View; bind only checks that it exists and does not require any subclass.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserType;

  private FragmentUserCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomPanel, @NonNull FrameLayout btnActionComment,
      @NonNull FrameLayout btnActionDownloaded, @NonNull FrameLayout btnActionEvaluation,
      @NonNull TextView btnActionHistoryMore, @NonNull FrameLayout btnActionLanguage,
      @NonNull FrameLayout btnActionLiked, @NonNull Button btnActionLogin,
      @NonNull ImageFilterButton btnActionNotify, @NonNull FrameLayout btnActionPayed,
      @NonNull ImageFilterButton btnActionSettings, @NonNull FrameLayout btnActionUserPayed,
      @NonNull LinearLayout centerPanel, @NonNull Banner imgUserElan,
      @NonNull ImageFilterView imgUserIcon, @NonNull ImageView imgUserType,
      @NonNull RecyclerView recyclerHistory, @NonNull View statusBarView,
      @NonNull LinearLayout topPanel, @NonNull TextView txtUserId, @NonNull TextView txtUserName,
      @NonNull TextView txtUserType) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.btnActionComment = btnActionComment;
    this.btnActionDownloaded = btnActionDownloaded;
    this.btnActionEvaluation = btnActionEvaluation;
    this.btnActionHistoryMore = btnActionHistoryMore;
    this.btnActionLanguage = btnActionLanguage;
    this.btnActionLiked = btnActionLiked;
    this.btnActionLogin = btnActionLogin;
    this.btnActionNotify = btnActionNotify;
    this.btnActionPayed = btnActionPayed;
    this.btnActionSettings = btnActionSettings;
    this.btnActionUserPayed = btnActionUserPayed;
    this.centerPanel = centerPanel;
    this.imgUserElan = imgUserElan;
    this.imgUserIcon = imgUserIcon;
    this.imgUserType = imgUserType;
    this.recyclerHistory = recyclerHistory;
    this.statusBarView = statusBarView;
    this.topPanel = topPanel;
    this.txtUserId = txtUserId;
    this.txtUserName = txtUserName;
    this.txtUserType = txtUserType;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent,
    // and bind must receive the inflated root itself; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that finds null breaks out of this block and skips the return, so reaching the
    // code after the block means one lookup failed and id still holds that view's ID. For example,
    // if btn_action_login is absent, the first seven lookups succeed, id is R.id.btn_action_login
    // at the break, and the exception names that resource.
    missingId: {
      // id is assigned before each lookup so the error message after the block names the right
      // view; any new lookup must keep this order.
      id = R.id.bottom_panel;
      // ViewBindings.findChildViewById searches below rootView and does not match rootView itself.
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btn_action_comment;
      FrameLayout btnActionComment = ViewBindings.findChildViewById(rootView, id);
      if (btnActionComment == null) {
        break missingId;
      }

      id = R.id.btn_action_downloaded;
      FrameLayout btnActionDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDownloaded == null) {
        break missingId;
      }

      id = R.id.btn_action_evaluation;
      FrameLayout btnActionEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (btnActionEvaluation == null) {
        break missingId;
      }

      id = R.id.btn_action_history_more;
      TextView btnActionHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (btnActionHistoryMore == null) {
        break missingId;
      }

      id = R.id.btn_action_language;
      FrameLayout btnActionLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnActionLanguage == null) {
        break missingId;
      }

      id = R.id.btn_action_liked;
      FrameLayout btnActionLiked = ViewBindings.findChildViewById(rootView, id);
      if (btnActionLiked == null) {
        break missingId;
      }

      id = R.id.btn_action_login;
      Button btnActionLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnActionLogin == null) {
        break missingId;
      }

      id = R.id.btn_action_notify;
      ImageFilterButton btnActionNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnActionNotify == null) {
        break missingId;
      }

      id = R.id.btn_action_payed;
      FrameLayout btnActionPayed = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPayed == null) {
        break missingId;
      }

      id = R.id.btn_action_settings;
      ImageFilterButton btnActionSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSettings == null) {
        break missingId;
      }

      id = R.id.btn_action_user_payed;
      FrameLayout btnActionUserPayed = ViewBindings.findChildViewById(rootView, id);
      if (btnActionUserPayed == null) {
        break missingId;
      }

      id = R.id.center_panel;
      LinearLayout centerPanel = ViewBindings.findChildViewById(rootView, id);
      if (centerPanel == null) {
        break missingId;
      }

      id = R.id.img_user_elan;
      Banner imgUserElan = ViewBindings.findChildViewById(rootView, id);
      if (imgUserElan == null) {
        break missingId;
      }

      id = R.id.img_user_icon;
      ImageFilterView imgUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.img_user_type;
      ImageView imgUserType = ViewBindings.findChildViewById(rootView, id);
      if (imgUserType == null) {
        break missingId;
      }

      // This resource is named recyclerHistory in camel case, unlike most IDs here; renaming it in
      // the layout means changing this reference too.
      id = R.id.recyclerHistory;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.txt_user_id;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_user_type;
      TextView txtUserType = ViewBindings.findChildViewById(rootView, id);
      if (txtUserType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a tree with another root
      // type fails here with ClassCastException even if every child was found.
      return new FragmentUserCenterBinding((ConstraintLayout) rootView, bottomPanel,
          btnActionComment, btnActionDownloaded, btnActionEvaluation, btnActionHistoryMore,
          btnActionLanguage, btnActionLiked, btnActionLogin, btnActionNotify, btnActionPayed,
          btnActionSettings, btnActionUserPayed, centerPanel, imgUserElan, imgUserIcon, imgUserType,
          recyclerHistory, statusBarView, topPanel, txtUserId, txtUserName, txtUserType);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
