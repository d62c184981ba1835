/*
 * Shows picked post images by loading each entry's file name through Glide. It routes clicks on
 * the image and its delete button to the adapter's child-click listener, and joins the MD5 values
 * of all listed images into one comma-separated string.
 */
package cn.zenmelia.app.dilkan.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.net.pojo.other.ImageFileData;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class PostImagesAdapter extends BaseQuickAdapter<ImageFileData, BaseViewHolder> {
    /**
     * 构造函数
     */
    public PostImagesAdapter() {
        super(R.layout.list_item_post_image, new ArrayList<>());
        //点击事件
        addChildClickViewIds(R.id.item_image, R.id.item_action_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageFileData item) {
        // 加载图片
        final ImageView imageView = holder.getView(R.id.item_image);
        Glide.with(getContext()).load(item.getFileName()).into(imageView);
    }

    /**
     * 获取上传完成图片的md5值
     *
     * @return 以逗号分隔的md5值
     */
    public String getMd5String() {
        StringBuilder ids = new StringBuilder();
        for (ImageFileData data : getData()) {
            ids.append(",").append(data.getMd5());
        }
        if (!TextUtils.isEmpty(ids)) {
            // Each value is preceded by a comma, so dropping the first character gives "a1,b2" for
            // two images; an empty list yields "".
            return ids.substring(1);
        }
        return "";
    }
}
