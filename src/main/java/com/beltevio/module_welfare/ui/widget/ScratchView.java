package com.beltevio.module_welfare.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A cover that the finger wipes away. The wiped share is counted on a GRID x GRID grid of cells;
 * past PERCENT the whole cover goes and the listener is told once.
 */
public class ScratchView extends View {
    private static final int GRID = 10;
    private static final int PERCENT = 50;

    public interface ScratchListener {
        void onScratchComplete(View view);
    }

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final boolean[] wiped = new boolean[GRID * GRID];
    private int wipedCount;
    private boolean completed;
    private Bitmap cover;
    private Canvas coverCanvas;
    private ScratchListener listener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(40 * getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap) {
        cover = Bitmap.createScaledBitmap(bitmap, Math.max(1, getWidth()), Math.max(1, getHeight()), true)
                .copy(Bitmap.Config.ARGB_8888, true);
        coverCanvas = new Canvas(cover);
        invalidate();
    }

    public void setScratchListener(ScratchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cover != null) {
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || cover == null || completed) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(x, y);
        } else {
            path.lineTo(x, y);
        }
        coverCanvas.drawPath(path, erasePaint);
        // Only the newest segment is drawn next time; the cover keeps what was wiped before.
        path.reset();
        path.moveTo(x, y);
        markWiped(x, y);
        if (wipedCount * 100 >= GRID * GRID * PERCENT) {
            completed = true;
            cover.eraseColor(Color.TRANSPARENT);
            if (listener != null) {
                listener.onScratchComplete(this);
            }
        }
        invalidate();
        return true;
    }

    // Marks every cell whose centre lies within the stroke around (x, y).
    private void markWiped(float x, float y) {
        float radius = erasePaint.getStrokeWidth() / 2;
        float cellWidth = (float) getWidth() / GRID;
        float cellHeight = (float) getHeight() / GRID;
        for (int i = 0; i < GRID * GRID; i++) {
            float dx = (i % GRID + 0.5f) * cellWidth - x;
            float dy = (i / GRID + 0.5f) * cellHeight - y;
            if (!wiped[i] && dx * dx + dy * dy <= radius * radius) {
                wiped[i] = true;
                wipedCount++;
            }
        }
    }
}
