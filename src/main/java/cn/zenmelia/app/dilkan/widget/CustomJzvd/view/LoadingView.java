/*
 * Plain ProgressBar that adds nothing but the code and XML constructors, so layouts can declare it
 * by this type.
 */
package cn.zenmelia.app.dilkan.widget.CustomJzvd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinner of the player layout.
 */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
