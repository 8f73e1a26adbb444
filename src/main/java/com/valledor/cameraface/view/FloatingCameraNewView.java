/*
 * Floats a camera2 preview with close, fullscreen and mode buttons over an activity's content
 * layout, and lets the user drag it or toggle fullscreen. The constructor inflates the layout,
 * reads the screen size, and sets the 320 x 240 default placed at the top right. It then wires the
 * listeners and finally adds the container to the content FrameLayout; each step needs the fields
 * the earlier ones set. All size and position changes go through the shared cLayoutParams and
 * root.updateViewLayout, with showX and showY holding the small window's position while it is
 * fullscreen. Z values place the window above or below sibling views.
 */
package com.valledor.cameraface.view;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.util.Size;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valledor.cameraface.R;
import com.valledor.cameraface.camera.CameraViewImp;
import com.valledor.util.DateTimeUtil;

/**
 * 摄像头浮动窗口
 */
public class FloatingCameraNewView extends CameraViewImp {
    private Activity activity;
    /**
     * view
     */
    private ConstraintLayout layoutCameraToolsContainer;
    private CameraViewNew cvDisplay;
    private ImageView ivClose;
    private ImageView ivFullscreen;
    private ImageView ivMode;//切换浮动/底图

    /**
     * 变量
     */
    private boolean isMove = true;
    /**
     * True while fullscreen; it blocks dragging and chooses which way the fullscreen button and
     * the double tap toggle.
     */
    private boolean isSizeMax = false;
    /**
     * Starts true although no Z is applied at creation, so the first touchMode moves the window to
     * minZ.
     */
    private boolean isFront = true;
    /**
     * 手指按下手势识别相关时间
     */
    private long lastTime = 0;
    /**
     * 手指按下手势识别相关初始坐标
     */
    private int x;
    private int y;
    /**
     * 重要变量wm
     */
    private WindowManager windowManager;
    /**
     * Size of the small window; it is read when building the layout params and again each time the
     * window returns from fullscreen.
     */
    private Size defaultSize;
    /**
     * 设置最低控件
     */
    private float minZ = -99f;
    /**
     * 设置最高控件
     */
    private float maxZ = 99f;
    /**
     * 屏幕
     */
    private FrameLayout root;
    private int screenWidth;
    private int screenHeight;
    /**
     * cLayoutParams
     */
    private FrameLayout.LayoutParams cLayoutParams;
    /**
     * 在全屏的时候记录小屏的位置
     */
    private int showX;
    private int showY;


    /**
     * initListener uses the views from initView, and createView adds the container with root and
     * cLayoutParams from initData, so this order must stay.
     */
    public FloatingCameraNewView(Activity activity) {
        this.activity = activity;
        initView();
        initData();
        initListener();
        createView();
    }


    /**
     * 创建view
     */
    private void initView() {
        // Inflated with no parent, so it only joins the view tree in createView.
        layoutCameraToolsContainer = (ConstraintLayout) LayoutInflater.from(activity)
                .inflate(R.layout.layout_float_new_camera, null);
        cvDisplay = (CameraViewNew) layoutCameraToolsContainer.findViewById(R.id.cv_display);
        ivClose = (ImageView) layoutCameraToolsContainer.findViewById(R.id.iv_close);
        ivFullscreen = (ImageView) layoutCameraToolsContainer.findViewById(R.id.iv_fullscreen);
        ivMode = (ImageView) layoutCameraToolsContainer.findViewById(R.id.iv_mode);
    }

