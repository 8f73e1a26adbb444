package com.valledor.cameraface.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * @Desc: TextureView实现全屏窗口CameraView
 */
@Deprecated
public class CameraViewOperateImp2 extends BaseCameraViewOperate {

    private WindowManager.LayoutParams layoutParams;//窗口的布局参数

    private int showWidth; // 默认显示宽度
    private int showHeight; // 默认显示高度

    private View rv_cameraView;//悬浮窗口视图
    private TextureView textureView; // 相机纹理
    private ImageView ivClose; // 关闭按钮

    private FrameLayout root; // activity根节点view

    private int screenWidth; //屏幕宽度
    private int screenHeight;//屏幕高度

    private Activity activity;

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public View getView() {
        return textureView;
    }

    public CameraViewOperateImp2(Activity activity) {
        this.activity = activity;
        // MATCH_PARENT makes the view fill the activity's content frame.
        this.showWidth = LayoutParams.MATCH_PARENT;
        this.showHeight = LayoutParams.MATCH_PARENT;
        initData();
    }

    /**
     * 初始化一些数据
     */
    private void initData() {
        // The texture view is added to the activity's content frame, not through WindowManager.
        root = activity.getWindow().getDecorView().findViewById(android.R.id.content);

        // 设置窗口的类型，可以在全屏对话框上层显示
        layoutParams = new LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = LayoutParams.TYPE_PHONE;
        }
        getScreenSize();
        initLayoutParam();
    }

    /**
     * 获得屏幕的大小
     */
    private void getScreenSize() {
        // These are the MATCH_PARENT constant, not pixel sizes. With the width also MATCH_PARENT,
        // the x in initLayoutParam works out to -1 - (-1) = 0.
        screenHeight = LayoutParams.MATCH_PARENT;
        screenWidth = LayoutParams.MATCH_PARENT;
    }

    /**
     * 设置窗口的布局参数
     */
    private void initLayoutParam() {
        layoutParams.format = PixelFormat.TRANSPARENT;// 窗口的像素格式
        // 以屏幕左上角为原点计算XY偏移
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 不获取焦点，且窗口外的触摸事件传给下层窗口
        layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = showWidth;
        layoutParams.height = showHeight;

        layoutParams.x = screenWidth - layoutParams.width;
        layoutParams.y = 0;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    @Override
    public void showView() {
        // Requires createView to have run, since textureView is only assigned there.
        textureView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideView() {
        // INVISIBLE keeps the view attached and in the layout, unlike removeView.
        textureView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateViewSize(int width, int height) {
        if (layoutParams == null || root == null) {
            return;
        }

        if (textureView != null) {
            layoutParams.width = width;
            layoutParams.height = height;
            root.updateViewLayout(textureView, new FrameLayout.LayoutParams(width, height));
        }
    }

    @Override
    public void removeView() {
        if (root != null && textureView != null) {
            root.removeView(textureView);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void createView() {
        if (textureView != null) {
            showView();
        } else {
            textureView = new TextureView(root.getContext());
            // Index 0 places the texture view behind the content frame's other children.
            root.addView(textureView, 0);
        }
    }

    @Override
    public void destroyView() {
        // Guarded so a repeated call does nothing. removeView must run before the field is
        // cleared, because it checks textureView.
        if (textureView != null) {
            removeView();
            textureView = null;
        }
    }
}
