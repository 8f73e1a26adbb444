/*
 * Opens a camera through camera2, streams preview into the caller's Surface and routes still
 * captures into a 640x480 RGBA ImageReader, whose frames are turned into Bitmaps and handed on the
 * main thread to every registered IPhotoProcessing. The needed order is constructor, then
 * initData, which starts the handler threads, builds the reader and opens the camera. After that a
 * callback chain runs on its own: onOpened builds the requests and the session, and onConfigured
 * starts preview. takePicture sends one still request, and autoTakePicture repeats it on a
 * background thread. Failures reach an optional ICameraFailCollection as int codes, and onStop
 * stops auto capture and releases everything.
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
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;

import com.valledor.cameraface.iface.ICameraFailCollection;
import com.valledor.cameraface.iface.IPhotoProcessing;
import com.valledor.util.log.LogUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * desc:用于 创建打开 相机的方法 摆脱其他的方式 需要降低 和其他的 框架的集成性
 */
public class CameraNewOpener {
    private final static String TAG = "CameraOpener";
    /**
     * Fixed ImageReader size; together with PHOTO_PIX_HIGH it gives 640x480 frames, so every
     * delivered Bitmap is 640 wide and 480 high after cropping.
     */
    private final static int PHOTO_PIX_WITH = 640;
    private final static int PHOTO_PIX_HIGH = 480;
    /**
     * The what value of messages carrying a finished Bitmap to obtainDataHandler on the main
     * thread.
     */
    private final static int PICTURE_DATA_CODE = 100;
    /**
     * The what value that saveHandler reacts to on saveThread.
     */
    private final static int UPDATE_PHONE_CODE = 400;
    /**
     * Table from display rotation constant to degrees, filled once when the class loads.
     */
    private final static SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        // For example ROTATION_0 maps to 90 and ROTATION_90 maps to 0.
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    /**
     * Set by autoTakePicture and cleared by stopAuto; it keeps a second autoTakePicture call from
     * posting the capture loop a second time.
     */
    private boolean isAuto = false;
    /**
     * Becomes true only after setRepeatingRequest succeeds in startPreview, and false after
     * stopRepeating or a failed start.
     */
    private boolean isPreview = false;//是否正在显示预览
    private Size mCurrentSelectSize; //当前的尺寸大小
    private final Context mContext;
    private String currentCameraId;//当前使用的相机Id
    /**
     * Sorted concurrent set of camera ids. The availability callback adds and removes ids in it,
     * initCameraManager replaces it with the system id list, and first() returns the smallest id
     * in string order.
     */
    private ConcurrentSkipListSet<String> cameraIdSet;
    /**
     * Keyed by class, so at most one processor is held per class; adding another processor with
     * the same class replaces the earlier one.
     */
    private ConcurrentHashMap<Class<?>, IPhotoProcessing> iPhotoProcessingHashMap;
    private CameraCaptureSession cameraCaptureSession; //表示相机获取 的会话进行
    private CaptureRequest.Builder previewRequest;// 预览的数据流
    private CaptureRequest.Builder captureRequest;// 请求的捕获Builder
    private CameraManager cameraManager;// 主要管理相机的
    private CameraDevice cameraDevice;//主相机操作簿
    private ICameraFailCollection iCameraFailCollection;//错误信号传输
    private HandlerThread autoThread;
    private HandlerThread pictureProcessingThread; //数据处理handler
    private HandlerThread saveThread; //数据处理handler

    private Handler autoHandler; //自动 自动拍照
    private Handler pictureProcessingHandler; //数据处理handler
    private Handler saveHandler; //数据处理handler
    private Handler cameraPreviewHandler;//相机预览的handler
    private HandlerThread cameraPreviewThread;//相机预览的thread
    private Surface surface;
    private ImageReader imageReader;
    private List<Surface> surfaceList;
    // :TODO image 回调
    private Image readerImage;
    private ByteBuffer imageBuffer;
    private int imageWidth;
    private int imageHeight;
    private int pixelStride;
    private int rowStride;
    private int rowPadding;
    private Image.Plane[] imagePlanes;
    // :TODO Bitmap
    private Bitmap photoBitmap;

