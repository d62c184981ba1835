/*
 * Holds typed references to the views of the xpopup_loading_view layout: a progress bar and a
 * title text under a ConstraintLayout root. Both inflate methods create the tree and pass it to
 * bind. bind builds the holder only when both children are found, and otherwise throws, naming the
 * first one that is missing.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class XpopupLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tvTitle;

  private XpopupLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater derive layout params from it. The view
    // joins parent below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xpopup_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it holds the missing child's ID. If the
    // progress bar is absent, the title lookup is skipped, and the message names loading_progress.
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, R.id.loading_progress);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast directly and must be a ConstraintLayout; otherwise this cast fails after
      // both children were found.
      return new XpopupLoadingViewBinding((ConstraintLayout) rootView, loadingProgress, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, in package:type/entry form, shows which required view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
