/*
 * Binds comment rows and supports a multi-select mode whose checked state lives in the rows'
 * item_check checkboxes. convert fills the time, content and like count, and fills the name,
 * avatar and like button only when the layout contains those views, so one adapter serves several
 * layouts. setCheckAll, setCheckedDelete and getCheckedIds read the checkboxes through
 * getViewByPosition, which only finds rows that currently have a bound view. A row without a view
 * is therefore treated as unchecked. The data items themselves hold no selection flag.
 */
package cn.zenmelia.app.dilkan.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.net.pojo.comment.CommentItemData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.ArrayList;

public class CommentListAdapter extends BaseQuickAdapter<CommentItemData, BaseViewHolder> implements LoadMoreModule {

    private boolean isParent = true;
    private boolean deleteState = false;

    public CommentListAdapter(){
        super(R.layout.list_item_comment_custom, new ArrayList<CommentItemData>());

        // Clicks on these views reach the adapter's child-click listener; the layoutId constructor
        // registers none, so its rows report no child clicks.
        addChildClickViewIds(R.id.item_user_avatar, R.id.item_action_comment, R.id.item_action_like, R.id.item_comment_count_ex, R.id.item_view_parent);
    }

    public CommentListAdapter(int layoutId){
        super(layoutId, new ArrayList<CommentItemData>());

        isParent = false;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentItemData data) {
        baseViewHolder.setText(R.id.item_time, data.getUpdateTime());
        baseViewHolder.setText(R.id.item_content, data.getContent());
        // The name and avatar views are optional; getViewOrNull lets layouts without them use this
        // adapter.
        if(baseViewHolder.getViewOrNull(R.id.item_user_name) != null)
            baseViewHolder.setText(R.id.item_user_name, data.getInfo().getName());
        if(baseViewHolder.getViewOrNull(R.id.item_user_avatar) != null){
            // The same image serves as placeholder and error image, so a missing or failed face
            // still shows an avatar.
            Glide.with(getContext()).load(data.getInfo().getFace()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.mipmap.ic_no_login).error(R.mipmap.ic_no_login).into((ImageView) baseViewHolder.getView(R.id.item_user_avatar));
        }
        // Example: support "" or "0" hides the count, while "12" shows "12"; setVisible keeps the
        // hidden view's space in the layout.
        if(TextUtils.isEmpty(data.getSupport()) || data.getSupport().equals("0"))
            baseViewHolder.setVisible(R.id.item_likes_count, false);
        else {
            baseViewHolder.setVisible(R.id.item_likes_count, true);
            baseViewHolder.setText(R.id.item_likes_count, data.getSupport());
        }
        if(baseViewHolder.getViewOrNull(R.id.btn_collection) != null) {
            ShineButton shineButton = baseViewHolder.getView(R.id.btn_collection);

            // The button only displays the state: likeStatus 1 shows checked, and any other value
            // shows unchecked.
            shineButton.setClickable(false);
            shineButton.setChecked(data.getLikeStatus() == 1, true);
        }
    }

    public boolean isDeleteState() {
        return deleteState;
    }

    public void setDeleteState(boolean deleteState){
        this.deleteState = deleteState;
        // Every row is rebound so that its layout can reflect the new deleteState.
        for(int i = 0, ci = getData().size(); i < ci; i++){
            notifyItemChanged(i);
        }
    }

    // Checks every visible item; if all were already checked, unchecks them all instead
    public void setCheckAll(){
        boolean checkAll = true;

        // Rows without a bound view are skipped in both passes, so they neither stop the toggle
        // nor get changed by it.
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
        // Walking from the end means that removing a row does not shift the index of a row not yet
        // visited. Example: with rows 1 and 3 checked, row 3 is removed first, then row 1.
        for(int i = getData().size() - 1; i >= 0; i--){
            AppCompatCheckBox cbCheck = (AppCompatCheckBox) getViewByPosition(i, R.id.item_check);

            if(cbCheck != null && cbCheck.isChecked())
                remove(getItem(i));
        }
    }

    public void setCheckedClear(){
        // The count is read before clearing, because after clearing it is zero and the removal
        // notice would cover no rows; checkboxes are ignored and every row goes.
        int count = getData().size();

        getData().clear();
        notifyItemRangeRemoved(0, count);
    }

    public String getCheckedIds(){
        StringBuilder ids = new StringBuilder();

        for(int i = 0; i < getData().size(); i++){
            AppCompatCheckBox cbCheck = (AppCompatCheckBox) getViewByPosition(i, R.id.item_check);

            if(cbCheck != null && cbCheck.isChecked()) {
                // Example: checked ids 5 and 9 build "5,9,", and the trailing comma is dropped
                // below to give "5,9".
                ids.append(getData().get(i).getId()).append(",");
            }
        }

        // With nothing checked the builder stays empty and the method returns "".
        if(!TextUtils.isEmpty(ids)){
            ids.deleteCharAt(ids.lastIndexOf(","));

            return ids.toString();
        }

        return "";
    }
}
