/*
 * Binds one MovieListData section of a feed: a header with an optional title and buttons, then
 * either a banner carousel or a thumbnail header, then a horizontal or grid list of movies. Each
 * show flag equal to 0 hides its view, and any other value shows it with its text. A fresh
 * MovieListAdapter is created on every bind, chosen by listType and listColStyle. The refresh
 * button draws a random subset of the section's list into that same adapter, and the more, all and
 * thumbnail views open the section itself through MovieClickListener.
 */
package cn.zenmelia.app.dilkan.ui.adapter.provider;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.listener.MovieClickListener;
import cn.zenmelia.app.dilkan.listener.MyScaleInTransformer;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;
import cn.zenmelia.app.dilkan.ui.adapter.BannerMovieAdapter;
import cn.zenmelia.app.dilkan.ui.adapter.BannerMultiAdapter;
import cn.zenmelia.app.dilkan.ui.adapter.MovieListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MovieListProvider extends BaseItemProvider<Object> {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_movie_list;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        MovieListData data = (MovieListData) o;

        RecyclerView recyclerView = baseViewHolder.getView(R.id.item_recycler_view);
        TextView titleView = baseViewHolder.getView(R.id.item_title);
        if(data.getTitleShow() == 0) {
            baseViewHolder.setGone(R.id.item_title,true);
        } else {
            titleView.setText(data.getTitle());
            // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException
            // for text it cannot parse. An empty color leaves the view with whatever color it
            // already had.
            if(!TextUtils.isEmpty(data.getTextColor())) {
                baseViewHolder.setTextColor(R.id.item_title,Color.parseColor(data.getTextColor()));
            }
            baseViewHolder.setGone(R.id.item_title,false);
        }
        // The more, all and refresh controls follow the same flag rule. The refresh flag fills
        // item_refresh_title and shows btn_action_replace.
        if(data.getMoreShow() == 0) {
            baseViewHolder.setGone(R.id.btn_action_more,true);
        } else {
            baseViewHolder.setText(R.id.btn_action_more,data.getMoreText());
            baseViewHolder.setGone(R.id.btn_action_more,false);
        }
        if(data.getAllShow() == 0) {
            baseViewHolder.setGone(R.id.item_action_more,true);
        } else {
            baseViewHolder.setText(R.id.item_action_more,data.getAllText());
            baseViewHolder.setGone(R.id.item_action_more,false);
        }
        if(data.getRefreshShow() == 0) {
            baseViewHolder.setGone(R.id.btn_action_replace,true);
        } else {
            baseViewHolder.setText(R.id.item_refresh_title, data.getRefreshText());
            baseViewHolder.setGone(R.id.btn_action_replace,false);
        }
        // A thumbShow of 0 takes the banner path. Any other value shows the thumbnail header and
        // hides both banners.
        if(data.getThumbShow() == 0) {
            baseViewHolder.setGone(R.id.lv_image,true);
            if(!CollectionUtils.isEmpty(data.getSlider())) {
                // getSwiperType() must be non-null whenever the slider has items. "multi" selects
                // the gallery banner, and any other value selects the single banner with a circle
                // indicator.
                if(data.getSwiperType().equals("multi")) {
                    baseViewHolder.setGone(R.id.item_banner_multi,false);
                    baseViewHolder.setGone(R.id.item_banner,true);
                    Banner bannerMulti = baseViewHolder.getView(R.id.item_banner_multi);
                    // This title color overrides any textColor applied above. On the banner path
                    // the title uses title_color in multi mode and item_title_color otherwise.
                    baseViewHolder.setTextColor(R.id.item_title, getContext().getResources().getColor(R.color.title_color));
                    bannerMulti.setAdapter(new BannerMultiAdapter(getContext(), R.layout.list_item_banner_multi, data.getSlider()))
                            .setBannerRound(10f)
                            .setPageTransformer(new MyScaleInTransformer(0.8f));

                    // Same padding rule as the group row: 28% of the screen width in px, converted
                    // to dp and used for both gallery sides.
                    float bannerWidth = (float) (ScreenUtils.getScreenWidth() * 0.28);

                    int padding = SizeUtils.px2dp(bannerWidth);

                    bannerMulti.isAutoLoop(false)
                            .setBannerGalleryEffect(padding, padding, 0, 0.8f)
                            .start();
                } else {
                    baseViewHolder.setGone(R.id.item_banner,false);
                    baseViewHolder.setGone(R.id.item_banner_multi,true);
                    Banner banner = baseViewHolder.getView(R.id.item_banner);
                    baseViewHolder.setTextColor(R.id.item_title, getContext().getResources().getColor(R.color.item_title_color));
                    // The single banner has rounded corners, a 0.75 scale-in transformer, no
                    // gallery offsets, and a circle indicator aligned right with 8 dp margins.
                    banner.setAdapter(new BannerMovieAdapter(getContext(),data.getSlider()))
                            .setBannerRound(6f)
                            .setPageTransformer(new ScaleInTransformer(0.75f))
                            .setBannerGalleryMZ(0)
                            .setBannerGalleryEffect(0, 0)
                            .setIndicator(new CircleIndicator(getContext()))
                            .setIndicatorMargins(new IndicatorConfig.Margins(SizeUtils.dp2px(8)))
                            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT);

                    banner.addPageTransformer(new ScaleInTransformer(0.75f)).start();

                }
            } else {
                // With no slider items both banners are hidden, even though the banner path was
                // chosen.
                baseViewHolder.setGone(R.id.item_banner,true);
                baseViewHolder.setGone(R.id.item_banner_multi,true);
            }
        } else {
            baseViewHolder.setGone(R.id.item_banner,true);
            baseViewHolder.setGone(R.id.item_banner_multi,true);
            // On the thumbnail path the section title and its optional color go to item_cat_title,
            // and the thumb URL loads into item_cat_image.
            baseViewHolder.setGone(R.id.lv_image,false);
            baseViewHolder.setText(R.id.item_cat_title, data.getTitle());
            if(!TextUtils.isEmpty(data.getTextColor())) {
                baseViewHolder.setTextColor(R.id.item_cat_title,Color.parseColor(data.getTextColor()));
            }

            ImageFilterView filterView = baseViewHolder.getView(R.id.item_cat_image);
            // The thumb is loaded with Glide's ALL disk cache strategy, like the movie images.
            Glide.with(getContext()).load(data.getThumb()).diskCacheStrategy(DiskCacheStrategy.ALL).into(filterView);
        }


        // This default is kept only when no branch below replaces it. For the scroll style and the
        // listed grid styles a new adapter is built and attached.
        MovieListAdapter adapter = new MovieListAdapter(R.layout.list_item_movie_three);

        if(!CollectionUtils.isEmpty(data.getList())) {
            // With an empty or null list the RecyclerView is hidden, and none of the click
            // listeners below are set on this bind.
            baseViewHolder.setGone(R.id.item_recycler_view, false);
            // getListType() must be non-null. "scroll" gives a horizontal row, with style 6
            // choosing list_item_movie_six and other styles the horizontal four layout.
            if(data.getListType().equals("scroll")) {
                if(data.getListColStyle() == 6) {
                    adapter = new MovieListAdapter(R.layout.list_item_movie_six);
                } else {
                    adapter = new MovieListAdapter(R.layout.list_item_movie_four_horizontal);
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                recyclerView.setAdapter(adapter);
                adapter.setList(data.getList());
            } else {
                // listColStyle is also the grid span, so 3 means three columns.
                switch (data.getListColStyle()) {
                    case 1:
                        adapter = new MovieListAdapter(R.layout.list_item_movie_one);
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),data.getListColStyle()));
                        recyclerView.setAdapter(adapter);
                        adapter.setList(data.getList());
                        break;
                    case 2:
                        adapter = new MovieListAdapter(R.layout.list_item_movie_two);
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),data.getListColStyle()));
                        recyclerView.setAdapter(adapter);
                        adapter.setList(data.getList());
                        break;
                    case 3:
                        adapter = new MovieListAdapter(R.layout.list_item_movie_three);
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),data.getListColStyle()));
                        recyclerView.setAdapter(adapter);
                        // Only the three-column grid trims its first fill. With refreshLimit 6 and
                        // 10 items the first 6 are shown, with refreshLimit 20 all 10 are shown,
                        // and a limit of 0 or less shows the whole list.
                        if(data.getRefreshLimit() > 0) {
                            adapter.setList(data.getList().subList(0,Math.min(data.getRefreshLimit(), data.getList().size())));
                        } else {
                            adapter.setList(data.getList());
                        }
                        break;
                    case 4:
                        adapter = new MovieListAdapter(R.layout.list_item_movie_four);
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),data.getListColStyle()));
                        recyclerView.setAdapter(adapter);
                        adapter.setList(data.getList());
                        break;
                    case 6:
                        adapter = new MovieListAdapter(R.layout.list_item_movie_six);
                        // Passes the vertical, non-reversed orientation explicitly; otherwise the
                        // six-column grid matches the other cases.
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),data.getListColStyle(),GridLayoutManager.VERTICAL,false));
                        recyclerView.setAdapter(adapter);
                        adapter.setList(data.getList());
                        break;
                }

            }

            // adapter is reassigned above, so the lambda captures this effectively final copy.
            // That copy is the adapter bound on this pass.
            MovieListAdapter chosenAdapter = adapter;
            //刷新
            baseViewHolder.getView(R.id.btn_action_replace).setOnClickListener(v -> {
                List<Integer> indexList = new ArrayList<>();
                Random random = new Random();
                // pick distinct random indexes, never more than the list holds
                int limit = Math.min(data.getRefreshLimit(), data.getList().size());
                // With 10 items and refreshLimit 6, draws continue until 6 different indexes are
                // collected, kept in draw order. Repeats are discarded, and a refreshLimit of 0 or
                // less yields an empty list.
                while (indexList.size() < limit) {
                    // nextInt returns a value from 0 up to size minus one, so every draw is a
                    // valid index.
                    int index = random.nextInt(data.getList().size());
                    if (!indexList.contains(index)) {
                        indexList.add(index);
                    }
                }
                List<MovieItemData> newList = new ArrayList<>();
                for (int item : indexList) {
                    newList.add(data.getList().get(item));
                }
                // The random subset replaces the adapter's current data, and the section's full
                // list in data is left unchanged.
                chosenAdapter.setList(newList);
            });
            // All three views open the whole section through MovieClickListener, not a single
            // movie.
            baseViewHolder.getView(R.id.btn_action_more).setOnClickListener(new MovieClickListener(data));
            baseViewHolder.getView(R.id.item_action_more).setOnClickListener(new MovieClickListener(data));
            baseViewHolder.getView(R.id.lv_image).setOnClickListener(new MovieClickListener(data));
        } else {
            baseViewHolder.setGone(R.id.item_recycler_view, true);
        }
    }
}
