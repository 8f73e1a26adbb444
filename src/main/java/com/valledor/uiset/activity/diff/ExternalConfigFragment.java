/*
 * Reuses the P900 radio configuration screen in external-radio mode by setting p900External before
 * the parent's init runs.
 */
package com.valledor.uiset.activity.diff;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class ExternalConfigFragment extends P900ConfigFragment {
    /**
     * 初始化
     */
    @Override
    public void init(@Nullable Bundle savedInstanceState) {

        super.p900External = true;
        super.init(savedInstanceState);
    }
}
