/*
 * Center popup for reporting a title: one radio button per reason from setContent, plus a
 * free-text field. setInputContent works before or after creation, since before onCreate the text
 * is only kept and onCreate puts it in the field. Confirm joins the checked reason and the trimmed
 * text into one string. It refuses an empty result with a toast and otherwise closes and passes
 * the string on.
 */
package cn.zenmelia.app.dilkan.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieReportItem;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import java.util.List;

/**
 * Report reasons to pick from, plus optional own words. The listener gets the reason text.
 */
public class XPopupMovieReport extends CenterPopupView {

    private List<MovieReportItem> items;
    private OnInputConfirmListener listener;
    private String inputContent;
    private RadioGroup radioGroup;
    private EditText etInput;

    public XPopupMovieReport(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_movie_report;
    }

    public XPopupMovieReport setContent(List<MovieReportItem> items, OnInputConfirmListener listener) {
        this.items = items;
        this.listener = listener;
        return this;
    }

    /** Text put into the input (null clears it); also clears the chosen reason. */
    public XPopupMovieReport setInputContent(String text) {
        inputContent = text;
        // etInput is set only in onCreate, together with radioGroup, so a null check tells whether
        // the views exist yet.
        if (etInput != null) {
            etInput.setText(text);
            radioGroup.clearCheck();
        }
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        radioGroup = findViewById(R.id.radio_group);
        etInput = findViewById(R.id.et_input);
        etInput.setText(inputContent);
        for (MovieReportItem item : items) {
            RadioButton button = new RadioButton(getContext());
            // Each button needs its own id, so that the RadioGroup keeps only one checked and
            // getCheckedRadioButtonId can be looked up again.
            button.setId(generateViewId());
            button.setText(item.getTitle());
            radioGroup.addView(button);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // With nothing checked the id is -1, which finds no view, so checked is null and the
            // reason starts empty.
            RadioButton checked = findViewById(radioGroup.getCheckedRadioButtonId());
            String reason = checked == null ? "" : checked.getText().toString();
            String words = etInput.getText().toString().trim();
            if (!words.isEmpty()) {
                // Reason "Wrong subtitles" and text " bad sync " give "Wrong subtitles: bad sync";
                // no reason and the same text give "bad sync"; a reason with blank text stays as
                // it is.
                reason = reason.isEmpty() ? words : reason + ": " + words;
            }
            // Empty only when no reason is checked and the text is blank.
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.showShort(R.string.widget_report_empty);
                return;
            }
            dismiss();
            listener.onConfirm(reason);
        });
    }
}
