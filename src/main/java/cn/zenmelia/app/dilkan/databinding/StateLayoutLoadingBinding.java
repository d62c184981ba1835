/*
 * Holds the views of state_layout_loading: a FrameLayout root with a ProgressBar and a message
 * TextView. bind casts the root into loadingLayout first, then requires pb_loading and tv_message.
 * The first absent child ends the checks and is named in a thrown NullPointerException. The
 * inflate overloads produce the root and call bind.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class StateLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Alias of rootView, set by the cast in bind.
   */
  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvMessage;

  private StateLayoutLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingLayout, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.pbLoading = pbLoading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, goes to bind.
    View root = inflater.inflate(R.layout.state_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLayoutLoadingBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required child that is missing.
    int id;
    missingId: {
      // A wrong root type throws ClassCastException here, before either child is checked and
      // before id is assigned.
      FrameLayout loadingLayout = (FrameLayout) rootView;

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new StateLayoutLoadingBinding((FrameLayout) rootView, loadingLayout, pbLoading,
          tvMessage);
    }
    // Example: with pb_loading present and tv_message absent, id equals R.id.tv_message, and that
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
