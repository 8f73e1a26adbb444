package com.valledor.landleveler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 地图页面（assets/map/index.html）的 WebView，坐标为 EPSG:3857，由 MapPresenter 驱动
 */
public class OLMapView extends WebView {

    public OLMapView(Context context) {
        super(context);
        init();
    }

    public OLMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OLMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
    }
}
