/*
 * Centered popup that shows one ad's picture with a quit and an open button. Both buttons store
 * the ad's id under "dialog_ad_showed" before dismissing, and open also launches the ad's URL. The
 * ad must be supplied through setContent before the popup is created: onCreate loads the picture
 * only when data is present, and both click handlers read itemData without a null check.
 */
package cn.zenmelia.app.dilkan.widget.popup;

import android.content.Context;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.net.pojo.ads.AdsItemData;
import cn.zenmelia.app.dilkan.utils.LinkUtils;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lxj.xpopup.core.CenterPopupView;

public class XPopupAdDialog extends CenterPopupView {

    public XPopupAdDialog(Context context) {
        super(context);
    }

    private AdsItemData itemData;

    public AdsItemData getItemData() {
        return itemData;
    }

    public void setItemData(AdsItemData itemData) {
        this.itemData = itemData;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_center_ads_view;
    }

    private ImageFilterView ivImage;

    @Override
    protected void onCreate() {
        super.onCreate();
        ivImage = findViewById(R.id.img_source_image);
        findViewById(R.id.btn_action_quit).setOnClickListener(v -> {
            // Quit and open write the same id under the same key, so either exit records this ad
            // as shown.
            PreferencesUtils.putString(getContext(), "dialog_ad_showed", itemData.getAdsId());
            dismiss();
        });
        findViewById(R.id.btn_action_open).setOnClickListener(v -> {
            LinkUtils.openUrl(getContext(), itemData.getUrl(), "");
            PreferencesUtils.putString(getContext(), "dialog_ad_showed", itemData.getAdsId());
            dismiss();
        });
        // Without data the image view keeps whatever its layout shows.
        if (getItemData() != null) {
            // The placeholder covers both loading and failure. DiskCacheStrategy.ALL keeps the
            // original and the transformed image on disk.
            Glide.with(getContext()).load(getItemData().getPic())
                    .placeholder(R.mipmap.ic_place_holder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.ic_place_holder)
                    .into(ivImage);
        }
    }

    /**
     * Chaining setter; it must run before the popup is shown for the picture to load.
     */
    public XPopupAdDialog setContent(AdsItemData data) {
        setItemData(data);
        return this;
    }

}
