/*
 * Holds the selected tab index as LiveData that a screen can both update and observe.
 */
package cn.zenmelia.app.dilkan.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class HomeViewModel extends AndroidViewModel {

    private MutableLiveData<Integer> mTabIndex = new MutableLiveData<>();

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Integer> getTabIndex() {
        return mTabIndex;
    }

    public void setTabIndex(int index) {
        if (mTabIndex == null){
            mTabIndex = new MutableLiveData<>();
        }
        // postValue hands the value to the main thread, so this may be called from any thread. If
        // several calls arrive before dispatch, observers see only the last one.
        mTabIndex.postValue(index);
    }
}
