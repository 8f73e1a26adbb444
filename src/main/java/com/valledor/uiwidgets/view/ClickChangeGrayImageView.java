package com.valledor.uiwidgets.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The basic image view supported click effect.
 */

public class ClickChangeGrayImageView extends AutoAdaptiveSizeImageView {

    boolean hasCreate;
    private boolean hasAddDrawble;
    /**
     * Shared by every instance. A drawable object that another view has already registered here
     * gets copied before it is tinted, so the gray filter does not also show on the other view.
     */
    private static List<Drawable> drawableList = new ArrayList<Drawable>();
    private Drawable drawable;
    Bitmap copyBitmap;
    Context context;
    private boolean mustToCopyDrawble;                      //if copy drawable
    private boolean clearSameDrawbleSomeEffect = true;      //Clear the same process after operation
    private boolean listMode = false;                       //Whether in the list
    boolean isCanneled;                                     //whether cancel
    long clickEffectTime = 50;                              //Delay before the gray effect is removed
    long clickDelayTime = 180;                              //Click on the picture set effects delay time
    long listClickEffectTime = 42;                          //listItem Click on the image of delay
    long listClickDelayTime = 160;                          //listItem Click on the picture set effects delay time
    long downTime;                                          //press time
    private int opratorCount;                               //press the frequency
    /**
     * Starts at -1 so the first press (opratorCount 1) differs and may fire the listener.
     */
    private int cOpratorCount = -1;                         //use press the frequency
    private boolean excuteGrayEffect;                       //if excute gray effect
    private int touchMode;                                  //Gesture mode
    private OnClickListener onClickListener;                //Click listener
    private Handler handler = new Handler();                //To deal with the collection of gray effect
    boolean canDraw;                                        //it is can draw effect
    Handler clearHandler = new Handler();                  //To deal with the collection of remove gray effect
    Runnable runnable;                                      //collection of gray effect runnable
    Runnable runnable1;                                     //collection of remove gray effect runnable
    int filterColor;
    static final int DRAWABLETYPE_BACKGROUND = 1;               //it is background  drawable
    static final int DRAWABLETYPE_IMAGE = 2;                    //it is Image  drawable
    int drawableTye = DRAWABLETYPE_BACKGROUND;

