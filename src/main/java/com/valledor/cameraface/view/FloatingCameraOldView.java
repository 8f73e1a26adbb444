/*
 * Builds a movable camera preview overlay from a layout resource and adds it to the activity's
 * content FrameLayout, positioning it only through the margins of one shared
 * FrameLayout.LayoutParams. The constructor fixes the setup order: it inflates the views, reads
 * the window and screen sizes, wires the listeners, then attaches the overlay at the top-right
 * corner. Dragging shifts the margins by each finger movement, and a double tap or the fullscreen
 * button switches between the default size and the whole screen. The mode button swaps the
 * overlay's Z between two configurable values, and show and hide also tell the preview's opener
 * whether it is hidden.
 */
package com.valledor.cameraface.view;

import android.app.Activity;
import android.content.Context;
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

public class FloatingCameraOldView extends CameraViewImp {
    // region 控件
    private CameraViewOld cvDisplay;
    /**
     * All sizing and moving mutate this one object and pass it back to updateViewLayout; left and
     * top margins are the overlay's position inside root.
     */
    private FrameLayout.LayoutParams cLayoutParams;
    private ConstraintLayout layoutCameraToolsContainer;
    private ImageView ivClose, ivFullscreen, ivMode;
    // endregion

    // region 配置
    private Activity activity;
    private Size defaultSize;// 默认窗口尺寸
    private WindowManager windowManager;

    private int screenHeight, screenWidth;// 屏幕尺寸
    private FrameLayout root;

    /**
     * x and y hold the last raw touch point of a drag; showX and showY keep the small window's
     * margins while it is full screen.
     */
    private int x, y, showY, showX;// 移动参数
    /**
     * isSizeMax blocks dragging while full screen, and isFront decides which Z value touchMode
     * applies next.
     */
    private boolean isMove = true, isSizeMax = false, isFront = true;// 是否处于移动中
    /**
     * Time of the previous ACTION_UP; it is reset to 0 after a double tap so a third tap does not
     * toggle again.
     */
    private long lastTime = 0;// 双击操作

    /**
     * Z values applied by setToBackground and setToFront; the setters only take effect on the next
     * toggle.
     */
    private float minZ = -99, maxZ = 99;
    // endregion

    public FloatingCameraOldView(Activity activity) {
        this.activity = activity;

        // Order matters: initListener needs the views found here, and createView needs root and
        // cLayoutParams from initData.
        initView();

        initData();

        initListener();

        createView();
    }

    private void initView() {
        // Inflated without a parent, so the overlay gets its size and position only from
        // cLayoutParams when createView adds it.
        layoutCameraToolsContainer = (ConstraintLayout) LayoutInflater.from(activity).inflate(R.layout.layout_float_old_camera, null);
        cvDisplay = layoutCameraToolsContainer.findViewById(R.id.cv_display);

        ivClose = layoutCameraToolsContainer.findViewById(R.id.iv_close);
        ivFullscreen = layoutCameraToolsContainer.findViewById(R.id.iv_fullscreen);
        ivMode = layoutCameraToolsContainer.findViewById(R.id.iv_mode);
    }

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

    private void initData() {
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

        // Must be set before cLayoutParams is built; a later setDefaultSize only affects
        // scaleToSmallScreen.
        setDefaultSize(new Size(320, 240));

        root = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        cLayoutParams = new FrameLayout.LayoutParams(defaultSize.getWidth(), defaultSize.getHeight());

        // Must run before initLayoutParam, because the starting left margin is computed from
        // screenWidth.
        getScreenSize();

        initLayoutParam();
    }

    private void getScreenSize() {
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        // On API 17 and later, getRealSize gives the full display size including system bars;
        // older devices fall back to getSize.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        screenHeight = point.y;
        screenWidth = point.x;
    }

    private void initLayoutParam() {
        cLayoutParams.width = defaultSize.getWidth();
        cLayoutParams.height = defaultSize.getHeight();
        // Places the overlay against the right edge, e.g. a 1920-pixel-wide screen gives
        // leftMargin 1920 - 320 = 1600.
        cLayoutParams.leftMargin = screenWidth - cLayoutParams.width;
        cLayoutParams.topMargin = 0;
    }

    public void scaleToFullScreen() {
        // The small window's margins are saved before being zeroed so scaleToSmallScreen can put
        // the window back.
        showX = cLayoutParams.leftMargin;
        showY = cLayoutParams.topMargin;
        cLayoutParams.leftMargin = 0;
        cLayoutParams.topMargin = 0;
        updateViewSize(screenWidth, screenHeight);
        isSizeMax = true;
    }

    public void scaleToSmallScreen() {
        // Restores the margins saved by the last scaleToFullScreen; before any full-screen switch
        // both are 0, which is the top-left corner.
        cLayoutParams.leftMargin = showX;
        cLayoutParams.topMargin = showY;
        updateViewSize(defaultSize.getWidth(), defaultSize.getHeight());
        isSizeMax = false;
    }

