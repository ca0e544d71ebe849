/*
 * Draws a 3×3 lucky-draw board and animates a highlight round its eight outer cells.
 * setLuckyPrizes fills the cells in ring order and loads icons with Glide, redrawing as each
 * arrives. setLuckNum picks the cell to stop on. startAnimation runs a decelerating ValueAnimator
 * whose value counts steps round the ring; it updates highlight and invalidates on each new cell,
 * then tells the TurntableCallback. onDraw reads prizes and highlight and maps each ring index to
 * a grid position through RING_ROWS and RING_COLUMNS.
 */
package com.zalteno.bubu.turntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalteno.bubu.rpc.data.turntable.DataTurntablePrize;

import app.turntable2.TurntableCallback;

import java.util.ArrayList;

/**
 * 九宫格抽奖: eight prize cells round the centre, where the layout puts the draw button. A draw
 * runs the highlight round the ring for a few laps, slows down and stops on the drawn cell.
 */
public class LuckyView extends View {
    //奖品格在3×3格中的行、列，按顺时针排列
    public static final int[] RING_ROWS = {0, 0, 0, 1, 2, 2, 2, 1};
    /**
     * Index i pairs with RING_ROWS[i], so ring cell 3 is row 1, column 2, the middle right cell;
     * onDraw reads eight entries from both arrays.
     */
    public static final int[] RING_COLUMNS = {0, 1, 2, 2, 2, 1, 0, 0};
    //停下前转的圈数
    public static final int LAPS = 4;

    /**
     * setLuckyPrizes replaces this list rather than clearing it; cells past its size are drawn
     * empty.
     */
    public ArrayList<DataTurntablePrize> prizes = new ArrayList<DataTurntablePrize>();
    //中奖格
    public int luckNum;
    //当前高亮格，-1为无
    public int highlight = -1;
    /**
     * Null means nobody is told when a spin ends.
     */
    public TurntableCallback luckAnimationEndListener;
    /**
     * Kept so startAnimation can tell whether a spin is still running.
     */
    public ValueAnimator animator;

