/*
 * Click handler that opens a movie screen for the data object it holds. onClick reads id, type,
 * title and parameters from either of two data classes and passes them to openActivity, which
 * packs them into a Bundle and picks the target activity from the type string. Any other object,
 * including null, makes a click do nothing.
 */
package cn.zenmelia.app.dilkan.listener;

import android.os.Bundle;
import android.view.View;

import cn.zenmelia.app.dilkan.bin.Constants;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieParameterData;
import cn.zenmelia.app.dilkan.ui.movie.MovieListActivity;
import cn.zenmelia.app.dilkan.ui.movie.MovieShowActivity;
import cn.zenmelia.app.dilkan.ui.movie.MovieSpecialActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;

public class MovieClickListener implements View.OnClickListener {
    /**
     * Held as Object so one listener type serves both data classes; it can be swapped through
     * setDataObject before later clicks.
     */
    private Object dataObject;

    public MovieClickListener(Object dataObject) {
        setDataObject(dataObject);
    }

    @Override
    public void onClick(View view) {
        // MovieListData is tested first, so it decides the branch for an object that passes both
        // checks.
        if (getDataObject() instanceof MovieListData) {
            MovieListData data = (MovieListData) getDataObject();
            openActivity(data.getId(), data.getType(), data.getTitle(), data.getParameter());
        } else if (getDataObject() instanceof MovieItemData) {
            MovieItemData data = (MovieItemData) getDataObject();
            openActivity(data.getId(), data.getType(), data.getTitle(), data.getParameter());
        }
    }

    private void openActivity(String id, String type, String title, MovieParameterData movieParameterData) {
        Bundle bundle = new Bundle();
        // Parameters, when present, go as JSON under KEY_DATA in place of the id, so the bundle
        // holds either KEY_DATA or KEY_ID, never both, plus the title.
        if (movieParameterData != null) {
            bundle.putString(Constants.KEY_DATA, GsonUtils.toJson(movieParameterData, MovieParameterData.class));
        } else {
            bundle.putString(Constants.KEY_ID, id);
        }
        bundle.putString(Constants.KEY_TITLE, title);
        // type must not be null, as equals is called on it; any string other than the two listed
        // opens MovieListActivity.
        if (type.equals("movie")) {
            ActivityUtils.startActivity(bundle, MovieShowActivity.class);
        } else if (type.equals("movie_special")) {
            ActivityUtils.startActivity(bundle, MovieSpecialActivity.class);
        } else {
            ActivityUtils.startActivity(bundle, MovieListActivity.class);
        }
    }

    public Object getDataObject() {
        return dataObject;
    }

    public void setDataObject(Object dataObject) {
        this.dataObject = dataObject;
    }
}
