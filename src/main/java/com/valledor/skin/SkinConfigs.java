/*
 * Holds skin options, namely whether to recreate after a skin is applied (default true). The
 * setter returns this for chaining, and manager() returns the SkinManager singleton.
 */
package com.valledor.skin;

/**
 * 皮肤配置
 */

public class SkinConfigs {

    private boolean mRecreateAfterApplied = true;

    public SkinConfigs setRecreateAfterApplied(boolean recreate) {
        mRecreateAfterApplied = recreate;
        return this;
    }

    public boolean isRecreateAfterApplied() {
        return mRecreateAfterApplied;
    }

    public SkinManager manager() {
        return SkinManager.getInstance();
    }

}
