/*
 * Shows watch history and comments in one list, with a comment provider for CommentItemData and a
 * history provider for every other object. Edit mode and multi-select work through the item_check
 * checkboxes of the rows currently bound, read with getViewByPosition. Rows without a bound view
 * count as unchecked. setEditState rebinds every row, and when edit mode is turned off it also
 * unchecks the visible boxes.
 */
package cn.zenmelia.app.dilkan.ui.adapter;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.net.pojo.comment.CommentItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.ui.adapter.provider.MovieCommentProvider;
import cn.zenmelia.app.dilkan.ui.adapter.provider.MovieHistoryProvider;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class MovieHistoryAdapter extends BaseProviderMultiAdapter<Object> implements LoadMoreModule {

    private boolean editState = false;

    public MovieHistoryAdapter() {
        // getItemType returns 2 for CommentItemData and 0 otherwise, and each provider handles one
        // of these types.
        addItemProvider(new MovieHistoryProvider());
        addItemProvider(new MovieCommentProvider());
    }

    public void setEditState(boolean editState){
        this.editState = editState;
        for(int i = 0; i < getData().size(); i++){
            // Each row is rebound so that its layout can follow editState; when edit mode is
            // turned off, the box bound now is also cleared.
            notifyItemChanged(i);
            if(!this.editState) {
                AppCompatCheckBox cbCheck = (AppCompatCheckBox) getViewByPosition(i, R.id.item_check);

                if(cbCheck != null)
                    cbCheck.setChecked(false);
            }
        }
    }

    public boolean getEditState(){
        return editState;
    }

    // Checks every visible item; if all were already checked, unchecks them all instead
    public void setCheckAll(){
        boolean checkAll = true;

        // Rows with no bound view are ignored in both passes.
        for(int i = 0; i < getData().size(); i++){
            AppCompatCheckBox cbCheck = (AppCompatCheckBox) getViewByPosition(i, R.id.item_check);

            if(cbCheck != null && !cbCheck.isChecked()) {
                cbCheck.setChecked(true);
                checkAll = false;
            }
        }
        if(checkAll) {
            for(int i = 0; i < getData().size(); i++){
                AppCompatCheckBox cbCheck = (AppCompatCheckBox) getViewByPosition(i, R.id.item_check);

                if(cbCheck != null)
                    cbCheck.setChecked(false);
            }
        }
    }

    public void setCheckedDelete(){
        // Iterating backwards keeps the indices of rows not yet visited valid while rows are
        // removed.
        for(int i = getData().size() - 1; i >= 0; i--){
            AppCompatCheckBox cbCheck = (AppCompatCheckBox) getViewByPosition(i, R.id.item_check);

            if(cbCheck != null && cbCheck.isChecked())
                remove(getItem(i));
        }
    }

    public void setCheckedClear(){
        // The size is read before the list is cleared, so the removal notice covers every row; all
        // rows are dropped, checked or not.
        int count = getData().size();

        getData().clear();
        notifyItemRangeRemoved(0, count);
    }

    public String getCheckedIds(){
        StringBuilder ids = new StringBuilder();

        for(int i = 0; i < getData().size(); i++){
            AppCompatCheckBox cbCheck = (AppCompatCheckBox) getViewByPosition(i, R.id.item_check);

            if(cbCheck != null && cbCheck.isChecked()) {
                // Movie and comment rows feed one id list; for example, a checked movie with id 7
                // and a checked comment with id 12 give "7,12".
                if(getData().get(i) instanceof MovieItemData)
                    ids.append(((MovieItemData)getData().get(i)).getId()).append(",");
                else
                    ids.append(((CommentItemData)getData().get(i)).getId()).append(",");
            }
        }

        if(!TextUtils.isEmpty(ids)){
            int lastIndex = ids.lastIndexOf(",");

            // A non-empty builder always ends with a comma, and the guard keeps deleteCharAt from
            // receiving -1.
            if(lastIndex >= 0)
                ids.deleteCharAt(lastIndex);
            return ids.toString();
        }

        return "";
    }

    @Override
    protected int getItemType(List<?> data, int position) {
        if (data.get(position) instanceof CommentItemData)
            return 2;
        else
            return 0;
    }
}
