/*
 * Binds a MovieCatData entry of the top navigation row to the list_item_top_nav layout under view
 * type 4. It sets the entry's title and loads its image through Glide with full disk caching.
 */
package cn.zenmelia.app.dilkan.ui.adapter.provider;

import android.widget.ImageView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieCatData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TopNavProvider extends BaseItemProvider<Object> {
    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_top_nav;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        MovieCatData data = (MovieCatData) o;
        baseViewHolder.setText(R.id.item_title,data.getTitle());
        // The cast turns the holder's generic view lookup into the ImageView target that Glide's
        // into needs.
        Glide.with(getContext()).load(data.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) baseViewHolder.getView(R.id.item_image));
        baseViewHolder.getView(R.id.item_parent_view).setOnClickListener(view -> {

        });
    }
}
