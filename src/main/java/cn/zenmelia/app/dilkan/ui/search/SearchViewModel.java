/*
 * Keeps the search screen's history terms and recommended movies as LiveData that observers read,
 * each seeded in the constructor from a JSON string in the disk cache. Setting a non-empty list
 * posts it and writes it back as JSON under a fixed key, so memory and disk stay in step.
 * addSearchHistory goes through setSearchHistory for that reason, and clearSearchHistory removes
 * the history key and posts an empty list.
 */
package cn.zenmelia.app.dilkan.ui.search;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends AndroidViewModel {

    private MutableLiveData<List<String>> searchHistory;
    private final MutableLiveData<List<MovieListData>> recommendData = new MutableLiveData<>();

    public SearchViewModel(@NonNull Application application) {
        super(application);
        this.recommendData.postValue(loadSearchRecommend());
        // The field has no initializer, so this check always creates the LiveData here.
        if(searchHistory == null) searchHistory = new MutableLiveData<>();
        searchHistory.postValue(loadSearchHistory());
    }

    public LiveData<List<String>> getSearchHistory() { return searchHistory; }

    /**
     * An empty or null list is still posted to observers but leaves the cached JSON untouched, so
     * a later loadSearchHistory returns the earlier list; clearSearchHistory is the way to drop
     * it.
     */
    public void setSearchHistory(List<String> history) {
        this.searchHistory.postValue(history);
        if(CollectionUtils.isEmpty(history)) return;
        String his = GsonUtils.toJson(history);
        CacheDiskUtils.getInstance().put("HISTORY_SEARCH",his);
    }

    /**
     * getValue may be null before the constructor's post is applied, which is why an empty result
     * falls back to a new list. A new term goes to the front: ["a","b"] plus "c" gives
     * ["c","a","b"]. A term already present returns early, so adding "a" does not move it to the
     * front.
     */
    public void addSearchHistory(String data) {
        List<String> list = searchHistory.getValue();
        if(CollectionUtils.isEmpty(list)) list = new ArrayList<>();
        if(!list.contains(data)) list.add(0,data);
        else return;
        setSearchHistory(list);
    }

    public List<String> loadSearchHistory() {
        String his = CacheDiskUtils.getInstance().getString("HISTORY_SEARCH","");
        if(!TextUtils.isEmpty(his)) {
            // The TypeToken keeps the generic element type so Gson builds a List of String rather
            // than a raw list.
            Type type = new TypeToken<List<String>>(){}.getType();
            return GsonUtils.fromJson(his, type);
        }else return new ArrayList<>();
    }

    public void clearSearchHistory() {
        CacheDiskUtils.getInstance().remove("HISTORY_SEARCH");
        searchHistory.postValue(new ArrayList<>());
    }

    public LiveData<List<MovieListData>> getRecommendData() { return this.recommendData; }

    public void setRecommendData(List<MovieListData> data) {
        this.recommendData.postValue(data);
        if(CollectionUtils.isEmpty(data)) return;
        String newData = GsonUtils.toJson(data);
        CacheDiskUtils.getInstance().put("RECOMMEND_SEARCH",newData);
    }

    public List<MovieListData> loadSearchRecommend() {
        String data = CacheDiskUtils.getInstance().getString("RECOMMEND_SEARCH","");
        if(!TextUtils.isEmpty(data)) {
            Type type = new TypeToken<List<MovieListData>>(){}.getType();
            return GsonUtils.fromJson(data,type);
        } else return new ArrayList<>();
    }

}
