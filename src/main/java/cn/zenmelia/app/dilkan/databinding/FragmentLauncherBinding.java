/*
 * Wraps an inflated launcher layout, a RelativeLayout holding a click area, a text, an image and a
 * video player, so that callers reach each child through a typed field. Both inflate methods build
 * the view tree and hand it to bind, which looks the children up by id and throws on the first one
 * it cannot find.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.widget.CustomJzvd.MyJZVideoPlayerStartAd;

/**
 * Holds the views of fragment_launcher. Each field is checked in bind and is non-null once
 * constructed.
 */
public final class FragmentLauncherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout clickView;

  @NonNull
  public final TextView finishTxt;

  @NonNull
  public final ImageFilterView imageAd;

  @NonNull
  public final MyJZVideoPlayerStartAd videoView;

  private FragmentLauncherBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout clickView,
      @NonNull TextView finishTxt, @NonNull ImageFilterView imageAd,
      @NonNull MyJZVideoPlayerStartAd videoView) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.finishTxt = finishTxt;
    this.imageAd = imageAd;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the root is added to parent at
    // most once, by the step below.
    View root = inflater.inflate(R.layout.fragment_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLauncherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every normal path returns from inside this labeled block, so the code after it runs only
    // after a break; id is set before each lookup, so it still holds the failing view's id.
    missingId: {
      id = R.id.clickView;
      FrameLayout clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.finishTxt;
      TextView finishTxt = ViewBindings.findChildViewById(rootView, id);
      if (finishTxt == null) {
        break missingId;
      }

      id = R.id.image_ad;
      ImageFilterView imageAd = ViewBindings.findChildViewById(rootView, id);
      if (imageAd == null) {
        break missingId;
      }

      id = R.id.video_view;
      MyJZVideoPlayerStartAd videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentLauncherBinding((RelativeLayout) rootView, clickView, finishTxt, imageAd,
          videoView);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view, for example one ending in id/clickView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
