/*
 * Supplies banner pages from AdsItemData, each page being an ImageView created in code rather than
 * inflated. onCreateHolder sizes the view to fill the banner, and onBindView loads the item's
 * picture into it through Glide.
 */
package cn.zenmelia.app.dilkan.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.net.pojo.ads.AdsItemData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class ElanBannerAdapter extends BannerAdapter<AdsItemData, BannerImageHolder> {

    private Context mContext;

    public ElanBannerAdapter(Context context, List<AdsItemData> datas) {
        super(datas);

        this.mContext = context;
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);

        // MATCH_PARENT in both directions makes each page fill the whole banner area.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, AdsItemData data, int position, int size) {
        // FIT_XY stretches the picture to the view's size without keeping its aspect ratio.
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // The placeholder shows while the picture loads, and the picture is cached on disk in both
        // source and resized form.
        Glide.with(mContext)
                .load(data.getPic())
                .placeholder(R.mipmap.ic_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
    }
}
