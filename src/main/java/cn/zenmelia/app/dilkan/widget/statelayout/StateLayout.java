/*
 * FrameLayout that shows either its own XML children or one of five state views built on first
 * use. onFinishInflate records the XML children as the content set. Each show method inflates its
 * binding once, wires close, refresh and login taps to the listener, adds the root as a child and
 * then calls show. show makes either the whole content set or exactly one state view visible.
 * State views are added after onFinishInflate, so they never join the content set. Their click
 * handlers call refreshListener directly, so setRefreshListener must run before any of those
 * buttons can be tapped.
 */
package cn.zenmelia.app.dilkan.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.databinding.StateLayoutEmptyBinding;
import cn.zenmelia.app.dilkan.databinding.StateLayoutErrorBinding;
import cn.zenmelia.app.dilkan.databinding.StateLayoutLoadingBinding;
import cn.zenmelia.app.dilkan.databinding.StateLayoutLoginBinding;
import cn.zenmelia.app.dilkan.databinding.StateLayoutNetWorkBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows either its XML children (the content) or one state view: loading, empty, error, login or
 * no network. State views are inflated on first use.
 */
public class StateLayout extends FrameLayout {

    /**
     * Callbacks for the state views' buttons. Only the error and network views call refreshClick,
     * only the login view calls loginClick, and every state view except loading calls closeClick.
     */
    public interface OnViewRefreshListener {
        void refreshClick();

        void loginClick();

        void closeClick();
    }

    /**
     * Filled once in onFinishInflate; views added later through add are state views, not content.
     */
    private final List<View> contentViews = new ArrayList<>();
    private OnViewRefreshListener refreshListener;
    private View loadingView, emptyView, errorView, loginView, netWorkView;
    private TextView errorMessage;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs after the XML children are attached and before any state view exists, so it
        // captures just the content.
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    public void setRefreshListener(OnViewRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void showContentView() {
        show(null);
    }

    public void showLoadingView() {
        if (loadingView == null) {
            // Inflated with attachToRoot false, then add appends the root as the last child, above
            // the content.
            loadingView = add(StateLayoutLoadingBinding.inflate(inflater(), this, false).getRoot());
        }
        show(loadingView);
    }

    public void showEmptyView() {
        if (emptyView == null) {
            StateLayoutEmptyBinding b = StateLayoutEmptyBinding.inflate(inflater(), this, false);
            // Hidden in the layout, which lists also use as their empty view.
            b.btnActionClose.setVisibility(VISIBLE);
            // The empty view's only action is close.
            b.btnActionClose.setOnClickListener(v -> refreshListener.closeClick());
            emptyView = add(b.getRoot());
        }
        show(emptyView);
    }

    public void showErrorView() {
        if (errorView == null) {
            StateLayoutErrorBinding b = StateLayoutErrorBinding.inflate(inflater(), this, false);
            b.btnActionClose.setOnClickListener(v -> refreshListener.closeClick());
            b.tvRefresh.setOnClickListener(v -> refreshListener.refreshClick());
            errorMessage = b.tvMessage;
            errorView = add(b.getRoot());
        }
        // The text is reset on every call, because showErrorViewCode may have added a code to it
        // on an earlier call.
        errorMessage.setText(R.string.widget_state_error);
        show(errorView);
    }

    /**
     * 401 asks for login, 1002/1003/1005 are network failures, any other code is a load error
     * that shows the code.
     */
    public void showErrorViewCode(int code) {
        // For example, 401 opens the login view, 1003 opens the network view, and 500 opens the
        // error view reading the error text plus " [500]".
        if (code == 401) {
            showLoginView();
        } else if (code == 1002 || code == 1003 || code == 1005) {
            showNetWorkView();
        } else {
            showErrorView();
            // This must follow showErrorView, which creates errorMessage on first use and resets
            // the text that this line then replaces.
            errorMessage.setText(getContext().getString(R.string.widget_state_error) + " [" + code + "]");
        }
    }

    private void showLoginView() {
        if (loginView == null) {
            StateLayoutLoginBinding b = StateLayoutLoginBinding.inflate(inflater(), this, false);
            b.btnActionClose.setOnClickListener(v -> refreshListener.closeClick());
            b.btnActionLogin.setOnClickListener(v -> refreshListener.loginClick());
            loginView = add(b.getRoot());
        }
        show(loginView);
    }

    private void showNetWorkView() {
        if (netWorkView == null) {
            StateLayoutNetWorkBinding b = StateLayoutNetWorkBinding.inflate(inflater(), this, false);
            b.btnActionClose.setOnClickListener(v -> refreshListener.closeClick());
            // The whole network view triggers refresh, not only a button; its close button has its
            // own listener.
            b.getRoot().setOnClickListener(v -> refreshListener.refreshClick());
            netWorkView = add(b.getRoot());
        }
        show(netWorkView);
    }

    private LayoutInflater inflater() {
        return LayoutInflater.from(getContext());
    }

    /**
     * addView with no index appends, so the latest state view is drawn above earlier ones and
     * above the content.
     */
    private View add(View view) {
        addView(view);
        return view;
    }

    /** Shows the given state view, or the content when it is null. */
    private void show(View state) {
        // All content views get the same visibility: visible only when no state view is asked for.
        for (View v : contentViews) {
            v.setVisibility(state == null ? VISIBLE : GONE);
        }
        // Null entries are state views not built yet; they are skipped rather than inflated. For
        // example, showLoadingView followed by showEmptyView leaves loading GONE, empty VISIBLE
        // and the content GONE.
        for (View v : new View[]{loadingView, emptyView, errorView, loginView, netWorkView}) {
            if (v != null) {
                v.setVisibility(v == state ? VISIBLE : GONE);
            }
        }
    }
}
