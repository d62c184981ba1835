/*
 * Inflates fragment_search_pager and exposes its LinearLayout root with a tab bar and a
 * ViewPager2. bind checks the tab bar first and then the pager. It returns a fully non-null
 * binding or throws NullPointerException with the resource name of the first id not found.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenmelia.app.dilkan.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_search_pager: result tabs over their pages.
 */
public final class FragmentSearchPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabBarGroup;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSearchPagerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabBarGroup,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabBarGroup = tabBarGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the root unattached until the optional addView below. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_search_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPagerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id already set,
    // skipping the constructor call.
    missingId: {
      id = R.id.tab_bar_group;
      TabLayout tabBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabBarGroup == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This throws ClassCastException if the root of fragment_search_pager is not a LinearLayout.
      return new FragmentSearchPagerBinding((LinearLayout) rootView, tabBarGroup, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
