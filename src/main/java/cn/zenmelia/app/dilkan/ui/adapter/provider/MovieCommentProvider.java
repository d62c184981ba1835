/*
 * Binds a CommentItemData row showing its update time and content. The selection check box shows
 * only while the owning MovieHistoryAdapter is in edit state, and tapping the row opens the
 * comment's movie when it has one.
 */
package cn.zenmelia.app.dilkan.ui.adapter.provider;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.listener.MovieClickListener;
import cn.zenmelia.app.dilkan.net.pojo.comment.CommentItemData;
import cn.zenmelia.app.dilkan.ui.adapter.MovieHistoryAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Objects;

public class MovieCommentProvider extends BaseItemProvider<Object> {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_comment_history;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        CommentItemData data = (CommentItemData) o;
        baseViewHolder.setText(R.id.item_time,data.getUpdateTime());
        baseViewHolder.setText(R.id.item_content, data.getContent());
        //判断编辑状态
        MovieHistoryAdapter adapter = (MovieHistoryAdapter) Objects.requireNonNull(getAdapter());

        if (adapter.getEditState()) {
            // setGone with false makes the check box visible in edit mode.
            baseViewHolder.setGone(R.id.item_check,false);
        } else {
            baseViewHolder.setGone(R.id.item_check,true);
        }
        // The click listener is cleared when the comment has no movie to open.
        if(data.getMovieItemData() != null) {
            baseViewHolder.getView(R.id.item_parent_view).setOnClickListener(new MovieClickListener(data.getMovieItemData()));
        } else {
            baseViewHolder.getView(R.id.item_parent_view).setOnClickListener(null);
        }
    }
}
