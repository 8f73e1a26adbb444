package com.valledor.landleveler.presenter;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valledor.landleveler.activity.MainActivity;
import com.valledor.util.log.LogUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图（OLMapView 中的 assets/map/index.html）的驱动：车辆位置、作业轨迹、AB 点线、方向。
 * 所有坐标为 EPSG:3857（米）。页面加载完成前的调用先排队，加载完成后按顺序执行。
 * 页面在加载完成和轨迹重载完成时回调 androidPrimary.loadComplete()，轨迹通过 JSTrackHelper.getLineString(jobId) 读取。
 */
public class MapPresenter {
    public static final String MAP_URL = "file:///android_asset/map/index.html";

    private static volatile MapPresenter instance;

    private WebView webView;
    private boolean pageLoaded = false;
    private final List<String> pendingScripts = new ArrayList<>();

    /**
     * 轨迹的基准高程：车辆高程减去它得到轨迹颜色所用的高程差
     */
    private double trackBaseLine = 0;
    /**
     * 是否记录轨迹（startJobTrack、reLoadTrack 置为 true；reLoadTrackStop（查看）、stopJobTrack 置为 false）
     */
    private boolean tracking = false;

    private MapPresenter() {
    }

    public static MapPresenter getInstance() {
        if (instance == null) {
            synchronized (MapPresenter.class) {
                if (instance == null) {
                    instance = new MapPresenter();
                }
            }
        }
        return instance;
    }

    /**
     * 页面在下一帧加载，这样调用方随后添加的 JavascriptInterface 在页面加载时已经存在
     */
    public void init(MainActivity activity, WebView webView) {
        this.webView = webView;
        this.pageLoaded = false;
        this.pendingScripts.clear();
        this.tracking = false;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageLoaded = true;
                for (String script : pendingScripts) {
                    view.evaluateJavascript(script, null);
                }
                pendingScripts.clear();
            }
        });
        webView.post(() -> webView.loadUrl(MAP_URL));
    }

    /**
     * 旗标（同名旗标替换旧的）
     */
    public void makeFlag(String name, double x, double y) {
        callJs("makeFlag", name, x, y);
    }

    /**
     * @param fit 是否把视图移到线段中点
     */
    public void drawLine(double x1, double y1, double x2, double y2, boolean fit) {
        callJs("drawLine", x1, y1, x2, y2, fit);
    }

    /**
     * 以 AB 为中线、过第三点的两条平行线围成的矩形
     *
     * @param fit 是否把视图移到第三点
     */
    public void drawRect(double x1, double y1, double x2, double y2, double x3, double y3, boolean fit) {
        callJs("drawRect", x1, y1, x2, y2, x3, y3, fit);
    }

    /**
     * 清除矩形、线和旗标
     */
    public void clearRect() {
        callJs("clearRect");
    }

    /**
     * 开始记录轨迹
     *
     * @param baseAltitude 轨迹的基准高程
     */
    public void startJobTrack(double baseAltitude) {
        trackBaseLine = baseAltitude;
        tracking = true;
        callJs("startJobTrack");
    }

    public void stopJobTrack() {
        tracking = false;
        callJs("stopJobTrack");
    }

    public void clearJobTrack() {
        callJs("clearJobTrack");
    }

    /**
     * 重载作业轨迹后继续记录
     */
    public void reLoadTrack(long jobId, double baseAltitude) {
        trackBaseLine = baseAltitude;
        tracking = true;
        callJs("reLoadTrack", String.valueOf(jobId), true);
    }

    /**
     * 只重载作业轨迹用于查看，不再记录
     */
    public void reLoadTrackStop(long jobId, double baseAltitude) {
        trackBaseLine = baseAltitude;
        tracking = false;
        callJs("reLoadTrack", String.valueOf(jobId), false);
    }

    public void setTrackBaseLine(double baseAltitude) {
        trackBaseLine = baseAltitude;
    }

    /**
     * 轨迹线宽（米）= 铲斗宽度
     */
    public void changeBucketWidth(String width) {
        if (TextUtils.isEmpty(width)) {
            return;
        }
        try {
            callJs("changeBucketWidth", Double.parseDouble(width));
        } catch (NumberFormatException e) {
            LogUtils.e("MapPresenter", "bucket width: " + width);
        }
    }

    /**
     * 车辆移动：记录轨迹时带上与基准高程的差，用于轨迹颜色
     *
     * @param altitude 地面高程
     * @param azimuth  航向角（度）
     */
    public void onVehicleMove(double x, double y, double altitude, double azimuth) {
        if (tracking) {
            callJs("onVehicleMove", x, y, azimuth, altitude - trackBaseLine);
        } else {
            callJs("onVehicleMove", x, y, azimuth, null);
        }
    }

    /**
     * 地图朝向：屏幕上方对应的方位角（度）
     */
    public void setMapDirection(double deg) {
        callJs("setMapDirection", deg);
    }

    private void callJs(String function, Object... args) {
        if (webView == null) {
            return;
        }
        StringBuilder script = new StringBuilder(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(',');
            }
            Object arg = args[i];
            if (arg instanceof String) {
                script.append(JSONObject.quote((String) arg));
            } else if (arg instanceof Double && (((Double) arg).isNaN() || ((Double) arg).isInfinite())) {
                script.append("null");
            } else {
                script.append(arg);
            }
        }
        script.append(')');
        final String js = script.toString();
        webView.post(() -> {
            if (pageLoaded) {
                webView.evaluateJavascript(js, null);
            } else {
                pendingScripts.add(js);
            }
        });
    }
}
