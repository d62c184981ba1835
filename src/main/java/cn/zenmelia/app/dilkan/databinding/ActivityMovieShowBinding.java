/*
 * Holds direct references to the views of R.layout.activity_movie_show, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which then delegates to bind, or passes an already inflated root straight to bind. bind
 * looks up each required child by ID in a fixed order inside one labelled block. It returns a
 * fully populated instance only when every lookup succeeds; the first absent ID ends the block and
 * is reported by resource name in a NullPointerException. The StateLayout root is exposed both
 * through getRoot and through the stateLayout field, and the included bottom tool bar is exposed
 * as its own nested binding.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.widget.CustomJzvd.JvzNurVideo;
import cn.zenmelia.app.dilkan.widget.ExpandableLayout;
import cn.zenmelia.app.dilkan.widget.statelayout.StateLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind,
 * either directly or through inflate.
 */
public final class ActivityMovieShowBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the same object as stateLayout, because bind casts the root view
   * instead of searching for a child with that ID.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final FrameLayout bottomPanel;

  /**
   * The included tool bar is held as a nested binding rather than a bare view, so its own children
   * are reached through this object.
   */
  @NonNull
  public final ContentBottomToolBarBinding bottomToolBar;

  @NonNull
  public final ImageFilterView btnActionReport;

  @NonNull
  public final LinearLayout collectionPanel;

  @NonNull
  public final LinearLayout commentPanel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ExpandableLayout expandedMenu;

  @NonNull
  public final FrameLayout lvCollectionFive;

  @NonNull
  public final ConstraintLayout lvCollectionFiveParent;

  @NonNull
  public final FrameLayout lvCollectionFour;

  @NonNull
  public final ConstraintLayout lvCollectionFourParent;

  @NonNull
  public final FrameLayout lvCollectionOne;

  @NonNull
  public final ConstraintLayout lvCollectionParent;

  @NonNull
  public final FrameLayout lvCollectionThree;

  @NonNull
  public final FrameLayout lvCollectionTwo;

  @NonNull
  public final JvzNurVideo moviePlayer;

  @NonNull
  public final RecyclerView recyclerCollection;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout relatedPanel;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Public alias of rootView, set from the same cast root in bind.
   */
  @NonNull
  public final StateLayout stateLayout;

  /**
   * Typed as plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescDetail;

  @NonNull
  public final TextView tvItemFive;

  @NonNull
  public final ImageFilterView tvItemFiveNew;

  @NonNull
  public final TextView tvItemFour;

  @NonNull
  public final ImageFilterView tvItemFourNew;

  /**
   * Despite its prefix this is an ImageView, so TextView text setters are not available on it.
   */
  @NonNull
  public final ImageView tvItemThree;

  @NonNull
  public final TextView tvParams;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCollectionValue;

  @NonNull
  public final TextView txtCommentAll;

  /**
   * Only stores the references and does no lookup or checking of its own; bind has already ensured
   * that every argument is non-null.
   */
  private ActivityMovieShowBinding(@NonNull StateLayout rootView,
      @NonNull FrameLayout bottomPanel, @NonNull ContentBottomToolBarBinding bottomToolBar,
      @NonNull ImageFilterView btnActionReport, @NonNull LinearLayout collectionPanel,
      @NonNull LinearLayout commentPanel, @NonNull ConstraintLayout contentLayout,
      @NonNull ExpandableLayout expandedMenu, @NonNull FrameLayout lvCollectionFive,
      @NonNull ConstraintLayout lvCollectionFiveParent, @NonNull FrameLayout lvCollectionFour,
      @NonNull ConstraintLayout lvCollectionFourParent, @NonNull FrameLayout lvCollectionOne,
      @NonNull ConstraintLayout lvCollectionParent, @NonNull FrameLayout lvCollectionThree,
      @NonNull FrameLayout lvCollectionTwo, @NonNull JvzNurVideo moviePlayer,
      @NonNull RecyclerView recyclerCollection, @NonNull RecyclerView recyclerComment,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout relatedPanel,
      @NonNull NestedScrollView scrollLayout, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateLayout stateLayout, @NonNull View statusBarView, @NonNull TextView tvContent,
      @NonNull TextView tvDescDetail, @NonNull TextView tvItemFive,
      @NonNull ImageFilterView tvItemFiveNew, @NonNull TextView tvItemFour,
      @NonNull ImageFilterView tvItemFourNew, @NonNull ImageView tvItemThree,
      @NonNull TextView tvParams, @NonNull TextView tvScore, @NonNull TextView tvSource,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView txtCollectionValue,
      @NonNull TextView txtCommentAll) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.bottomToolBar = bottomToolBar;
    this.btnActionReport = btnActionReport;
    this.collectionPanel = collectionPanel;
    this.commentPanel = commentPanel;
    this.contentLayout = contentLayout;
    this.expandedMenu = expandedMenu;
    this.lvCollectionFive = lvCollectionFive;
    this.lvCollectionFiveParent = lvCollectionFiveParent;
    this.lvCollectionFour = lvCollectionFour;
    this.lvCollectionFourParent = lvCollectionFourParent;
    this.lvCollectionOne = lvCollectionOne;
    this.lvCollectionParent = lvCollectionParent;
    this.lvCollectionThree = lvCollectionThree;
    this.lvCollectionTwo = lvCollectionTwo;
    this.moviePlayer = moviePlayer;
    this.recyclerCollection = recyclerCollection;
    this.recyclerComment = recyclerComment;
    this.recyclerView = recyclerView;
    this.relatedPanel = relatedPanel;
    this.scrollLayout = scrollLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateLayout = stateLayout;
    this.statusBarView = statusBarView;
    this.tvContent = tvContent;
    this.tvDescDetail = tvDescDetail;
    this.tvItemFive = tvItemFive;
    this.tvItemFiveNew = tvItemFiveNew;
    this.tvItemFour = tvItemFour;
    this.tvItemFourNew = tvItemFourNew;
    this.tvItemThree = tvItemThree;
    this.tvParams = tvParams;
    this.tvScore = tvScore;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.txtCollectionValue = txtCollectionValue;
    this.txtCommentAll = txtCommentAll;
  }

  /**
   * Narrows the View return type of ViewBinding to StateLayout, so callers need no cast to use the
   * root's own methods.
   */
  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived LayoutParams and is attached
   * nowhere; the caller must add it to a window or view itself.
   */
  @NonNull
  public static ActivityMovieShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is deferred, so the inflater can build
    // LayoutParams that match the parent's type; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_movie_show, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when a view is missing the root may already be inside
    // parent at the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityMovieShowBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after an early break it still names the view that
    // was not found, and the error message after the block relies on that.
    int id;
    // Labelled block: each failed lookup breaks out to the throw after the block, and only
    // complete success reaches the return inside it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both
      // lv_collection_one and tv_title were absent, only lv_collection_one would be reported,
      // because its check comes first.
      id = R.id.bottom_panel;
      // findChildViewById searches the views beneath rootView (not rootView itself) for the ID and
      // returns null when none matches; the result is cast to the declared type on assignment.
      FrameLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.bottom_tool_bar;
      View bottomToolBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolBar == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding as soon as it is found, before the
      // remaining lookups of this layout run.
      ContentBottomToolBarBinding binding_bottomToolBar = ContentBottomToolBarBinding.bind(bottomToolBar);

      id = R.id.btn_action_report;
      ImageFilterView btnActionReport = ViewBindings.findChildViewById(rootView, id);
      if (btnActionReport == null) {
        break missingId;
      }

      id = R.id.collection_panel;
      LinearLayout collectionPanel = ViewBindings.findChildViewById(rootView, id);
      if (collectionPanel == null) {
        break missingId;
      }

      id = R.id.comment_panel;
      LinearLayout commentPanel = ViewBindings.findChildViewById(rootView, id);
      if (commentPanel == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expanded_menu;
      ExpandableLayout expandedMenu = ViewBindings.findChildViewById(rootView, id);
      if (expandedMenu == null) {
        break missingId;
      }

      id = R.id.lv_collection_five;
      FrameLayout lvCollectionFive = ViewBindings.findChildViewById(rootView, id);
      if (lvCollectionFive == null) {
        break missingId;
      }

      id = R.id.lv_collection_five_parent;
      ConstraintLayout lvCollectionFiveParent = ViewBindings.findChildViewById(rootView, id);
      if (lvCollectionFiveParent == null) {
        break missingId;
      }

      id = R.id.lv_collection_four;
      FrameLayout lvCollectionFour = ViewBindings.findChildViewById(rootView, id);
      if (lvCollectionFour == null) {
        break missingId;
      }

      id = R.id.lv_collection_four_parent;
      ConstraintLayout lvCollectionFourParent = ViewBindings.findChildViewById(rootView, id);
      if (lvCollectionFourParent == null) {
        break missingId;
      }

      id = R.id.lv_collection_one;
      FrameLayout lvCollectionOne = ViewBindings.findChildViewById(rootView, id);
      if (lvCollectionOne == null) {
        break missingId;
      }

      id = R.id.lv_collection_parent;
      ConstraintLayout lvCollectionParent = ViewBindings.findChildViewById(rootView, id);
      if (lvCollectionParent == null) {
        break missingId;
      }

      id = R.id.lv_collection_three;
      FrameLayout lvCollectionThree = ViewBindings.findChildViewById(rootView, id);
      if (lvCollectionThree == null) {
        break missingId;
      }

      id = R.id.lv_collection_two;
      FrameLayout lvCollectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (lvCollectionTwo == null) {
        break missingId;
      }

      id = R.id.movie_player;
      JvzNurVideo moviePlayer = ViewBindings.findChildViewById(rootView, id);
      if (moviePlayer == null) {
        break missingId;
      }

      id = R.id.recyclerCollection;
      RecyclerView recyclerCollection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCollection == null) {
        break missingId;
      }

      id = R.id.recyclerComment;
      RecyclerView recyclerComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComment == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.related_panel;
      LinearLayout relatedPanel = ViewBindings.findChildViewById(rootView, id);
      if (relatedPanel == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root itself is the StateLayout, so no lookup is needed and this step never breaks out.
      // If the root is some other type, the cast throws ClassCastException here, before any of the
      // later lookups.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc_detail;
      TextView tvDescDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDetail == null) {
        break missingId;
      }

      id = R.id.tv_item_five;
      TextView tvItemFive = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFive == null) {
        break missingId;
      }

      id = R.id.tv_item_five_new;
      ImageFilterView tvItemFiveNew = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFiveNew == null) {
        break missingId;
      }

      id = R.id.tv_item_four;
      TextView tvItemFour = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFour == null) {
        break missingId;
      }

      id = R.id.tv_item_four_new;
      ImageFilterView tvItemFourNew = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFourNew == null) {
        break missingId;
      }

      id = R.id.tv_item_three;
      ImageView tvItemThree = ViewBindings.findChildViewById(rootView, id);
      if (tvItemThree == null) {
        break missingId;
      }

      id = R.id.tv_params;
      TextView tvParams = ViewBindings.findChildViewById(rootView, id);
      if (tvParams == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_collection_value;
      TextView txtCollectionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectionValue == null) {
        break missingId;
      }

      id = R.id.txt_comment_all;
      TextView txtCommentAll = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentAll == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbouring
      // parameters share a type, such as the FrameLayouts and the TextViews, so a swap would still
      // compile but store the wrong views.
      return new ActivityMovieShowBinding((StateLayout) rootView, bottomPanel, binding_bottomToolBar,
          btnActionReport, collectionPanel, commentPanel, contentLayout, expandedMenu,
          lvCollectionFive, lvCollectionFiveParent, lvCollectionFour, lvCollectionFourParent,
          lvCollectionOne, lvCollectionParent, lvCollectionThree, lvCollectionTwo, moviePlayer,
          recyclerCollection, recyclerComment, recyclerView, relatedPanel, scrollLayout,
          smartRefreshLayout, stateLayout, statusBarView, tvContent, tvDescDetail, tvItemFive,
          tvItemFiveNew, tvItemFour, tvItemFourNew, tvItemThree, tvParams, tvScore, tvSource,
          tvTime, tvTitle, txtCollectionValue, txtCommentAll);
    }
    // For example, a missing tv_title gives "Missing required view with ID:
    // cn.zenmelia.app.dilkan:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // The int ID left in id is turned into its resource name, so the message identifies the view
    // by name rather than by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