    /**
     * Only stores its inputs and creates empty containers; no camera, thread or reader work
     * happens until initData is called.
     */
    public CameraNewOpener(Context context, Surface previewSurface, String currentCameraId) {
        this.mContext = context;
        this.surface = previewSurface;
        this.currentCameraId = currentCameraId;
        cameraIdSet = new ConcurrentSkipListSet<>();
        iPhotoProcessingHashMap = new ConcurrentHashMap<>();
    }

    /**
     * The steps depend on each other: openCamera, reached from initCameraManager, passes
     * pictureProcessingHandler, so the threads must exist first, and onOpened needs the reader's
     * surface, so the reader must be built before the camera opens.
     */
    public void initData() {
        //第一步 初始化线程
        initThread();
        //第二步 初始化 ImageReader
        initImageReader();
        //第三步 初始化 CameraManager -> CameraDevice
        initCameraManager();
    }

    /**
     * 针对相机的不同的回调监听事件
     */
    private final CameraManager.AvailabilityCallback availabilityCallback = new CameraManager.AvailabilityCallback() {
        // Registered with a null handler, so it runs on the looper of the thread that called
        // initCameraManager; it keeps cameraIdSet in step with camera availability.
        @Override
        public void onCameraAvailable(@NonNull String cameraId) {
            super.onCameraAvailable(cameraId);
            LogUtils.d(TAG, cameraId + ":可用");
            cameraIdSet.add(cameraId);
        }

        @Override
        public void onCameraUnavailable(@NonNull String cameraId) {
            super.onCameraUnavailable(cameraId);
            LogUtils.d(TAG, cameraId + ":不可用");
            cameraIdSet.remove(cameraId);
        }
    };

    private final CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback() {

        // Runs on pictureProcessingHandler. It keeps the device, builds both request builders,
        // then asks for a session whose callbacks come back on the same handler.
        @Override
        public void onOpened(@NonNull CameraDevice device) {
            LogUtils.i(TAG, "camera is open by " + device.getId());
            //获得相机
            cameraDevice = device;
            //初始化 CaptureRequest  为了构造相机的请求性
            initCaptureRequest();
            try {
                // 预览 surface 和 ImageReader 的 surface
                surfaceList = Arrays.asList(surface, imageReader.getSurface());
                cameraDevice.createCaptureSession(surfaceList, sessionStateCallback, pictureProcessingHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        // Stops any repeating preview, drops the session, closes the device and reports code 1000;
        // afterwards takePicture finds no session and only logs.
        @Override
        public void onDisconnected(@NonNull CameraDevice device) {
            LogUtils.i(TAG, "CameraDevice.StateCallback-onDisconnected: 相机连接断开");
            // :TODO 释放相机 资源 暂时这么操作
            if (cameraCaptureSession != null) {
                try {
                    cameraCaptureSession.stopRepeating();
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
                cameraCaptureSession = null;
            }
            device.close();
            cameraDevice = null;
            sendErrorCode(1000);
        }

        // Closes the device and reports 1001, the same code openCamera uses when opening throws
        // CameraAccessException.
        @Override
        public void onError(@NonNull CameraDevice device, int error) {
            LogUtils.e(TAG, "CameraDevice.StateCallback-onError: 打开相机失败");
            // :TODO 暂时这么操作
            device.close();
            cameraDevice = null;
            sendErrorCode(1001);
        }

        // Puts the closed camera's id back into the available set.
        @Override
        public void onClosed(@NonNull CameraDevice device) {
            super.onClosed(device);
            LogUtils.i(TAG, "CameraDevice.StateCallback-onClosed: 相机关闭");
            cameraIdSet.add(device.getId());
        }

    };

    /**
     * Passed with every still capture from takePicture; it only logs each stage, and the image
     * itself arrives through the ImageReader listener.
     */
    private final CameraCaptureSession.CaptureCallback sessionCaptureCallback = new CameraCaptureSession.CaptureCallback() {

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
        }

        @Override
        public void onCaptureBufferLost(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull Surface target, long frameNumber) {
            super.onCaptureBufferLost(session, request, target, frameNumber);
            LogUtils.e(TAG, "CameraCaptureSession.StateCallback-onCaptureBufferLost: 捕捉的缓冲没有被送到目标 surface");
        }
    };

    /**
     * Attached to the repeating preview request; completed preview frames need no handling.
     */
    private final CameraCaptureSession.CaptureCallback sessionPreviewCallback = new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
        }
    };

    //经过onOpened(CameraDevice camera)方法之后，创建会话时的回调
    private final CameraCaptureSession.StateCallback sessionStateCallback = new CameraCaptureSession.StateCallback() {
        // If the device was lost before configuration finished, the session is ignored and preview
        // does not start.
        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            if (null == cameraDevice) {
                return;
            }
            cameraCaptureSession = session;
            //开始预览
            startPreview();

        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
            LogUtils.e(TAG, "CameraCaptureSession.StateCallback onConfigureFailed : CameraCaptureSession会话通道创建失败");
            // Code 2000 marks a session that could not be configured with the two output surfaces.
            sendErrorCode(2000);
        }

        @Override
        public void onClosed(@NonNull CameraCaptureSession session) {
            super.onClosed(session);
            cameraCaptureSession = null;
            LogUtils.e(TAG, "CameraCaptureSession.StateCallback onClosed : CameraCaptureSession会话通道关闭");
        }
    };

