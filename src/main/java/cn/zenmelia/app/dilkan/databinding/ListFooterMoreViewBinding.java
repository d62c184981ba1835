/*
 * Wraps a list_footer_more_view root, a ConstraintLayout, together with its single required
 * Button, looked up by R.id.btn_action_more. Both inflate overloads inflate the layout and hand
 * the root to bind. bind either returns the binding or throws naming the missing ID.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class ListFooterMoreViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button btnActionMore;

    private ListFooterMoreViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnActionMore) {
        this.rootView = rootView;
        this.btnActionMore = btnActionMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListFooterMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static ListFooterMoreViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself for bind, while the
        // parent still supplies its layout parameters.
        View root = inflater.inflate(R.layout.list_footer_more_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListFooterMoreViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one required child, any failure here reports btn_action_more.
            id = R.id.btn_action_more;
            Button btnActionMore = ViewBindings.findChildViewById(rootView, id);
            if (btnActionMore == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ListFooterMoreViewBinding((ConstraintLayout) rootView, btnActionMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
