// Stand-in for SpinKit (not served here): builds a looping keyframe animator for a sprite's scale.
package com.github.ybq.android.spinkit.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpriteAnimatorBuilder {
    private final Sprite sprite;
    private PropertyValuesHolder scale;
    private long duration = 2000;
    private float[] easeFractions;

    public SpriteAnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    public SpriteAnimatorBuilder scale(float[] fractions, Float... values) {
        Keyframe[] frames = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) frames[i] = Keyframe.ofFloat(fractions[i], values[i]);
        scale = PropertyValuesHolder.ofKeyframe("scale", frames);
        return this;
    }

    public SpriteAnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Eases in and out within each span between the given fractions. */
    public SpriteAnimatorBuilder easeInOut(float... fractions) {
        easeFractions = fractions;
        return this;
    }

    public ValueAnimator build() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite, scale);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        final float[] f = easeFractions;
        // Each span between fractions is eased with a half cosine wave here, whereas SpinKit eases
        // each span with a cubic Bézier ease-in-out curve.
        if (f != null) animator.setInterpolator(t -> {
            for (int i = 0; i < f.length - 1; i++) {
                if (t <= f[i + 1]) {
                    float span = f[i + 1] - f[i];
                    float local = span == 0 ? 1 : (t - f[i]) / span;
                    return f[i] + span * (float) (1 - Math.cos(local * Math.PI)) / 2;
                }
            }
            return t;
        });
        return animator;
    }
}