    /**
     * 线程切换的 Handler
     */
    private final Handler obtainDataHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper and passes the same Bitmap instance to each registered
        // processor, in the map's iteration order.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == PICTURE_DATA_CODE) {
                Bitmap bitmap = (Bitmap) msg.obj;
                Iterator<Map.Entry<Class<?>, IPhotoProcessing>> entries = iPhotoProcessingHashMap.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<Class<?>, IPhotoProcessing> next = entries.next();
                    IPhotoProcessing photoProcessing = next.getValue();
                    photoProcessing.IPhotoProcessing(bitmap);
                }
            }
        }
    };
    /**
     * 定时循环拍照
     */
    private final Runnable circulatingPicturesTask = new Runnable() {
        // When device or session is missing the capture is skipped, but the task still reposts
        // itself, so the loop keeps going until stopAuto removes it. The delay is read on each
        // run, so a later autoTakePicture(2000) after autoTakePicture(500) changes the next
        // interval to 2000 ms without posting a second loop.
        @Override
        public void run() {
            if (cameraDevice != null && cameraCaptureSession != null) {
                takePicture();
            }
            autoHandler.postDelayed(this, autoCaptureDelay);
        }
    };

    /**
     * 打开相机
     */
    public void openCamera() {
        //检测权限是否获取
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without the CAMERA permission it reports 5001 and returns without trying to open or
            // asking for the permission.
            sendErrorCode(5001);
            return;
        }
        try {
            // Callbacks arrive on pictureProcessingHandler, which exists only after initThread has
            // run.
            cameraManager.openCamera(currentCameraId, deviceStateCallback, pictureProcessingHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            sendErrorCode(1001);
        }
    }

    /**
     * 自动拍照的间隔 毫秒
     */
    private int autoCaptureDelay = 1000;

    /**
     * 拍照的 方法
     */
    public void takePicture() {
        // Reads the session into a local once so that the null check and the capture call see the
        // same object, even if a callback on another thread clears the field. Each call builds a
        // fresh request from captureRequest, whose only target is the reader surface.
        try {
            CameraCaptureSession session = cameraCaptureSession;
            if (session != null) {
                session.capture(captureRequest.build(), sessionCaptureCallback, pictureProcessingHandler);
            } else {
                LogUtils.e(TAG, "takePicture:cameraCaptureSession不存在 拍照异常");
            }

        } catch (CameraAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 自动拍摄照片
     */
    public void autoTakePicture(int delay) {
        // The new delay is stored even when the loop is already running, and it takes effect from
        // the next repost.
        this.autoCaptureDelay = delay;
        if (!isAuto) {
            // initThread already creates autoThread, so this branch only runs when auto capture
            // starts before initData or after onStop.
            if (autoThread == null) {
                autoThread = new HandlerThread("autoThread");
                autoThread.start();
                autoHandler = new Handler(autoThread.getLooper());
            }
            autoHandler.post(circulatingPicturesTask);
            isAuto = true;
        }

    }

    /**
     * 停止 自动拍摄
     */
    public void stopAuto() {
        // Only pending posts of the loop are removed; if autoHandler was never created, isAuto is
        // left unchanged.
        if (autoHandler != null) {
            autoHandler.removeCallbacks(circulatingPicturesTask);
            isAuto = false;
        }
    }

    /**
     * 返回当前是否在自动
     */
    public boolean isAuto() {
        return isAuto;
    }

    /**
     * 判断是否正在预览
     */
    public boolean isPreview() {
        return isPreview;
    }

    /**
     * 当前持虚拟Activity的生命周期
     */
    public void onStop() {
        //1\ 停止 自动拍摄
        stopAuto();
        //释放相机
        releaseCamera();
    }

    /**
     * 添加对于图片的接收处理器
     */
    public void addIPhotoProcessing(Class<?> clazz, IPhotoProcessing iPhotoProcessing) {
        // A later call with the same class replaces the earlier processor.
        iPhotoProcessingHashMap.put(clazz, iPhotoProcessing);
    }

    /**
     * 移除对应的 IPhotoProcessing
     */
    public void removeIPhotoProcessing(Class<?> clazz) {
        iPhotoProcessingHashMap.remove(clazz);
    }

    /**
     * 清空所有的 IPhotoProcessing
     */
    public void clearIPhotoProcessing() {
        iPhotoProcessingHashMap.clear();
    }

    /**
     * 设置相机错误回调
     */
    public void setICameraFailCollection(@Nullable ICameraFailCollection iCameraFailCollection) {
        // Passing null turns off error reporting, because sendErrorCode checks for null.
        this.iCameraFailCollection = iCameraFailCollection;
    }

    /*==========================================私有的方法配置================================================*/

    /**
     * 初始化默认的回调启动安排
     */
    private void initCameraManager() {
        // The availability callback is registered before the id list is read, so ids that change
        // state afterwards keep being tracked.
        cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        cameraManager.registerAvailabilityCallback(availabilityCallback, null);
        try {
            // Replaces the set made in the constructor with the ids the system reports at this
            // moment.
            cameraIdSet = new ConcurrentSkipListSet<>(Arrays.asList(cameraManager.getCameraIdList()));
            // Code 1002 is reported when the device reports no cameras, and the camera is not
            // opened.
            if (cameraIdSet.size() == 0) {
                LogUtils.e(TAG, "selectCamera: 未检测到摄像头");
                sendErrorCode(1002);
                return;
            }
            // An unknown requested id falls back to the smallest id; for example a requested "5"
            // with ids {"0","1"} opens "0".
            if (!cameraIdSet.contains(currentCameraId)) {
                currentCameraId = cameraIdSet.first();
            }
            openCamera();
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each thread is created only while its field is null, so repeated calls reuse running
     * threads; releaseCamera nulls the thread fields, so a later call starts new ones.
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
            // A message with UPDATE_PHONE_CODE carries a Bitmap, which goes to the processor held
            // by the TakePicturePresenter singleton; any other message is ignored.
            saveHandler = new Handler(saveThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == UPDATE_PHONE_CODE) {
                        Bitmap bitmap = (Bitmap) msg.obj;
                        TakePicturePresenter.getInstance().iPhotoProcessing.IPhotoProcessing(bitmap);
                    }
                }
            };
        }
    }

    /**
     * 初始化 ImageReader
     */
    private void initImageReader() {
        // :TODO 拍照就是从ImageReader获取图片
        imageReader = ImageReader.newInstance(PHOTO_PIX_WITH, PHOTO_PIX_HIGH, PixelFormat.RGBA_8888, 1);
        // :TODO ImageReader
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            // Registered with a null handler, so it runs on the looper of the thread that called
            // initImageReader. The reader holds at most one image, so each image is closed at the
            // end before the next one can be acquired.
            @Override
            public void onImageAvailable(ImageReader reader) {
                readerImage = reader.acquireNextImage();
                // :TODO 获得imageReader 的数据
                imageWidth = readerImage.getWidth();
                imageHeight = readerImage.getHeight();
                imagePlanes = readerImage.getPlanes();
                imageBuffer = readerImage.getPlanes()[0].getBuffer();
                // :TODO Image转Bitmap 大佬们的方案
                pixelStride = imagePlanes[0].getPixelStride();
                rowStride = imagePlanes[0].getRowStride();
                // Extra bytes at the end of each row. For example, width 640 with pixelStride 4
                // and rowStride 2560 gives padding 0, while rowStride 2688 gives padding 128.
                rowPadding = rowStride - pixelStride * imageWidth;
                // copyPixelsFromBuffer needs a bitmap as large as the buffer, so the width is
                // widened by padding/pixelStride, for example 640 + 128/4 = 672.
                photoBitmap = Bitmap.createBitmap(imageWidth + rowPadding / pixelStride, imageHeight, Bitmap.Config.ARGB_8888);
                photoBitmap.copyPixelsFromBuffer(imageBuffer);
                if (rowPadding != 0) {
                    // Crops the widened bitmap back to the real image size, for example from 672
                    // to 640 columns.
                    photoBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, imageWidth, imageHeight);
                }
                // :TODO 返回当前的 Bitmap
                if (!iPhotoProcessingHashMap.isEmpty()) {
                    obtainDataHandler.sendMessage(obtainDataHandler.obtainMessage(PICTURE_DATA_CODE, photoBitmap));
                }
                readerImage.close();
            }
        }, null);
    }

    /**
     * 构建 CaptureRequestBuilder
     */
    private void initCaptureRequest() {
        // The preview request uses continuous-picture autofocus with auto exposure off and targets
        // only the preview surface; the still request uses auto focus and targets only the reader
        // surface, so only stills reach onImageAvailable.
        try {
            // :TODO 查看预览 需要使用3A关闭和AE
            previewRequest = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);// 连续对焦模式
            previewRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_OFF);
            previewRequest.addTarget(surface);
            // :TODO 捕捉 需要开启3A
            captureRequest = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);// 自动对焦模式
            captureRequest.addTarget(imageReader.getSurface());
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始预览
     */
    public void startPreview() {
        // Called from onConfigured; it needs cameraCaptureSession and previewRequest to be set,
        // since neither is checked for null here.
        try {
            //设置反复捕获数据的请求，这样才回一直调用 onCaptureCompleted
            cameraCaptureSession.setRepeatingRequest(previewRequest.build(), sessionPreviewCallback, pictureProcessingHandler);
            isPreview = true;
        } catch (CameraAccessException e) {
            e.printStackTrace();
            isPreview = false;
        }
    }

    /**
     * 关闭预览
     */
    public void stopPreview() {
        // Does nothing without a session; isPreview stays true if stopRepeating throws.
        try {
            if (null != cameraCaptureSession) {
                cameraCaptureSession.stopRepeating();
                isPreview = false;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes used in this class are 1000 for disconnect, 1001 for open failure, 1002 for no camera,
     * 2000 for session setup failure and 5001 for missing permission.
     */
    private void sendErrorCode(int code) {
        if (iCameraFailCollection != null) {
            iCameraFailCollection.cameraErrorCode(code);
        }
    }

    /**
     * 释放相机
     */
    private void releaseCamera() {
        // Frees resources from the requests outward to the device, manager and threads. The
        // preview Surface is released and set to null here, and it is only set in the constructor,
        // so this instance cannot show preview again afterwards.
        if (previewRequest != null) {
            previewRequest.removeTarget(surface);
            previewRequest = null;
        }
        if (imageReader != null) {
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
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (cameraManager != null) {
            cameraManager.unregisterAvailabilityCallback(availabilityCallback);
            cameraManager = null;
        }
        // quitSafely lets messages that are already due finish before the looper stops, while
        // later delayed posts such as the next auto capture are dropped.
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
    }


}
