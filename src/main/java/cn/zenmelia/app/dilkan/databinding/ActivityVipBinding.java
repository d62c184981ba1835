/*
 * Wraps the activity_vip layout under a CoordinatorLayout root: inflate builds the tree and bind
 * resolves seventeen children by id. Sixteen are kept as views and the title bar is kept as a
 * nested TitleBarCustomBinding. Two RecyclerViews, a StateLayout and several text and image views
 * are exposed as final fields set once by the private constructor. The lookup order matches the
 * constructor's parameter order and decides which id is reported when several are missing, since
 * bind stops at the first null.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final LinearLayout btnActionBuy;

  @NonNull
  public final ImageFilterView imgUserIcon;

  @NonNull
  public final ImageView imgUserType;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout lvTopPanel;

  @NonNull
  public final RecyclerView recyclerPermission;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBarCustomBinding titleBar;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView txtContentEx;

  @NonNull
  public final TextView txtUserType;

  /**
   * Private and called only from bind, after all seventeen lookups have succeeded. The argument
   * order must line up with the fields: several neighbours share a type, such as the three item
   * TextViews and the two RecyclerViews, so a swap would still compile.
   */
  private ActivityVipBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomPanel, @NonNull LinearLayout btnActionBuy,
      @NonNull ImageFilterView imgUserIcon, @NonNull ImageView imgUserType,
      @NonNull TextView itemContent, @NonNull TextView itemPrice, @NonNull TextView itemTitle,
      @NonNull ImageView ivImage, @NonNull RelativeLayout lvTopPanel,
      @NonNull RecyclerView recyclerPermission, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull TitleBarCustomBinding titleBar,
      @NonNull ConstraintLayout topPanel, @NonNull TextView tvPriceValue,
      @NonNull TextView txtContentEx, @NonNull TextView txtUserType) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.btnActionBuy = btnActionBuy;
    this.imgUserIcon = imgUserIcon;
    this.imgUserType = imgUserType;
    this.itemContent = itemContent;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
    this.ivImage = ivImage;
    this.lvTopPanel = lvTopPanel;
    this.recyclerPermission = recyclerPermission;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.topPanel = topPanel;
    this.tvPriceValue = tvPriceValue;
    this.txtContentEx = txtContentEx;
    this.txtUserType = txtUserType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets parent provide the root's layout params while
    // the call returns the layout root, which bind casts. The view is attached here only on
    // request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup so that, on a break, it names exactly the view that
      // was not found.
      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btn_action_buy;
      LinearLayout btnActionBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnActionBuy == null) {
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

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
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

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lv_top_panel;
      RelativeLayout lvTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (lvTopPanel == null) {
        break missingId;
      }

      // Two RecyclerViews are resolved by separate ids, recycler_permission and recyclerView; they
      // share a type, so only the id tells them apart.
      id = R.id.recycler_permission;
      RecyclerView recyclerPermission = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPermission == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      // StateLayout comes from the app's own widget package; like the other views it is only
      // located here, with no state set on it.
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View because it is passed to TitleBarCustomBinding.bind, and the nested
      // binding, not the view, is stored in titleBar.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarCustomBinding binding_titleBar = TitleBarCustomBinding.bind(titleBar);

      id = R.id.top_panel;
      ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.txt_content_ex;
      TextView txtContentEx = ViewBindings.findChildViewById(rootView, id);
      if (txtContentEx == null) {
        break missingId;
      }

      id = R.id.txt_user_type;
      TextView txtUserType = ViewBindings.findChildViewById(rootView, id);
      if (txtUserType == null) {
        break missingId;
      }

      // Reached only when every one of the seventeen checks has passed; the cast assumes the root
      // handed to bind is a CoordinatorLayout.
      return new ActivityVipBinding((CoordinatorLayout) rootView, bottomPanel, btnActionBuy,
          imgUserIcon, imgUserType, itemContent, itemPrice, itemTitle, ivImage, lvTopPanel,
          recyclerPermission, recyclerView, stateLayout, binding_titleBar, topPanel, tvPriceValue,
          txtContentEx, txtUserType);
    }
    // Example: if everything up to iv_image is found but lv_top_panel is absent, id still holds
    // R.id.lv_top_panel, so the message names it and the remaining eight ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
