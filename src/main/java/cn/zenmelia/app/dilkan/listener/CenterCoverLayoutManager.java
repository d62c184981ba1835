/*
 * RecyclerView layout manager whose only override returns null for the default layout parameters.
 */
package cn.zenmelia.app.dilkan.listener;

import androidx.recyclerview.widget.RecyclerView;

public class CenterCoverLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return null;
    }
}