    public Size getDefaultSize() {
        return defaultSize;
    }

    public void setDefaultSize(Size defaultSize) {
        this.defaultSize = defaultSize;
    }

    public CameraViewOld getOldCameraView() {
        return cvDisplay;
    }

    // region OnTouchListener
    private final View.OnTouchListener surfaceTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMove = true;
                    x = (int) motionEvent.getRawX();
                    y = (int) motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Drags are ignored while full screen, so the maximised overlay stays at
                    // margin 0,0.
                    if (isMove && !isSizeMax) {
                        int nowX = (int) motionEvent.getRawX();
                        int nowY = (int) motionEvent.getRawY();
                        // Movement is incremental: last x 100 and now 130 gives movedX 30, so
                        // leftMargin 1600 becomes 1630. Margins are not limited to the screen.
                        int movedX = nowX - x;
                        int movedY = nowY - y;
                        // Saving the current point makes the next MOVE measure only the new
                        // distance.
                        x = nowX;
                        y = nowY;

                        //move by margin
                        cLayoutParams.leftMargin = cLayoutParams.leftMargin + movedX;
                        cLayoutParams.topMargin = cLayoutParams.topMargin + movedY;
                        root.updateViewLayout(layoutCameraToolsContainer, cLayoutParams);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    isMove = false;
                    // Example: if the previous UP was at 9,700 ms and this one at 10,000 ms, 300 <
                    // 500 counts as a double tap and toggles the size.
                    if (DateTimeUtil.currentTimeMillis() - lastTime < 500) {//2次点击
                        if (!isSizeMax) {
                            scaleToFullScreen();
                        } else {
                            scaleToSmallScreen();
                        }
                        lastTime = 0;
                    } else {
                        lastTime = DateTimeUtil.currentTimeMillis();
                    }
                    break;
                default:
                    break;
            }
            // Returning true consumes every event, so touches on the overlay do not reach views
            // underneath.
            return true;
        }
    };

    // endregion

    // region 按钮相关
    public void touchClose() {
        // Only hides the overlay; it stays attached to root until removeView.
        hideView();
    }

    public void touchFullscreen() {
        if (!isSizeMax) {
            scaleToFullScreen();
        } else {
            scaleToSmallScreen();
        }
    }

    public void touchMode() {
        if (isFront) {
            setToBackground();
        } else {
            setToFront();
        }
    }

    public void setZ(float z) {
        layoutCameraToolsContainer.setZ(z);
    }

    public void setMinZ(float minZ) {
        this.minZ = minZ;
    }

    public void setMaxZ(float maxZ) {
        this.maxZ = maxZ;
    }

    public void setToBackground() {
        isFront = false;
        setZ(minZ);
    }

    public void setToFront() {
        isFront = true;
        setZ(maxZ);
    }

    public void setCloseViewVisibility(int visibility) {
        ivClose.setVisibility(visibility);
    }

    public void setFullScreenViewVisibility(int visibility) {
        ivFullscreen.setVisibility(visibility);
    }

    public void setModeViewVisibility(int visibility) {
        ivMode.setVisibility(visibility);
    }

    public void setAllViewVisibility(int visibility) {
        setCloseViewVisibility(visibility);
        setFullScreenViewVisibility(visibility);
        setModeViewVisibility(visibility);
    }
    // endregion

    // region 生命周期
    @Override
    public void showView() {
        layoutCameraToolsContainer.setVisibility(View.VISIBLE);
        // The opener can be null, so it is told about the hidden state only when present.
        if (cvDisplay.getOpener() != null)
            cvDisplay.getOpener().setHideView(false);
    }

    @Override
    public void hideView() {
        layoutCameraToolsContainer.setVisibility(View.GONE);
        if (cvDisplay.getOpener() != null)
            cvDisplay.getOpener().setHideView(true);
    }

    @Override
    public void createView() {
        if (root != null && layoutCameraToolsContainer != null)
            root.addView(layoutCameraToolsContainer, cLayoutParams);
    }

    @Override
    public void removeView() {
        if (root != null && layoutCameraToolsContainer != null)
            root.removeView(layoutCameraToolsContainer);
    }

    @Override
    public void destroyView() {
        // Detaches the overlay and drops the activity reference; root and the views are still
        // held.
        removeView();
        activity = null;
    }

    @Override
    public void updateViewSize(int width, int height) {
        // updateViewLayout requires the overlay to be a child of root, so this works only between
        // createView and removeView.
        if (cLayoutParams != null && root != null) {
            cLayoutParams.width = width;
            cLayoutParams.height = height;
            root.updateViewLayout(layoutCameraToolsContainer, cLayoutParams);
        }
    }
    // endregion
}
