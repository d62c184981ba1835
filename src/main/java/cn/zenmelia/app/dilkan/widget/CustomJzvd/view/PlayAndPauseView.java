/*
 * Plain ImageView that adds nothing but the code and XML constructors; any play or pause picture
 * is set on it from outside.
 */
package cn.zenmelia.app.dilkan.widget.CustomJzvd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Play/pause icon of the player layout.
 */
public class PlayAndPauseView extends ImageView {

    public PlayAndPauseView(Context context) {
        super(context);
    }

    public PlayAndPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
