/*
 * Paints a white panel whose top edge is cut by a concave arc: onSizeChanged sizes a circle from
 * the view width and places its centre above the view, and onDraw whitens everything in bounds
 * outside that circle.
 */
package com.zalteno.bubu.scratchcard.rank;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

public class RankArcView extends View {
    public RectF bounds = new RectF();
    public float radius;
    public Paint fillPaint;
    public Paint clearPaint;
    public int viewHeight;
    public int viewWidth;
    public Point center;

    public RankArcView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Software layer so the DIFFERENCE path clip renders; older hardware-accelerated canvases
        // lacked clipPath.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        fillPaint = new Paint();
        fillPaint.setColor(0xffff0000);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setAntiAlias(true);

        center = new Point();
    }

    /**
     * Depth of the arc below the top edge, valid only after onSizeChanged; width 1000 gives 871 −
     * 713 = 158.
     */
    public int getTopHeight() {
        return (int)radius - center.y;
    }

    @Override
    public void onDraw(Canvas canvas) {

        //清空
        canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawRect(bounds, clearPaint);
        canvas.restore();

        canvas.clipRect(bounds);

        //抠出圆
        Path path = new Path();
        // The centre lies center.y above the top edge, so the circle meets that edge at both
        // corners, where the half chord radius·sin 35° equals width/2.
        path.addCircle(center.x, -center.y, radius, Path.Direction.CCW);
        canvas.clipPath(path, Region.Op.DIFFERENCE);

        //填充
        canvas.drawColor(Color.WHITE);

        canvas.restore();

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewHeight = getHeight();
        viewWidth = getWidth();

        //求圆弧的半径、圆心
        radius = (int)((double)viewWidth / Math.sin(Math.toRadians(35)) / 2);

        bounds.left = 0;
        bounds.top = 0;
        bounds.right = viewWidth;
        bounds.bottom = viewHeight;

        center.x = viewWidth / 2;
        center.y = (int)((double)radius * Math.cos(Math.toRadians(35)));
    }
}
