/*
 * Binds a list_item_movie_collection tree: a ConstraintLayout root with four required children,
 * namely an ImageFilterView, two TextViews and a FrameLayout. Inflation in either inflate overload
 * ends in bind. bind resolves the IDs in the order item_new, item_price, item_title,
 * item_view_parent. It builds the binding only when all four are found and otherwise throws,
 * naming the first missing one.
 */
package cn.zenmelia.app.dilkan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zenmelia.app.dilkan.R;

public final class ListItemMovieCollectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * An ImageFilterView from the ConstraintLayout utils package, so the layout must declare that
     * exact class or a subclass for the lookup in bind to assign without a ClassCastException.
     */
    public final ImageFilterView itemNew;

    public final TextView itemPrice;

    public final TextView itemTitle;

    /**
     * A FrameLayout container bound to R.id.item_view_parent; like the other fields it is never
     * null after bind.
     */
    public final FrameLayout itemViewParent;

    private ListItemMovieCollectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView itemNew, @NonNull TextView itemPrice,
            @NonNull TextView itemTitle, @NonNull FrameLayout itemViewParent) {
        this.rootView = rootView;
        this.itemNew = itemNew;
        this.itemPrice = itemPrice;
        this.itemTitle = itemTitle;
        this.itemViewParent = itemViewParent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no container layout parameters until the caller adds it
     * somewhere.
     */
    @NonNull
    public static ListItemMovieCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is called
     * without a check.
     */
    @NonNull
    public static ListItemMovieCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root itself comes back for bind, while the parent
        // still informs its layout parameters.
        View root = inflater.inflate(R.layout.list_item_movie_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemMovieCollectionBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks to the throw below, and id still holds the failing ID; for
        // example, if item_price and item_view_parent are both absent, only item_price is
        // reported.
        missingId: {
            id = R.id.item_new;
            ImageFilterView itemNew = ViewBindings.findChildViewById(rootView, id);
            if (itemNew == null) {
                break missingId;
            }

            id = R.id.item_price;
            TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.item_view_parent;
            FrameLayout itemViewParent = ViewBindings.findChildViewById(rootView, id);
            if (itemViewParent == null) {
                break missingId;
            }

            // All four children exist here; a root that is not a ConstraintLayout still fails this
            // cast with ClassCastException.
            return new ListItemMovieCollectionBinding((ConstraintLayout) rootView, itemNew,
                    itemPrice, itemTitle, itemViewParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
