/*
 * Builds image-only banner pages from MovieItemData, with the same behaviour as BannerHomeAdapter.
 * onCreateHolder inflates the layout given to the constructor, or list_item_banner_home when none
 * is given. onBindView hides the title, quality, time, score, price-type and type views, loads the
 * image with Glide into item_image, and sets a MovieClickListener on item_parent_view. The Context
 * saved by the constructor is what inflation and Glide rely on.
 */
package cn.zenmelia.app.dilkan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.listener.MovieClickListener;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerMovieAdapter extends BannerAdapter<MovieItemData, BaseViewHolder> {

    private Context context;
    /**
     * Stays zero unless the three-argument constructor supplies a layout, which selects the
     * default layout in onCreateHolder.
     */
    private int layoutRes = 0;

    public BannerMovieAdapter(Context context, int layoutRes, List<MovieItemData> datas) {
        super(datas);

        this.layoutRes = layoutRes;
        setContext(context);
    }

    public BannerMovieAdapter(Context context, List<MovieItemData> datas) {
        super(datas);

        setContext(context);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attach set to false, so the layout's own LayoutParams are
        // applied without adding the view yet.
        View convertView = LayoutInflater.from(getContext()).inflate(layoutRes == 0 ? R.layout.list_item_banner_home : layoutRes, parent, false);
        return new BaseViewHolder(convertView);
    }

    @Override
    public void onBindView(BaseViewHolder baseViewHolder, MovieItemData data, int position, int size) {
        // All six overlays are hidden on every bind, so a page shows nothing but its image, even
        // on a reused holder.
        baseViewHolder.setGone(R.id.item_title, true);
        baseViewHolder.setGone(R.id.item_quality, true);
        baseViewHolder.setGone(R.id.item_time, true);
        baseViewHolder.setGone(R.id.item_score, true);
        baseViewHolder.setGone(R.id.item_price_type, true);
        baseViewHolder.setGone(R.id.item_type, true);
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so a page
        // shown again is loaded from disk.
        Glide.with(getContext()).load(data.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) baseViewHolder.getView(R.id.item_image));
        baseViewHolder.getView(R.id.item_parent_view).setOnClickListener(new MovieClickListener(data));
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
