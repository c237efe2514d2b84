package com.ralrobex.lib_base.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.widget.recycleview.InterceptParentTouchRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void layout(View view, int size) {
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, size, size);
    }

    private static void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 50, y, 0));
    }

    @Test
    public void widgetsTakeTheirAttributes() {
        AttributeSet ring = Robolectric.buildAttributeSet().addAttribute(R.attr.color, "#FF0000").addAttribute(R.attr.border_width, "4dp").build();
        CountdownProgressBar countdown = new CountdownProgressBar(activity, ring);
        layout(countdown, 100);
        boolean[] completed = new boolean[1];
        countdown.startCountdown(50, () -> completed[0] = true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        countdown.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertTrue(completed[0]);
        assertEquals(View.GONE, countdown.getVisibility());

        CustomFontTextView font = (CustomFontTextView) activity.getLayoutInflater().inflate(R.layout.lib_base_activity_reward_dialog, null).findViewById(R.id.tv_reward);
        assertNotSame(Typeface.DEFAULT, font.getTypeface());

        AttributeSet radio = Robolectric.buildAttributeSet().addAttribute(R.attr.drawable_left, "@drawable/lib_base_ic_back")
                .addAttribute(R.attr.drawable_with, "20dp").addAttribute(R.attr.drawable_height, "20dp").build();
        CustomRadioButton radioButton = new CustomRadioButton(activity, radio);
        assertNotNull(radioButton.getCompoundDrawables()[0]);

        BootShadowView shadow = new BootShadowView(activity);
        layout(shadow, 200);
        shadow.setRectF(new RectF(0, 0, 100, 100), 8, 0x99000000);
        boolean[] holeClicked = new boolean[1];
        shadow.setRectClickListener(v -> holeClicked[0] = true);
        touch(shadow, MotionEvent.ACTION_DOWN, 50);
        touch(shadow, MotionEvent.ACTION_UP, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(holeClicked[0]);

        assertNotNull(new InterceptParentTouchRecyclerView(activity));
    }

    @Test
    public void pullingDownRefreshes() {
        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(activity);
        refreshLayout.addView(new View(activity));
        layout(refreshLayout, 1000);
        boolean[] refreshed = new boolean[1];
        refreshLayout.setOnRefreshListener(layout -> refreshed[0] = true);
        touch(refreshLayout, MotionEvent.ACTION_DOWN, 10);
        touch(refreshLayout, MotionEvent.ACTION_MOVE, 100);
        touch(refreshLayout, MotionEvent.ACTION_MOVE, 500);
        touch(refreshLayout, MotionEvent.ACTION_UP, 500);
        assertTrue(refreshed[0]);

        refreshed[0] = false;
        refreshLayout.finishRefresh();
        refreshLayout.setEnableRefresh(false);
        touch(refreshLayout, MotionEvent.ACTION_DOWN, 10);
        touch(refreshLayout, MotionEvent.ACTION_MOVE, 500);
        touch(refreshLayout, MotionEvent.ACTION_UP, 500);
        assertTrue(!refreshed[0]);
    }
}
