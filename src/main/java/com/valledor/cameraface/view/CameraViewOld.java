/*
 * Shows a preview through the older camera API on a TextureView, with -1 as the cameraId meaning
 * no camera chosen. Both constructors read the camera id and fit mode from XML and register the
 * texture listener. When the texture is available, initData stores it and, if an id is set,
 * openOpenerCamera checks the hardware and the id, builds a CameraOldOpener and starts the preview
 * before the lifecycle listener is told. Texture destruction stops the preview, releases the
 * camera and reports destruction, while detaching only resets the id. Failures reach
 * ICameraFailCollection as 1002 for any open problem and as 1001 for a repeat open.
 */
package com.valledor.cameraface.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import com.valledor.cameraface.R;
import com.valledor.cameraface.camera.CameraOldOpener;
import com.valledor.cameraface.camera.CameraUtils;
import com.valledor.cameraface.iface.ICameraFailCollection;
import com.valledor.cameraface.iface.ICameraViewLifeCycle;
import com.valledor.util.log.LogUtils;

import java.io.IOException;

/**
 * 使用旧版 camera 接口的摄像头预览视图
 */

public class CameraViewOld extends AutoFitTextureView {
    final static private String TAG = "CameraViewOld";
    private Context mContext;
    private ICameraViewLifeCycle<CameraViewOld> iCameraViewLifeCycle;
    // 需要显示的Surface
    private SurfaceTexture surface;
    private ICameraFailCollection iCameraFailCollection;
    //打开摄像头
    private CameraOldOpener cameraOldOpener;
    // 打开摄像头的cameraId
    private int cameraId;
    /**
     * {@link TextureView.SurfaceTextureListener} 处理多个关于 {@link TextureView}的生命周期事件.
     */
    private final SurfaceTextureListener surfaceTextureListener = new SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture,
                                              int width, int height) {
            LogUtils.i(TAG, "onSurfaceTextureAvailable == 》视图生成");
            try {
                initData();
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.e(TAG, "摄像头预览失败");
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            LogUtils.e(TAG, "TextureView 变化");
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            LogUtils.e(TAG, "TextureView 的销毁");
            // The camera is stopped and released only when the opener holds one, so a failed or
            // never-started open is skipped.
            if (cameraOldOpener != null && cameraOldOpener.getCamera() != null) {
                cameraOldOpener.stopPreview();
                cameraOldOpener.releaseCamera();
            }
            if (iCameraViewLifeCycle != null) {
                iCameraViewLifeCycle.onCameraViewDestroy(CameraViewOld.this);
            }
            // Returning false tells TextureView not to release the SurfaceTexture on its own.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }

    };

    /**
     * 构造函数
     */
    public CameraViewOld(Context context, AttributeSet attrs) {
        // No single-argument constructor is declared, so creating this view needs an AttributeSet,
        // as layout inflation supplies.
        super(context, attrs);
        getAttrs(context, attrs);
        init(context);
    }

    /**
     * 构造函数
     */
    public CameraViewOld(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttrs(context, attrs);
        init(context);
    }

    //获取自定义属性
    private void getAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CameraViewOld);
        // -1 is the default when the attribute is missing, and it marks "no camera chosen" for
        // initData and openCamera.
        int cameraIdOld = a.getInt(R.styleable.CameraViewOld_cameraIdOld, -1);
        int fitMode = a.getInt(R.styleable.CameraViewOld_fitModeOld, FIT_NONE);
        a.recycle();
        setFitMode(fitMode);
        this.cameraId = cameraIdOld;
    }


    /**
     * 初始化
     */
    private void init(Context context) {
        mContext = context;
        initListener();
    }

    private void initListener() {
        setSurfaceTextureListener(surfaceTextureListener);
    }

    /**
     * Called only from the texture listener, which catches the declared IOException and logs it.
     */
    private void initData() throws IOException {
        //在Surface创建以后再进行绘制操作你必须保证.
        surface = getSurfaceTexture();
        // 有cameraId时打开摄像头
        if (cameraId != -1) {
            // The surface field is set just above; openCamera later reads it to decide whether to
            // open the camera at once.
            openOpenerCamera(cameraId);
        }
        if (iCameraViewLifeCycle != null) {
            iCameraViewLifeCycle.onCameraViewCreate(this);
        }
    }

    /**
     * 统一向外回调的Code
     */
    private void sendErrorCode(int errorCode) {
        if (iCameraFailCollection != null) {
            iCameraFailCollection.cameraErrorCode(errorCode);
        }
    }

    /**
     * 开启摄像头
     */
    private void openOpenerCamera(int cameraId) {
        try {
            // Both CameraUtils checks must pass. The callback and this view are handed to the
            // opener before openCamera and startPreview, so they are in place when those run.
            if (CameraUtils.checkCameraHardware(mContext) && CameraUtils.getCameraIdsApi1(cameraId)) {
                this.cameraId = cameraId;
                cameraOldOpener = new CameraOldOpener(mContext, surface);
                cameraOldOpener.setICameraFailCollection(iCameraFailCollection);
                cameraOldOpener.setTextureView(this);
                cameraOldOpener.openCamera(cameraId);
                cameraOldOpener.startPreview();
            } else {
                Log.e(TAG, "openCamera: 不支持打开该摄像头 " + cameraId);
                sendErrorCode(1002);
            }
        } catch (Exception e) {
            Log.e(TAG, "openCamera: 不支持打开该摄像头 " + cameraId);
            sendErrorCode(1002);
        }
    }


    /**
     * 打开指定摄镜头cameraId
     */
    public void openCamera(int cameraId) {
        // An id from XML also counts as opened here, and a second call reports 1001. Before the
        // texture is available the id is only kept, and initData opens it.
        if (this.cameraId == -1) {
            if (surface == null) {
                this.cameraId = cameraId;
            } else {
                openOpenerCamera(cameraId);
            }
        } else {
            LogUtils.i(TAG, "摄像头 (" + cameraId + ") 已经打开过");
            // 已经打开过,本次打开失败
            sendErrorCode(1001);
        }
    }

    public CameraOldOpener getOpener() {
        return cameraOldOpener;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.i(TAG, "绑定到视图");
    }

    @Override
    protected void onDetachedFromWindow() {
        LogUtils.i(TAG, "解绑视图");
        // Resetting to -1 lets openCamera accept an id again after the view is reattached; the
        // camera itself is released only through the texture listener.
        this.cameraId = -1;
        super.onDetachedFromWindow();
    }

    public void setLifeCycleListener(ICameraViewLifeCycle<CameraViewOld> lifeCycleListener) {
        this.iCameraViewLifeCycle = lifeCycleListener;
    }

    public void setICameraFailCollection(@Nullable ICameraFailCollection iCameraFailCollection) {
        this.iCameraFailCollection = iCameraFailCollection;
        // Reaches an opener that already exists; later openers get the field when openOpenerCamera
        // creates them.
        if (cameraOldOpener != null) {
            cameraOldOpener.setICameraFailCollection(iCameraFailCollection);
        }
    }
}
