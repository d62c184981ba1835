/*
 * Supplies the load-more footer to the adapter library: getRootView inflates
 * list_footer_more_view, and the four state getters return its child views by id, so
 * BaseLoadMoreView can show the one matching loading, completion, end or failure.
 */
package cn.zenmelia.app.dilkan.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zenmelia.app.dilkan.R;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Load-more footer on list_footer_more_view. On failure btn_action_more shows; tapping the footer
 * retries.
 */
public class ContentLoadMoreView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        // Inflated with the parent for its layout params but not attached; the adapter adds the
        // view itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.list_footer_more_view, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_complete);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_end);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.btn_action_more);
    }
}
