/*
 * Binds a watched-movie row in the history list from a MovieItemData. Optional labels are hidden
 * when their text is empty, genres are joined into one line, and progress is read back from
 * preferences keyed by the movie id. The check box shows only while the owning MovieHistoryAdapter
 * is in edit state, and tapping the row opens the movie.
 */
package cn.zenmelia.app.dilkan.ui.adapter.provider;

import android.text.TextUtils;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.listener.MovieClickListener;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.ui.adapter.MovieHistoryAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Objects;

public class MovieHistoryProvider extends BaseItemProvider<Object> {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_movie_history;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        MovieItemData data = (MovieItemData) o;
        baseViewHolder.setText(R.id.item_title,data.getTitle());
        // Each label below follows the same rule: empty or null text hides the view, and otherwise
        // it is shown and filled, so visibility is reset on every bind of a recycled holder.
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
        if(TextUtils.isEmpty(data.getTypeTxt())) {
            baseViewHolder.setGone(R.id.item_collection,true);
        } else {
            baseViewHolder.setGone(R.id.item_collection,false);
            baseViewHolder.setText(R.id.item_collection, data.getTypeTxt());
        }
        if(CollectionUtils.isEmpty(data.getTypes())) {
            baseViewHolder.setGone(R.id.item_type,true);
        } else {
            baseViewHolder.setGone(R.id.item_type,false);
            StringBuilder sb = new StringBuilder();
            // Every genre is followed by " / ", so ["Action", "Drama"] builds "Action / Drama / ".
            // Deleting the last "/" then leaves "Action / Drama" with two trailing spaces.
            for(String item : data.getTypes()) {
                sb.append(item);
                sb.append(" / ");
            }
            if(!TextUtils.isEmpty(sb)) {
                sb.deleteCharAt(sb.lastIndexOf("/"));
                baseViewHolder.setText(R.id.item_type, sb.toString());
            }
        }
        // getHasType() must be non-null. For "video" the stored percentage under mid+"VIEWED" is
        // shown, defaulting to "1". Otherwise the stored index under mid is shown plus one, so a
        // stored 4 displays 5 and a missing value displays 1.
        if(data.getHasType().equals("video")) {
            String viewPercent = PreferencesUtils.getString(getContext(),data.getMid()+"VIEWED","1");
            baseViewHolder.setText(R.id.item_current,viewPercent+" %");
        } else {
            int position = PreferencesUtils.getInt(getContext(),data.getMid(),0) + 1;
            baseViewHolder.setText(R.id.item_current, String.format(getContext().getString(R.string.history_collection_unit_format),position));
        }
        // This replaces the typeTxt text set above with the formatted episode count, while the
        // view's visibility still follows whether typeTxt was empty.
        baseViewHolder.setText(R.id.item_collection, String.format(getContext().getString(R.string.history_collection_count_format),data.getEpisodesCount()));

        ImageFilterView filterView = baseViewHolder.getView(R.id.item_image);
        // DiskCacheStrategy.ALL keeps both the downloaded image and its resized result in Glide's
        // disk cache.
        Glide.with(getContext()).load(data.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(filterView);

        //判断编辑状态
        MovieHistoryAdapter adapter = (MovieHistoryAdapter) Objects.requireNonNull(getAdapter());

        if (adapter.getEditState()) {
            baseViewHolder.setGone(R.id.item_check,false);
        } else {
            baseViewHolder.setGone(R.id.item_check,true);
        }
        // A new listener is set on each bind so a recycled row opens the movie it now shows.
        baseViewHolder.getView(R.id.item_parent_view).setOnClickListener(new MovieClickListener(data));
    }
}
