package cn.zenmelia.app.dilkan.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog showing the given layout in the given theme; its views can be looked up right away.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
