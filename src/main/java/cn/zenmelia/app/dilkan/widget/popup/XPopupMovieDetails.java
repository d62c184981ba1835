/*
 * Bottom popup with a long description and one label/value row per detail entry. setContent stores
 * both. onCreate, which must run after it, sets the text and inflates one row binding per entry
 * into the list layout, in list order.
 */
package cn.zenmelia.app.dilkan.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.databinding.ListItemCenterInfo2Binding;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieShowData;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * A title's detail rows (label and value) and its full description.
 */
public class XPopupMovieDetails extends BottomPopupView {

    private String content;
    private List<MovieShowData.DetailInfo> infos;

    public XPopupMovieDetails(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_movie_details;
    }

    public XPopupMovieDetails setContent(String content, List<MovieShowData.DetailInfo> infos) {
        this.content = content;
        this.infos = infos;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        LinearLayout list = findViewById(R.id.layout_list);
        // A null list and an empty list both leave the rows area empty.
        if (infos != null) {
            for (MovieShowData.DetailInfo info : infos) {
                // attachToParent true adds each row to the list as it is inflated, so no addView
                // call is needed.
                ListItemCenterInfo2Binding row = ListItemCenterInfo2Binding.inflate(LayoutInflater.from(getContext()), list, true);
                row.itemTitle.setText(info.getTitle());
                row.itemValue.setText(info.getValue());
            }
        }
        findViewById(R.id.btn_action_close).setOnClickListener(v -> dismiss());
    }
}
