/*
 * Binds a list_item_center_info2 tree whose LinearLayout root holds two required TextViews, found
 * by R.id.item_title and R.id.item_value. The inflate overloads inflate the layout and call bind.
 * bind looks up both children in turn and stops at the first one missing. In that case it throws a
 * NullPointerException carrying that view's resource name.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class ListItemCenterInfo2Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView itemTitle;

    public final TextView itemValue;

    /**
     * Private, so both fields are set only after bind has found them non-null.
     */
    private ListItemCenterInfo2Binding(@NonNull LinearLayout rootView,
            @NonNull TextView itemTitle, @NonNull TextView itemValue) {
        this.rootView = rootView;
        this.itemTitle = itemTitle;
        this.itemValue = itemValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCenterInfo2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true requires a non-null parent, since parent.addView is then
     * called unguarded.
     */
    @NonNull
    public static ListItemCenterInfo2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false attachToRoot flag keeps the returned view the layout root rather than the
        // parent, which bind needs.
        View root = inflater.inflate(R.layout.list_item_center_info2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemCenterInfo2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // item_title is looked up first, so if both children are absent the error names
            // item_title.
            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.item_value;
            TextView itemValue = ViewBindings.findChildViewById(rootView, id);
            if (itemValue == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ListItemCenterInfo2Binding((LinearLayout) rootView, itemTitle, itemValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
