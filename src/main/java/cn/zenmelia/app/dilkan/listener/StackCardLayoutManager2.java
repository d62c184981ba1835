/*
 * RecyclerView layout manager whose only override gives children wrap-content width and
 * match-parent height by default.
 */
package cn.zenmelia.app.dilkan.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class StackCardLayoutManager2 extends RecyclerView.LayoutManager {
    private List<View> addedChildren;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }
}
