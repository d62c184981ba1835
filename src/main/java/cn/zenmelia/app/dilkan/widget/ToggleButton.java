/*
 * Custom on/off switch that keeps its own checked flag and paints itself. setChecked stores the
 * flag, copies it into the activated state and requests a redraw, and toggle goes through
 * setChecked. onDraw reads the flag each time to pick the track colour and the thumb side, so a
 * change shows only after that redraw.
 */
package cn.zenmelia.app.dilkan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.zenmelia.app.dilkan.R;

/**
 * On/off switch drawn as a track and a thumb. A click does not flip it; the owner calls
 * setChecked or toggle.
 */
public class ToggleButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public ToggleButton(Context context) {
        super(context);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // The activated state follows the flag, so anything that reads view state sees the same
        // value as isChecked.
        setActivated(checked);
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, so the rounded track has full semicircles at both ends.
        float w = getWidth(), h = getHeight(), r = h / 2f;
        paint.setColor(ContextCompat.getColor(getContext(), checked ? R.color.colorAccent : R.color.divider));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        // The thumb radius is r - h/10: in a 40 px tall view r is 20 and the thumb radius 16,
        // which leaves a 4 px rim; its centre sits r in from the right end when on and from the
        // left end when off.
        canvas.drawCircle(checked ? w - r : r, r, r - h / 10f, paint);
    }
}
