/*
 * Builds banner pages from MovieItemData where only the title is hidden. Other overlay views in
 * the layout stay as the layout defines them, which sets this adapter apart from the two other
 * banner adapters in this package. The layout is chosen as in BannerHomeAdapter: a nonzero
 * layoutRes wins, otherwise list_item_banner_home is used. Each bind loads the image through Glide
 * with full disk caching and attaches a MovieClickListener for that item.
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

public class BannerMultiAdapter extends BannerAdapter<MovieItemData, BaseViewHolder> {

    private Context context;
    /**
     * Zero selects list_item_banner_home in onCreateHolder.
     */
    private int layoutRes = 0;

    public BannerMultiAdapter(Context context, int layoutRes, List<MovieItemData> datas) {
        super(datas);

        this.layoutRes = layoutRes;
        setContext(context);
    }

    public BannerMultiAdapter(Context context, List<MovieItemData> datas) {
        super(datas);

        setContext(context);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(getContext()).inflate(layoutRes == 0 ? R.layout.list_item_banner_home : layoutRes, parent, false);
        return new BaseViewHolder(convertView);
    }

    @Override
    public void onBindView(BaseViewHolder baseViewHolder, MovieItemData data, int position, int size) {
        // Only item_title is hidden here; quality, time, score and similar views keep whatever
        // visibility the layout gives them.
        baseViewHolder.setGone(R.id.item_title, true);
        Glide.with(getContext()).load(data.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) baseViewHolder.getView(R.id.item_image));
        // The listener is rebuilt on each bind, so it always refers to the item currently shown.
        baseViewHolder.getView(R.id.item_parent_view).setOnClickListener(new MovieClickListener(data));
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
