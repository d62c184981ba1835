/*
 * Banner page transformer that scales each page down linearly with its distance from the current
 * page and moves the horizontal pivot with that scale, keeping the vertical pivot at mid-height.
 */
package cn.zenmelia.app.dilkan.listener;

import android.view.View;

import com.youth.banner.transformer.BasePageTransformer;

public class CardPageTransformer extends BasePageTransformer {

    /**
     * The 0.75 initializer is always replaced, because the class's only constructor assigns
     * minScale.
     */
    private float mMinScale = 0.75f;
    final float ALPHA_MAX = 0.2f;

    public CardPageTransformer(float minScale) {
        this.mMinScale = minScale;
    }

    @Override
    public void transformPage(View view, float position) {
        int pageW = view.getWidth();
        int pageH = view.getHeight();

        // Width lost at minimum scale, e.g. 1000 px pages with minScale 0.75 give 250.
        float mDist = pageW * (1 - mMinScale);
        if (position < 0.0f) {
            // In this branch the ternary always picks 1 - mMinScale, so scale = 1 - (1 -
            // mMinScale) * |position|; position -1 with 1000 px and 0.75 gives scale 0.75 and
            // pivot X = 1000 - 750 - 187.5 = 62.5.
            float scaleF = (position < 0.0f ? 1 - mMinScale : mMinScale - 1) * position + 1;
            view.setPivotX(pageW - Math.abs(scaleF) * pageW - mDist * Math.abs(scaleF));
            view.setPivotY(pageH / 2);
        } else {
            // Here the ternary picks mMinScale - 1; position 1 gives scale 0.75 and pivot X = 750
            // + 187.5 = 937.5, while position 0 gives 1250.
            float scaleF = (position < 0.0f ? 1 - mMinScale : mMinScale - 1) * position + 1;
            view.setPivotX((pageW * Math.abs(scaleF)) + mDist * Math.abs(scaleF));
            view.setPivotY(pageH / 2);
        }
        // Same formula as scaleF, applied to both axes; positions beyond one page are not clamped,
        // so position 2 with 0.75 gives 0.5.
        view.setScaleX((position < 0.0f ? 1 - mMinScale : mMinScale - 1) * position + 1);
        view.setScaleY((position < 0.0f ? 1 - mMinScale : mMinScale - 1) * position + 1);
    }
}
