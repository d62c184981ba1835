/*
 * Center popup showing agreement text given as HTML, with links the user can tap and agree and
 * disagree buttons. setContent must supply the HTML and both listeners before onCreate, which
 * parses the markup, enables link taps and wires the two buttons.
 */
package cn.zenmelia.app.dilkan.widget.popup;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import cn.zenmelia.app.dilkan.R;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Privacy agreement (HTML) with agree and disagree; each closes the popup, then calls its listener.
 */
public class XPopupPrivacy extends CenterPopupView {

    private String content;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public XPopupPrivacy(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_privacy;
    }

    public XPopupPrivacy setContent(String content, OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.content = content;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tv_content);
        // fromHtml turns the markup into styled text, and any anchors in it become URL spans.
        tvContent.setText(Html.fromHtml(content));
        // Without LinkMovementMethod the links would be drawn but tapping them would do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            confirmListener.onConfirm();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            cancelListener.onCancel();
        });
    }
}
