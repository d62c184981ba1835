// Stand-in for SpinKit (not served here): a sprite that draws and animates its child sprites.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class SpriteContainer extends Sprite {
    private final Sprite[] children;

    public SpriteContainer() {
        children = onCreateChild();
        Callback forward = new Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                invalidateSelf();
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
                scheduleSelf(what, when);
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
                unscheduleSelf(what);
            }
        };
        for (Sprite child : children) child.setCallback(forward);
    }

    public abstract Sprite[] onCreateChild();

    public int getChildCount() {
        return children.length;
    }

    public Sprite getChildAt(int index) {
        return children[index];
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        for (Sprite child : children) child.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        for (Sprite child : children) child.setColor(color);
    }

    @Override
    public void start() {
        for (Sprite child : children) child.start();
    }

    @Override
    public void stop() {
        for (Sprite child : children) child.stop();
    }

    /**
     * Looks only at the first child, so an empty container never counts as running. SpinKit's
     * container reports running when any child, or its own animator, is running.
     */
    @Override
    public boolean isRunning() {
        return children.length > 0 && children[0].isRunning();
    }
}
