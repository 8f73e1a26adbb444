package com.valledor.cameraface.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import com.valledor.cameraface.R;
import com.valledor.cameraface.iface.ICameraViewClickCallback;
import com.valledor.util.DateTimeUtil;

/**
 * @Desc: SurfaceView实现悬浮窗口CameraView
 */
@Deprecated
public class CameraViewOperateImp extends BaseCameraViewOperate {

    /**
     * Every size and position change goes through this WindowManager via updateViewLayout, so the
     * view must have been added by createView first.
     */
    private WindowManager windowManager;//窗口管理者
    private LayoutParams layoutParams;//窗口的布局参数

    private int showWidth; // 默认显示宽度
    private int showHeight; // 默认显示高度

    private View rv_cameraView;//悬浮窗口视图
    private SurfaceView surfaceView; // 相机纹理
    private ImageView ivClose; // 关闭按钮

    private int screenWidth; //屏幕宽度
    private int screenHeight;//屏幕高度

    /**
     * Last raw touch position in screen pixels. Each move applies only the change since the
     * previous event, so the window follows the finger from wherever it was grabbed.
     */
    private int x, y; //手指的xy坐标值
    private boolean isMove = true; // 允许更新位置
    private boolean isSizeMax = false; // 大小是最大还是默认
    /**
     * Time of the previous single tap. 0 means no tap is pending.
     */
    private long lastTime = 0; // 双击检测

    private Context context;

    private ICameraViewClickCallback iCameraViewClickCallback;

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public View getView() {
        return surfaceView;
    }

    public CameraViewOperateImp(Context context) {
        this.context = context;
        this.showWidth = 300;
        this.showHeight = 300;
        initData();
    }

    /**
     * 初始化一些数据
     */
    private void initData() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // 设置窗口的类型，可以在全屏对话框上层显示
        layoutParams = new LayoutParams();
        // TYPE_APPLICATION_OVERLAY is required from Android O. Older releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = LayoutParams.TYPE_PHONE;
        }
        // The screen size must be known before initLayoutParam, which uses screenWidth for the
        // starting x.
        getScreenSize();
        initLayoutParam();
    }

    /**
     * 获得屏幕的大小
     */
    private void getScreenSize() {
        Display display = windowManager.getDefaultDisplay();
        Point outSize = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // getRealSize includes system decoration such as the navigation bar, so the maximised
            // window covers the whole display.
            display.getRealSize(outSize);
        } else {
            display.getSize(outSize);
        }
        screenHeight = outSize.y;
        screenWidth = outSize.x;
    }

    /**
     * 设置窗口的布局参数
     */
    private void initLayoutParam() {
        layoutParams.format = PixelFormat.RGBA_8888;// 窗口的像素格式
        // 以屏幕左上角为原点计算XY偏移
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 不获取焦点，且窗口外的触摸事件传给下层窗口
        layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = showWidth;
        layoutParams.height = showHeight;

        // The window starts in the top-right corner. On a 1080-wide screen with the 300 default, x
        // = 1080 - 300 = 780.
        layoutParams.x = screenWidth - layoutParams.width;
        layoutParams.y = 0;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public void showView() {
        updateViewSize(showWidth, showHeight);
    }

    @Override
    public void hideView() {
        // A width of 1 means the window is already hidden. Skipping the save keeps the last
        // visible size, so showView does not restore a 1x1 window.
        if (layoutParams.width != 1) {
            showWidth = layoutParams.width;
            showHeight = layoutParams.height;
        }
        // The window stays attached at 1x1 pixel instead of being removed from the window manager.
        updateViewSize(1, 1);
    }

    @Override
    public void updateViewSize(int width, int height) {
        if (layoutParams == null || windowManager == null) {
            return;
        }

        // Before createView nothing is attached, so the resize is skipped.
        if (surfaceView != null) {
            layoutParams.width = width;
            layoutParams.height = height;
            windowManager.updateViewLayout(rv_cameraView, layoutParams);
        }
    }

    @Override
    public void removeView() {
        if (windowManager != null && rv_cameraView != null) {
            windowManager.removeView(rv_cameraView);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void createView() {
        if (surfaceView != null) {
            showView();
            // Any size restored by showView is replaced by the 300x300 default.
            updateViewSize(300, 300);
        } else {
            rv_cameraView = LayoutInflater.from(context).inflate(R.layout.camera_layout, null);
            surfaceView = rv_cameraView.findViewById(R.id.surface_camera);
            ivClose = rv_cameraView.findViewById(R.id.iv_close);
            windowManager.addView(rv_cameraView, layoutParams);

            surfaceView.setOnTouchListener(surfaceTouchListener);
            ivClose.setOnClickListener(hideClickListener);

            updateViewSize(300, 300);
        }
    }

    /**
     * 触屏监听
     */
    private OnTouchListener surfaceTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMove = true;
                    // 获取相对屏幕的坐标，即以屏幕左上角为原点
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isMove) {
                        // Dragging is disabled while the window fills the screen.
                        if (layoutParams.width != screenWidth || layoutParams.height != screenHeight) {
                            int nowX = (int) event.getRawX();
                            int nowY = (int) event.getRawY();
                            int movedX = nowX - x;
                            int movedY = nowY - y;
                            x = nowX;
                            y = nowY;
                            layoutParams.x = layoutParams.x + movedX;
                            layoutParams.y = layoutParams.y + movedY;
                            // 更新悬浮窗控件布局
                            windowManager.updateViewLayout(rv_cameraView, layoutParams);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    isMove = false;
                    // Two releases less than 500 ms apart toggle between full screen and 300x300.
                    if (DateTimeUtil.currentTimeMillis() - lastTime < 500) {
                        if (!isSizeMax) {
                            updateViewSize(screenWidth, screenHeight);
                            isSizeMax = true;
                        }else {
                            updateViewSize(300, 300);
                            isSizeMax = false;
                        }
                        // Resetting to 0 stops a third quick tap from toggling the size again.
                        lastTime = 0;
                    } else {
                        lastTime = DateTimeUtil.currentTimeMillis();
                    }
                    break;
                default:
                    break;
            }
            // Every event is consumed, so the surface receives the whole gesture.
            return true;
        }
    };

    /**
     * 关闭按钮点击监听
     */
    private OnClickListener hideClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            hideView();
            if (iCameraViewClickCallback != null) {
                iCameraViewClickCallback.onClickClose();
            }
        }
    };

    @Override
    public void destroyView() {
        // Guarded on surfaceView, so a repeated call does nothing.
        if (surfaceView != null) {
            removeView();
            rv_cameraView = null;
            surfaceView = null;
            ivClose = null;
        }
    }

    public void setiCameraViewClickCallback(ICameraViewClickCallback iCameraViewClickCallback) {
        this.iCameraViewClickCallback = iCameraViewClickCallback;
    }
}