    public ClickChangeGrayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setFocusable(true);
        filterColor = Color.parseColor("#dddddd");

    }

    public void clearSameDrawbleEffect() {
        clearSameDrawbleSomeEffect = true;
    }

    public ClickChangeGrayImageView(Context context) {
        super(context);
        this.context = context;
        setFocusable(true);
        filterColor = Color.parseColor("#dddddd");
    }

    public void setIsListMode(boolean mode) {
        listMode = mode;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The listener is kept here and not passed to View, so View's own click handling never
        // calls it. Only callOnClickListener does.
        onClickListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cleared on every press so the lookup below always runs and picks up the current
                // background or image.
                drawable = null;
                // Press number. callOnClickListener fires at most once per value.
                opratorCount++;
                isCanneled = false;
                touchMode = MotionEvent.ACTION_DOWN;
                excuteGrayEffect = false;

                if (drawable == null) {
                    //get background drawable of view,if no drawble,get drawable of view.
                    drawable = getBackground();
                    canDraw = true;
                    if (drawable == null) {
                        drawable = getDrawable();
                        drawableTye = DRAWABLETYPE_IMAGE;
                    }
                    // With neither a background nor an image, canDraw stays false. UP, MOVE and
                    // CANCEL then do nothing, so such a view never reports a click.
                    if (drawable == null) {
                        canDraw = false;
                        break;
                    }
                    // Only the first press registers a drawable. Later presses skip both the list
                    // check and the add.
                    if (!hasAddDrawble && drawable != null) {
                        hasAddDrawble = true;
                        if (drawableList.contains(drawable)) {
                            mustToCopyDrawble = true;       //has create a same drawable,so copy
                        } else {
                            drawableList.add(drawable);
                        }
                    }
                    // The copy is made at most once per view (hasCreate).
                    if (mustToCopyDrawble && clearSameDrawbleSomeEffect && !hasCreate) {
                        mustToCopyDrawble = false;
                        hasCreate = true;
                        //copy drawable to avoid the same process after operation
                        int copyWidth = drawable.getMinimumWidth() > 0 ? drawable.getMinimumWidth() : getWidth();
                        int copyHeight = drawable.getMinimumHeight() > 0 ? drawable.getMinimumHeight() : getHeight();
                        drawable.setBounds(0, 0, copyWidth, copyHeight);
                        copyBitmap = Bitmap.createBitmap(copyWidth, copyHeight, Bitmap.Config.ARGB_4444);
                        Canvas canvas = new Canvas(copyBitmap);
                        drawable.draw(canvas);
                        // The copy replaces this view's background or image, so later color
                        // filters change only this view.
                        drawable = new BitmapDrawable(getResources(), copyBitmap);
                        if (drawableTye == DRAWABLETYPE_IMAGE)
                            setImageDrawable(drawable);
                        else
                            setBackgroundDrawable(drawable);
                    }
                }
                //set gray,ready click
                grayToPic(clickEffectTime, clickDelayTime, true);
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                if (!canDraw)
                    break;
                touchMode = MotionEvent.ACTION_UP;
                // A tap shorter than clickDelayTime releases before the delayed gray runs, so the
                // gray is applied here to keep the press visible.
                if (!isCanneled && Math.abs(System.currentTimeMillis() - downTime) < clickDelayTime) {
                    //click action,release mousepoint
                    excuteGrayEffect = true;
                    filterDrawable(true);
                }
                //click action,clear gray effect
                clear(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!canDraw)
                    break;
                // A finger leaving the bounds turns canDraw off. The later ACTION_UP then breaks
                // out early, and no click fires.
                if (event.getY() < 0 || event.getX() < 0 || event.getY() > getHeight() || event.getX() > getWidth()) {
                    //if touch point has left the view
                    canDraw = false;
                    //clear gray effect
                    clear(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // The pending gray is removed before the canDraw check, so a cancel also stops it
                // when canDraw is false.
                isCanneled = true;
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                if (!canDraw)
                    break;
                touchMode = MotionEvent.ACTION_CANCEL;
                //clear gray effect
                clear(false);
                break;
        }
        // Always consumes the event so this view receives the rest of the gesture.
        return true;
    }

    /*
    * handle something releated to bitmap drawable
    * */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops this view's entry from the shared list, so the list does not keep drawables of
        // detached views. The copied bitmap is kept, since it stays installed on this view.
        if (hasAddDrawble) {
            drawableList.remove(drawable);
        }
    }

    /*
    * to deal with the collection of gray effect
    * */
    private void grayToPic(long duration, final long delayTime, final boolean clickEvent) {
        // Drops the pending gray and removal from an earlier press, so only the newest press's
        // runnables can run.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (runnable1 != null) {
            clearHandler.removeCallbacks(runnable1);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                // Skipped if the touch was cancelled or ACTION_UP already applied the gray.
                if (touchMode == MotionEvent.ACTION_CANCEL || excuteGrayEffect)
                    return;
                filterDrawable(clickEvent);
                invalidate();
            }
        };
        handler.postDelayed(runnable, delayTime);
    }

    /*
    * to set gray filter
    * */
    private void filterDrawable(boolean clickEvent) {
        // MULTIPLY with #dddddd scales each color channel by 221/255, about 87%, which darkens the
        // image slightly.
        drawable.setColorFilter(filterColor, PorterDuff.Mode.MULTIPLY);
        // Once the finger is up or cancelled, the gray is removed again. While still pressed it
        // stays until ACTION_UP.
        if (touchMode == MotionEvent.ACTION_UP || touchMode == MotionEvent.ACTION_CANCEL) {
            clear(clickEvent);
        }
    }

    /*
     * remove delay gray filter
    * */
    private void clear(final boolean clickEvent) {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (runnable1 != null) {
            clearHandler.removeCallbacks(runnable1);
        }
        runnable1 = new Runnable() {
            @Override
            public void run() {
                drawable.clearColorFilter();
                invalidate();
                if (clickEvent)
                    callOnClickListener();
            }
        };
        // The gray is removed clickEffectTime (50 ms) later, and only then is the listener called
        // for a click.
        clearHandler.postDelayed(runnable1, clickEffectTime);
    }

    /*
     * release click event
    * */
    private void callOnClickListener() {
        if (cOpratorCount != opratorCount) {
            cOpratorCount = opratorCount;
            if (onClickListener != null) {
                onClickListener.onClick(this);
            }
        }
    }
}
