/*
 * A full-screen launch screen that shows one ad from a JSON list cached under the "welcome"
 * preference and then closes itself. initView picks the ad by a stored rotating index and loads
 * its picture. When the ad's type is "video", it also plays a copy of the video that was already
 * downloaded to the device. A delayed finish that sets result 1181 is scheduled only when the
 * preference holds text, and a tap on the ad also returns 1181. A second delayed finish without a
 * result is always scheduled, and the skip text ends the screen without a result.
 */
package cn.zenmelia.app.dilkan.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;
import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.databinding.ActivityStartBinding;
import cn.zenmelia.app.dilkan.net.pojo.ads.AdsItemData;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;
import cn.zenmelia.app.dilkan.widget.CustomJzvd.MyJZVideoPlayerStartAd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.List;

public class StartActivity extends AppCompatActivity {
    private ActivityStartBinding mBinding;
    private List<AdsItemData> adList;
    private AdsItemData ad;
    /**
     * This field is static, so a load time read from one ad stays in place for later launches in
     * the same process until another ad replaces it; it starts at 4000 ms.
     */
    private static long LOAD_TIME = 4000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarAlpha(0f)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fitsSystemWindows(false)
                .navigationBarEnable(false)
                .init();
        initView();
        initListener();
    }

    private void initView() {
        String adString = PreferencesUtils.getString(StartActivity.this, "welcome");
        mBinding.finishTxt.setTypeface(MyApplication.newInstance().getTypeFace());
        if (!TextUtils.isEmpty(adString)) {
            adList = GsonUtils.fromJson(adString, new TypeToken<List<AdsItemData>>() {
            }.getType());
            if (!CollectionUtils.isEmpty(adList)) {
                //获取index
                int index = PreferencesUtils.getInt(this, "startAdIndex", 0);
                // Rotation example: with 3 ads and a stored index of 2, ad 2 is shown and 3 is
                // saved. On the next launch 3 is out of range, so ad 0 is shown and 1 is saved.
                if (index >= adList.size() || index < 0) {
                    index = 0;
                }
                mBinding.finishTxt.setVisibility(View.VISIBLE);
                ad = adList.get(index);
                Log.d("ELANS::", adList.size() + "__" + ad.getViewType());
                PreferencesUtils.putInt(this, "startAdIndex", ++index);

                // A tap on the ad area finishes with result 1181, the same result the timeout
                // returns.
                mBinding.clickView.setOnClickListener(v -> {
                    if (null == ad) {
                        return;
                    }
                    setResult(1181);
                    finish();

                });
                Glide.with(this)
                        .load(ad.getPic())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mBinding.imageAd);
                mBinding.imageAd.setAlpha(1f);
                try {
                    // If reading the ad's load time throws a NumberFormatException, the delay
                    // falls back to 4000 ms.
                    LOAD_TIME = ad.getLoadTime();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    LOAD_TIME = 4000;
                }

                Log.e("videoad", ad.getViewType() + "__" + LOAD_TIME);
                if ("video".equals(ad.getViewType().trim())) {

                    try {
                        String vFileName = "";
                        // The file name is the last "/" segment of the play URL, so
                        // ".../v/intro.mp4" gives "intro.mp4", which is looked up in the internal
                        // cache directory. The video plays only if that file is already there;
                        // otherwise the picture stays on screen.
                        String[] split = ad.getPlayUrl().split("/");

                        if (split.length > 0) {
                            vFileName += split[split.length - 1];

                        }
                        File file = new File(
                                PathUtils.getInternalAppCachePath()
                                        + File.separator +
                                        vFileName
                        );
                        if (file.exists()) {
                            mBinding.imageAd.setVisibility(View.GONE);
                            mBinding.videoView.setVisibility(View.VISIBLE);
                            mBinding.videoView.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(this)
                                    .load(ad.getPic())
                                    .into(mBinding.videoView.posterImageView);

                            // These static player settings are applied before setUp, so this
                            // player starts without a toolbar and fills the view.
                            MyJZVideoPlayerStartAd.TOOL_BAR_EXIST = false;
                            MyJZVideoPlayerStartAd.setVideoImageDisplayType(MyJZVideoPlayerStartAd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
                            mBinding.videoView.setUp("file:///" + file.getAbsolutePath(), "");

                            mBinding.videoView.startVideo();
                        } else {
                            Log.e("videoad", "no");
                        }
                    } catch (Exception e) {
                    }
                }

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        setResult(1181);
                        finish();
                    }
                }, LOAD_TIME);
            } else {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        setResult(1181);
                        finish();
                    }
                }, LOAD_TIME);
            }


        }
        // This finish is scheduled in every case, so the screen also closes after LOAD_TIME when
        // no ad text is cached.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();

            }
        }, LOAD_TIME);
    }

    private void initListener() {
        mBinding.finishTxt.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Releases any Jzvd player, including the ad video; failures are ignored.
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so the Activity's own onKeyDown handling is skipped
        // for every key.
        return false;
    }
}
