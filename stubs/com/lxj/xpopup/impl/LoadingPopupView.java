// Stand-in for XPopup (not served here): loading popup on the app's layout, title in tv_title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private final int bindLayoutId;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        build();
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        TextView tv = findViewById(getResources().getIdentifier("tv_title", "id", getContext().getPackageName()));
        if (tv != null) tv.setText(title);
        return this;
    }
}
