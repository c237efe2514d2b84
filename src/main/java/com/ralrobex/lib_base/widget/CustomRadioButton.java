/*
 * Radio button that can show a left drawable at a fixed size, plus an extra icon while checked or
 * selected. init reads the margin, size and both drawables from attributes. onDraw recenters the
 * left drawable beside the text when gravity is exactly CENTER, and draws the icon at its
 * intrinsic size.
 */
package com.ralrobex.lib_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.Gravity;

import com.ralrobex.lib_base.R;

/**
 * 自定义RadioButton
 * 用法等同于RadioButton
 */
public class CustomRadioButton extends AppCompatRadioButton {

    public CustomRadioButton(final Context context) {
        this(context, null);
    }

    public CustomRadioButton(final Context context, final AttributeSet attrs) {
        // Passing R.attr.radioButtonStyle as the default style keeps the theme's radio appearance
        // for buttons created in code.
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public CustomRadioButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private int drawableMargin;
    private int drawableWidth;
    private int drawableHeight;
    private Drawable icon;

    private void init(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomRadioButton);

        this.drawableMargin = ta.getDimensionPixelSize(R.styleable.CustomRadioButton_drawable_margin, 0);
        this.drawableWidth = ta.getDimensionPixelSize(R.styleable.CustomRadioButton_drawable_with, 0);
        this.drawableHeight = ta.getDimensionPixelSize(R.styleable.CustomRadioButton_drawable_height, 0);
        final Drawable drawable = ta.getDrawable(R.styleable.CustomRadioButton_drawable_left);

        // 选中时绘制的图标
        this.icon = ta.getDrawable(R.styleable.CustomRadioButton_icon);

        // 按指定尺寸设置左侧图标
        if (drawable != null && drawableWidth > 0 && drawableHeight > 0) {
            // setCompoundDrawables uses the drawable's current bounds, so they are set first; the
            // drawable is applied only when both width and height are positive.
            drawable.setBounds(0, 0, drawableWidth, drawableHeight);

            setCompoundDrawables(drawable, null, null, null);
        }

        if (this.icon != null) {
            int width = this.icon.getIntrinsicWidth();
            int height = this.icon.getIntrinsicHeight();

            this.icon.setBounds(0, 0, width, height);
        }

        ta.recycle();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (getGravity() == Gravity.CENTER) {
            final Drawable drawable = getCompoundDrawables()[0];

            if (drawable != null) {
                int width = drawableWidth > 0 ? drawableWidth : drawable.getIntrinsicWidth();
                int height = drawableHeight > 0 ? drawableHeight : drawable.getIntrinsicHeight();

                // Offset that centers drawable and text together: a width of 300 with a 40 px
                // drawable and 100 px of text gives (300-40-100)/2 = 80, which is then shifted
                // left by drawableMargin.
                int translate = (int) (getWidth() - width - getPaint().
                        measureText(getText().toString())) / 2;

                drawable.setBounds(translate - drawableMargin, 0, translate - drawableMargin + width, height);
            }
        }

        // The icon's bounds were set in init at its intrinsic size starting at (0,0), so it is
        // drawn at the view's top-left corner.
        if (icon != null && (isChecked() || isSelected())) {
            icon.draw(canvas);
        }
    }
}
