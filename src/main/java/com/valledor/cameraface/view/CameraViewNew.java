/*
 * Shows a camera2 preview on a TextureView and opens the camera once the texture exists.
 * Construction reads the camera id and fit mode from XML and registers the texture listener. When
 * the texture becomes available, initData wraps it in a Surface, opens the camera through
 * CameraNewOpener if an id is known, and tells the lifecycle listener. An openCamera call made
 * before that point only records the id for initData to use. Detaching stops the opener, releases
 * the texture, reports destruction and clears the id so the view can open again. Failures reach
 * ICameraFailCollection as 1002 for an unsupported or unknown id, and as 1001 for an access error
 * or a repeat open.
 */
package com.valledor.cameraface.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.valledor.cameraface.R;
import com.valledor.cameraface.camera.CameraNewOpener;
import com.valledor.cameraface.camera.CameraUtils;
import com.valledor.cameraface.iface.ICameraFailCollection;
import com.valledor.cameraface.iface.ICameraViewLifeCycle;
import com.valledor.util.log.LogUtils;

/**
 * 使用 camera2 接口的摄像头预览视图
 */

public class CameraViewNew extends AutoFitTextureView {
    private static final String TAG = "CameraViewNew";
    // 要打开的镜头的Id
    private String cameraId;
    private Context mContext;

    // 捕获会话更改的交互的实例
    private CameraNewOpener cameraNewOpener;

    // 生命周期回调
    private ICameraViewLifeCycle<CameraViewNew> iCameraViewLifeCycle;

    // 预览输出的Surface
    private Surface surface;
    /**
     * Kept so it can be passed to each CameraNewOpener created later, and forwarded to the current
     * one when it is replaced.
     */
    private ICameraFailCollection iCameraFailCollection;

    private final SurfaceTextureListener surfaceTextureListener = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            LogUtils.i(TAG, "onSurfaceTextureAvailable == 》视图生成");
            initData();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            LogUtils.e(TAG, "TextureView 变化");
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            LogUtils.e(TAG, "TextureView 的销毁");
            if (cameraNewOpener != null) {
                cameraNewOpener.onStop();
            }
            // Returning false keeps TextureView from releasing the texture itself;
            // onDetachedFromWindow releases it after calling this method.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    };


    /**
     * 构造函数
     */
    public CameraViewNew(Context context) {
        // No attributes are read here, so cameraId stays null and the fit mode stays FIT_NONE
        // until they are set in code.
        super(context);
        init(context);
    }

    /**
     * 构造函数
     */
    public CameraViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttrs(context, attrs);
        init(context);
    }

    /**
     * 构造函数
     */
    public CameraViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttrs(context, attrs);
        init(context);
    }


    //获取自定义属性
    private void getAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CameraViewNew);
        String cameraID = a.getString(R.styleable.CameraViewNew_cameraId);
        int fitMode = a.getInt(R.styleable.CameraViewNew_fitMode, FIT_NONE);
        a.recycle();
        setFitMode(fitMode);
        // An empty or missing attribute leaves cameraId null, so nothing opens until openCamera is
        // called.
        if (cameraID == null || cameraID.isEmpty()) {
            LogUtils.w(TAG, "cameraId is not enter,so choose camera-0");
        } else {
            cameraId = cameraID;
        }
    }


    /**
     * 初始化
     */
    private void init(Context context) {
        mContext = context;
        initListener();
    }

    /**
     * 视图生成后,如果 cameraId 有值就开启摄像头
     */
    private void initData() {
        // 生成捕获界面
        surface = new Surface(getSurfaceTexture());
        // A non-null surface is what openCamera checks to decide between opening the camera now
        // and leaving it to this method.
        if (cameraId != null && !cameraId.isEmpty()) {
            openOpenerCamera(cameraId);
        }
        if (iCameraViewLifeCycle != null) {
            iCameraViewLifeCycle.onCameraViewCreate(this);
        }
    }

    private void initListener() {
        setSurfaceTextureListener(surfaceTextureListener);
    }

    /**
     * 统一向外回调的Code
     */
    private void sendErrorCode(int errorCode) {
        if (iCameraFailCollection != null) {
            iCameraFailCollection.cameraErrorCode(errorCode);
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.i(TAG, "绑定到视图");
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        LogUtils.i(TAG, "显示状态改变:" + (visibility == VISIBLE ? "visible" : "gone"));
    }

    @Override
    protected void onDetachedFromWindow() {
        LogUtils.i(TAG, "解绑视图");
        if (cameraNewOpener != null) {
            cameraNewOpener.onStop();
        }
        // The listener is called by hand so the same stop path runs as on a normal destroy; the
        // texture is then released here because that listener returns false.
        if (getSurfaceTexture() != null) {
            // 类似onStop()
            getSurfaceTextureListener().onSurfaceTextureDestroyed(getSurfaceTexture());
            getSurfaceTexture().release();
        }
        if (iCameraViewLifeCycle != null) {
            iCameraViewLifeCycle.onCameraViewDestroy(this);
        }
        // Clearing the id lets openCamera accept a new id if the view is attached again.
        this.cameraId = null;
        super.onDetachedFromWindow();
    }

    /**
     * 开启摄像头
     */
    private void openOpenerCamera(String cameraId) {
        try {
            // The device must have the camera feature and the given id must exist; otherwise 1002
            // is reported and no opener is made.
            if (!CameraUtils.checkCameraHardware(mContext) ||
                    !CameraUtils.checkCameraIdIsExist(mContext, cameraId)) {
                Log.e(TAG, "openCamera: 不支持打开该摄像头 " + cameraId);
                sendErrorCode(1002);
                return;
            }
            this.cameraId = cameraId;
            // The opener needs the surface built in initData, so this runs only after the texture
            // exists.
            cameraNewOpener = new CameraNewOpener(mContext, surface, cameraId);
            cameraNewOpener.setICameraFailCollection(iCameraFailCollection);
            cameraNewOpener.initData();
        } catch (CameraAccessException e) {
            // An access error while creating or starting the opener reports 1001, the same code as
            // a repeat open.
            e.printStackTrace();
            sendErrorCode(1001);
        }
    }

    /**
     * 打开指定摄镜头cameraId
     */
    public void openCamera(String cameraId) {
        // Any non-empty cameraId blocks this call, including one set from XML, and a second call
        // reports 1001. Before the texture is available the id is only kept, and initData opens it.
        if (this.cameraId == null || this.cameraId.isEmpty()) {
            if (surface == null) {
                this.cameraId = cameraId;
            } else {
                openOpenerCamera(cameraId);
            }
        } else {
            LogUtils.i(TAG, "摄像头(" + cameraId + ")已经打开过");
            // 已经打开过,本次打开失败
            sendErrorCode(1001);
        }
    }

    /**
     * 获取CameraNewOpener
     */
    public CameraNewOpener getOpener() {
        return cameraNewOpener;
    }

    public void setLifeCycleListener(ICameraViewLifeCycle<CameraViewNew> lifeCycleListener) {
        this.iCameraViewLifeCycle = lifeCycleListener;
    }

    /**
     * 设置回调
     */
    public void setICameraFailCollection(@Nullable ICameraFailCollection iCameraFailCollection) {
        this.iCameraFailCollection = iCameraFailCollection;
        // Forwarding covers an opener made before this setter was called; later openers get the
        // field in openOpenerCamera.
        if (cameraNewOpener != null) {
            cameraNewOpener.setICameraFailCollection(iCameraFailCollection);
        }
    }
}
