/*
 * A scratch-off cover drawn over the content beneath it. The constructor paints a cover image into
 * an offscreen bitmap, and touch events build one path of finger strokes. onDraw erases that path
 * from the bitmap and shows what is left. On each finger lift a background thread counts the fully
 * cleared pixels. Once more than 20 percent is cleared, it posts a completion event to EventBus,
 * sets isFinished and triggers a redraw, and that redraw hides the view.
 */
package com.zalteno.bubu.scratchcard.lottery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalteno.bubu.scratchcard.ScratchCompleteEvent;
import com.zalteno.jidianzhang.R;

import app.device.DeviceInfo;

import org.greenrobot.eventbus.EventBus;

public class ScratchcardView extends View{

    public Paint paint = new Paint();                //画笔
    public Paint clearPaint = new Paint();
    public Path path = new Path();
    public int lastX;                                //上次触摸的x坐标
    public int lastY;                                //上次触摸的y坐标
    public Canvas scratchCanvas;
    public Bitmap scratchBitmap;
    public Bitmap coverBitmap;
    public int width;
    public int height;
    public Bitmap pixelBitmap;

    public boolean isFinished;

    public ScratchcardView(Context context) {
        this(context, null);
    }

    public ScratchcardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchcardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        path = new Path();
        width = DeviceInfo.screenWidth;
        // Height is also taken from the screen width, so the offscreen bitmap is a square one
        // screen width wide.
        height = DeviceInfo.screenWidth;
        paint.setColor(Color.parseColor("#c0c0c0"));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Round joins and caps on the 260 px stroke clear a broad band with rounded ends along
        // each drag.
        paint.setStrokeCap(Paint.Cap.ROUND);
        //设置画笔的宽，橡皮擦的宽度
        paint.setStrokeWidth(260);
        // ARGB_8888 keeps an alpha channel, so erased pixels become exactly 0, which is the value
        // checkRunnable counts.
        if (scratchBitmap == null || scratchBitmap.isRecycled()) scratchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        scratchCanvas = new Canvas(scratchBitmap);
        clearPaint.setColor(Color.parseColor("#00000000"));
        //设置清空画笔的填充方式，填充
        clearPaint.setStyle(Paint.Style.FILL);
        scratchCanvas.drawRoundRect(new RectF(0, 0, width, height), 0, 0, clearPaint);
        if (coverBitmap == null || coverBitmap.isRecycled()) coverBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic_scratch_card_lottery_cover);
        // A null source rect draws the whole drawable, stretched to fill the width x height
        // square.
        scratchCanvas.drawBitmap(coverBitmap, null, new RectF(0, 0, width, height), null);
    }

    /**
     * Frees both bitmaps and drops the canvas that draws into scratchBitmap; onDraw uses both
     * scratchCanvas and scratchBitmap.
     */
    public void recycleBitmaps() {
        if (scratchBitmap != null && !scratchBitmap.isRecycled()) {
            scratchCanvas = null;
            scratchBitmap.recycle();
            scratchBitmap = null;
        }
        if (coverBitmap != null && !coverBitmap.isRecycled()) {
            scratchCanvas = null;
            coverBitmap.recycle();
            coverBitmap = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!isFinished) {
            paint.setStyle(Paint.Style.STROKE);
            // DST_OUT removes destination pixels under the stroke and ignores its colour. The
            // whole path is redrawn every frame, and erasing pixels that are already clear leaves
            // them at 0.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            scratchCanvas.drawPath(path, paint);
            canvas.drawBitmap(scratchBitmap, 0, 0, null);
        } else {
            // Runs on the redraw that checkRunnable requests after marking the card finished.
            setVisibility(GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action is not masked, so pointer down/up events from a second finger match no case;
        // they still cause a redraw.
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //按下时记录起点
                lastX = x;
                lastY = y;
                // Each press starts a new contour in the same path, so earlier strokes stay
                // erased.
                path.moveTo(lastX, lastY);
                break;

            case MotionEvent.ACTION_MOVE:
                // lastX/lastY move only with a segment, so a slow drag of at most 3 px per event
                // adds its line once it has gone more than 3 px.
                int dx = Math.abs(x - lastX);
                int dy = Math.abs(y - lastY);
                if (dx > 3 || dy > 3) {
                    //如果距离大于3个像素点
                    path.lineTo(x, y);
                    lastX = x;
                    lastY = y;
                }
                break;

            case MotionEvent.ACTION_UP:
                // Counting runs off the UI thread, with a new thread on each lift sharing one
                // runnable; its synchronized run lets only one count proceed at a time.
                new Thread(checkRunnable).start();
                break;
        }
        //重新绘制
        invalidate();
        // Returning true claims the gesture so MOVE and UP events keep arriving.
        return true;
    }

    /**
     * 检测擦除比例
     */
    public Runnable checkRunnable = new Runnable() {

        public int[] pixels;

        @Override
        public synchronized void run() {
            float wipeArea = 0;
            int totalArea = width * height;
            pixelBitmap = scratchBitmap;
            pixels = new int[totalArea];
            // A stride of width lays out pixels row by row, which is why index is i + j * width
            // with i as x and j as y.
            pixelBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            for (int i = 0; i < width; i += 1) {
                for (int j = 0; j < height; j += 1) {
                    int index = i + j * width;
                    // Only fully transparent pixels count, so partly cleared anti-aliased stroke
                    // edges add nothing.
                    if (pixels != null && pixels[index] == 0) {
                        //计算坐标对应像素是否全透明，如果是的话就累计像素值
                        wipeArea++;
                    }
                }
            }

            if (pixelBitmap != null) {
                pixelBitmap = null;
            }

            //根据擦除区域对于整个图片的面积的百分比确实进行下一步的操作
            if (wipeArea > 0 && totalArea > 0) {
                // Integer truncation applies. With width = height = 1080, totalArea is 1,166,400,
                // and percent > 20 needs percent of at least 21. That takes 244,944 cleared
                // pixels; 244,943 truncates to 20.
                int percent = (int) (wipeArea * 100 / totalArea);
                if (percent > 20 && !isFinished) {
                    EventBus.getDefault().post(new ScratchCompleteEvent(ScratchCompleteEvent.ScratchEventType.SCRATCHCOMPLETE));
                    // Setting the flag stops later lifts from posting again; postInvalidate is
                    // used because this runs off the UI thread.
                    isFinished = true;
                    postInvalidate();
                }
            }

            pixels = null;
        }
    };
}
