/*
 * Lets the user pick one of three qualities for viewing and one of three for downloading, stored
 * as "ld", "sd" or "hd" under KEY_QUALITY_VIEW and KEY_QUALITY_DOWN; the settings screen reads the
 * viewing key to show its label. Each option has a row and a check box. Tapping a row checks its
 * box and clears the other two, and each box's change listener writes the preference and clears
 * its siblings, so each group keeps a single choice whichever way it changes. The stored values
 * are restored only after the listeners are attached.
 */
package cn.zenmelia.app.dilkan.ui.setting;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.base.BaseFragment;
import cn.zenmelia.app.dilkan.base.CustomPresenter;
import cn.zenmelia.app.dilkan.databinding.FragmentSettingsQualityBinding;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;

/**
 * Uses the plain CustomPresenter because this screen makes no requests; all of its state lives in
 * preferences.
 */
public class SettingsQualityFragment extends BaseFragment<FragmentSettingsQualityBinding, CustomPresenter> {

    @Override
    protected FragmentSettingsQualityBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSettingsQualityBinding.inflate(inflater, container, false);
    }

    @Override
    protected CustomPresenter getPresenter() {
        return new CustomPresenter();
    }

    @Override
    protected void lazyInit() {

    }

    @Override
    protected void initDataBeforeView() {

    }

    @Override
    protected void initCreatedView() {
        mBinding.titleBar.title.setText(R.string.settings_movie_hd_label);
        // 观看高清度
        mBinding.btnActionViewQuality1.setOnClickListener(view->{
            mBinding.btnCheckViewQuality1.setChecked( true );
            mBinding.btnCheckViewQuality2.setChecked( false );
            mBinding.btnCheckViewQuality3.setChecked( false );
        });
        mBinding.btnActionViewQuality2.setOnClickListener(view->{
            mBinding.btnCheckViewQuality1.setChecked( false );
            mBinding.btnCheckViewQuality2.setChecked( true );
            mBinding.btnCheckViewQuality3.setChecked( false );
        });
        mBinding.btnActionViewQuality3.setOnClickListener(view->{
            mBinding.btnCheckViewQuality1.setChecked( false );
            mBinding.btnCheckViewQuality2.setChecked( false );
            mBinding.btnCheckViewQuality3.setChecked( true );
        });

        // 下载高清度
        mBinding.btnActionDownQuality1.setOnClickListener(view->{
            mBinding.btnCheckDownQuality1.setChecked(true);
            mBinding.btnCheckDownQuality2.setChecked(false);
            mBinding.btnCheckDownQuality3.setChecked(false);
        });
        mBinding.btnActionDownQuality2.setOnClickListener(view->{
            mBinding.btnCheckDownQuality1.setChecked(false);
            mBinding.btnCheckDownQuality2.setChecked(true);
            mBinding.btnCheckDownQuality3.setChecked(false);
        });
        mBinding.btnActionDownQuality3.setOnClickListener(view->{
            mBinding.btnCheckDownQuality1.setChecked(false);
            mBinding.btnCheckDownQuality2.setChecked(false);
            mBinding.btnCheckDownQuality3.setChecked(true);
        });

        // The sibling unchecks below reach the siblings' listeners with isChecked false, so they
        // cannot loop back into another write.
        mBinding.btnCheckViewQuality1.setOnCheckedChangeListener((view, isChecked)->{
            if (isChecked) {
                PreferencesUtils.putString(requireContext(), "KEY_QUALITY_VIEW", "ld");
                mBinding.btnCheckViewQuality2.setChecked(false);
                mBinding.btnCheckViewQuality3.setChecked(false);
            }
        });
        mBinding.btnCheckViewQuality2.setOnCheckedChangeListener((view, isChecked)->{
            if (isChecked) {
                PreferencesUtils.putString(requireContext(), "KEY_QUALITY_VIEW", "sd");
                mBinding.btnCheckViewQuality1.setChecked(false);
                mBinding.btnCheckViewQuality3.setChecked(false);
            }
        });
        mBinding.btnCheckViewQuality3.setOnCheckedChangeListener((view, isChecked)->{
            if (isChecked) {
                PreferencesUtils.putString(requireContext(), "KEY_QUALITY_VIEW", "hd");
                mBinding.btnCheckViewQuality2.setChecked(false);
                mBinding.btnCheckViewQuality1.setChecked(false);
            }
        });

        // The download group mirrors the viewing group but writes KEY_QUALITY_DOWN.
        mBinding.btnCheckDownQuality1.setOnCheckedChangeListener((view, isChecked)->{
            if (isChecked) {
                PreferencesUtils.putString(requireContext(), "KEY_QUALITY_DOWN", "ld");
                mBinding.btnCheckDownQuality2.setChecked(false);
                mBinding.btnCheckDownQuality3.setChecked(false);
            }
        });
        mBinding.btnCheckDownQuality2.setOnCheckedChangeListener((view, isChecked)->{
            if (isChecked) {
                PreferencesUtils.putString(requireContext(), "KEY_QUALITY_DOWN", "sd");
                mBinding.btnCheckDownQuality1.setChecked(false);
                mBinding.btnCheckDownQuality3.setChecked(false);
            }
        });
        mBinding.btnCheckDownQuality3.setOnCheckedChangeListener((view, isChecked)->{
            if (isChecked) {
                PreferencesUtils.putString(requireContext(), "KEY_QUALITY_DOWN", "hd");
                mBinding.btnCheckDownQuality2.setChecked(false);
                mBinding.btnCheckDownQuality1.setChecked(false);
            }
        });

        // Because the listeners are already attached, restoring the selection also writes it back:
        // a missing key defaults to "sd", which checks the second box and stores "sd".
        String curView = PreferencesUtils.getString(
                requireActivity(), "KEY_QUALITY_VIEW", "sd");
        switch (curView) {
            case "ld":
                mBinding.btnCheckViewQuality1.setChecked( true );
                break;
            case "sd":
                mBinding.btnCheckViewQuality2.setChecked( true );
                break;
            // Any unrecognised stored value falls through to the third box, whose listener then
            // overwrites the preference with "hd".
            case "hd":
            default:
                mBinding.btnCheckViewQuality3.setChecked( true );
                break;
        }

        String curDown = PreferencesUtils.getString(
                requireActivity(), "KEY_QUALITY_DOWN", "sd");
        // Restores the download choice by the same rule as the viewing group, with the same "hd"
        // fallback.
        switch (curDown) {
            case "ld":
                mBinding.btnCheckDownQuality1.setChecked( true );
                break;
            case "sd":
                mBinding.btnCheckDownQuality2.setChecked( true );
                break;
            case "hd":
            default:
                mBinding.btnCheckDownQuality3.setChecked( true );
                break;
        }

    }
}
