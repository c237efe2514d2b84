package com.ralrobex.lib_common.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralrobex.lib_common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * An image banner over a ViewPager with a dot indicator. In loop mode the pager holds a copy of
 * the last image before the first and of the first after the last.
 */
public class Banner extends FrameLayout {
    boolean indicatorFollowScroll;
    boolean scrollForward = true;
    boolean loop = true;
    int itemCount;
    final List<String> images = new ArrayList<>();
    final ViewPager viewPager;
    private final LinearLayout indicator;
    private int selectedDot = -1;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = DensityUtil.dp2px(getContext(), 8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new LoopPageListener(this));
        viewPager.addOnPageChangeListener(new LoopWrapListener(this));
    }

    public void setIndicatorFollowScroll(boolean follow) {
        indicatorFollowScroll = follow;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setImages(List<String> urls) {
        images.clear();
        images.addAll(urls);
        itemCount = images.size();
        indicator.removeAllViews();
        for (int i = 0; i < itemCount; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dp2px(getContext(), 6), DensityUtil.dp2px(getContext(), 6));
            lp.leftMargin = lp.rightMargin = DensityUtil.dp2px(getContext(), 3);
            indicator.addView(dot, lp);
        }
        selectedDot = -1;
        viewPager.setAdapter(new BannerAdapter(this));
        viewPager.setCurrentItem(loop && itemCount > 0 ? 1 : 0, false);
        updateIndicator(0f, 0, scrollForward);
    }

    public int getSelectedIndicator() {
        return selectedDot;
    }

    /**
     * Lights the dot of item index, or of the next item once the drag is past half a page.
     */
    void updateIndicator(float offset, int index, boolean forward) {
        scrollForward = forward;
        if (itemCount == 0) return;
        int dot = offset > 0.5f ? (index + 1) % itemCount : index;
        if (dot == selectedDot) return;
        selectedDot = dot;
        for (int i = 0; i < itemCount; i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == dot ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(shape);
        }
    }
}
