/*
 * Center popup that builds one centred, padded TextView per quality option when it is created and
 * reports the option tapped. setContent must run first with a non-null list, since onCreate walks
 * it. Each row shows the option's title, but the listener gets the position and the option's
 * value.
 */
package cn.zenmelia.app.dilkan.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieQualityData;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

/**
 * Quality list; a tap passes the position and the quality value (ld/sd/hd) to the listener.
 */
public class XPopupMovieQuality extends CenterPopupView {

    private List<MovieQualityData> qualities;
    private OnSelectListener listener;

    public XPopupMovieQuality(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_movie_quality;
    }

    public XPopupMovieQuality setContent(List<MovieQualityData> qualities, OnSelectListener listener) {
        this.qualities = qualities;
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout list = findViewById(R.id.layout_list);
        // 12 dp converted to pixels and truncated: at density 2.0 this is 24 px, and at 1.5 it is
        // 18 px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < qualities.size(); i++) {
            // The effectively final copy lets each click lambda capture its own index rather than
            // the changing loop variable.
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(qualities.get(i).getTitle());
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(v -> {
                dismiss();
                // The popup closes first; the listener then gets getValue for that index, not the
                // title the row shows.
                listener.onSelect(position, qualities.get(position).getValue());
            });
            list.addView(item);
        }
    }
}
