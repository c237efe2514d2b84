/*
 * Draws a light band that sweeps across the text by giving the text paint a horizontal linear
 * gradient and shifting it on each draw. The gradient and its matrix are built once, on the first
 * size change with a positive width, and onDraw does nothing extra until then. Each draw moves the
 * gradient right by a thirtieth of the width and asks for another draw 100 ms later, so the view
 * keeps redrawing itself while animating stays true.
 */
package com.ralrobex.module_main.ui.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/*
* flash view
* */
public class ShimmerTextView extends TextView {

    private Paint paint;
    private LinearGradient gradient;
    private Matrix matrix;
    private int viewWidth = 0;
    private int translateX = 0;
    private boolean animating = true;


    public ShimmerTextView(Context context) {
        this(context, null);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animating && matrix != null) {
            // With a width of 300 the step is 10, and once translateX passes 450 it wraps to 0, so
            // one sweep takes 46 draws, about 4.6 seconds.
            translateX += viewWidth / 30;
            if (translateX > (int) (viewWidth * 1.5)) {
                translateX = 0;
            }
            matrix.setTranslate(translateX, 0);
            gradient.setLocalMatrix(matrix);
            postInvalidateDelayed(100);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first positive width is used; later size changes keep the gradient built here,
        // and the text length is read at that moment.
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
            if (viewWidth > 0) {
                paint = getPaint();
                int len = getText().toString().length();
                // The band is two glyph widths wide on average: width 300 with 6 characters gives
                // 100, so the gradient spans x = -200 to 0 and starts fully left of the text.
                int filledLength = len > 0 ? viewWidth * 2 / len : viewWidth;
                gradient = new LinearGradient(-filledLength * 2,
                        0,
                        0,
                        0,
                        new int[]{0x66FFFFFF, 0xDDFFFFFF, 0xDDFFFFFF, 0x66FFFFFF},
                        new float[]{0, 0.25f, 0.75f, 1},
                        Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                matrix = new Matrix();
            }
        }
    }
}
