/*
 * Draws a horizontally laid-out bar chart of signal entries. Each SingalData column shows its
 * number at the top, then a vertical bar, then the number again, then an icon picked by its type.
 * A bar's height scales with singalNum, and it is red below 32 and green otherwise. setData stores
 * the list, requests a relayout when the entry count changes, and posts an invalidate. onMeasure
 * gives each entry 90 scaled pixels of width, at least the screen width in total. All sizes are
 * multiplied once by the sizeScale from AutoAdaptiveSizeUtils in the constructor.
 */
package com.valledor.uiset.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.valledor.config.bean.SingalData;
import com.valledor.uiset.R;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeUtils;

import java.util.List;

public class WeixingTable extends View {

    Paint paint = new Paint();

    float screenW;
    int w;
    /**
     * These are unscaled base values; the constructor multiplies each one by sizeScale exactly
     * once.
     */
    float num2DiverMargin = 10f;//数字和分隔符的间距
    float diver2ZhuMargin = 15f;//分隔符和柱形的间距
    float footNum2IconMargin = 12f;//底部数字和icon的间距
    float zhuHeight = 500f;//柱高度

    float sizeScale;

    float columnWidth;//柱列宽度
    float zhuWidth;//柱形宽度
    float marginWidth;//柱列中柱形以外的空白宽度
    //绘制文本高度 基线
    float txtHeight;

    private Path path = new Path();

    private RectF bitmapDstRect = new RectF();
    private Bitmap bdBitmap;
    private Bitmap gpsBitmap;
    private Bitmap gloBitmap;
    private Bitmap jllBitmap;
    private Rect bitmapSrcRect;
    private int titleColor = Color.parseColor("#4d4d4d");
    private int titleDiverColor = Color.parseColor("#A6A6A8");
    private int zhuGreenColor = Color.parseColor("#63BB88");
    private int zhuRedColor = Color.parseColor("#e52e2e");

