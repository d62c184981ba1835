/*
 * Splits the search results for one keyword into tabs, each backed by a SearchListFragment with
 * its own video type. When the app language is "zh", there is a single tab of type "unversal" and
 * the tab bar is hidden. Otherwise four tabs map to "", "video", "tv" and "unversal" in that
 * order. The title list drives both the adapter's page count and the tab labels through
 * TabLayoutMediator, and item ids are simply the positions.
 */
package cn.zenmelia.app.dilkan.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.base.BaseFragment;
import cn.zenmelia.app.dilkan.base.CustomPresenter;
import cn.zenmelia.app.dilkan.databinding.FragmentSearchPagerBinding;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerFragment extends BaseFragment<FragmentSearchPagerBinding, CustomPresenter> {


    private String keyword;
    private MyFragmentAdapter fragmentAdapter;


    public SearchPagerFragment() {
        // Required empty public constructor
    }


    /**
     * The keyword travels under "DATA", the same key SearchActivity puts in its navigation bundle.
     */
    public static SearchPagerFragment newInstance(String keyword) {
        SearchPagerFragment fragment = new SearchPagerFragment();
        Bundle args = new Bundle();
        args.putString("DATA", keyword);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected FragmentSearchPagerBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSearchPagerBinding.inflate(inflater, container, false);
    }

    @Override
    protected CustomPresenter getPresenter() {
        return new CustomPresenter();
    }

    @Override
    protected void initDataBeforeView() {
        if (getArguments() != null) {
            keyword = getArguments().getString("DATA");
        }
        // Building the adapter on this fragment ties the child pages to this fragment's child
        // fragment manager and lifecycle.
        fragmentAdapter = new MyFragmentAdapter(this);
    }

    @Override
    protected void initCreatedView() {
        List<String> data = new ArrayList<>();
        // The tab count chosen here must match the language check in createFragment, which maps
        // positions using the same test.
        if (MyApplication.newInstance().getLanguage().equals("zh")) {
            data.add(0, getString(R.string.search_tab_program));
            mBinding.tabBarGroup.setVisibility(View.GONE);
            initViewPager(data);
        } else {
            // The indexed adds append in order, giving titles at positions 0 to 3.
            data.add(0, getString(R.string.search_tab_home));
            data.add(1, getString(R.string.search_tab_movie));
            data.add(2, getString(R.string.search_tab_tv));
            data.add(3, getString(R.string.search_tab_program));
            mBinding.tabBarGroup.setVisibility(View.VISIBLE);
            initViewPager(data);
        }
    }

    @Override
    protected void lazyInit() {
    }


    private void initViewPager(final List<String> data) {
        // The titles are set before the adapter is attached, so getItemCount already reports the
        // right number when the ViewPager2 first lays out.
        fragmentAdapter.setList(data);
        mBinding.viewPager.setAdapter(fragmentAdapter);
        // Passing true makes the mediator rebuild the tabs whenever the adapter's data changes.
        // The lambda sets each tab's title from the same list.
        new TabLayoutMediator(mBinding.tabBarGroup, mBinding.viewPager, true, (tab, position) -> {
            tab.setText(data.get(position));

            // Each tab's TextView gets the app typeface and is limited to one line, so long titles
            // do not wrap.
            for (int index = 0; index < tab.view.getChildCount(); index++) {
                if (tab.view.getChildAt(index) instanceof TextView) {
                    TextView textView = (TextView) tab.view.getChildAt(index);
                    if (textView != null) {
                        textView.setTypeface(MyApplication.newInstance().getTypeFace());
                        textView.setMaxLines(1);
                    }
                }
            }


        }).attach();

        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }
        });

        // The pager always opens on the first tab, which is the only tab in the "zh" case.
        mBinding.viewPager.setCurrentItem(0);
    }

    class MyFragmentAdapter extends FragmentStateAdapter {

        /**
         * The list starts empty, so the adapter reports zero pages until setList is called.
         */
        List<String> tabTitles = new ArrayList<>();

        public MyFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public MyFragmentAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        public void setList(List<String> data) {
            tabTitles = data;
            // The caller's list is kept by reference, and positions 0 to size-1 are reported as
            // changed.
            notifyItemRangeChanged(0, data.size());
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // In "zh" mode, every position gets type "unversal"; only position 0 exists there.
            if (MyApplication.newInstance().getLanguage().equals("zh")) {
                return SearchListFragment.newInstance(keyword, "unversal");
            } else {
                // Outside "zh", position 0 searches all types with "", 1 uses "video", 2 uses
                // "tv", and 3 or any higher position uses "unversal".
                switch (position) {
                    case 0:
                        return SearchListFragment.newInstance(keyword, "");
                    case 1:
                        return SearchListFragment.newInstance(keyword, "video");
                    case 2:
                        return SearchListFragment.newInstance(keyword, "tv");
                    default:
                        return SearchListFragment.newInstance(keyword, "unversal");
                }
            }
        }

        @Override
        public int getItemCount() {
            return tabTitles.size();
        }

        @Override
        public boolean containsItem(long itemId) {
            // Because ids equal positions, with four tabs only ids 0 to 3 count as contained, and
            // with one tab only id 0 does.
            return itemId >= 0 && itemId < getItemCount();
        }

        @Override
        public long getItemId(int position) {
            // Stable ids equal to positions let FragmentStateAdapter match each saved page state
            // to its tab index.
            return position;
        }
    }
}
