/*
 * Circular countdown view. startCountdown records a duration and start time, then each onDraw
 * measures the elapsed time, draws a background ring, a progress arc from the top and the seconds
 * left, and schedules another redraw 16 ms later. Once the elapsed time passes the duration, the
 * listener is called and the view hides itself. Colors, stroke width and text size come from XML
 * attributes in init.
 */
package com.ralrobex.lib_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.util.DensityUtil;

public class CountdownProgressBar extends View {

    private RectF rectF;
    private Paint paint;

    private int progressColor;
    private int ringBackgroundColor;

    private long duration;
    private long startTime;

    private OnCompleteListener onCompleteListener;

    public CountdownProgressBar(final Context context) {
        this(context, null);
    }

    public CountdownProgressBar(final Context context, final @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownProgressBar(final Context context, final @Nullable AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyleAttr) {

        TypedArray ta = context.obtainStyledAttributes(
                attrs, R.styleable.CountdownProgressBar, defStyleAttr, 0);

        this.progressColor = ta.getColor(R.styleable.CountdownProgressBar_color,
                getResources().getColor(R.color.countdown_text));

        this.ringBackgroundColor = ta.getColor(R.styleable.CountdownProgressBar_ring_background_color,
                Color.TRANSPARENT);

        // Defaults are 2dp for the stroke and 14dp for the text, truncated to whole pixels.
        final int strokeWidth = ta.getDimensionPixelOffset(R.styleable.CountdownProgressBar_border_width,
                DensityUtil.dp2px(context, 2f));

        final int textSize = ta.getDimensionPixelOffset(R.styleable.CountdownProgressBar_text_size,
                DensityUtil.dp2px(context, 14f));

        ta.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStrokeWidth(strokeWidth);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final long timeGap = elapsedRealtime - startTime;

        // Returning here also ends the 16 ms redraw chain, because no new postDelayed is queued.
        if (timeGap > duration) {
            if (onCompleteListener != null) {
                onCompleteListener.onComplete();
            }

            setVisibility(View.GONE);

            return;
        }

        // 绘制背景
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ringBackgroundColor);
        // The radius is half the height minus half the stroke, so the ring's outer edge meets the
        // top and bottom; width plays no part in the radius.
        canvas.drawCircle(getWidth() / 2,
                getHeight() / 2,
                getHeight() / 2 - paint.getStrokeWidth() / 2,
                paint);

        // 绘制进度条
        paint.setColor(progressColor);
        // Progress is truncated to two decimals: with duration 5000 and timeGap 1234,
        // 1234*100/5000 = 24.68 casts to 24, giving 0.24 and a clockwise sweep of 86.4 degrees
        // from -90, the top.
        final float progress = (int) (timeGap * 100f / duration) / 100f;
        canvas.drawArc(rectF, -90, 360 * progress, false, paint);

        // 绘制时间
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        final float offsetY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        final float baseline = rectF.centerY() + offsetY;
        // Seconds left are rounded, not floored: 3400 ms left shows 3 and 3600 ms shows 4.
        final String secondsLeft = String.valueOf(Math.round(1f * (this.duration - timeGap) / 1000));

        paint.setStyle(Paint.Style.FILL);

        canvas.drawText(secondsLeft, rectF.centerX(), baseline, paint);

        postDelayed(this::invalidate, 16);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (rectF == null) {
            rectF = new RectF();
        }

        // Insets by half the stroke on every side so the arc's stroke stays inside the view;
        // onDraw reads rectF and relies on this having run first.
        rectF.set(paint.getStrokeWidth() / 2,
                paint.getStrokeWidth() / 2,
                w - paint.getStrokeWidth() / 2,
                h - paint.getStrokeWidth() / 2);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return true;
    }

    /**
     * The start time resets to now on each call, so calling again restarts the countdown with the
     * new duration and listener.
     */
    public void startCountdown(final long duration, final @Nullable OnCompleteListener onCompleteListener) {
        this.duration = duration;
        this.onCompleteListener = onCompleteListener;
        this.startTime = SystemClock.elapsedRealtime();

        // 开始重绘
        setVisibility(View.VISIBLE);

        invalidate();
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
