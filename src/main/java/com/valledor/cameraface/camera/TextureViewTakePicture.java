/*
 * Drives a Camera2 device into a TextureView. It picks the first camera id, shows a repeating
 * preview on the view, and takes still captures into a fixed-size RGBA ImageReader. Each captured
 * image becomes a Bitmap on the picture-processing thread. That Bitmap goes to the save thread,
 * which calls TakePicturePresenter's processor, and, when any are registered, to the processors in
 * the map on the main thread. Callers run initData, then initSurface; the view's surface becoming
 * available calls onStart, which creates four handler threads, builds the reader and opens the
 * camera, and onStop tears all of it down. Auto mode reposts a capture task, while a watchdog fed
 * by preview frames stops auto mode after 2 seconds without frames.
 */
package com.valledor.cameraface.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;

import com.valledor.cameraface.iface.ICameraFailCollection;
import com.valledor.cameraface.iface.IPhotoProcessing;
import com.valledor.util.log.LogUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class TextureViewTakePicture {

    /**
     * 处理拍摄的图像
     */
    private ConcurrentHashMap<Class<?>, IPhotoProcessing> iPhotoProcessingHashMap;

    /**
     * Message code obtainDataHandler uses to recognise a Bitmap bound for the registered
     * processors.
     */
    private static final int PICTURE_DATA = 100;
    private static final String TAG = "TextureViewTakePicture";
    /**
     * Message code the reader listener uses to send Bitmaps to saveHandler; being a non-final
     * static, one value is shared by every instance.
     */
    private static int updatePhone = 400;
    /**
     * Each thread is created in initThread only when its field is null, and is quit and nulled in
     * removeThread; pictureProcessingThread receives the device, session and reader callbacks.
     */
    private HandlerThread pictureProcessingThread, autoThread, saveThread, cameraPreviewThread;
    /**
     * autoHandler runs circulatingPicturesTask, saveHandler forwards Bitmaps, and
     * cameraPreviewHandler runs the repeatViewTask watchdog.
     */
    private Handler autoHandler, pictureProcessingHandler, saveHandler, cameraPreviewHandler;
    /**
     * Written only by initHandlerMatchingSize, and never reset there, so an earlier pick stays a
     * candidate on a later call.
     */
    private Size mCurrentSelectSize;
    /**
     * 自动拍照间隔 1秒
     */
    private int autoCaptureDelay = 1000;
    /**
     * 拍照图片像素
     */
    private int photoPixWith = 640, photoPixHigh = 480;

    /**
     * Rebuilt on every onStart; its surface is both the still-capture target and one of the two
     * session outputs.
     */
    private ImageReader imageReader;
    private CameraDevice cameraDevice;
    private CameraManager cameraManager;
    private String currentCameraId;
    private CameraCaptureSession cameraCaptureSession;
    private Surface surface;
    private SurfaceTexture mSurfaceTexture;
    private TextureView mTextureView;
    private Context parentContext;
    /**
     * Still-capture request, targeting the reader surface; rebuilt in initCaptureRequest on every
     * device open.
     */
    private CaptureRequest.Builder captureRequest;
    /**
     * Repeating preview request, targeting the Surface wrapped around the view's SurfaceTexture.
     */
    private CaptureRequest.Builder previewRequest;

    private String[] permission = {Manifest.permission.CAMERA};
    /**
     * True while circulatingPicturesTask is scheduled; autoTakePicture checks it so the task is
     * not posted twice.
     */
    private boolean isAuto = false;
    /**
     * True before onStart and again after onStop; autoTakePicture uses it to decide whether to
     * wait for the auto thread.
     */
    private boolean isInit = true;
    /**
     * Set when the camera id last reported available becomes unavailable while a view is attached;
     * cleared by onStop and by the preview watchdog.
     */
    private boolean cameraIsUsed = false;

    /**
     * Maps each display rotation constant to degrees, e.g. ROTATION_0 to 90 and ROTATION_90 to 0.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        /*初始化旋转角度数据*/
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    /**
     * Stores only the context and an empty processor map; no camera work happens until initData
     * and the surface callback.
     */
    public TextureViewTakePicture(Context context) {
        synchronized (TakePicture.class) {
            parentContext = context;
            iPhotoProcessingHashMap = new ConcurrentHashMap<>();
        }
    }

    /**
     * 初始化一些数据
     */
    public void initData() {
        // Must run before onStart: openCamera needs cameraManager, and initCamera silently does
        // nothing while currentCameraId is null.
        initCameraManager();
        initSelectCamera();
    }

    public void initSurface(TextureView textureView) {
        // From here on, onStart runs whenever the view reports its SurfaceTexture available.
        mTextureView = textureView;
        mTextureView.setSurfaceTextureListener(surfaceTextureListener);
    }

    public void onStart() {
        // Threads come first because initImageReader and openCamera pass pictureProcessingHandler,
        // which would still be null otherwise.
        initThread();
        initCamera();
        isInit = false;
    }

    public void onStop() {
        // releaseCamera nulls cameraManager and mTextureView, so starting again needs initData and
        // initSurface to run first.
        removeThread();
        releaseCamera();
        isInit = true;
        cameraIsUsed = false;
    }

    private void initCamera() {
        // No id means initData was not run or no camera was found; the view then stays without
        // preview and no error code is sent here.
        if (currentCameraId == null) {
            return;
        }
        initImageReader();
        openCamera();
    }

    private void initCameraManager() {
        cameraManager = (CameraManager) parentContext.getSystemService(Context.CAMERA_SERVICE);
        // With a null handler, the availability callbacks arrive on the looper of the thread that
        // called initData.
        cameraManager.registerAvailabilityCallback(availabilityCallback, null);
    }

    /**
     * 选择相机
     */
    private void initSelectCamera() {
        try {
            // Always takes the first listed id; an empty list reports 1002 and leaves
            // currentCameraId null, while an access exception is only printed.
            String[] cameraIdList = cameraManager.getCameraIdList();
            if (cameraIdList.length == 0) {
                LogUtils.e(TAG, "selectCamera: 未检测到摄像头");
                sendErrorCode(1002);
                return;
            }
            LogUtils.e(TAG, "selectCamera: cameraId=" + cameraIdList[0]);
            currentCameraId = cameraIdList[0];
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取与屏幕最接近的分辨率
     */
    private void initHandlerMatchingSize() {
        // Compares each JPEG size's height with the screen width and its width with the screen
        // height, so a portrait screen is assumed.
        DisplayMetrics dm = parentContext.getResources().getDisplayMetrics();
        int w = dm.widthPixels;//横坐标
        int h = dm.heightPixels;//纵坐标
        if (currentCameraId != null) {
            try {
                CameraCharacteristics info = cameraManager.getCameraCharacteristics(currentCameraId);
                StreamConfigurationMap configurationMap = info.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size[] outputSizes = configurationMap.getOutputSizes(ImageFormat.JPEG);
                // The window (w - 5i, w + 5i) widens by 5 pixels per pass, up to plus or minus
                // 400. Every pass is scanned and replacement depends only on width distance. The
                // result is therefore the size whose width is nearest h among all sizes whose
                // height is within 400 of w, and on a tie the one found first, which favours
                // nearer heights. Example: for a 1080x1920 screen, both 1920x1080 and 1440x1080
                // enter at i=1, and 1920x1080 wins with a width distance of 0.
                for (int i = 1; i < 81; i++) {
                    for (int k = 0; k < outputSizes.length; k++) {
                        Size size = outputSizes[k];
                        if (size.getHeight() < w + 5 * i && size.getHeight() > w - 5 * i) {//选取高度最接近的
                            if (mCurrentSelectSize != null) {//选取宽度最接近屏幕高度的
                                if (Math.abs(h - size.getWidth()) < Math.abs(h - mCurrentSelectSize.getWidth())) {
                                    mCurrentSelectSize = size;
                                }
                            } else {
                                mCurrentSelectSize = size;
                            }
                        }
                    }
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
        // With no camera id, or no size within range, the screen size itself is used.
        if (mCurrentSelectSize == null)
            mCurrentSelectSize = new Size(w, h);
    }

    /**
     * 初始化
     */
    private void initImageReader() {
        // maxImages of 1 means the next image can be acquired only after the listener closes the
        // current one at its end.
        imageReader = ImageReader.newInstance(photoPixWith, photoPixHigh, PixelFormat.RGBA_8888, 1);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // Scratch results are kept in instance fields that are written only on the
                // picture-processing thread, where this listener runs.
                readerImage = reader.acquireNextImage();
                imageWidth = readerImage.getWidth();
                imageHeight = readerImage.getHeight();
                imagePlanes = readerImage.getPlanes();
                imageBuffer = readerImage.getPlanes()[0].getBuffer();

                pixelStride = imagePlanes[0].getPixelStride();
                rowStride = imagePlanes[0].getRowStride();
                // Bytes each row carries beyond its pixels. Example: width 640, pixelStride 4 and
                // rowStride 2624 give rowPadding 64, so the Bitmap is 640 + 64/4 = 656 wide and
                // each buffer row fills one Bitmap row exactly.
                rowPadding = rowStride - pixelStride * imageWidth;

                photoBitmap = Bitmap.createBitmap(imageWidth + rowPadding / pixelStride, imageHeight, Bitmap.Config.ARGB_8888);
                photoBitmap.copyPixelsFromBuffer(imageBuffer);
                if (rowPadding != 0) {
                    // Crops the padding columns back off, giving exactly imageWidth by
                    // imageHeight.
                    photoBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, imageWidth, imageHeight);
                }
                // Reads the field once, so the null check and the send use the same handler even
                // if removeThread nulls the field meanwhile.
                Handler handler = saveHandler;
                if (handler != null) {
                    // The same Bitmap object goes to the save thread and to the main-thread
                    // processors, so all consumers share it.
                    handler.sendMessage(handler.obtainMessage(updatePhone, photoBitmap));
                }

                // Registered processors get the frame only when at least one is present. The save
                // thread above gets it while it runs.
                if (!iPhotoProcessingHashMap.isEmpty()) {
                    obtainDataHandler.sendMessage(obtainDataHandler.obtainMessage(PICTURE_DATA, photoBitmap));
                }
                // The Bitmap already holds its own copy of the pixels, so closing here frees the
                // reader's single slot without affecting the Bitmap.
                readerImage.close();
            }
        }, pictureProcessingHandler);
    }


    /**
     * Only availability has an effect: it starts the threads and the camera through onStart. The
     * other callbacks log or do nothing.
     */
    private TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
            TextureViewTakePicture.this.onStart();
            LogUtils.e(TAG, "onSurfaceTextureAvailable == 》视图生成");
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
            LogUtils.e(TAG, "SurfaceTexture 变化");
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            LogUtils.e(TAG, "SurfaceTexture 的销毁");
            // Returning true lets the TextureView release the SurfaceTexture itself once it is
            // destroyed.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };

    /**
     * Runs in onOpened, so mTextureView must be set, its SurfaceTexture available and imageReader
     * built before the device opens. Preview uses continuous-picture autofocus with auto-flash
     * exposure; the still request sets only single autofocus and targets the reader.
     */
    private void initCaptureRequest() {
        try {
            mSurfaceTexture = mTextureView.getSurfaceTexture();
            surface = new Surface(mSurfaceTexture);
            previewRequest = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            previewRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            previewRequest.addTarget(surface);

            captureRequest = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
            captureRequest.addTarget(imageReader.getSurface());
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化
     */
    private void initThread() {
        if (autoThread == null) {
            autoThread = new HandlerThread("autoThread");
            autoThread.start();
            autoHandler = new Handler(autoThread.getLooper());
        }
        if (pictureProcessingThread == null) {
            pictureProcessingThread = new HandlerThread("pictureProcessingThread");
            pictureProcessingThread.start();
            pictureProcessingHandler = new Handler(pictureProcessingThread.getLooper());
        }
        if (saveThread == null) {
            saveThread = new HandlerThread("saveThread");
            saveThread.start();
            // The save thread forwards every frame to TakePicturePresenter's singleton processor,
            // whether or not anything is registered in the map.
            saveHandler = new Handler(saveThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == updatePhone) {
                        Bitmap alteredBitmap = (Bitmap) msg.obj;
                        // Runs on the save thread, so it may run at the same time as main-thread
                        // processors handling the same Bitmap.
                        TakePicturePresenter.getInstance().iPhotoProcessing.IPhotoProcessing(alteredBitmap);
                    }
                }
            };
        }
        if (cameraPreviewThread == null) {
            cameraPreviewThread = new HandlerThread("cameraPreviewThread");
            cameraPreviewThread.start();
            cameraPreviewHandler = new Handler(cameraPreviewThread.getLooper());
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        try {
            // Checked on every open; without the camera permission it reports 5001 and the camera
            // is not opened.
            if (ActivityCompat.checkSelfPermission(parentContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // 权限错误
                sendErrorCode(5001);
                return;
            }
            if (currentCameraId != null) {
                // Device callbacks share the picture-processing thread with the reader listener
                // and the session callbacks, so all of them run one at a time.
                cameraManager.openCamera(currentCameraId, deviceStateCallback, pictureProcessingHandler);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            // 1001 is also sent by onError, so it covers both a refused open and a device error.
            sendErrorCode(1001);
        }
    }

    /**
     * Tracks whichever camera was last reported available. When that id becomes unavailable, which
     * also happens when this class opens it, cameraIsUsed is set and the view's background is
     * cleared.
     */
    private CameraManager.AvailabilityCallback availabilityCallback = new CameraManager.AvailabilityCallback() {
        @Override
        public void onCameraAvailable(@NonNull String cameraId) {
            super.onCameraAvailable(cameraId);
            canUseCameraId = cameraId;
            LogUtils.e(TAG, cameraId + ":可用");
        }

        @Override
        public void onCameraUnavailable(@NonNull String cameraId) {
            super.onCameraUnavailable(cameraId);
            LogUtils.e(TAG, cameraId + ":不可用");
            if (cameraId.equals(canUseCameraId) && mTextureView != null) {
                mTextureView.setBackground(null);
                cameraIsUsed = true;
            }
        }
    };

    private String canUseCameraId;

    /**
     * onOpened must build the requests before the session: the session is created with the preview
     * surface and the reader surface, the only targets the two requests use.
     */
    private CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            cameraDevice = camera;
            initCaptureRequest();
            try {
                cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()), sessionStateCallback, pictureProcessingHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            LogUtils.e(TAG, "CameraDevice.StateCallback-onDisconnected: 相机连接断开");
            // Only the session reference is dropped; cameraDevice stays set, so the auto loop
            // keeps calling takePicture, which then logs instead of capturing.
            cameraCaptureSession = null;
            sendErrorCode(1000);
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            LogUtils.e(TAG, "CameraDevice.StateCallback-onError: 打开相机失败");
            // Closing here should also trigger onClosed, so a device error reports 1001 and then
            // 2003.
            camera.close();
            sendErrorCode(1001);
        }

        @Override
        public void onClosed(@NonNull CameraDevice camera) {
            super.onClosed(camera);
            LogUtils.e(TAG, "CameraDevice.StateCallback-onClosed: 相机关闭");
            sendErrorCode(2003);
        }
    };


    /**
     * 此方法是记录拍照的会话
     */
    private CameraCaptureSession.CaptureCallback sessionCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, long timestamp, long frameNumber) {
            super.onCaptureStarted(session, request, timestamp, frameNumber);
            LogUtils.e(TAG, "CameraCaptureSession.StateCallback-onCaptureStarted: 开始捕获");
        }

        @Override
        public void onCaptureProgressed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {
            super.onCaptureProgressed(session, request, partialResult);
            LogUtils.e(TAG, "CameraCaptureSession.StateCallback-onCaptureProgressed: 捕获中");
        }

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            LogUtils.e(TAG, "CameraCaptureSession.StateCallback-onCaptureCompleted: 捕获完成");
        }

        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
            super.onCaptureFailed(session, request, failure);
            LogUtils.e(TAG, "CameraCaptureSession.StateCallback-onCaptureStarted: 捕获失败");
            sendErrorCode(2001);
        }

        @Override
        public void onCaptureBufferLost(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull Surface target, long frameNumber) {
            super.onCaptureBufferLost(session, request, target, frameNumber);
            LogUtils.e(TAG, "CameraCaptureSession.StateCallback-onCaptureBufferLost: 捕捉的缓冲没有被送到目标 surface");
        }
    };

    /**
     * Preview watchdog: each completed preview frame removes any pending repeatViewTask and
     * reposts it 2000 ms later. The task therefore runs only after 2 seconds without a completed
     * frame, for example after stopRepeating. Removing first keeps at most one pending.
     */
    private CameraCaptureSession.CaptureCallback sessionPreviewCallback = new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            if (cameraPreviewHandler != null) {
                cameraPreviewHandler.removeCallbacks(repeatViewTask);
                cameraPreviewHandler.postDelayed(repeatViewTask, 2000);
            }
        }


    };

    /**
     * 会话简体回调状态
     */
    private CameraCaptureSession.StateCallback sessionStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            // The device may already have been released by the time configuration finishes; the
            // session is then left unused.
            if (cameraDevice == null) {
                return;
            }
            cameraCaptureSession = session;
            startPreview();
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
            LogUtils.e(TAG, "CameraCaptureSession.StateCallback onConfigureFailed : CameraCaptureSession会话通道创建失败");
            sendErrorCode(2000);
        }

        @Override
        public void onClosed(@NonNull CameraCaptureSession session) {
            super.onClosed(session);
            // Clearing the reference makes takePicture log instead of capturing and makes
            // stopPreview skip the closed session.
            cameraCaptureSession = null;
            LogUtils.e(TAG, "CameraCaptureSession.StateCallback onClosed : CameraCaptureSession会话通道关闭");
            sendErrorCode(2002);
        }
    };

    /**
     * 将拍照数据分发给所有拍照数据接口
     */
    private Handler obtainDataHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == PICTURE_DATA) {
                Bitmap bitmap = (Bitmap) msg.obj;
                for (Iterator<Map.Entry<Class<?>, IPhotoProcessing>> iterator = iPhotoProcessingHashMap.entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry<Class<?>, IPhotoProcessing> entry = iterator.next();
                    entry.getValue().IPhotoProcessing(bitmap);
                }
            }
        }
    };

    /**
     * 预览
     */
    private void startPreview() {
        try {
            // Called only from onConfigured after cameraCaptureSession is set; every completed
            // frame then feeds the watchdog in sessionPreviewCallback.
            cameraCaptureSession.setRepeatingRequest(previewRequest.build(), sessionPreviewCallback, pictureProcessingHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void stopPreview() {
        try {
            // Once repeating stops, no more preview completions arrive, so the watchdog fires
            // about 2 seconds later if its handler still exists.
            if (cameraCaptureSession != null) {
                cameraCaptureSession.stopRepeating();
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void takePicture() {
        try {
            // Reads the field once, because onClosed and onDisconnected can null it on the
            // picture-processing thread between the check and the use.
            CameraCaptureSession session = cameraCaptureSession;
            if (session != null) {
                // The picture itself arrives later through the reader listener; this call returns
                // nothing about it.
                session.capture(captureRequest.build(), sessionCaptureCallback, pictureProcessingHandler);
            } else {
                LogUtils.e(TAG, "takePicture:cameraCaptureSession不存在 拍照异常");
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * 自动拍照
     */
    public void autoTakePicture(int autoCaptureDelay) {

        // Stored even when auto mode is already running, so the running loop uses the new interval
        // from its next repost.
        this.autoCaptureDelay = autoCaptureDelay;
        if (!isAuto) {
            // Before onStart has created the auto thread, this polls: a background thread sleeps
            // 500 ms and calls again, repeating until onStart runs.
            if (autoHandler == null && isInit) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            autoTakePicture(autoCaptureDelay);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                // The first capture is posted without delay; circulatingPicturesTask then repeats
                // it every autoCaptureDelay ms.
                autoHandler.post(circulatingPicturesTask);
                isAuto = true;
            }
        }
    }

    /**
     * 自动拍照
     */
    private Runnable circulatingPicturesTask = new Runnable() {
        @Override
        public void run() {
            // With the default 1000 ms, this aims for about one capture per second, each ending in
            // the reader listener.
            if (cameraDevice != null) {
                takePicture();
            }
            // The task reschedules itself, also while the device is still opening. The loop ends
            // only when stopAuto removes the task or the thread is removed.
            autoHandler.postDelayed(this, autoCaptureDelay);
        }
    };

    /**
     * 预览超时后停止自动拍照
     */
    private Runnable repeatViewTask = new Runnable() {
        @Override
        public void run() {
            stopAuto();
            LogUtils.e(TAG, "已停止预览");
            cameraIsUsed = false;
        }
    };

    public void stopAuto() {
        // After removeThread the handler is null, so this does nothing and leaves isAuto
        // unchanged; releaseCamera resets isAuto itself.
        if (autoHandler != null) {
            autoHandler.removeCallbacks(circulatingPicturesTask);
            isAuto = false;
        }
    }

    public boolean isAuto() {
        return isAuto;
    }

    public String getCurrentCameraId() {
        return currentCameraId;
    }

    public TextureView getmTextureView() {
        return mTextureView;
    }

    public boolean getCameraIsUsed() {
        return cameraIsUsed;
    }


    /**
     * quitSafely lets already-due messages finish. Nulling saveHandler stops the reader listener's
     * forwarding, and nulling autoHandler makes stopAuto a no-op.
     */
    private void removeThread() {
        if (autoThread != null) {
            autoThread.quitSafely();
            autoThread = null;
        }
        if (pictureProcessingThread != null) {
            pictureProcessingThread.quitSafely();
            pictureProcessingThread = null;
        }
        if (saveThread != null) {
            saveThread.quitSafely();
            saveThread = null;
        }
        if (cameraPreviewThread != null) {
            cameraPreviewThread.quitSafely();
            cameraPreviewThread = null;
        }
        if (autoHandler != null) {
            autoHandler.removeCallbacksAndMessages(null);
            autoHandler = null;
        }
        if (pictureProcessingHandler != null) {
            pictureProcessingHandler.removeCallbacksAndMessages(null);
            pictureProcessingHandler = null;
        }
        if (saveHandler != null) {
            saveHandler.removeCallbacksAndMessages(null);
            saveHandler = null;
        }
        if (cameraPreviewHandler != null) {
            cameraPreviewHandler.removeCallbacksAndMessages(null);
            cameraPreviewHandler = null;
        }
    }

    /**
     * 释放相机资源
     */
    private void releaseCamera() {
        if (previewRequest != null) {
            previewRequest.removeTarget(surface);
            previewRequest = null;
        }
        if (captureRequest != null) {
            // Must run before the reader is closed and nulled below, because it reads the reader's
            // surface.
            captureRequest.removeTarget(imageReader.getSurface());
            captureRequest = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }

        if (cameraCaptureSession != null) {
            // Repeating is stopped and pending captures are aborted before the session is closed.
            stopPreview();
            try {
                cameraCaptureSession.abortCaptures();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            cameraCaptureSession.close();
            cameraCaptureSession = null;
        }
        if (mTextureView != null) {
            // Calls the view's current listener directly; the listener shown here only logs and
            // returns true.
            mTextureView.getSurfaceTextureListener().onSurfaceTextureDestroyed(mTextureView.getSurfaceTexture());
            mTextureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (cameraManager != null) {
            cameraManager.unregisterAvailabilityCallback(availabilityCallback);
            cameraManager = null;
        }
        // Reset so that, after the next onStart, autoTakePicture posts the loop again.
        isAuto = false;
    }

    /**
     * Only the fields are cleared; the view and the camera keep the listeners they were given,
     * while a later initSurface or openCamera would pass null.
     */
    public void removeCallback() {
        surfaceTextureListener = null;
        deviceStateCallback = null;
        sessionStateCallback = null;
        sessionCaptureCallback = null;
    }


    /**
     * 添加拍照数据接口
     *
     * @param iPhotoProcessing
     */
    public void addIPhotoProcessing(Class<?> tClass, IPhotoProcessing iPhotoProcessing) {
        // Keyed by class, so each class has at most one processor and adding again replaces it; a
        // null processor or key throws, as ConcurrentHashMap does.
        iPhotoProcessingHashMap.put(tClass, iPhotoProcessing);
    }

    /**
     * 移除拍照数据接口
     *
     * @param tClass
     */
    public void removeIPhotoProcessing(Class<?> tClass) {
        iPhotoProcessingHashMap.remove(tClass);
    }

    /**
     * 移除所有拍照数据接口
     */
    public void clearIPhotoProcessing() {
        iPhotoProcessingHashMap.clear();
    }

    /**
     * Codes used: 1000 disconnected, 1001 open failure or device error, 1002 no camera, 2000
     * session setup failed, 2001 capture failed, 2002 session closed, 2003 device closed, 5001 no
     * permission. Codes are dropped when no collector is set, and the collector runs on whichever
     * thread reports.
     */
    private void sendErrorCode(int errorCode) {
        if (iCameraFailCollection != null) {
            iCameraFailCollection.cameraErrorCode(errorCode);
        }
    }


    // 相机异常信息回调
    private ICameraFailCollection iCameraFailCollection;

    /**
     * Passing null stops error reporting.
     */
    public void setICameraFailCollection(@Nullable ICameraFailCollection iCameraFailCollection) {
        this.iCameraFailCollection = iCameraFailCollection;
    }

    /**
     * Scratch state of the reader listener, overwritten for each image; photoBitmap keeps a
     * reference to the last frame.
     */
    private int imageWidth, imageHeight, pixelStride, rowStride, rowPadding;
    private Image.Plane[] imagePlanes;
    private ByteBuffer imageBuffer;
    private Bitmap photoBitmap;
    private Image readerImage;

    private byte[] imageByteArray;

}