    /**
     * 设置点击事件
     */
    private void initListener() {
        layoutCameraToolsContainer.setOnTouchListener(surfaceTouchListener);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                touchClose();
                if (iCameraViewClickCallbackImp != null) {
                    iCameraViewClickCallbackImp.onClickClose();
                }
            }
        });
        ivFullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                touchFullscreen();
                if (iCameraViewClickCallbackImp != null) {
                    iCameraViewClickCallbackImp.onClickFullscreen();
                }
            }
        });
        ivMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                touchMode();
                if (iCameraViewClickCallbackImp != null) {
                    iCameraViewClickCallbackImp.onClickMode();
                }
            }
        });

    }

    /**
     * 初始化自动调整布局或view的数据
     */
    private void initData() {
        // defaultSize must be set before the layout params are built from it, and the screen size
        // must be read before initLayoutParam uses it.
        windowManager = (WindowManager) activity.getSystemService(activity.WINDOW_SERVICE);
        // 设置窗口默认大小
        setDefaultSize(new Size(320, 240));
        // 获取DecorView
        root = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        cLayoutParams = new FrameLayout.LayoutParams(defaultSize.getWidth(), defaultSize.getHeight());
        getScreenSize();
        initLayoutParam();
    }


    /**
     * 获取屏幕大小,计算完后赋值给screenHeight,screenWidth
     */
    private void getScreenSize() {
        // 获取屏幕的宽高
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        // From API 17 the real size, including system decorations, is read; earlier versions use
        // getSize. The size is read once here, so fullscreen keeps using it later.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // api 17
            defaultDisplay.getRealSize(point);
        } else {
            defaultDisplay.getSize(point);
        }
        // 根据当前屏幕的尺寸决定
        screenHeight = point.y;//获取高度
        screenWidth = point.x;//获取宽度
    }

    /** 初始化layout */
    private void initLayoutParam() {
        cLayoutParams.width = defaultSize.getWidth();
        cLayoutParams.height = defaultSize.getHeight();
        // Aligns the right edge with the screen: on a 1080-pixel-wide screen, the 320-wide window
        // gets leftMargin 760.
        cLayoutParams.leftMargin = screenWidth - cLayoutParams.width;
        cLayoutParams.topMargin = 0;
    }

    /**
     * 缩放屏幕到全屏
     */
    private void scaleToFullScreen() {
        //  显示全屏
        showX = cLayoutParams.leftMargin;
        showY = cLayoutParams.topMargin;
        // The small window's margins are saved first, so scaleToSmallScreen can put it back where
        // it was dragged.
        cLayoutParams.leftMargin = 0;
        cLayoutParams.topMargin = 0;
        updateViewSize(screenWidth, screenHeight);
        isSizeMax = true;
    }

    /**
     * 缩放屏幕到小屏
     */
    private void scaleToSmallScreen() {
        //  显示小屏
        cLayoutParams.leftMargin = showX;
        cLayoutParams.topMargin = showY;
        // updateViewSize also applies the restored margins, since it pushes the whole
        // cLayoutParams.
        updateViewSize(defaultSize.getWidth(), defaultSize.getHeight());
        isSizeMax = false;
    }

    /**
     * getter setter
     */
    public Size getDefaultSize() {
        return defaultSize;
    }

    /**
     * Changing this later does not resize the window at once; the new size is used the next time
     * the window leaves fullscreen.
     */
    public void setDefaultSize(Size defaultSize) {
        this.defaultSize = defaultSize;
    }

    public CameraViewNew getCameraView() {
        return cvDisplay;
    }

    /**
     * touch event
     */
    // 处理触碰关闭事件
    public void touchClose() {
        hideView();
    }

    // 处理全屏事件
    public void touchFullscreen() {
        if (!isSizeMax) {
            // 切换全屏
            scaleToFullScreen();
        } else {
            // 切换小屏幕
            scaleToSmallScreen();
        }
    }

    // 处理浮动事件
    public void touchMode() {
        // Switches between maxZ, above sibling views, and minZ, below them.
        if (isFront) {
            setToBackground();
        } else {
            setToFront();
        }
    }

    /**
     * 设置显示高度
     */
    public void setZ(float z) {
        // View.setZ orders the container against its siblings in root; minZ and maxZ default to
        // -99 and 99.
        layoutCameraToolsContainer.setZ(z);
    }

    /**
     * 设置摄像头在最底层时显示的高度
     */
    public void setMinZ(float minZ) {
        this.minZ = minZ;
    }

    /**
     * 设置摄像头浮动时显示的高度
     */
    public void setMaxZ(float maxZ) {
        this.maxZ = maxZ;
    }

    /**
     * 设置显示在地图下面
     */
    public void setToBackground() {
        isFront = false;
        setZ(minZ);
    }

    /**
     * 设置显示在地图上面
     */
    public void setToFront() {
        isFront = true;
        setZ(maxZ);
    }

    /**
     * 出现关闭按钮（用户可以手动关闭视频，如果你有自己的按钮，就用自己的）
     */
    public void setCloseViewVisibility(int visibility) {
        ivClose.setVisibility(visibility);
    }

    /**
     * 出现全屏按钮（用户可以手动全屏显示视频，如果你有自己的全屏按钮，就用自己的）
     */
    public void setFullScreenViewVisibility(int visibility) {
        ivFullscreen.setVisibility(visibility);
    }

    /**
     * 出现模式按钮（用户可以手动调整视频显示的模式，如果你有自己的模式按钮，就用自己的）
     */
    public void setModeViewVisibility(int visibility) {
        ivMode.setVisibility(visibility);
    }

    /**
     * 设置隐藏和显示上面3个控件
     */
    public void setAllViewVisibility(int visibility) {
        setCloseViewVisibility(visibility);
        setFullScreenViewVisibility(visibility);
        setModeViewVisibility(visibility);
    }

    @Override
    public void showView() {
        layoutCameraToolsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideView() {
        // GONE keeps the container in root, so showView brings it back at the same position and
        // size.
        layoutCameraToolsContainer.setVisibility(View.GONE);
    }

    @Override
    public void createView() {
        if (root != null && layoutCameraToolsContainer != null) {
            root.addView(layoutCameraToolsContainer, cLayoutParams);
        }
    }

    @Override
    public void removeView() {
        // createView can add the container again later, reusing the current cLayoutParams.
        if (root != null && layoutCameraToolsContainer != null) {
            root.removeView(layoutCameraToolsContainer);
        }
    }

    @Override
    public void destroyView() {
        removeView();
        activity = null;
    }

    @Override
    public void updateViewSize(int width, int height) {
        // Only width and height change here; callers set the margins first. root.updateViewLayout
        // throws IllegalArgumentException if the container is not currently its child, so this
        // works only between createView and removeView.
        if (cLayoutParams != null && root != null) {
            cLayoutParams.width = width;
            cLayoutParams.height = height;
            root.updateViewLayout(layoutCameraToolsContainer, cLayoutParams);
        }
    }

    /**
     * 手指触碰监听:
     * 1.非全屏时,手指滑动移动位置
     * 2.手指快速双击切换全屏/小屏
     */
    private final View.OnTouchListener surfaceTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true below consumes every event, which lets MOVE and UP reach this
            // listener after DOWN.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // DOWN records the raw screen position as the start point for the MOVE deltas.
                    isMove = true;
                    // 记录手指起点
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //获取终点的坐标
                    if (isMove && !isSizeMax) {
                        //x和y表示手指的起点
                        //getRawX 和　 getRawY　表示手指的终点
                        int nowX = (int) event.getRawX();
                        int nowY = (int) event.getRawY();
                        // Moves by the change since the last event: a finger going from raw x 500
                        // to 530 adds 30 to leftMargin.
                        int movedX = nowX - x;
                        int movedY = nowY - y;
                        //再次赋值，这样下次比较才会准确
                        x = nowX;
                        y = nowY;
                        cLayoutParams.leftMargin = cLayoutParams.leftMargin + movedX;
                        cLayoutParams.topMargin = cLayoutParams.topMargin + movedY;
                        root.updateViewLayout(layoutCameraToolsContainer, cLayoutParams);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    isMove = false;
                    // 识别双击事件 两次抬起间隔时间小于500ms - 为本次双击,否则下次双击时从本次开始判断
                    if (DateTimeUtil.currentTimeMillis() - lastTime < 500) {
                        // Two releases at 1000 and 1300 ms give 1300 - 1000 = 300 < 500 and toggle
                        // the size. Any release counts, including the end of a drag.
                        if (!isSizeMax) {
                            scaleToFullScreen();
                        } else {
                            scaleToSmallScreen();
                        }
                        // Resetting to 0 makes a third release start a new pair instead of
                        // toggling back.
                        lastTime = 0;
                    } else {
                        // The first release after a reset lands here, because the time since 0 is
                        // far above 500.
                        lastTime = DateTimeUtil.currentTimeMillis();
                    }
                    break;
            }
            return true;
        }
    };


}
