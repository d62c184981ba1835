/*
 * Bottom sheet for entering text. setContent stores a title, prefilled text, hint, confirm
 * listener and optional layout, and onCreate applies them to the views. The confirm button then
 * hands the edited text to the listener and dismisses. Every setter must run before the popup
 * builds its views, because getImplLayoutId and onCreate read the fields only at that point. A
 * counter line is refreshed on each edit.
 */
package cn.zenmelia.app.dilkan.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zenmelia.app.dilkan.R;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class XPopupCustomInput extends BottomPopupView implements View.OnClickListener {

    public XPopupCustomInput(Context context) {
        super(context);
    }

    private EditText editText;
    private TextView tvCounter, tvTitle;
    /**
     * Zero means no custom layout. A custom layout must contain tv_confirm, btn_action_close and
     * et_input, which are used without null checks; tv_title and tv_counter may be absent.
     */
    private int bindResId = 0;
    private OnInputConfirmListener mListener;

    @Override
    protected int getImplLayoutId() {
        return bindResId == 0 ? R.layout.xpopup_bottom_multi_input_view : bindResId;
    }

    private String title, content, hint;

    public OnInputConfirmListener getListener() {
        return mListener;
    }

    public void setListener(OnInputConfirmListener mListener) {
        this.mListener = mListener;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.btn_action_close).setOnClickListener(v -> dismiss());
        editText = findViewById(R.id.et_input);
        tvTitle = findViewById(R.id.tv_title);
        tvCounter = findViewById(R.id.tv_counter);
        // This direction is overwritten further down by textDirection, so only setTDirection's
        // value takes effect.
        editText.setTextDirection(TEXT_DIRECTION_RTL);
        // A null or empty title hides the title row; otherwise it is shown with the text.
        if (TextUtils.isEmpty(getTitle())) {
            if (tvTitle != null) {
                tvTitle.setVisibility(GONE);
            }
        } else {
            if (tvTitle != null) {
                tvTitle.setVisibility(VISIBLE);
                tvTitle.setText(getTitle());
            }
        }
        // Empty content and hint leave the field as the layout defines it.
        if (!TextUtils.isEmpty(getContent())) {
            if (editText != null) {
                editText.setVisibility(VISIBLE);
                editText.setText(getContent());
            }
        }
        if (!TextUtils.isEmpty(getHint())) {
            if (editText != null) {
                editText.setVisibility(VISIBLE);
                editText.setHint(getHint());
            }
        }
        if (editText != null) {
            // textDirection defaults to RTL and changes only through setTDirection called before
            // creation.
            editText.setTextDirection(textDirection);
            // The watcher is added after the prefilled text is set, so the counter stays as laid
            // out until the first edit.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (tvCounter != null) {
                        // Prints the max ems value first and the current length second: with max
                        // ems 50 and 12 characters typed it reads "50 / 12".
                        tvCounter.setText(editText.getMaxEms() + " / " + editable.length());
                    }
                }
            });
        }
    }

    /**
     * The shorter overloads pass empty strings and 0, which keep the title hidden, leave the field
     * as laid out and select the default layout.
     */
    public XPopupCustomInput setContent(String title, String content, String hint, OnInputConfirmListener listener, int bindResId) {
        setTitle(title);
        setContent(content);
        setHint(hint);
        setListener(listener);
        setBindResId(bindResId);
        return this;
    }

    public XPopupCustomInput setContent(String title, OnInputConfirmListener listener) {
        return setContent(title, "", "", listener, 0);
    }

    public XPopupCustomInput setContent(String title, String content, OnInputConfirmListener listener) {
        return setContent(title, content, "", listener, 0);
    }

    public XPopupCustomInput setContent(String title, String content, String hint, OnInputConfirmListener listener) {
        return setContent(title, content, hint, listener, 0);
    }

    private int textDirection = TEXT_DIRECTION_RTL;

    public XPopupCustomInput setTDirection(int textDirection) {
        this.textDirection = textDirection;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // mListener must be set before confirm is tapped; the text is passed as typed,
            // including an empty string.
            mListener.onConfirm(editText.getText().toString());
            dismiss();
        }
    }

    public int getBindResId() {
        return bindResId;
    }

    public XPopupCustomInput setBindResId(int bindResId) {
        this.bindResId = bindResId;
        return this;
    }
}
