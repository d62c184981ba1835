/*
 * Binds a MovieGroupData row in a multi-type list to a tab bar and a gallery-style banner. Each
 * group in the data becomes one tab, the first tab starts selected, and the banner first shows the
 * first group's list. Selecting a tab rebuilds the banner adapter from the group at that tab's
 * position. The rebuilt banner uses the same side padding that was computed when the row was
 * bound.
 */
package cn.zenmelia.app.dilkan.ui.adapter.provider;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.listener.MyScaleInTransformer;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieGroupData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;
import cn.zenmelia.app.dilkan.ui.adapter.BannerMultiAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class MiddleGroupProvider extends BaseItemProvider<Object> {
    @Override
    public int getItemViewType() {
        // The owning multi-type adapter routes items whose view type is 2 to this provider.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_middle_group;
    }

    private class MovieAdapter extends BaseQuickAdapter<MovieListData, BaseViewHolder> {

        private int selectIndex = 0;

        public MovieAdapter() {
            super(R.layout.list_item_top_nav);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MovieListData data) {
            baseViewHolder.setText(R.id.item_title,data.getTitle());
        }

        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            if (this.selectIndex >= 0) {
                notifyItemChanged(this.selectIndex);
            }
            this.selectIndex = selectIndex;
            notifyItemChanged(this.selectIndex);
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        MovieGroupData item = (MovieGroupData) o;

        TabLayout tabLayout = baseViewHolder.getView(R.id.tab_bar_group);
        Banner banner = baseViewHolder.getView(R.id.item_banner);

        // The side padding is 28% of the screen width. On a 1080 px wide screen that is 302.4 px,
        // which px2dp then turns into dp (about 101 on a density-3 screen) before it is used as
        // the gallery's left and right width.
        float bannerWidth = (float) (ScreenUtils.getScreenWidth() * 0.28);

        int padding = SizeUtils.px2dp(bannerWidth);

        // With no groups the row is left untouched, so a recycled holder keeps whatever tabs and
        // banner it last showed.
        if(!CollectionUtils.isEmpty(item.getData())) {
            // Recycled holders still hold earlier tabs and their listener, so clear them before
            // adding new ones.
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.removeAllTabs();

            for(int i=0;i<item.getData().size();i++) {
                TabLayout.Tab tab = tabLayout.newTab().setText(item.getData().get(i).getTitle());

                // Only the first tab is added as selected. No listener is attached yet, so this
                // selection does not rebuild the banner, which is why the banner is set up
                // explicitly just below.
                tabLayout.addTab(tab,i == 0);
            }

            banner.setAdapter(new BannerMultiAdapter(getContext(), R.layout.list_item_banner_multi, item.getData().get(0).getList())
                    ,true)
                    .setPageTransformer(new MyScaleInTransformer(0.8f));
            banner.isAutoLoop(false)
                    .setBannerGalleryEffect(padding, padding, 0, 0.8f)
                    .start();

            // The listener is added after the tabs so it only reacts to later selections, and it
            // captures the item and padding from this bind.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    banner.setAdapter(new BannerMultiAdapter(getContext(), R.layout.list_item_banner_multi, item.getData().get(tab.getPosition()).getList())
                            )
                            .setPageTransformer(new MyScaleInTransformer(0.8f))
                            .setOnBannerListener((data, position) -> {

                            });
                    banner.isAutoLoop(false)
                            .setBannerGalleryEffect(padding, padding, 0, 0.8f)
                            .start();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }
}
