// Stand-in for SpinKit (not served here): an animated drawable scaled about its centre by its own animator.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class Sprite extends Drawable implements Animatable {
    private int color, alpha = 255, delay;
    private float scale = 1f;
    private ValueAnimator animator;

    public abstract ValueAnimator onCreateAnimation();

    /** Draws the sprite within getBounds(), before scaling. */
    protected abstract void drawSelf(Canvas canvas);

    public void setAnimationDelay(int delay) {
        this.delay = delay;
    }

    public void setDrawBounds(int left, int top, int right, int bottom) {
        setBounds(left, top, right, bottom);
    }

    public Rect clipSquare(Rect rect) {
        int size = Math.min(rect.width(), rect.height());
        int l = rect.centerX() - size / 2, t = rect.centerY() - size / 2;
        return new Rect(l, t, l + size, t + size);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    public void setScale(float scale) {
        this.scale = scale;
        invalidateSelf();
    }

    /**
     * Applies only the uniform scale about the centre of the bounds. SpinKit's Sprite also applies
     * its translation, rotation and per-axis scale when drawing, and this stub keeps none of
     * those.
     */
    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.scale(scale, scale, getBounds().exactCenterX(), getBounds().exactCenterY());
        drawSelf(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void start() {
        if (animator == null) animator = onCreateAnimation();
        if (animator == null || animator.isStarted()) return;
        animator.setStartDelay(delay);
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) animator.end();
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
