/*
 * Binds R.layout.fragment_download_home by wrapping its FrameLayout root. Nothing below the root
 * is exposed, so bind does no child lookups.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zenmelia.app.dilkan.R;

public final class FragmentDownloadHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDownloadHomeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root comes back. The manual addView means attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_download_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadHomeBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-FrameLayout root fails this cast with ClassCastException.
    return new FragmentDownloadHomeBinding((FrameLayout) rootView);
  }
}
