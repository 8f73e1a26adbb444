/*
 * Contract for a fragment view hosted by an activity of type T. Beyond IView it covers inflating
 * the layout and reaching the content view, the fragment, its host activity and its argument
 * bundle.
 */
package com.valledor.uiset.activity.diff.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valledor.uiset.activity.BaseActivity;

public interface IBaseFragmentView<T extends BaseActivity> extends IView {

    @NonNull
    View getContentView();

    DiffBaseFragment getFragment();

    View layout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    T getBaseActivity();

    Bundle getBundle();

}
