/*
 * Switches fragments in a container by hiding the current one and showing or adding the next,
 * tagging each added fragment with its class name. getFragment finds existing instances by that
 * tag. The current tag is saved with the instance state and read back on restore, so
 * currentFragment points at the same fragment after the activity is recreated.
 */
package com.valledor.base;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valledor.base.view.BaseFragmentActivityView;

/**
 * @Description : Fragment处理器
 */
public abstract class BaseFragmentActivity extends BaseActivity implements BaseFragmentActivityView {
    private static final String KEY_STATE_CURRENT_FRAGMENT = "KEY_STATE_CURRENT_FRAGMENT";
    protected Fragment currentFragment;

    @Nullable
    protected final <F extends Fragment> F getFragment(Class<F> fClass) {
        //noinspection unchecked 强转是可以的
        return (F) getSupportFragmentManager().findFragmentByTag(fClass.getName());
    }

    @NonNull
    protected synchronized final <F extends Fragment> F newOrGetFragment(Class<F> fClass) throws InstantiationException, IllegalAccessException {
        @SuppressWarnings("unchecked")
        F instance = getFragment(fClass);
        // Reuses the fragment registered under the class-name tag, otherwise creates one by
        // reflection, which needs an accessible no-argument constructor and throws if there is
        // none.
        return instance == null ? (F) fClass.newInstance() : (F) instance;
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        String fragmentTag = bundle.getString(KEY_STATE_CURRENT_FRAGMENT);

        // The saved tag finds a fragment only if showFragment added it, since that is where the
        // class-name tag is set.
        if (fragmentTag != null && !fragmentTag.isEmpty()) {
            currentFragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the tag only once showFragment has set currentFragment.
        if (currentFragment != null) {
            outState.putString(KEY_STATE_CURRENT_FRAGMENT, currentFragment.getClass().getName());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void showFragment(@IdRes int containerId, @NonNull Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentManager.getPrimaryNavigationFragment();

        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        currentFragment = fragment;
        // A fragment already in the manager is only shown; a new one is added with its class name
        // as tag so that getFragment and state restore can find it.
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(containerId, fragment, fragment.getClass().getName());
        }
        // commit is asynchronous, so the hide, show and add take effect on a later main-thread
        // pass.
        fragmentTransaction.commit();
    }

    @Override
    public final boolean useFragment() {
        return true;
    }

    @Override
    public BaseFragmentActivity getActivity() {
        return this;
    }
}