    Runnable refRunnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public WeixingTable(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint.setAntiAlias(true);
        sizeScale = AutoAdaptiveSizeUtils.getSizeScale(context);

        paint.setTextSize(45f * sizeScale);
        paint.setFilterBitmap(true);

        paint.setTextAlign(Paint.Align.CENTER);

        // columnWidth is the bar width plus the gap (90 = 60 + 30). onMeasure repeats 90f
        // directly, so any change here must be made there too.
        columnWidth = 90f * sizeScale;
        zhuWidth = 60f * sizeScale;
        marginWidth = 30f * sizeScale;


        Rect rect = new Rect();
        // The height of "12" is measured once; it serves as the baseline of the top numbers and as
        // the offset to the bottom numbers.
        paint.getTextBounds("12", 0, "12".length(), rect);
        txtHeight = rect.height();

        num2DiverMargin *= sizeScale;
        diver2ZhuMargin *= sizeScale;
        footNum2IconMargin *= sizeScale;
        zhuHeight *= sizeScale;

        // The display width is the minimum measured width, so a few entries still span the whole
        // screen.
        screenW = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();

        bdBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.icon_bd);
        jllBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.icon_jll);
        gpsBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.icon_gps);
        gloBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.icon_glo);

        // The source rect takes the BD icon's size, and every icon is drawn through that same rect
        // into its destination square.
        bitmapSrcRect = new Rect(0, 0, bdBitmap.getWidth(), bdBitmap.getHeight());
    }

    /**
     * 根据卫星类型给对应图片
     */
    private Bitmap getBitmapBySingalType(String singalType) {
        // Maps the type code to one of the four icons; any other code returns null.
        switch (singalType) {
            case "BD":
                return bdBitmap;

            case "JLL":
                return jllBitmap;

            case "GLO":
                return gloBitmap;

            case "GPS":
                return gpsBitmap;

            default:
                return null;
        }
    }

    private List<SingalData> data;

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setData has supplied a non-empty list.
        if (data == null || data.isEmpty()) {
            return;
        }
        //绘制分隔线
        float dividerY = txtHeight;
        paint.setColor(titleDiverColor);
        paint.setStrokeWidth(1);
        // Two horizontal lines frame the bar area. The upper line sits just below the top numbers,
        // and the lower one sits zhuHeight + 2 × diver2ZhuMargin + 1 further down.
        canvas.drawLine(0, dividerY + num2DiverMargin, w, dividerY + num2DiverMargin, paint);
        canvas.drawLine(0, dividerY + num2DiverMargin +
                        (diver2ZhuMargin * 2 + 1 + zhuHeight),
                w, dividerY + num2DiverMargin +
                        (diver2ZhuMargin * 2 + 1 + zhuHeight), paint);

        //绘制数据
        float onPathYOffset = 0;
        if (data == null || data.isEmpty()) {
            return;
        }
        // startX advances one column per entry, and startY is reset to txtHeight at the end of
        // each iteration.
        float startX = 0, startY = txtHeight;
        for (int i = 0; i < data.size(); i++) {
            path.reset();
            // The number is drawn on a horizontal path as wide as the bar; with Align.CENTER, it
            // is centered over the bar.
            path.moveTo(startX, startY);
            path.lineTo(startX + zhuWidth, startY);
            SingalData s = data.get(i);
            paint.setColor(titleColor);
            canvas.drawTextOnPath(s.singalNum + "", path, 0, 0, paint);

            //绘制柱形
            startX += zhuWidth / 2;
            // startY moves from the top-number baseline to the bottom of the bar area, where the
            // bar grows upward from.
            startY += 1 + (num2DiverMargin) + (diver2ZhuMargin) + zhuHeight + onPathYOffset;
            paint.setStrokeWidth(zhuWidth);
            paint.setColor(s.singalNum < 32 ? zhuRedColor : zhuGreenColor);
            canvas.drawLine(startX, startY,
                    startX, startY - (s.singalNum * zhuHeight / 50), paint);
            startX -= zhuWidth / 2;

            //底部数字
            //下移到底部数字的基线
            startY += diver2ZhuMargin + 1 + (num2DiverMargin) + (txtHeight);
            path.reset();
            path.moveTo(startX, startY);
            path.lineTo(startX + zhuWidth, startY);
            paint.setColor(titleColor);
            canvas.drawTextOnPath(s.singalNum + "", path, 0, 0, paint);

            // The icon is a zhuWidth-sized square placed footNum2IconMargin below the bottom
            // number.
            startY += footNum2IconMargin;
            bitmapDstRect.left = startX;
            bitmapDstRect.top = startY;
            bitmapDstRect.right = startX + zhuWidth;
            bitmapDstRect.bottom = startY + zhuWidth;
            canvas.drawBitmap(getBitmapBySingalType(s.type), bitmapSrcRect, bitmapDstRect, paint);

            startX += columnWidth;
            startY = txtHeight;
        }
    }

    public void refresh() {
        // post runs the invalidate on the view's UI thread, so setData can be called from another
        // thread.
        post(refRunnable);
    }

    /**
     * The entry count from the previous setData call; it is 0 before the first data arrives.
     */
    int lastDataSize = 0;

    public void setData(List<SingalData> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        data = datas;
        int newSize = datas.size();
        // The width depends on the entry count, so a relayout is requested only for the first data
        // or when the count changes; both branches then redraw.
        if (lastDataSize == 0 || lastDataSize != newSize) {
            requestLayout();
            refresh();
        } else {
            refresh();
        }
        lastDataSize = newSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, with sizeScale 1 and 15 entries, w is 1350; on a 1920-pixel screen it
        // widens to 1920. The height sums the bar area, two text rows, the margins, the icon
        // square (zhuWidth) and 2 pixels for the dividers, and the measure specs are ignored.
        w = (int) (90f * sizeScale * (data == null ? 0 : data.size()));
        w = (w < screenW) ? (int) screenW : w;
        setMeasuredDimension(w, (int) (zhuHeight + txtHeight * 2 +
                (num2DiverMargin * 2) + (diver2ZhuMargin * 2) + (footNum2IconMargin) +
                (zhuWidth) + 2));
    }
}
