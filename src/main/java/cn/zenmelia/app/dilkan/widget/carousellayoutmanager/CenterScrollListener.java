/*
 * Snaps a carousel to center after a scroll ends. Dragging or settling arms a pending snap, and
 * the next idle state smooth-scrolls by the layout manager's center offset along its orientation,
 * then disarms.
 */
package cn.zenmelia.app.dilkan.widget.carousellayoutmanager;

import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    /**
     * True while no snap is pending; it starts true so an idle event before any scroll does
     * nothing.
     */
    private boolean mAutoSet = true;

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof CarouselLayoutManager)) {
            // Any other layout manager clears the pending snap so it cannot fire later.
            mAutoSet = true;
            return;
        }
        final CarouselLayoutManager layoutManager = (CarouselLayoutManager) lm;
        // The snap's own smooth scroll passes through settling and re-arms the flag, so its idle
        // runs the check again with the offset then remaining.
        if (!mAutoSet && newState == RecyclerView.SCROLL_STATE_IDLE) {
            final int scrollNeed = layoutManager.getOffsetCenterView();
            if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                recyclerView.smoothScrollBy(scrollNeed, 0);
            } else {
                recyclerView.smoothScrollBy(0, scrollNeed);
            }
            mAutoSet = true;
        }
        if (RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) {
            mAutoSet = false;
        }
    }

}
