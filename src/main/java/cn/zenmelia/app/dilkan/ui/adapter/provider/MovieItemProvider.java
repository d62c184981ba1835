/*
 * Binds a movie poster card from a MovieItemData: the title, optional quality, score and top-text
 * labels that are hidden when empty, a disk-cached image, and a click that opens the movie. The
 * span count given at construction only picks the card layout.
 */
package cn.zenmelia.app.dilkan.ui.adapter.provider;

import android.text.TextUtils;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.listener.MovieClickListener;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MovieItemProvider extends BaseItemProvider<Object> {

    /**
     * Defaults to 3 when the no-argument constructor is used.
     */
    private int spanCount = 3;

    public MovieItemProvider() {
    }

    public MovieItemProvider(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        // Span 4 and span 2 both use list_item_movie_two, 3 uses list_item_movie_three, and any
        // other value, such as 1 or 5, falls through to list_item_movie_four.
        if(spanCount == 4) return R.layout.list_item_movie_two;
        else if(spanCount == 3) return R.layout.list_item_movie_three;
        else if(spanCount == 2) return R.layout.list_item_movie_two;
        else return R.layout.list_item_movie_four;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        MovieItemData data = (MovieItemData) o;
        baseViewHolder.setText(R.id.item_title,data.getTitle());
        // Empty or null text hides the label and otherwise it is shown and filled, so recycled
        // holders get their visibility reset on every bind.
        if(TextUtils.isEmpty(data.getQuality())) {
            baseViewHolder.setGone(R.id.item_quality,true);
        } else {
            baseViewHolder.setGone(R.id.item_quality,false);
            baseViewHolder.setText(R.id.item_quality, data.getQuality());
        }
        if(TextUtils.isEmpty(data.getScore())) {
            baseViewHolder.setGone(R.id.item_score,true);
        } else {
            baseViewHolder.setGone(R.id.item_score,false);
            baseViewHolder.setText(R.id.item_score, data.getScore());
        }
        if(TextUtils.isEmpty(data.getTopText())) {
            baseViewHolder.setGone(R.id.item_price_type,true);
        } else {
            baseViewHolder.setGone(R.id.item_price_type,false);
            baseViewHolder.setText(R.id.item_price_type, data.getTopText());
        }

        ImageFilterView filterView = baseViewHolder.getView(R.id.item_image);
        Glide.with(getContext()).load(data.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(filterView);

        // The listener is replaced on each bind so it always refers to the item now shown.
        baseViewHolder.getView(R.id.item_parent_view).setOnClickListener(new MovieClickListener(data));
    }
}
