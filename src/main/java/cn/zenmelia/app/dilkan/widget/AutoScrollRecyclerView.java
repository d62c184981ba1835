/*
 * Moves the list 2 px every 16 ms while started, through a Runnable that posts itself again after
 * each step until stop removes it.
 */
package cn.zenmelia.app.dilkan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list that creeps forward while started and jumps back to the start at the end.
 */
public class AutoScrollRecyclerView extends RecyclerView {

    /**
     * 16 ms gives about 60 steps a second, so at 2 px a step the list moves about 120 px a second.
     */
    private static final long STEP_DELAY = 16;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            int dir = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -1 : 1;
            if (canScrollHorizontally(dir)) {
                scrollBy(2 * dir, 0);
            } else {
                // At the end, or when the list is too short to scroll, it jumps back to position 0
                // and keeps stepping.
                scrollToPosition(0);
            }
            postDelayed(this, STEP_DELAY);
        }
    };

    public AutoScrollRecyclerView(Context context) {
        super(context);
    }

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Without this flag a second start would post a second copy of step, and the two chains
        // would double the speed.
        if (!running) {
            running = true;
            postDelayed(step, STEP_DELAY);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach ends the repost loop, so start has to be called again after the view
        // is reattached.
        stop();
        super.onDetachedFromWindow();
    }
}
