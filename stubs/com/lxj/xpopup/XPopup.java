// Stand-in for XPopup (not served here): Builder and the confirm, list and image viewer popups it makes.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDarkTheme(boolean dark) { info.isDarkTheme = dark; return this; }
        public Builder autoDismiss(Boolean v) { info.autoDismiss = v; return this; }
        public Builder dismissOnTouchOutside(Boolean v) { info.dismissOnTouchOutside = v; return this; }
        public Builder dismissOnBackPressed(Boolean v) { info.dismissOnBackPressed = v; return this; }
        public Builder maxHeight(int v) { info.maxHeight = v; return this; }
        public Builder popupHeight(int v) { info.popupHeight = v; return this; }
        // No blur, and atView/popupPosition place only attach popups, which the app does not use.
        public Builder hasBlurBg(boolean v) { return this; }
        public Builder hasShadowBg(Boolean v) { info.hasShadowBg = v; return this; }
        public Builder popupPosition(PopupPosition v) { return this; }
        public Builder atView(View v) { return this; }
        public Builder autoFocusEditText(boolean v) { info.autoFocusEditText = v; return this; }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        public LoadingPopupView asLoading(CharSequence title, int bindLayoutId) {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context, bindLayoutId).setTitle(title));
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                       CharSequence confirmText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            return asCustom(new ConfirmPopup(context, bindLayoutId, new CharSequence[]{title, content, cancelText, confirmText},
                    confirmListener, cancelListener, isHideCancel));
        }

        public BasePopupView asCenterList(CharSequence title, String[] data, OnSelectListener listener) {
            return asCenterList(title, data, null, listener);
        }

        public BasePopupView asCenterList(CharSequence title, String[] data, int[] iconIds, OnSelectListener listener) {
            return asCustom(new ListPopup(context, title, data, iconIds, listener));
        }

        /**
         * srcView is ignored, so the image appears and closes without the enter and exit animation
         * from the source view that XPopup's image viewer gives. The plain ImageView also cannot
         * be zoomed.
         */
        public BasePopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader loader) {
            return asCustom(new ImagePopup(context, url, loader));
        }
    }

    /** Confirm dialog: the app's bind layout (ids tv_title, tv_content, tv_cancel, tv_confirm), or a plain one for 0. */
    private static class ConfirmPopup extends CenterPopupView {
        private static final String[] IDS = {"tv_title", "tv_content", "tv_cancel", "tv_confirm"};
        private final int layoutId;
        private final CharSequence[] texts;
        private final OnConfirmListener confirmListener;
        private final OnCancelListener cancelListener;
        private final boolean hideCancel;

        ConfirmPopup(Context c, int layoutId, CharSequence[] texts, OnConfirmListener confirm, OnCancelListener cancel, boolean hideCancel) {
            super(c);
            this.layoutId = layoutId;
            this.texts = texts;
            confirmListener = confirm;
            cancelListener = cancel;
            this.hideCancel = hideCancel;
        }

        @Override
        protected int getImplLayoutId() {
            return layoutId;
        }

        @Override
        protected View createContent() {
            if (layoutId != 0) return super.createContent();
            LinearLayout box = card(this);
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.END);
            for (int i = 0; i < 4; i++) {
                TextView tv = text(this, null, i == 0 ? 18 : 15);
                tv.setTag(IDS[i]);
                (i < 2 ? box : row).addView(tv);
            }
            box.addView(row);
            return box;
        }

        private TextView view(int i) {
            return layoutId != 0 ? findViewById(getResources().getIdentifier(IDS[i], "id", getContext().getPackageName()))
                    : content.findViewWithTag(IDS[i]);
        }

        @Override
        protected void onCreate() {
            // Every text is set exactly as given, so a null cancel or confirm text leaves that
            // button blank. XPopup instead keeps its default button wording when that text is
            // empty.
            for (int i = 0; i < 4; i++) view(i).setText(texts[i]);
            if (TextUtils.isEmpty(texts[0])) view(0).setVisibility(GONE);
            if (hideCancel) view(2).setVisibility(GONE);
            view(2).setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
            view(3).setOnClickListener(v -> {
                if (confirmListener != null) confirmListener.onConfirm();
                if (popupInfo.autoDismiss) dismiss();
            });
        }
    }

    /** Centre list: an optional title and one row per item, with an icon when given. */
    private static class ListPopup extends CenterPopupView {
        private final CharSequence title;
        private final String[] data;
        private final int[] iconIds;
        private final OnSelectListener listener;

        ListPopup(Context c, CharSequence title, String[] data, int[] iconIds, OnSelectListener listener) {
            super(c);
            this.title = title;
            this.data = data;
            this.iconIds = iconIds;
            this.listener = listener;
        }

        @Override
        protected View createContent() {
            LinearLayout box = card(this);
            if (!TextUtils.isEmpty(title)) box.addView(text(this, title, 18));
            for (int i = 0; i < data.length; i++) {
                TextView row = text(this, data[i], 16);
                if (iconIds != null) row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                final int position = i;
                row.setOnClickListener(v -> {
                    if (listener != null) listener.onSelect(position, data[position]);
                    if (popupInfo.autoDismiss) dismiss();
                });
                box.addView(row);
            }
            return box;
        }
    }

    /** Image viewer: the image over black, fitted to the screen; a tap closes it. */
    private static class ImagePopup extends CenterPopupView {
        private final Object url;
        private final XPopupImageLoader loader;

        ImagePopup(Context c, Object url, XPopupImageLoader loader) {
            super(c);
            this.url = url;
            this.loader = loader;
        }

        @Override
        protected View createContent() {
            ImageView iv = new ImageView(getContext());
            iv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            iv.setBackgroundColor(Color.BLACK);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setOnClickListener(v -> dismiss());
            loader.loadImage(0, url, iv);
            return iv;
        }
    }

    private static LinearLayout card(BasePopupView p) {
        LinearLayout box = new LinearLayout(p.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * p.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(p.popupInfo.isDarkTheme ? 0xFF303030 : Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        lp.leftMargin = lp.rightMargin = pad * 2;
        box.setLayoutParams(lp);
        return box;
    }

    private static TextView text(BasePopupView p, CharSequence s, int sp) {
        TextView tv = new TextView(p.getContext());
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(p.popupInfo.isDarkTheme ? Color.WHITE : Color.BLACK);
        int pad = (int) (10 * p.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
