/*
 * Hosts the settings screens in a navigation host and fetches its NavController when the view is
 * set up, calling navigateUp once right away.
 */
package cn.zenmelia.app.dilkan.ui.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.base.BaseActivity;
import cn.zenmelia.app.dilkan.base.CustomPresenter;
import cn.zenmelia.app.dilkan.databinding.ActivitySettingsBinding;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding, CustomPresenter> {

    private NavController navController;

    @Override
    protected ActivitySettingsBinding getViewBinding() {
        return ActivitySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CustomPresenter getPresenter() {
        // The presenter is built with no view attached.
        return new CustomPresenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The layout holding nav_settings_fragment must already be the content view at this point,
        // or findNavController throws IllegalStateException.
        navController = Navigation.findNavController(this, R.id.nav_settings_fragment);
        // The boolean returned by navigateUp is ignored.
        navController.navigateUp();
    }


}
