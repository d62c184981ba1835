/*
 * Binds movie entries into rows of a list with load-more support. For each row, convert shows or
 * hides the title, quality, score, corner label and type line depending on whether the item has
 * that data. It then loads the poster with Glide and attaches a click listener carrying the item.
 */
package cn.zenmelia.app.dilkan.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.listener.MovieClickListener;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import com.blankj.utilcode.util.CollectionUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class MovieListAdapter extends BaseQuickAdapter<MovieItemData, BaseViewHolder> implements LoadMoreModule {
    /**
     * 构造函数
     */
    public MovieListAdapter() {
        super(R.layout.list_item_movie_three, new ArrayList<>());
    }

    /**
     * A layout passed here must hold item_title, item_quality, item_score, item_price_type,
     * item_image and item_parent_view; item_type is optional.
     */
    public MovieListAdapter(int itemLayoutId) {
        super(itemLayoutId, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, MovieItemData item) {
        // 影剧标题
        if (TextUtils.isEmpty(item.getTitle())) {
            // Both branches set visibility because row views are recycled: a field hidden for one
            // item must be shown again when the row is rebound to an item that has it.
            holder.setGone(R.id.item_title, true);
        } else {
            holder.setGone(R.id.item_title, false);
            holder.setText(R.id.item_title, item.getTitle());
        }
        // 画质
        if (TextUtils.isEmpty(item.getQuality())) {
            holder.setGone(R.id.item_quality, true);
        } else {
            holder.setGone(R.id.item_quality, false);
            holder.setText(R.id.item_quality, item.getQuality());
        }
        // 影剧评分
        if (TextUtils.isEmpty(item.getScore())) {
            holder.setGone(R.id.item_score, true);
        } else {
            holder.setGone(R.id.item_score, false);
            holder.setText(R.id.item_score, item.getScore());
        }
        // 角标
        if (TextUtils.isEmpty(item.getTopText())) {
            holder.setGone(R.id.item_price_type, true);
        } else {
            holder.setGone(R.id.item_price_type, false);
            holder.setText(R.id.item_price_type, item.getTopText());
        }
        // 影剧类型
        if (!CollectionUtils.isEmpty(item.getTypes()) && holder.getViewOrNull(R.id.item_type) != null) {
            holder.setGone(R.id.item_type, false);
            StringBuilder typeLabel = new StringBuilder();
            for (String type : item.getTypes()) {
                typeLabel.append(type).append(" / ");
            }
            if (!TextUtils.isEmpty(typeLabel)) {
                // For types [A, B] the builder holds "A / B / "; deleting the last slash leaves "A
                // / B" followed by two spaces.
                typeLabel.deleteCharAt(typeLabel.lastIndexOf("/"));
                holder.setText(R.id.item_type, typeLabel.toString());
            }
        } else if (holder.getViewOrNull(R.id.item_type) != null) {
            holder.setGone(R.id.item_type, true);
        }
        // 加载图片
        final ImageFilterView imageView = holder.getView(R.id.item_image);
        Glide.with(getContext())
                .load(item.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
        //点击事件
        View itemView = holder.getView(R.id.item_parent_view);
        // A new listener on each bind ties the click to this row's current item rather than to
        // whatever item the recycled view showed before.
        itemView.setOnClickListener(new MovieClickListener(item));
    }
}
