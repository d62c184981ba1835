/*
 * Wraps the content_bottom_tool_bar layout, whose root is a LinearLayout: inflate builds the tree
 * and bind finds six children by id, storing each in a final field. The six are the comment area,
 * three ImageFilterView actions, the post-comment text and the comment count. The toolbar can be
 * inflated alone or bound to an existing view, and bind throws on the first missing id instead of
 * returning a partial binding.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class ContentBottomToolBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnActionComment;

  @NonNull
  public final ImageFilterView btnActionDownload;

  @NonNull
  public final ImageFilterView btnActionLike;

  @NonNull
  public final TextView btnActionPostComment;

  @NonNull
  public final ImageFilterView btnActionShare;

  @NonNull
  public final TextView itemCommentCount;

  /**
   * Private; only bind calls it, once all six lookups have returned non-null. Three parameters
   * share the ImageFilterView type, so their order must match the fields.
   */
  private ContentBottomToolBarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnActionComment, @NonNull ImageFilterView btnActionDownload,
      @NonNull ImageFilterView btnActionLike, @NonNull TextView btnActionPostComment,
      @NonNull ImageFilterView btnActionShare, @NonNull TextView itemCommentCount) {
    this.rootView = rootView;
    this.btnActionComment = btnActionComment;
    this.btnActionDownload = btnActionDownload;
    this.btnActionLike = btnActionLike;
    this.btnActionPostComment = btnActionPostComment;
    this.btnActionShare = btnActionShare;
    this.itemCommentCount = itemCommentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBottomToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBottomToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attach false gives the root parent's layout params while returning
    // the toolbar root itself for bind. The explicit addView means parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_bottom_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBottomToolBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_action_comment;
      FrameLayout btnActionComment = ViewBindings.findChildViewById(rootView, id);
      if (btnActionComment == null) {
        break missingId;
      }

      id = R.id.btn_action_download;
      ImageFilterView btnActionDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnActionDownload == null) {
        break missingId;
      }

      id = R.id.btn_action_like;
      ImageFilterView btnActionLike = ViewBindings.findChildViewById(rootView, id);
      if (btnActionLike == null) {
        break missingId;
      }

      id = R.id.btn_action_post_comment;
      TextView btnActionPostComment = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPostComment == null) {
        break missingId;
      }

      id = R.id.btn_action_share;
      ImageFilterView btnActionShare = ViewBindings.findChildViewById(rootView, id);
      if (btnActionShare == null) {
        break missingId;
      }

      id = R.id.item_comment_count;
      TextView itemCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentCount == null) {
        break missingId;
      }

      // The cast runs only after every check passes, so a root that is not a LinearLayout fails
      // here rather than at a lookup.
      return new ContentBottomToolBarBinding((LinearLayout) rootView, btnActionComment,
          btnActionDownload, btnActionLike, btnActionPostComment, btnActionShare, itemCommentCount);
    }
    // Example: if btn_action_comment and btn_action_download are found but btn_action_like is not,
    // id holds R.id.btn_action_like, so the message names it and the last three ids are not looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
