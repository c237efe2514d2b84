/*
 * Extends RecyclerView so that, while a finger moves in a direction its layout manager can scroll,
 * it asks the views above it not to intercept the touch stream, keeping the drag inside this list
 * when nested in other scrolling views. The event itself is still handled by the normal
 * RecyclerView code.
 */
package com.ralrobex.lib_common.widget.recycleview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 多个嵌套滑动处理==== 默认拦截
 */


public class InterceptParentTouchRecyclerView extends RecyclerView {

    /**
     * Position of the previous touch event, refreshed on every event, so each move is measured
     * against the one before it and the first move against the down.
     */
    private int lastX;
    private int lastY;


    public InterceptParentTouchRecyclerView(@NonNull Context context) {
        super(context);
    }

    public InterceptParentTouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptParentTouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            int offsetX = ((int) e.getX()) - lastX;
            int offsetY = ((int) e.getY()) - lastY;
            //按水平方向来处理的条件
            boolean scrollsHorizontally = getLayoutManager().canScrollHorizontally();
            //按竖直方向来处理的条件
            boolean scrollsVertically = getLayoutManager().canScrollVertically();


            // Horizontal lists claim the gesture only when sideways motion dominates, while
            // vertical lists claim it on any vertical change; with offsetX=12 and offsetY=1, a
            // vertical list still claims it.
            if ((scrollsHorizontally && Math.abs(offsetX) > Math.abs(offsetY)) || (scrollsVertically && Math.abs(offsetY) > 0)) {
                getParent().requestDisallowInterceptTouchEvent(true);
                this.requestDisallowInterceptTouchEvent(true);
            }
        }
        lastX = (int) e.getX();
        lastY = (int) e.getY();
        return super.onTouchEvent(e);
    }
}
