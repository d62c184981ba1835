/*
 * Banner page transformer that rotates each page about its vertical axis in proportion to its
 * offset from the current page, capped at mMaxRotate degrees either way, with the pivot on the
 * edge facing the current page.
 */
package cn.zenmelia.app.dilkan.listener;

import android.view.View;

import com.youth.banner.transformer.BasePageTransformer;

public class MyRotateYTransformer extends BasePageTransformer {

    private static final float DEFAULT_MAX_ROTATE = 35.0F;

    private float mMaxRotate = DEFAULT_MAX_ROTATE;

    public MyRotateYTransformer() {
    }

    public MyRotateYTransformer(float maxRotate) {
        this.mMaxRotate = maxRotate;
    }

    @Override
    public void transformPage(View view, float position) {
        view.setPivotY(view.getHeight() / 2);
        if (position < -1) {
            view.setRotationY(-1 * mMaxRotate);
            view.setPivotX(view.getWidth());
        } else if (position <= 1) {
            // Linear between the caps, e.g. position -0.5 with the default 35 gives -17.5 degrees,
            // pivoting on the right edge.
            view.setRotationY(position * mMaxRotate);
            if (position < 0) {
                view.setPivotX(view.getWidth());
            } else {
                view.setPivotX(0);
            }
        } else {
            view.setRotationY(1 * mMaxRotate);
            view.setPivotX(0);
        }
    }
}
