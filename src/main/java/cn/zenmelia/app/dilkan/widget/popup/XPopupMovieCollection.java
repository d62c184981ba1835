/*
 * Bottom popup that lists a title's episodes in a five-column grid and reports the one tapped.
 * setContent stores the list and the listener. onCreate then hands the list to the adapter created
 * with the popup and wires the item taps and the close button, so setContent must come first.
 */
package cn.zenmelia.app.dilkan.widget.popup;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieEpisodesData;
import cn.zenmelia.app.dilkan.ui.adapter.MovieCollectionAdapter;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

/**
 * Episode grid; a tap passes the position and the episode label to the listener.
 */
public class XPopupMovieCollection extends BottomPopupView {

    private final MovieCollectionAdapter adapter = new MovieCollectionAdapter();
    private List<MovieEpisodesData> episodes;
    private OnSelectListener listener;

    public XPopupMovieCollection(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_movie_collection;
    }

    public XPopupMovieCollection setContent(List<MovieEpisodesData> episodes, OnSelectListener listener) {
        this.episodes = episodes;
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Five columns: 12 episodes fill two full rows and two cells of a third.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setAdapter(adapter);
        adapter.setList(episodes);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The popup closes before the listener runs; the label is read from the adapter's item
            // at that position, which is the list given to setContent.
            dismiss();
            listener.onSelect(position, adapter.getItem(position).getLabel());
        });
        findViewById(R.id.btn_action_close).setOnClickListener(v -> dismiss());
    }
}
