package cn.zenmelia.app.dilkan.ui.home;

import android.os.Bundle;

import cn.zenmelia.app.dilkan.base.BaseActivity;
import cn.zenmelia.app.dilkan.base.CustomPresenter;
import cn.zenmelia.app.dilkan.bin.Constants;
import cn.zenmelia.app.dilkan.databinding.ActivityMainBinding;

/**
 * Host of the main navigation graph: LauncherFragment, then MainFragment with its tabs. It handles
 * what the fragments send it with BaseActivity's own methods.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, CustomPresenter> {

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CustomPresenter getPresenter() {
        return new CustomPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onFragmentInteraction(String tag) {
        if (Constants.START_BIND_ACTION.equals(tag)) {
            startBindPhone();
        } else if ("LANGUAGE_MODE".equals(tag)) {
            // The new language is stored; a new activity picks it up in attachBaseContext.
            recreate();
        } else {
            super.onFragmentInteraction(tag);
        }
    }
}
