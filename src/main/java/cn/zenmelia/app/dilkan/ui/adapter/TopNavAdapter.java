/*
 * Fills top navigation tiles from movie categories, showing each title and icon and, on tap,
 * opening the category list screen for that category.
 */
package cn.zenmelia.app.dilkan.ui.adapter;

import android.os.Bundle;
import android.widget.ImageView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieCatData;
import cn.zenmelia.app.dilkan.ui.movie.MovieCatListActivity;
import com.blankj.utilcode.util.ActivityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class TopNavAdapter extends BaseQuickAdapter<MovieCatData, BaseViewHolder> {
    /**
     * 构造函数
     */
    public TopNavAdapter() {
        super(R.layout.list_item_top_nav, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, MovieCatData item) {
        holder.setText(R.id.item_title, item.getTitle());
        // 加载图片
        String url = item.getImage();
        // The icon URL is chosen at bind time: in night mode the dark variant replaces the normal
        // image.
        if (MyApplication.newInstance().isNightMode()){
             url = item.getDarkImage();
        }
        final ImageView imageView = holder.getView(R.id.item_image);
        Glide.with(getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
        //点击事件
        holder.getView(R.id.item_parent_view).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The category screen receives the category value under "TYPE" and its title under
            // "TITLE" as extras.
            bundle.putString("TYPE", item.getValue());
            bundle.putString("TITLE", item.getTitle());
            ActivityUtils.startActivity(bundle, MovieCatListActivity.class);
        });
    }
}
