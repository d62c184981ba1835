// Stand-in for SpinKit (not served here): a filled rectangle sprite.
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class RectSprite extends Sprite {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    protected void drawSelf(Canvas canvas) {
        paint.setColor(getColor());
        paint.setAlpha(getAlpha() * (getColor() >>> 24) / 255);
        canvas.drawRect(getBounds(), paint);
    }
}
