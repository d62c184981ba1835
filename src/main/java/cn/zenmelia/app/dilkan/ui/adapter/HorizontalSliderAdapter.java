/*
 * Binds a horizontal row of movie images from MovieItemData, by default with
 * list_item_slider_horizontal1, or with the layout passed to the second constructor. Each bind
 * hides the title, quality, score and price-type views, loads the image through Glide, and
 * attaches a MovieClickListener for that item.
 */
package cn.zenmelia.app.dilkan.ui.adapter;

import android.widget.ImageView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.listener.MovieClickListener;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class HorizontalSliderAdapter extends BaseQuickAdapter<MovieItemData, BaseViewHolder> {

    public HorizontalSliderAdapter() {
        super(R.layout.list_item_slider_horizontal1, new ArrayList<MovieItemData>());
    }

    public HorizontalSliderAdapter(int layoutId) {
        super(layoutId, new ArrayList<MovieItemData>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MovieItemData data) {
        // Only these four views are hidden; a given layout must contain every one of these ids, as
        // well as item_image and item_parent_view.
        baseViewHolder.setGone(R.id.item_title, true);
        baseViewHolder.setGone(R.id.item_quality, true);
        baseViewHolder.setGone(R.id.item_score, true);
        baseViewHolder.setGone(R.id.item_price_type, true);
        Glide.with(getContext()).load(data.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) baseViewHolder.getView(R.id.item_image));
        // The listener is rebuilt on each bind, so a recycled view opens its current item.
        baseViewHolder.getView(R.id.item_parent_view).setOnClickListener(new MovieClickListener(data));
    }
}
