/*
 * Draws a 270° gauge inside the largest centred square: a grey track, a purple arc over it in
 * proportion to progress out of 500, and the number in the middle. setProgress clamps the value
 * and invalidates, and onDraw works out the geometry again from the current size each time.
 */
package com.lorvato.inpraise.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 信用值仪表：一段圆弧按 0–500 显示进度，中间显示数值
 */
public class SportProgressView extends View {

    private static final int MAX = 500;
    /**
     * Canvas angles run clockwise from the right-hand side, so 135° is lower left and 135+270 =
     * 405° ends at lower right, leaving the gap at the bottom.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public SportProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(10 * density);
        textPaint.setColor(Color.parseColor("#FF7352D0"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(36 * density);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 620 becomes 500, and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the path, so insetting the oval by half its width keeps the
        // whole stroke inside the view.
        float half = arcPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        arcPaint.setColor(Color.parseColor("#FFE0E0E0"));
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(Color.parseColor("#FF7352D0"));
        // With progress 250, the sweep is 270 × 250 / 500 = 135°.
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * progress / MAX, false, arcPaint);
        // The baseline is moved by the midpoint of ascent and descent, so the digits are centred
        // vertically on the arc's centre.
        float y = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(progress), oval.centerX(), y, textPaint);
    }
}
