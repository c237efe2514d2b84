/*
 * Draws a full-view overlay in backgroundColor with one rounded rectangle cut out of it. Single
 * taps go to one of two listeners depending on whether they land inside that rectangle. setRectF
 * supplies the hole, radius and color and triggers a redraw; until it is called, onDraw draws
 * nothing.
 */
package com.ralrobex.lib_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class BootShadowView extends View {
    private RectF rectF;
    private int cornerRadius;
    private Paint fgPaint;
    private int backgroundColor;
    private OnClickListener backgroundListener;
    private OnClickListener rectClickListener;

    public BootShadowView(Context context) {
        super(context);

        init();
    }

    public BootShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        // 关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        fgPaint = new Paint();
        fgPaint.setAntiAlias(true);
        // DST_OUT erases destination pixels wherever this paint draws, so the round rect clears
        // the background color back to transparent instead of painting over it.
        fgPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    private void notifyClick(final boolean rectClick) {
        if (rectClick) {
            if (rectClickListener != null) {
                rectClickListener.onClick(BootShadowView.this);
            }
        } else {
            if (backgroundListener != null) {
                backgroundListener.onClick(BootShadowView.this);
            }
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (rectF == null)
            return;

        canvas.drawColor(Color.TRANSPARENT);
        // The offscreen layer makes the color drawn just before the rect the only destination
        // DST_OUT erases from; restoreToCount then composites the result onto the canvas.
        int index = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(backgroundColor);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, fgPaint);

        canvas.restoreToCount(index);
    }

    private final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            final float x = e.getX();
            final float y = e.getY();
            // Taps are tested in view coordinates; with no rect set, every tap counts as a
            // background tap.
            notifyClick(rectF != null && rectF.contains(x, y));

            return super.onSingleTapConfirmed(e);
        }
    });

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        gestureDetector.onTouchEvent(event);

        // Returning true consumes every touch, so taps do not reach views underneath even when no
        // listener is set.
        return true;
    }

    public void setBackgroundListener(final OnClickListener backgroundListener) {
        this.backgroundListener = backgroundListener;
    }

    public void setRectClickListener(final OnClickListener rectClickListener) {
        this.rectClickListener = rectClickListener;
    }

    /**
     * rectF is stored by reference, not copied, so later changes to the passed RectF move the hole
     * on the next redraw.
     */
    public void setRectF(final RectF rectF, final int cornerRadius, final int backgroundColor) {
        this.rectF = rectF; // 空心区域
        this.cornerRadius = cornerRadius;
        this.backgroundColor = backgroundColor;

        invalidate();
    }
}
