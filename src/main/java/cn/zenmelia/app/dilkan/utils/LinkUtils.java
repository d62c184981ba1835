package cn.zenmelia.app.dilkan.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import cn.zenmelia.app.dilkan.bin.Constants;
import cn.zenmelia.app.dilkan.net.pojo.ads.AdsItemData;
import cn.zenmelia.app.dilkan.ui.setting.WebViewActivity;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * Web links (http/https) open in the app's WebViewActivity; other links go to the system.
 */
public class LinkUtils {

    public static boolean isNurLinks(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    public static void openUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(Constants.KEY_TYPE, Constants.TYPE_WEB);
        intent.putExtra(Constants.KEY_DATA, url);
        intent.putExtra(Constants.KEY_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * An ad link that is no web link (market:, tel:, another app's scheme); nothing happens when
     * no app takes it.
     */
    public static void openTilUrl(Context context, AdsItemData data) {
        ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(data.getUrl()))));
    }
}
