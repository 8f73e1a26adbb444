/*
 * Lazily created shared holder for one JsMapListener and an at-work flag, so separate screens can
 * read and set them. Setting a listener replaces the previous one.
 */
package com.valledor.uiset.activity.listener;

public class TransferStationIml {
    private static TransferStationIml instance;
    private JsMapListener jsMapListener;
    private boolean atWork;

    public static TransferStationIml getInstance() {
        // Built on the first call and reused afterwards; the private constructor prevents other
        // instances.
        if (null == instance) {
            instance = new TransferStationIml();
        }
        return instance;
    }

    //单例设置
    private TransferStationIml() {
    }

    public JsMapListener getBucketWidthChange() {
        return jsMapListener;
    }

    public void setBucketWidthChange(JsMapListener jsMapListener) {
        this.jsMapListener = jsMapListener;
    }

    public boolean isAtWork() {
        return atWork;
    }

    public void setAtWork(boolean atWork) {
        this.atWork = atWork;
    }
}