    /**
     * These Paint and RectF objects are reused on every onDraw, so drawing allocates none of them.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();

    public LuckyView(Context context) {
        this(context, null);
    }

    public LuckyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#5D2E0A"));
        // Centre alignment makes drawText's x the middle of the text, and onDraw sets that x to
        // the cell's centre.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The prizes in ring order, clockwise from the top left. Icons load in the background and
     * show once they arrive.
     */
    public void setLuckyPrizes(ArrayList<DataTurntablePrize> luckyPrizes) {
        // The view keeps its own copy, so later changes to the caller's list don't reach it; null
        // gives an empty board.
        prizes = new ArrayList<DataTurntablePrize>();
        if (luckyPrizes != null) {
            prizes.addAll(luckyPrizes);
        }
        for (final DataTurntablePrize prize : prizes) {
            // Icons already loaded are kept, and a prize with no icon URL shows only its title.
            if (prize.bitmap == null && !TextUtils.isEmpty(prize.icon)) {
                Glide.with(getContext()).load(prize.icon).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The bitmap is stored on the prize object itself, so passing the same
                        // objects to a later setLuckyPrizes skips the reload.
                        prize.bitmap = resource;
                        invalidate();
                    }
                });
            }
        }
        // Redraws now for the titles; each icon triggers its own redraw when it arrives.
        invalidate();
    }

    /**
     * The ring cell (0 to 7) the next spin stops on.
     */
    public void setLuckNum(int luckNum) {
        // Not range-checked here; startAnimation folds it into 0 to 7.
        this.luckNum = luckNum;
    }

    public void setLuckAnimationEndListener(TurntableCallback listener) {
        this.luckAnimationEndListener = listener;
    }

    /**
     * Spins from the lit cell to luckNum and then tells the end listener. A call while spinning
     * is ignored.
     */
    public void startAnimation() {
        // A call during a spin is dropped, so the first spin keeps its target and its end
        // callback.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // When no cell is lit yet, the spin starts at cell 0.
        final int start = highlight < 0 ? 0 : highlight;
        // The double modulo keeps negatives in range: -1 gives ((-1 % 8) + 8) % 8 = 7, and 10
        // gives 2.
        final int target = ((luckNum % 8) + 8) % 8;
        // Four full laps plus the forward distance: from cell 6 to cell 2 is (2 - 6 + 8) % 8 = 4,
        // so 32 + 4 = 36 steps.
        int steps = LAPS * 8 + (target - start + 8) % 8;
        // The animated value counts steps taken, not cells; the update listener adds start and
        // wraps round the ring.
        animator = ValueAnimator.ofInt(0, steps);
        animator.setDuration(4000);
        // The decelerate curve makes the early steps fast and the last few slow, so the highlight
        // eases onto the target.
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // For example, start 6 and value 3 light cell (6 + 3) % 8 = 1.
                int lit = (start + (Integer) animation.getAnimatedValue()) % 8;
                // Several frames can fall on the same step, so the view redraws only when the lit
                // cell changes.
                if (lit != highlight) {
                    highlight = lit;
                    invalidate();
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Set explicitly so the board ends on the target, whatever the last update showed.
                highlight = target;
                invalidate();
                // The listener is read only at the end, so one set during the spin is the one
                // told.
                if (luckAnimationEndListener != null) {
                    luckAnimationEndListener.onEnd();
                }
            }
        });
        animator.start();
    }

    /**
     * Square: the height follows the width unless the layout fixes it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken as offered, whatever its mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only an EXACTLY height is kept; AT_MOST and UNSPECIFIED both give a square.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The board is the largest square that fits, centred along the longer side.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        // Four gaps and three cells span one side: size 400 gives a gap of 10 and a cell of (400 -
        // 40) / 3 = 120.
        float gap = size / 40;
        float cell = (size - gap * 4) / 3;
        // With a cell of 120 the corner radius is 12; the board uses twice that.
        float radius = cell / 10;

        // 底板
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#E8473B"));
        rect.set(left, top, left + size, top + size);
        canvas.drawRoundRect(rect, radius * 2, radius * 2, paint);

        // Text scales with the cell: a cell of 120 gives about 17 px.
        textPaint.setTextSize(cell / 7);
        for (int i = 0; i < 8; i++) {
            // With cell 120 and gap 10, column 2 starts at left + 10 + 2 × 130 = left + 270.
            float cellLeft = left + gap + RING_COLUMNS[i] * (cell + gap);
            float cellTop = top + gap + RING_ROWS[i] * (cell + gap);
            rect.set(cellLeft, cellTop, cellLeft + cell, cellTop + cell);
            paint.setStyle(Paint.Style.FILL);
            // The lit cell gets a darker fill and, below, an extra outline.
            paint.setColor(i == highlight ? Color.parseColor("#FFD54F") : Color.parseColor("#FFF6E5"));
            canvas.drawRoundRect(rect, radius, radius, paint);
            if (i == highlight) {
                paint.setStyle(Paint.Style.STROKE);
                // The outline width is half a gap, so it stays inside the spacing between cells.
                paint.setStrokeWidth(gap / 2);
                paint.setColor(Color.parseColor("#FF8F00"));
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
            // Cells beyond the prize list keep only their background.
            if (i >= prizes.size()) {
                continue;
            }
            DataTurntablePrize prize = prizes.get(i);
            if (prize.bitmap != null) {
                float iconSize = cell * 0.5f;
                // The icon is half the cell wide, centred horizontally and placed 12% down from
                // the cell's top; the title baseline sits at 85%.
                rect.set(cellLeft + (cell - iconSize) / 2, cellTop + cell * 0.12f,
                        cellLeft + (cell + iconSize) / 2, cellTop + cell * 0.12f + iconSize);
                canvas.drawBitmap(prize.bitmap, null, rect, paint);
            }
            if (prize.title != null) {
                // A title wider than the cell less two gaps is cut with an ellipsis.
                CharSequence title = TextUtils.ellipsize(prize.title, textPaint, cell - gap * 2, TextUtils.TruncateAt.END);
                canvas.drawText(title, 0, title.length(), cellLeft + cell / 2, cellTop + cell * 0.85f, textPaint);
            }
        }

        // 中间留给抽奖按钮
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#B71C1C"));
        // The centre cell is row 1, column 1, so its left and its top each lie one cell and two
        // gaps in.
        float centre = left + gap + cell + gap;
        rect.set(centre, top + gap + cell + gap, centre + cell, top + gap + cell + gap + cell);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
