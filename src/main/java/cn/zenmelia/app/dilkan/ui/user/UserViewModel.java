/*
 * Holds the account as LiveData, backed by a JSON copy in preferences under USER_KEY.
 * getAccountData reloads from preferences on every call, setAccountData posts the value and saves
 * it, and removeAccount clears both and empties the app token. Every update uses postValue, so
 * observers see it later on the main thread rather than during the call.
 */
package cn.zenmelia.app.dilkan.ui.user;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.net.pojo.user.AccountItemData;
import com.blankj.utilcode.util.GsonUtils;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;

public class UserViewModel extends AndroidViewModel {

    private static final String USER_KEY = "USER_INFO_KEY";

    private MutableLiveData<AccountItemData> accountLiveData = new MutableLiveData<>();

    public UserViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application);
        loadAccount();
    }


    public LiveData<AccountItemData> getAccountData() {
        if (this.accountLiveData == null) {
            this.accountLiveData = new MutableLiveData<>();
        }
        // Each call re-posts the stored account, so a newly attached observer also receives the
        // saved copy.
        loadAccount();
        return this.accountLiveData;
    }

    public void setAccountData(AccountItemData accountItemData) {
        this.accountLiveData.postValue(accountItemData);
        saveAccount(accountItemData);
    }


    private void loadAccount() {
        String json = PreferencesUtils.getString(getApplication(), USER_KEY, "");
        // A missing key or unparsable JSON leaves the current value unchanged.
        if (!TextUtils.isEmpty(json)) {
            try {
               AccountItemData item = GsonUtils.fromJson(json, AccountItemData.class);
                this.accountLiveData.postValue(item);
            } catch (Exception ignored) {

            }
        }
    }

    public void removeAccount() {
        this.accountLiveData.postValue(null);
        PreferencesUtils.removePreferences(getApplication(), USER_KEY);
        MyApplication.newInstance().setToken("");
    }

    public void saveAccount(AccountItemData item) {
        try {
            // A serialization failure is swallowed, leaving the previously saved JSON in place.
            String json = GsonUtils.toJson(item, AccountItemData.class);
            PreferencesUtils.putString(getApplication(), USER_KEY, json);
        } catch (Exception ignored) {

        }
    }


}
