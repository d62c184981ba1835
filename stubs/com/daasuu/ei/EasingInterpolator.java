// Stand-in for EasingInterpolator (not served here): time interpolator for an Ease curve.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {
    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float t) {
        switch (ease) {
            case QUART_OUT:
            default:
                return 1f - (float) Math.pow(1f - t, 4);
        }
    }
}
