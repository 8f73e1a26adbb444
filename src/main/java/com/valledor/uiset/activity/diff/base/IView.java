/*
 * Basic view contract: one-time init with saved state, back and finish handling, and a Context.
 */
package com.valledor.uiset.activity.diff.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

public interface IView {

    void init(@Nullable Bundle savedInstanceState);

    void onBackPressed();

    void finishActivity();

    Context getContext();

}
