/*
 * Banner page transformer that scales pages down linearly with their distance from the current
 * page, reaching the minimum scale one page away. Both pivots move with the scale, so shrunken
 * pages also drift upward.
 */
package cn.zenmelia.app.dilkan.listener;

import android.view.View;

import com.youth.banner.transformer.BasePageTransformer;

public class MyScaleInTransformer extends BasePageTransformer {

    /**
     * DEFAULT_MIN_SCALE is a compile-time constant, so this initializer gets 0.85 even though the
     * constant is declared below it.
     */
    private float mMinScale = DEFAULT_MIN_SCALE;

    private static final float DEFAULT_MIN_SCALE = 0.85f;

    public MyScaleInTransformer() {
    }

    public MyScaleInTransformer(float minScale) {
        this.mMinScale = minScale;
    }

    @Override
    public void transformPage(View view, float position) {
        int pageW = view.getWidth();
        int pageH = view.getHeight();

        float mDist = pageW * (1 - mMinScale);
        if (position < 0.0f) {
            // With 1000 px pages and 0.85, mDist is 150 and position -1 gives scale 0.85 and pivot
            // X = 1000 - 850 - 127.5 = 22.5.
            float scaleF = (position < 0.0f ? 1 - mMinScale : mMinScale - 1) * position + 1;
            view.setPivotX(pageW - Math.abs(scaleF) * pageW - mDist * Math.abs(scaleF));
            // The vertical pivot shrinks with the scale; e.g. an 800 px tall page at scale 0.85
            // pivots at 340.
            view.setPivotY(scaleF * pageH / 2.0f);
        } else {
            float scaleF = (position < 0.0f ? 1 - mMinScale : mMinScale - 1) * position + 1;
            view.setPivotX((pageW * Math.abs(scaleF)) + mDist * Math.abs(scaleF));
            view.setPivotY(scaleF * pageH / 2.0f);
        }
        view.setScaleX((position < 0.0f ? 1 - mMinScale : mMinScale - 1) * position + 1);
        view.setScaleY((position < 0.0f ? 1 - mMinScale : mMinScale - 1) * position + 1);
    }
}
