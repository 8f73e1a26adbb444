/*
 * Runs a Camera2 pipeline that shows a live preview on a SurfaceView and turns each JPEG still
 * capture into a Bitmap for listeners. The expected call order is the constructor, then initData
 * to get the CameraManager and pick a camera id, then initSurface to register the holder callback.
 * Surface creation then calls onStart, which starts four HandlerThreads, builds the ImageReader
 * and opens the camera. onOpened builds the requests and creates a session. onConfigured starts
 * the repeating preview, while takePicture or the autoTakePicture loop send still captures whose
 * decoded bitmaps go to the save thread and to the registered listeners. Surface destruction calls
 * onStop, which quits the threads and releases every camera object, and failures are reported as
 * integer codes through ICameraFailCollection.
 */
package com.valledor.cameraface.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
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
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valledor.cameraface.iface.ICameraFailCollection;
import com.valledor.cameraface.iface.IPhotoProcessing;
import com.valledor.util.log.LogUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Device and session callbacks and the image listener run on pictureProcessingThread, the capture
 * loop on autoThread, the preview watchdog on cameraPreviewThread and listener delivery on the
 * main looper, so the fields of one instance are touched from several threads.
 */
@Deprecated
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class TakePicture {

    private static final String TAG = "TakePicture";
    /**
     * Maps each display rotation constant to a degree value: ROTATION_0 gives 90, ROTATION_90
     * gives 0, ROTATION_180 gives 270 and ROTATION_270 gives 180.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    static {
        ORIENTATIONS.append(Surface.ROTATION_0,90);
        ORIENTATIONS.append(Surface.ROTATION_90,0);
        ORIENTATIONS.append(Surface.ROTATION_180,270);
        ORIENTATIONS.append(Surface.ROTATION_270,180);
    }
    //硬编码
    private int autoCaptureDelay = 1000;//自动拍照延迟
    /**
     * The capture size comes from these two values alone: initImageReader always creates a 640x480
     * reader, whatever size initHandlerMatchingSize selects.
     */
    private int photoPixWith = 640;//默认照片宽分辨率
    private int photoPixHigh = 480;//默认照片高分辨率
    private String [] permission = new String[]{Manifest.permission.CAMERA};//检测权限

    //context
    private Context parentContext;

    //bool
    private boolean isAuto = false;//是否是连续拍照模式
    /**
     * True before onStart and again after onStop; autoTakePicture checks it together with a null
     * autoHandler to decide whether to wait and retry.
     */
    private boolean isInit = true;//是否是初始化状态
    /**
     * Becomes true when the last camera reported available goes unavailable while a view is
     * attached; cleared by repeatViewTask and by onStop, and read through getCameraIsUsed.
     */
    private boolean cameraIsUsed = false;//是否正在使用

    //android
    private SurfaceView surfaceView; //view
    /**
     * Each handler is bound to the looper of the matching HandlerThread. All of them are created
     * in initThread and nulled in removeThread, so they are null between onStop and the next
     * onStart.
     */
    private Handler autoHandler,pictureProcessingHandler,saveHandler,cameraPreviewHandler;//处理器
    private HandlerThread autoThread,pictureProcessingThread,saveThread,cameraPreviewThread;//线程
    private SurfaceHolder surfaceHolder;//视图持有者
    /**
     * Ties the camera lifetime to the preview surface: a created surface starts the camera and a
     * destroyed one stops it, so onStart and onStop normally run from here.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {
            onStart();
            LogUtils.e(TAG, "surfaceCallback == 》视图生成");
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            LogUtils.e(TAG, "surfaceCallback == 》视图变化");
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            LogUtils.e(TAG, "surfaceCallback == 》视图销毁");
            onStop();
        }
    };

    //data
    private String canUseCameraId;

    //camera
    private CameraManager cameraManager;//相机管理器
    private String currentCameraId;//选择的相机Id
    private Size mCurrentSelectSize;//选择的视频输出尺寸
    private ImageReader imageReader;//图片读取器
    /**
     * Registered in initCameraManager with a null handler, so these callbacks run on the looper of
     * the thread that called initData.
     */
    private CameraManager.AvailabilityCallback availabilityCallback = new CameraManager.AvailabilityCallback() {
        @Override
        public void onCameraAvailable(@NonNull String cameraId) {
            super.onCameraAvailable(cameraId);
            // Holds the id of whichever camera was last reported available, not necessarily
            // currentCameraId.
            canUseCameraId = cameraId;
            LogUtils.e(TAG,cameraId+"可用");
        }

        @Override
        public void onCameraUnavailable(@NonNull String cameraId) {
            super.onCameraUnavailable(cameraId);
            LogUtils.e(TAG,cameraId+"不可用");
            // Reacts only when the camera going unavailable is the one last reported available and
            // a view is still attached.
            if(cameraId.equals(canUseCameraId) && surfaceView!=null){
                surfaceView.setBackground(null);
                cameraIsUsed = true;
            }
        }
    };
    private CameraDevice cameraDevice;//一台相机设备
    private CameraCaptureSession cameraCaptureSession;//相机采集会话
    /**
     * Passed to openCamera together with pictureProcessingHandler, so every method here runs on
     * that thread.
     */
    private CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {//当相机打开成功后
            cameraDevice = camera;
            // Must run before the session is created: it fills in the surface field that the next
            // line puts into the session's output list.
            initCaptureRequest();
            try {
                // The session gets exactly two outputs, the preview surface and the reader
                // surface. Each request must target only these, which is why previewRequest and
                // captureRequest each add one of them.
                cameraDevice.createCaptureSession(Arrays.asList(surface,imageReader.getSurface()),sessionStateCallback,pictureProcessingHandler);//创建会话
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            LogUtils.e(TAG,"CameraDevice.StateCallback-onDisconnected: 相机连接断开");
            // With the session cleared, takePicture logs an error instead of capturing.
            cameraCaptureSession = null;
            sendErrorCode(1000);
        }
        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            LogUtils.e(TAG,"CameraDevice.StateCallback-onError: 打开相机失败");
            camera.close();
            sendErrorCode(1001);
        }
        @Override
        public void onClosed(@NonNull CameraDevice camera) {
            super.onClosed(camera);
            LogUtils.e(TAG,"CameraDevice.StateCallback-onClosed: 相机关闭");
            // Also fires after releaseCamera closes the device, so code 2003 is reported on an
            // ordinary stop too.
            sendErrorCode(2003);

        }
    };

    //image
    private Image readerImage;
    /**
     * The fields from here to photoBitmap are overwritten for every new image on the processing
     * thread and keep only the data of the latest frame.
     */
    private int imageWidth;
    private int imageHeight;
    private int pixelStride;//每像素间隔
    private int rowStride;//每行间隔
    private int rowPadding;//每行填充数
    private ByteBuffer imageBuffer;//缓冲区
    private Image.Plane[] imagePlanes;//图像平面
    private byte[] imageByteArray;//字节数组
    private Bitmap photoBitmap;//bitmap图

    //data
    private ConcurrentHashMap<Class<?>, IPhotoProcessing> IPhotoProcessingHashMap;
    /**
     * Message code that the save handler in initThread matches on; distinct from PICTURE_DATA,
     * which the main-thread handler matches on.
     */
    private static int updatePhone = 400;
    private static final int PICTURE_DATA = 100;


    //builder
    private CaptureRequest.Builder previewRequest;//预览请求创建器
    private CaptureRequest.Builder captureRequest;//采集请求创建器
    private Surface surface;//界面Surface

    /**
     * Used for still captures. Apart from logging, only a failed capture has an effect, reporting
     * code 2001.
     */
    private CameraCaptureSession.CaptureCallback sessionCaptureCallback  = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureStarted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, long timestamp, long frameNumber) {
            super.onCaptureStarted(session, request, timestamp, frameNumber);
            LogUtils.e(TAG,"CameraCaptureSession.StateCallback-onCaptureStarted: 开始捕获");
        }

        @Override
        public void onCaptureProgressed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {
            super.onCaptureProgressed(session, request, partialResult);
            LogUtils.e(TAG,"CameraCaptureSession.StateCallback-onCaptureProgressed: 捕获中");
        }

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            LogUtils.e(TAG,"CameraCaptureSession.StateCallback-onCaptureCompleted: 捕获完成");
        }

        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
            super.onCaptureFailed(session, request, failure);
            LogUtils.e(TAG,"CameraCaptureSession.StateCallback-onCaptureStarted: 捕获失败");
            sendErrorCode(2001);

        }

        @Override
        public void onCaptureBufferLost(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull Surface target, long frameNumber) {
            super.onCaptureBufferLost(session, request, target, frameNumber);
            LogUtils.e(TAG,"CameraCaptureSession.StateCallback-onCaptureBufferLost: 捕捉的缓冲没有被送到目标 surface");
        }
    };

    /**
     * Acts as a watchdog. Every completed preview frame pushes repeatViewTask 2000 ms into the
     * future, so the task only runs once no preview frame has completed for two seconds, for
     * example after the preview stops.
     */
    private CameraCaptureSession.CaptureCallback sessionPreviewCallback  = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            if(cameraPreviewHandler != null){
                cameraPreviewHandler.removeCallbacks(repeatViewTask);
                cameraPreviewHandler.postDelayed(repeatViewTask,2000);
            }
        }
    };

    private CameraCaptureSession.StateCallback sessionStateCallback = new CameraCaptureSession.StateCallback()
    {
        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            // Ignores a session configured after the device has already been released.
            if (null == cameraDevice) {
                return;
            }
            // 当摄像头已经准备好时，开始显示预览
            cameraCaptureSession = session;
            // Preview starts only once the session exists, since startPreview calls
            // setRepeatingRequest on cameraCaptureSession.
            startPreview();
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
            LogUtils.e(TAG,"CameraCaptureSession.StateCallback onConfigureFailed : CameraCaptureSession会话通道创建失败");
            sendErrorCode(2000);

        }
        @Override
        public void onClosed(@NonNull CameraCaptureSession session) {
            super.onClosed(session);
            // Cleared so takePicture stops using a closed session; releaseCamera's own close also
            // ends up here and reports code 2002.
            cameraCaptureSession = null;
            LogUtils.e(TAG,"CameraCaptureSession.StateCallback onClosed : CameraCaptureSession会话通道关闭");
            sendErrorCode(2002);
        }
    };

    /**
     * Runs on the main looper, so every listener receives the bitmap on the UI thread. The map is
     * iterated through a ConcurrentHashMap iterator, so adding or removing listeners meanwhile
     * does not throw. All listeners share one Bitmap instance.
     */
    private Handler obtainDataHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PICTURE_DATA:
                    Bitmap bitmap=(Bitmap) msg.obj;
                    Iterator iterator = IPhotoProcessingHashMap.entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry entry = (Map.Entry) iterator.next();
                        IPhotoProcessing iPhotoProcessing = (IPhotoProcessing) entry.getValue();
                        iPhotoProcessing.IPhotoProcessing(bitmap);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Takes one picture and reposts itself on autoHandler after autoCaptureDelay ms. The delay is
     * read on every run, so a new value from autoTakePicture applies from the next cycle. Once
     * cameraDevice is null it stops rescheduling.
     */
    private Runnable circulatingPicturesTask = new Runnable() {
        @Override
        public void run() {
            if(cameraDevice != null){
                takePicture();
                autoHandler.postDelayed(this,autoCaptureDelay);
            }
        }
    };

    /**
     * Posted to cameraPreviewHandler by the preview watchdog; ends the capture loop and clears the
     * in-use flag.
     */
    private Runnable repeatViewTask = new Runnable() {
        @Override
        public void run() {
            stopAuto();
            LogUtils.e(TAG,"已停止预览");
            cameraIsUsed = false;
        }
    };


    private ICameraFailCollection iCameraFailCollection;

    /**
     * Construction only stores the context and creates the listener map; no camera work happens
     * until initData and the surface callback.
     */
    public TakePicture(Context context) {
        synchronized (TakePicture.class){
            parentContext = context;
            IPhotoProcessingHashMap = new ConcurrentHashMap<>();
        }
    }

    //初始化数据
    public void initData(){
        // The manager must exist first, because selecting a camera queries cameraManager.
        initCameraManager();//初始化相机管理器
        initSelectCamera();//选择可用的相机
    }

    /**
     * Only registers the holder callback; the camera starts when the surface is created. If
     * initData has not run, initCamera returns early because currentCameraId is null.
     */
    public void initSurface(SurfaceView surfaceView){
        this.surfaceView = surfaceView;
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
    }

    //相机启动
    public void onStart(){

        // Threads must exist before the camera opens, because openCamera and the reader listener
        // both use pictureProcessingHandler.
        initThread();//开启handlerThread
        initCamera();//启动相机
        isInit = false;
    }

    //相机停止
    public void onStop(){
        // Handlers are removed before the camera objects are released; releaseCamera also removes
        // the holder callback, so initSurface must be called again before the camera can restart.
        removeThread();
        releaseCamera();
        isInit = true;
        cameraIsUsed = false;
    }

    //初始化相机
    private void initCamera(){
        if(currentCameraId == null)
            return;
        initImageReader();//初始化拍照信息接收
        openCamera();//相机打开
    }

    //初始化相机管理器
    private void initCameraManager(){
        cameraManager = (CameraManager)parentContext.getSystemService(Context.CAMERA_SERVICE);
        cameraManager.registerAvailabilityCallback(availabilityCallback,null);
    }

    //初始化相机
    private void initSelectCamera(){
        try {
            // The first listed id is always chosen, with no check of which way the lens faces;
            // with no cameras, code 1002 is sent and currentCameraId stays null.
            String cameraIds[] = cameraManager.getCameraIdList();
            if(cameraIds.length==0){
                LogUtils.e(TAG,"selectCamera: 未检测到摄像头");
                sendErrorCode(1002);//当前手机没有摄像头或摄像头出现故障
                return;
            }
            LogUtils.e(TAG,"selectCamera: cameraId="+cameraIds[0]);
            currentCameraId = cameraIds[0];
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a JPEG output size. The tolerance loop widens the window from 5 to 400 px, but it
     * keeps comparing, so the result is the size whose height is within 400 px of the screen width
     * and whose width is closest to the screen height. On a 1080x2340 screen offering 1920x1080
     * and 2560x1440, both heights qualify, the width gaps are 420 and 220, and 2560x1440 wins. The
     * result falls back to the screen size.
     */
    private void initHandlerMatchingSize(){
        DisplayMetrics dms = parentContext.getResources().getDisplayMetrics();
        int screenWidth = dms.widthPixels;
        int screenHeight = dms.heightPixels;
        if (currentCameraId!=null) {
            try {
                //通过CameraCharacteristics获取相机信息
                CameraCharacteristics mCameraCharacteristics = cameraManager.getCameraCharacteristics(currentCameraId);
                //通过配置类获取到信息的合集
                StreamConfigurationMap map = mCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                //通过配置类 获取到输出格式（JEPG）的宽高
                Size[] sizes = map.getOutputSizes(ImageFormat.JPEG);
                for (int Tolerate = 1; Tolerate < 81; Tolerate++) {
                    for(int position = 0;position <sizes.length;position++){
                        Size size = sizes[position];
                        if ( size.getHeight() <(screenWidth + 5*Tolerate) && size.getHeight()>(screenWidth -  5*Tolerate)) {
                            if(mCurrentSelectSize!=null){
                                // Only a strictly closer width replaces the current choice, so
                                // ties keep the size found first. A size selected by an earlier
                                // call also stays a candidate.
                                if(Math.abs(screenHeight-size.getWidth())<Math.abs(screenHeight-mCurrentSelectSize.getWidth())){
                                    mCurrentSelectSize = size;                            }
                            }else
                                mCurrentSelectSize = size;
                        }
                    }
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
        if(mCurrentSelectSize == null)
            mCurrentSelectSize = new Size(screenWidth,screenHeight);
    }

    //初始化图片读取器
    private void initImageReader(){
        // The reader's size is fixed at 640x480 JPEG and holds at most one image at a time.
        imageReader = ImageReader.newInstance(photoPixWith, photoPixHigh, ImageFormat.JPEG, 1);
        // Runs on pictureProcessingThread for each still capture.
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // The reader holds at most one image, so this image must be closed at the end
                // before the next capture can be acquired.
                readerImage = reader.acquireNextImage();
                imageWidth = readerImage.getWidth();
                imageHeight = readerImage.getHeight();
                imagePlanes = readerImage.getPlanes();
                imageBuffer = readerImage.getPlanes()[0].getBuffer();
                pixelStride = imagePlanes[0].getPixelStride();
                rowStride = imagePlanes[0].getRowStride();
                rowPadding = rowStride - pixelStride * imageWidth;
                // The JPEG plane holds the compressed picture, which is decoded into the bitmap.
                imageByteArray = new byte[imageBuffer.remaining()];
                imageBuffer.get(imageByteArray);
                photoBitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length); // 将pixel里面存的数据加载到bitmap当中
                // Always sent, so saveHandler must exist, which is true only between onStart and
                // onStop.
                saveHandler.sendMessage(saveHandler.obtainMessage(updatePhone, photoBitmap));
                // The main-thread listeners are only messaged when at least one is registered;
                // they get the same bitmap as the save thread.
                if(!IPhotoProcessingHashMap.isEmpty()){
                    obtainDataHandler.sendMessage(obtainDataHandler.obtainMessage(PICTURE_DATA,photoBitmap));
                }
                readerImage.close();
            }
        }, pictureProcessingHandler);
    }

    //初始化预览请求
    private void initCaptureRequest(){
        try {
            // The holder's surface becomes the preview target and is released in releaseCamera.
            surface = surfaceHolder.getSurface();
            //预览请求
            previewRequest =cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            //相机对焦模式
            previewRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            //相机自动曝光模式
            previewRequest.set(CaptureRequest.CONTROL_AE_MODE,CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            previewRequest.addTarget(surface);
            //捕获请求
            captureRequest = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureRequest.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);//相机对焦模式
            captureRequest.addTarget(imageReader.getSurface());
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    //初始化相机线程数据
    private void initThread(){
        // Each thread is created only when its field is null, so a second onStart without onStop
        // reuses the running threads.
        if(autoThread == null){
            autoThread = new HandlerThread("autoThread");
            autoThread.start();
            autoHandler = new Handler(autoThread.getLooper());
        }
        if (pictureProcessingThread == null) {
            pictureProcessingThread = new HandlerThread("pictureProcessingThread");
            pictureProcessingThread.start();
            pictureProcessingHandler = new Handler(pictureProcessingThread.getLooper());//处理线程
        }
        if (saveThread == null) {
            saveThread = new HandlerThread("saveThread");
            saveThread.start();
            saveHandler = new Handler(saveThread.getLooper()){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == updatePhone){
                        Bitmap bitmap=(Bitmap) msg.obj;
                        // Every decoded bitmap is handed to the processor held by
                        // TakePicturePresenter's singleton, on the save thread.
                        TakePicturePresenter.getInstance().iPhotoProcessing.IPhotoProcessing(bitmap);

                    }
                }
            };//保存照片线程
        }
        if(cameraPreviewThread == null){
            cameraPreviewThread = new HandlerThread("cameraPreviewThread");
            cameraPreviewThread.start();
            cameraPreviewHandler = new Handler(cameraPreviewThread.getLooper());//处理线程
        }
    }

    private void openCamera() {
        try {
            // Without the CAMERA permission, code 5001 is sent and nothing is opened; an access
            // exception while opening sends 1001.
            if (ActivityCompat.checkSelfPermission(parentContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                sendErrorCode(5001);
                return;
            }
            if(currentCameraId != null)
                cameraManager.openCamera(currentCameraId,deviceStateCallback,pictureProcessingHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            sendErrorCode(1001);
        }
    }

    /**
     * Needs a non-null session and previewRequest; it is only called from onConfigured, after both
     * exist.
     */
    private void startPreview(){
        try {
            cameraCaptureSession.setRepeatingRequest(previewRequest.build(),
                    sessionPreviewCallback,
                    pictureProcessingHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void stopPreview(){
        try {
            if(cameraCaptureSession!=null)
                cameraCaptureSession.stopRepeating();
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    //拍照
    public void takePicture() {
        try {
            // Reads the field once, because callbacks on other threads may set it to null between
            // the check and the capture.
            CameraCaptureSession session = cameraCaptureSession;
            if (session != null)
                session.capture(captureRequest.build(), sessionCaptureCallback, pictureProcessingHandler);
            else
                LogUtils.e(TAG, "takePicture:cameraCaptureSession不存在 拍照异常");
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The delay is stored before anything else, so calling this while the loop runs only changes
     * the interval. Before onStart, with no autoHandler and isInit true, a helper thread sleeps
     * 500 ms and calls again, repeating until onStart creates the handler.
     */
    public void autoTakePicture(final int delay) {
        autoCaptureDelay = delay;
        if(isAuto){
            return;
        }
        if(autoHandler == null && isInit){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                        autoTakePicture(delay);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        else{
            autoHandler.post(circulatingPicturesTask);
            isAuto = true;
        }
    }

    /**
     * Removes only pending runs; a capture already sent still completes and delivers its bitmap.
     */
    public void stopAuto(){
        if(autoHandler !=null){
            autoHandler.removeCallbacks(circulatingPicturesTask);
            isAuto = false;
        }
    }

    public boolean isAuto(){
        return isAuto;
    }

    public String getCurrentCameraId(){
        return currentCameraId;
    }

    /**获取摄像视图*/
    public SurfaceView getSurfaceView(){
        return surfaceView;
    }

    public boolean getCameraIsUsed(){
        return cameraIsUsed;
    }

    /**
     * quitSafely lets messages that are already due finish, and removeCallbacksAndMessages(null)
     * then drops delayed ones such as the next loop run or the watchdog.
     */
    private void removeThread(){
        if(autoThread !=null)
        {
            autoThread.quitSafely();
            autoThread =null;
        }
        if(pictureProcessingThread !=null)
        {
            pictureProcessingThread.quitSafely();
            pictureProcessingThread =null;
        }
        if(saveThread !=null)
        {
            saveThread.quitSafely();
            saveThread =null;
        }
        if(cameraPreviewThread !=null)
        {
            cameraPreviewThread.quitSafely();
            cameraPreviewThread =null;
        }
        if (autoHandler !=null){
            autoHandler.removeCallbacksAndMessages(null);
            autoHandler =null;
        }
        if (pictureProcessingHandler !=null){
            pictureProcessingHandler.removeCallbacksAndMessages(null);
            pictureProcessingHandler =null;
        }
        if (saveHandler !=null){
            saveHandler.removeCallbacksAndMessages(null);
            saveHandler =null;
        }
        if (cameraPreviewHandler !=null){
            cameraPreviewHandler.removeCallbacksAndMessages(null);
            cameraPreviewHandler =null;
        }
    }

    /**
     * The order matters: the capture request's target is removed while imageReader still exists,
     * the session stops repeating and aborts before closing, and the device closes after its
     * session. surfaceView is also nulled, so getSurfaceView returns null after a stop.
     */
    private void releaseCamera(){
        if(previewRequest !=null){
            previewRequest.removeTarget(surface);
            previewRequest =null;
        }
        if(captureRequest !=null){
            captureRequest.removeTarget(imageReader.getSurface());
            captureRequest =null;
        }
        if (imageReader !=null){
            imageReader.close();
            imageReader =null;
        }
        if(cameraCaptureSession!=null){
            stopPreview();
            try {
                cameraCaptureSession.abortCaptures();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            cameraCaptureSession.close();
            cameraCaptureSession =null;
        }
        if(surfaceView!=null){
            surfaceView = null;
        }
        if(surface!=null){
            surface.release();
            surface=null;
        }
        if(surfaceHolder!=null){
            surfaceHolder.removeCallback(surfaceCallback);
        }
        if(cameraDevice!=null){
            cameraDevice.close();
            cameraDevice = null;
        }
        if(cameraManager!=null){
            cameraManager.unregisterAvailabilityCallback(availabilityCallback);
            cameraManager=null;
        }
        // Cleared here so a later autoTakePicture after the next onStart can start the loop again.
        isAuto = false;
    }

    /**
     * Drops the references held by these four callback fields; sessionPreviewCallback and
     * availabilityCallback are left as they are.
     */
    public void removeCallback(){
        surfaceCallback = null;
        deviceStateCallback = null;
        sessionStateCallback = null;
        sessionCaptureCallback = null;
    }

    /**
     * Keyed by class, so each class has at most one listener and a second registration replaces
     * the first.
     */
    public void addIPhotoProcessing(Class<?> clazz,IPhotoProcessing IPhotoProcessing){
        IPhotoProcessingHashMap.put(clazz,IPhotoProcessing);
    }

    public void removeIPhotoProcessing(Class<?> clazz){
        IPhotoProcessingHashMap.remove(clazz);
    }

    public void clearIPhotoProcessing(){
        IPhotoProcessingHashMap.clear();
    }

    /**
     * Does nothing until a collector is set through setICameraFailCollection.
     */
    private void sendErrorCode(int errorCode){
        if(this.iCameraFailCollection!=null)
            this.iCameraFailCollection.cameraErrorCode(errorCode);
    }

    public void setICameraFailCollection(@Nullable ICameraFailCollection ICameraFailCollection) {
        this.iCameraFailCollection = ICameraFailCollection;
    }
}
