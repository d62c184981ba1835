/*
 * Shrinks each carousel child by its distance from the center and shifts it along the scroll axis
 * by half the size it lost. The result is returned as an ItemTransformation from the post-layout
 * hook.
 */
package cn.zenmelia.app.dilkan.widget.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselZoomPostLayoutListener extends CarouselLayoutManager.PostLayoutListener {

    private final float mScaleMultiplier;

    public CarouselZoomPostLayoutListener() {
        this(0.17f);
    }

    public CarouselZoomPostLayoutListener(float mScaleMultiplier) {
        this.mScaleMultiplier = mScaleMultiplier;
    }

    @Override
    public ItemTransformation transformChild(View child, float itemPositionToCenterDiff,
                                             int orientation) {
        // Scale falls linearly with distance: with the default 0.17, a diff of 1 gives 0.83 and a
        // diff of 2 gives 0.66.
        final float scale = 1 - mScaleMultiplier * Math.abs(itemPositionToCenterDiff);
        final float dx;
        final float dy;
        // anything but vertical is treated as horizontal
        if (RecyclerView.VERTICAL != orientation) {
            // Offset is half the width lost to scaling, signed like the diff. For width 200 and
            // scale 0.83 that is 17 px, and it is 0 at the center since signum(0) is 0.
            dx = child.getMeasuredWidth() * (1 - scale) / 2 * Math.signum(itemPositionToCenterDiff);
            dy = 0;
        } else {
            dx = 0;
            dy = child.getMeasuredHeight() * (1 - scale) / 2 * Math.signum(itemPositionToCenterDiff);
        }
        return new ItemTransformation(scale, scale, dx, dy);
    }
}
