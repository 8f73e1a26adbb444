/*
 * Runs one camera2 device through its lifecycle and turns each still capture into a Bitmap for
 * listeners. initData picks the first camera id and watches availability; onStart starts the
 * handler threads, builds an RGBA ImageReader and opens the camera. Once the camera opens, a
 * session is built over the subclass's preview surface and the reader, and a repeating preview
 * starts. Each captured image is copied into a Bitmap and sent to the save thread and, when
 * processors are registered, to the main thread. A two-second watchdog closes the camera if
 * preview frames stop, and failures reach the ICameraFailCollection as integer codes.
 */
package com.valledor.cameraface.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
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
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;

import com.valledor.cameraface.iface.ICameraCanUseListener;
import com.valledor.cameraface.iface.ICameraFailCollection;
import com.valledor.cameraface.iface.IPhotoProcessing;
import com.valledor.util.log.LogUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 重要：相机设备与会话通道的回调均在子线程中执行，请小心谨慎使用
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public abstract class TakePictureProcedure {

    private final static String TAG = "TakePictureProcedure";
    private static final int PICTURE_DATA = 100;
    /**
     * Message code for the save thread's handler, separate from PICTURE_DATA, which belongs to the
     * main-thread handler.
     */
    private static int updatePhone = 400;//照片保存消息

    /**
     * One-thread scheduler that autoTakePicture uses only to retry itself every 500 ms while
     * onStart has not yet created autoHandler; onDestroy shuts it down.
     */
    private ScheduledExecutorService service;

    /**
     * 图片旋转角的集合
     */
    private final static SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        // Pairs each display rotation constant with a degree value, for example ROTATION_0 with 90
        // and ROTATION_270 with 180.
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    /**
     * Keyed by class, so each registering type holds at most one processor and registering again
     * replaces it; the concurrent map lets add and remove run while the main thread iterates it.
     */
    private ConcurrentHashMap<Class<?>,IPhotoProcessing> iPhotoProcessingHashMap;//图片处理回调集合
    /**
     * Read again on every pass of circulatingPicturesTask, so a new value from autoTakePicture
     * changes the interval of a loop that is already running.
     */
    private int autoCaptureDelay = 1000;//自动拍摄的间隔 ms

    /**
     * 确定拍照照片的大小
     */
    private int photoPixWith = 640;
    /**
     * Fixed size handed to ImageReader.newInstance in initImageReader; each still is delivered at
     * this size.
     */
    private int photoPixHigh = 480;
    private Context parentContext;

    private CameraManager cameraManager;
    //相机ID
    protected String currentCameraId;
    /**
     * Last id reported available by the availability callback; opening always uses
     * currentCameraId.
     */
    protected String canUseCameraId;
    private CameraDevice cameraDevice;
    private CameraCaptureSession cameraCaptureSession;//相机会话通道

    /**
     * 创建Surface
     */
    private Surface surface;
    /**
     * 创建ImageReader
     */
    private ImageReader imageReader;
    private Size mCurrentSelectSize;

    /**
     * 请求图像
     */
    private CaptureRequest.Builder previewRequest;
    /**
     * Kept after initCaptureRequest and built anew on each takePicture, so every shot uses the
     * same settings and the ImageReader target.
     */
    private CaptureRequest.Builder captureRequest;


    //相机权限
    private String[] permission = {Manifest.permission.CAMERA};

    /**
     * Stops autoTakePicture from posting the capture loop a second time; stopAuto and
     * releaseCamera set it back to false.
     */
    private boolean isAuto = false;//是否自动拍摄
    private HandlerThread autoThread;
    private Handler autoHandler;
    private HandlerThread pictureProcessingThread;//图片处理线程
    private Handler pictureProcessingHandler;//图片处理handle
    private HandlerThread saveThread;//图片保存线程
    private Handler saveHandler;//图片保存handle
    /**
     * Hosts the preview watchdog, so repeatViewTask runs on its own thread rather than the camera
     * callback thread.
     */
    private HandlerThread cameraPreviewThread;//子线程来计数预览崩溃结束问题
    private Handler cameraPreviewHandler;
    private Handler obtainDataHandler;//获取数据在主线程的handle
    /**
     * True before onStart and after onStop; together with a null autoHandler it tells
     * autoTakePicture to wait and retry instead of posting.
     */
    private boolean isInit = true;//在onStart方法前执行自动调用是报错

    public TakePictureProcedure(Context parentContext) {
        this.parentContext = parentContext;
        iPhotoProcessingHashMap = new ConcurrentHashMap<>();
        // Runs on the main looper, so every registered processor gets each Bitmap on the UI
        // thread, in the map's iteration order.
        obtainDataHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what==PICTURE_DATA){
                    Bitmap data = (Bitmap) msg.obj;
                    for (Map.Entry<Class<?>, IPhotoProcessing> entry : iPhotoProcessingHashMap.entrySet()) {
                        entry.getValue().IPhotoProcessing(data);
                    }
                }

            }
        };
        service = Executors.newScheduledThreadPool(1);
    }

    /**
     * Has to run before onStart: openCamera needs cameraManager, and initCamera does nothing while
     * currentCameraId is null.
     */
    public void initData(){
        initCameraManager();
        initSelectCamera();
    }

    /**
     * Cleared by onStop and by the preview watchdog; callers read it through getCameraIsUsed.
     */
    protected boolean cameraIsUsed = false;
    /**
     * initThread runs first so that pictureProcessingHandler exists before the ImageReader
     * listener and openCamera are given it.
     */
    public void onStart() {
        initThread();
        initCamera();
        isInit = false;
    }
    public void onStop() {
        removeThread();
        releaseCamera();
        isInit = true;
        cameraIsUsed = false;
    }

    private void initCamera() {
        // Null when initData was not called, no camera was listed or listing failed; then no
        // reader is built and no camera opens.
        if (currentCameraId == null) {
            return;
        }
        initImageReader();
        openCamera();
    }

    private void initCameraManager() {
        cameraManager = (CameraManager) parentContext.getSystemService(Context.CAMERA_SERVICE);
        // A null handler delivers the availability callbacks on the calling thread's looper.
        cameraManager.registerAvailabilityCallback(availabilityCallback,null);
    }

    /**
     * 相机可用性变化
     * @param cameraId 相机ID
     */
    abstract void cameraAvailableChange(String cameraId);

    /**
     * onCameraAvailable only records the id, while onCameraUnavailable passes the id to the
     * subclass; onOpened also reports the id it opened.
     */
    private final CameraManager.AvailabilityCallback availabilityCallback = new CameraManager.AvailabilityCallback() {
        @Override
        public void onCameraAvailable(@NonNull String cameraId) {
            super.onCameraAvailable(cameraId);
            canUseCameraId = cameraId;
            LogUtils.i(TAG, cameraId + ":可用");
        }

        @Override
        public void onCameraUnavailable(@NonNull String cameraId) {
            super.onCameraUnavailable(cameraId);
            LogUtils.i(TAG, cameraId + ":不可用");
            cameraAvailableChange(cameraId);
        }

    };

    private void initSelectCamera() {
        try {
            // The first listed id is chosen, so a list of "0" and "1" opens "0"; if listing
            // throws, currentCameraId stays null and onStart opens nothing.
            String[] cameraIdList = cameraManager.getCameraIdList();
            if (cameraIdList.length == 0) {
                LogUtils.e(TAG, "selectCamera: 未检测到摄像头");
                sendErrorCode(1002);
                return;
            }
            LogUtils.i(TAG, "selectCamera: cameraId=" + cameraIdList[0]);
            currentCameraId = cameraIdList[0];
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void initImageReader() {
        // maxImages is 1, so only one image can be held at a time; the listener closes it at the
        // end so the next frame can be acquired.
        imageReader = ImageReader.newInstance(photoPixWith, photoPixHigh, PixelFormat.RGBA_8888, 1);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                readerImage = reader.acquireNextImage();
                imageWidth = readerImage.getWidth();
                imageHeight = readerImage.getHeight();
                imagePlanes = readerImage.getPlanes();
                imageBuffer = readerImage.getPlanes()[0].getBuffer();
                pixelStride = imagePlanes[0].getPixelStride();
                rowStride = imagePlanes[0].getRowStride();
                // Padding is counted in bytes: at 640 pixels wide with 4-byte pixels and a
                // 2624-byte row stride, rowPadding is 64, so the bitmap is made 656 pixels wide to
                // take whole rows, then cropped back to 640.
                rowPadding = rowStride - pixelStride * imageWidth;
                photoBitmap = Bitmap.createBitmap(imageWidth + rowPadding / pixelStride, imageHeight, Bitmap.Config.ARGB_8888);
                photoBitmap.copyPixelsFromBuffer(imageBuffer);
                if (rowPadding != 0) {
                    photoBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, imageWidth, imageHeight);
                }
                // Read into a local once, because removeThread sets saveHandler to null from
                // another thread.
                Handler handler = saveHandler;
                if (handler != null) {
                    handler.sendMessage(handler.obtainMessage(updatePhone, photoBitmap));
                }
                // Nothing is posted to the main thread when no processor is registered, but the
                // save thread receives the bitmap whenever it is running.
                if (!iPhotoProcessingHashMap.isEmpty()) {
                    // The same Bitmap object goes to the save thread and to the main thread; no
                    // copy is made here.
                    obtainDataHandler.sendMessage(obtainDataHandler.obtainMessage(PICTURE_DATA, photoBitmap));
                }
                readerImage.close();
            }
        }, pictureProcessingHandler);
    }

    /**
     * 创建Surface
     */
    abstract Surface sessionSurface();

    /**
     * 销毁Surface
     */
    abstract void destroySurface();

    /**
     * The preview request targets the subclass surface with continuous autofocus and auto-flash
     * exposure, while the still request targets only the ImageReader surface; both surfaces must
     * be in the session created in onOpened.
     */
    private void initCaptureRequest() {
        try {
            surface = sessionSurface();
            previewRequest = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);//设置自动对焦
            previewRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);//设置自动曝光
            previewRequest.addTarget(surface);//实时显示
            captureRequest = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);//将自动对焦的模式设置为自动
            captureRequest.addTarget(imageReader.getSurface());//拍摄的图片
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on pictureProcessingThread, because openCamera passes pictureProcessingHandler.
     */
    private CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            cameraDevice = camera;
            cameraAvailableChange(camera.getId());
            // Needs cameraDevice set on the line above, and has to finish before the session is
            // created, because the session is built from the surface it obtains.
            initCaptureRequest();
            LogUtils.i(TAG, "camera is open by " + camera.getId());
            try {
                cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                        sessionStateCallback, pictureProcessingHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            LogUtils.i(TAG, "CameraDevice.StateCallback-onDisconnected: 相机连接断开");
            cameraCaptureSession = null;
            // Only the session reference is cleared here before the disconnect is reported as code
            // 1000.
            sendErrorCode(1000);
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            LogUtils.e(TAG, "CameraDevice.StateCallback-onError: 打开相机失败");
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
     * Each thread is created only when its field is null, so a second onStart without onStop
     * starts no extra threads.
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
            saveHandler = new Handler(saveThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == updatePhone) {
                        Bitmap data = (Bitmap) msg.obj;
                        // Runs on saveThread and hands the Bitmap to the processor held by the
                        // TakePicturePresenter instance, whether or not any processor is in the
                        // map.
                        TakePicturePresenter.getInstance().iPhotoProcessing.IPhotoProcessing(data);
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
     * Without the camera permission it reports 5001 and does not open; an access failure while
     * opening reports 1001.
     */
    private void openCamera() {
        try {
            if (ActivityCompat.checkSelfPermission(parentContext, permission[0]) != PackageManager.PERMISSION_GRANTED) {
                sendErrorCode(5001);
                return;
            }
            if (currentCameraId != null) {
                cameraManager.openCamera(currentCameraId, deviceStateCallback, pictureProcessingHandler);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            sendErrorCode(1001);
        }
    }

    /**
     * Every completed preview frame reaches sessionPreviewCallback, which keeps the watchdog from
     * firing.
     */
    private void startPreview() {
        try {
            cameraCaptureSession.setRepeatingRequest(previewRequest.build(), sessionPreviewCallback,pictureProcessingHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void stopPreview() {
        try {
            if (cameraCaptureSession != null) {
                cameraCaptureSession.stopRepeating();
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The session is read once into a local because the session onClosed callback can clear the
     * field from the camera thread; the image itself arrives through the ImageReader listener, not
     * through sessionCaptureCallback.
     */
    public void takePicture() {
        try {
            CameraCaptureSession session = cameraCaptureSession;
            if (session != null) {
                session.capture(captureRequest.build(), sessionCaptureCallback, pictureProcessingHandler);
            } else {
                LogUtils.e(TAG, "takePicture:cameraCaptureSession不存在 拍照异常");
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Apart from logging, only a failed capture is reported, as code 2001.
     */
    private CameraCaptureSession.CaptureCallback sessionCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, long timestamp, long frameNumber) {
            super.onCaptureStarted(session, request, timestamp, frameNumber);
            LogUtils.i(TAG, "CameraCaptureSession.StateCallback-onCaptureStarted: 开始捕获");
        }

        @Override
        public void onCaptureProgressed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {
            super.onCaptureProgressed(session, request, partialResult);
            LogUtils.i(TAG, "CameraCaptureSession.StateCallback-onCaptureProgressed: 捕获中");
        }

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            LogUtils.i(TAG, "CameraCaptureSession.StateCallback-onCaptureCompleted: 捕获完成");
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

    private CameraCaptureSession.CaptureCallback sessionPreviewCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            // Each finished preview frame removes and re-posts the 2000 ms task, so at 30 frames
            // per second it never runs; if no frame completes for two seconds, repeatViewTask
            // runs.
            if (cameraPreviewHandler!=null){
                cameraPreviewHandler.removeCallbacks(repeatViewTask);
                cameraPreviewHandler.postDelayed(repeatViewTask,2000);
            }
        }
    };

    /**
     * 相机会话通道创建
     */
    private CameraCaptureSession.StateCallback sessionStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            //判断相机是否已关闭，若已关闭则不再执行
            if (null == cameraDevice) {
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
            // Cleared so that takePicture and releaseCamera see no session; the close is then
            // reported as 2002.
            cameraCaptureSession = null;
            LogUtils.i(TAG, "CameraCaptureSession.StateCallback onClosed : CameraCaptureSession会话通道关闭");
            sendErrorCode(2002);
        }
    };

    //定时回调
    private Runnable circulatingPicturesTask = new Runnable() {
        @Override
        public void run() {
            if (cameraDevice != null) {
                takePicture();
                autoHandler.postDelayed(this, autoCaptureDelay);
            }
        }
    };

    private Runnable repeatViewTask = new Runnable() {
        @Override
        public void run() {
            // Clearing cameraDevice stops circulatingPicturesTask from rescheduling and makes
            // onConfigured skip. The device itself is closed here as well.
            CameraDevice device = cameraDevice;
            cameraDevice = null;
            if (device != null) {
                device.close();
            }
            cameraIsUsed = false;
            sendErrorCode(2004);
            // stopAuto removes any pending loop post and clears isAuto, so a later autoTakePicture
            // can start the loop again.
            stopAuto();
            LogUtils.e(TAG, "已停止预览");
        }
    };

    /**
     * Called before onStart, with autoHandler null and isInit true, it retries on the scheduler
     * every 500 ms; if onStart runs 1.2 s later, the third retry at 1.5 s posts the loop and sets
     * isAuto.
     */
    public void autoTakePicture(int delay) {
        autoCaptureDelay = delay;
        if (!isAuto) {
            if (autoHandler == null && isInit) {
                service.schedule(new Runnable() {
                    @Override
                    public void run() {
                        autoTakePicture(delay);
                    }
                },500,TimeUnit.MILLISECONDS);
            }else {
                autoHandler.post(circulatingPicturesTask);
                isAuto = true;
            }
        }
    }

    /**
     * Does nothing when the threads were never started or were already removed, because
     * autoHandler is then null.
     */
    public void stopAuto() {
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

    public boolean getCameraIsUsed(){
        return cameraIsUsed;
    }


    /**
     * quitSafely handles messages that are already due and drops those delayed into the future;
     * the handlers are then emptied and nulled so no later post reaches a stopped looper.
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
        if (cameraPreviewHandler!=null){
            cameraPreviewHandler.removeCallbacksAndMessages(null);
            cameraPreviewHandler = null;
        }
    }

    /**
     * Tears down in dependency order: requests drop their targets, the reader closes, the session
     * stops and closes, the surfaces go, then the device closes. cameraManager is nulled at the
     * end, so initData must run again before the next onStart.
     */
    private void releaseCamera() {
        if (previewRequest != null) {
            previewRequest.removeTarget(surface);
            previewRequest = null;
        }
        if (captureRequest != null) {
            captureRequest.removeTarget(imageReader.getSurface());
            captureRequest = null;
        }
        if (null != imageReader) {
            imageReader.close();
            imageReader = null;
        }
        if (cameraCaptureSession != null) {
            stopPreview();
            try {
                cameraCaptureSession.abortCaptures();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            cameraCaptureSession.close();
            cameraCaptureSession = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        destroySurface();
        if (null != cameraDevice) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (cameraManager != null) {
            cameraManager.unregisterAvailabilityCallback(availabilityCallback);
            cameraManager = null;
        }
        // Reset so the next autoTakePicture posts the loop again after a restart.
        isAuto = false;
    }

    /**
     * Nulls three callback fields; onDestroy calls it after onStop has closed the camera.
     */
    public void removeCallback(){
        deviceStateCallback = null;
        sessionStateCallback = null;
        sessionCaptureCallback = null;
    }

    /**
     * Registering under the same class replaces the earlier processor.
     */
    public void addIPhotoProcessing(Class<?> take,IPhotoProcessing iPhotoProcessing){
        iPhotoProcessingHashMap.put(take,iPhotoProcessing);
    }
    public void removeIPhotoProcessing(Class<?> take){
        iPhotoProcessingHashMap.remove(take);
    }
    public void clearIPhotoProcessing(){
        iPhotoProcessingHashMap.clear();
    }

    /**
     * Does nothing when no collector is set; it is called from camera, watchdog and caller
     * threads, so the collector runs on whichever thread reports.
     */
    private void sendErrorCode(int code) {
        if (this.iCameraFailCollection != null) {
            this.iCameraFailCollection.cameraErrorCode(code);
        }
    }

    /**
     * Working state for onImageAvailable, overwritten for each frame on pictureProcessingThread.
     */
    private Image readerImage;
    private Image.Plane[] imagePlanes;
    private ByteBuffer imageBuffer;
    private int rowStride;
    private int pixelStride;
    private int rowPadding;
    private int imageWidth;
    private int imageHeight;
    private Bitmap photoBitmap;//摄影成图Bitmap对象
    private byte[] imageByteArray;

    private ICameraFailCollection iCameraFailCollection;

    public ICameraCanUseListener iCameraCanUseListener;

    /**
     * 相机异常状态回调
     */
    public void setICameraFailCollection(@Nullable ICameraFailCollection iCameraFailCollection) {
        this.iCameraFailCollection = iCameraFailCollection;
    }

    public void setICameraCanUseListener(ICameraCanUseListener iCameraCanUseListener) {
        this.iCameraCanUseListener = iCameraCanUseListener;
    }


    /**
     * Final teardown: the camera is stopped first, then the retry scheduler is shut down, pending
     * main-thread deliveries are dropped, and the processor map is emptied and set to null.
     */
    public void onDestroy(){
        onStop();
        service.shutdown();
        obtainDataHandler.removeMessages(PICTURE_DATA);
        iPhotoProcessingHashMap.clear();
        iPhotoProcessingHashMap = null;
        removeCallback();
    }

}
