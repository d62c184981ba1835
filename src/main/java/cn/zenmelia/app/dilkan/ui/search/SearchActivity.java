/*
 * Hosts the search screen around one text field. The keyboard's done or search action and a click
 * on the field's start icon both run prepareSearch. That method rejects empty input, hides the
 * keyboard, and navigates the nav host to the search-content destination with the keyword under
 * "DATA". It then records the keyword in the activity-scoped SearchViewModel. Child fragments can
 * start a search by sending a "SEARCH_KEYS&keyword" message through onFragmentInteraction.
 */
package cn.zenmelia.app.dilkan.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.base.BaseActivity;
import cn.zenmelia.app.dilkan.base.CustomPresenter;
import cn.zenmelia.app.dilkan.databinding.ActivitySearchBinding;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, CustomPresenter> {

    private NavController navController;
    private SearchViewModel mViewModel;

    @Override
    protected ActivitySearchBinding getViewBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CustomPresenter getPresenter() {
        // SearchHomeFragment fetches the same ViewModel instance from this activity, so history
        // added here is what that fragment displays.
        mViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        return new CustomPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        navController.navigateUp();

        mBinding.evSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_SEARCH) {
                prepareSearch();
            }
            // Returning false leaves the editor action unconsumed, so the field's default handling
            // still runs after the search starts.
            return false;
        });


        mBinding.evSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The start icon switches to orange while the field has focus and back to white
                // when focus leaves it.
                if (hasFocus) {
                    mBinding.lvInputSearch.setStartIconDrawable(R.mipmap.ic_search_orange);
                } else {
                    mBinding.lvInputSearch.setStartIconDrawable(R.mipmap.ic_search_white);
                }
            }
        });


        mBinding.lvInputSearch.setStartIconOnClickListener(view -> prepareSearch());


    }

    private void prepareSearch() {
        // isEmpty is true only for null or zero-length text, so input made only of spaces still
        // goes on to search.
        if (TextUtils.isEmpty(mBinding.evSearch.getText())) {
            ToastUtils.showLong(R.string.please_enter_keywords);
            mBinding.evSearch.requestFocus();
            return;
        }

        KeyboardUtils.hideSoftInput(this);

        Bundle bundle = new Bundle();
        bundle.putString("DATA", mBinding.evSearch.getText().toString());
        navController.navigate(R.id.navigation_search_content, bundle, getCustomNavOptions());

        // History is recorded after navigation, and only for searches that got past the empty
        // check.
        mViewModel.addSearchHistory(mBinding.evSearch.getText().toString());
    }

    @Override
    public void onFragmentInteraction(String data) {
        super.onFragmentInteraction(data);
        if (data.contains("SEARCH_KEYS")) {
            // split only once so keywords containing '&' stay whole
            String[] parts = data.split("&", 2);
            // For "SEARCH_KEYS&tom&jerry", parts[1] is "tom&jerry". Putting it in the field first
            // lets prepareSearch read, search and record it exactly like typed input.
            mBinding.evSearch.setText(parts[1]);
            prepareSearch();
        }
    }
}
