/*
 * Lists a movie's episodes and tracks which single episode is selected, using each item's check
 * flag. convert records the position of a checked item as it binds it. setSelection clears the
 * previous item's flag and sets the new one, rebinding both rows. getSelectionId returns the
 * selected episode's id, or the first episode's id when nothing is selected.
 */
package cn.zenmelia.app.dilkan.ui.adapter;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieEpisodesData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class MovieCollectionAdapter extends BaseQuickAdapter<MovieEpisodesData, BaseViewHolder> {

    /**
     * -1 means no selection is known yet; both convert and setSelection update it.
     */
    private int selectionIndex = -1;

    public MovieCollectionAdapter() {
        super(R.layout.list_item_movie_collection, new ArrayList<MovieEpisodesData>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MovieEpisodesData data) {
        baseViewHolder.setText(R.id.item_title, data.getLabel());
        if(data.isCheck()) {
            // The selection is learned during binding, so a checked item counts only once its row
            // has been bound.
            selectionIndex = baseViewHolder.getAbsoluteAdapterPosition();
            baseViewHolder.getView(R.id.item_title).setSelected(true);
            baseViewHolder.getView(R.id.item_view_parent).setSelected(true);
        }
        else{
            baseViewHolder.getView(R.id.item_title).setSelected(false);
            baseViewHolder.getView(R.id.item_view_parent).setSelected(false);
        }

        if(data.isNew())
            baseViewHolder.setGone(R.id.item_new, false);
        else
            baseViewHolder.setGone(R.id.item_new, true);
        baseViewHolder.setGone(R.id.item_price, true);
    }

    public void setSelection(int position){
        // Example: when selection is 2, setSelection(5) unchecks item 2 and rebinds it, then
        // checks item 5 and rebinds it.
        if(selectionIndex > -1) {
            getItem(selectionIndex).setCheck(0);
            notifyItemChanged(selectionIndex);
        }
        selectionIndex = position;
        getItem(position).setCheck(1);
        notifyItemChanged(selectionIndex);
    }

    public int getSelectionIndex() {
        return selectionIndex;
    }

    public String getSelectionId(){
        return selectionIndex >= 0 ? getItem(selectionIndex).getId() : getItem(0).getId();
    }
}
