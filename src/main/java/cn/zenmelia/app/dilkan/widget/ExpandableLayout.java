/*
 * FrameLayout whose expanded state is only its visibility: expanded is VISIBLE and collapsed is
 * GONE, so a collapsed layout takes no space. The one-argument setter never animates, while the
 * two-argument one can ask the parent to animate the change.
 */
package cn.zenmelia.app.dilkan.widget;

import android.content.Context;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Container that is shown when expanded and gone when collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, false);
    }

    public void setExpanded(boolean expand, boolean animate) {
        // The transition has to begin before the visibility change so the parent records the old
        // layout and animates to the new one; with no ViewGroup parent the change is instant.
        if (animate && getParent() instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) getParent());
        }
        setVisibility(expand ? VISIBLE : GONE);
    }
}
