package cn.zenmelia.app.dilkan.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Tab switching in one container: a fragment is added once under its tag (its class name when no
 * tag is given) and reused after that; the other fragments of the container are hidden.
 */
public class FragmentUtils {

    public static void showHideFragments(FragmentManager manager, Fragment fragment, int containerId) {
        showHideFragments(manager, fragment, containerId, fragment.getClass().getName());
    }

    public static void showHideFragments(FragmentManager manager, Fragment fragment, int containerId, String tag) {
        Fragment show = manager.findFragmentByTag(tag);
        FragmentTransaction transaction = manager.beginTransaction();
        if (show == null) {
            show = fragment;
            transaction.add(containerId, show, tag);
        }
        for (Fragment f : manager.getFragments()) {
            if (f != show && f.getId() == containerId) {
                transaction.hide(f);
            }
        }
        transaction.show(show).commit();
    }
}
