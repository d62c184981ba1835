/*
 * Converts HTML to a spannable copy and replaces each link span with a click span that calls
 * LinkUtils.openUrl.
 */
package cn.zenmelia.app.dilkan.utils;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

public class StringUtils {

    /**
     * HTML as styled text whose links open through LinkUtils.openUrl (the app's web view). The
     * TextView needs LinkMovementMethod.
     */
    public static CharSequence getClickableHtml(String html) {
        SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(html));
        // getSpans returns an array, so removing spans inside the loop does not disturb it; with
        // no links the text comes back unchanged.
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            final String url = span.getURL();
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    LinkUtils.openUrl(widget.getContext(), url, "");
                }
            }, builder.getSpanStart(span), builder.getSpanEnd(span), builder.getSpanFlags(span));
            // The URLSpan is removed so the new span, placed on the same range with the same
            // flags, is the only link a tap can reach.
            builder.removeSpan(span);
        }
        return builder;
    }
}
