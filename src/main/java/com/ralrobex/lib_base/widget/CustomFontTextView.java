/*
 * Text view whose typeface can be set from XML: the constructor reads the CustomFontTextView path
 * attribute and, when it is non-empty, applies FontUtil.getTypeface for that path; otherwise the
 * default typeface stays.
 */
package com.ralrobex.lib_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.util.FontUtil;

public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context) {
        this(context, null);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        final String path = typedArray.getString(R.styleable.CustomFontTextView_path);

        // The attribute array is recycled as soon as the path string is read, since nothing else
        // is needed from it.
        typedArray.recycle();

        init(path);
    }

    private void init(final String path) {
        if (TextUtils.isEmpty(path))
            return;

        setTypeface(FontUtil.getTypeface(getContext(), path));
    }
}
