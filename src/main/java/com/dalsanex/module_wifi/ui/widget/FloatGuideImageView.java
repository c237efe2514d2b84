/*
 * Image view that shows a red-envelope picture and drifts back and forth across its parent
 * forever, moving on both axes at once. Construction reports a show event and posts resume, which
 * starts the movement once the parent has a size. A layout-change listener on the parent receives
 * the vertical animator. Detaching cancels the animation and removes that listener.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralrobex.lib_common.router.ServiceLocator;
import com.dalsanex.module_wifi.R;

public class FloatGuideImageView extends AppCompatImageView {

    private static final int animDuration = 5000;
    private boolean autoStart = true;
    private boolean visibleOnStart = true;

    private boolean animating;
    private AnimatorSet animatorSet;
    private ParentLayoutChangeListener layoutListener;

    public FloatGuideImageView(Context context) {
        this(context, null);
    }

    public FloatGuideImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatGuideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void startTranslation() {
        // retry until the parent has been laid out
        if (!(getParent() instanceof View) || ((View) getParent()).getWidth() == 0 || ((View) getParent()).getHeight() == 0) {
            // The check is retried every 1 ms until the parent is a View with a non-zero width and
            // height.
            postDelayed(this::startTranslation, 1);
            return;
        }
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int parentWidth = ((View) getParent()).getWidth();
        int parentHeight = ((View) getParent()).getHeight();

        // With REVERSE and INFINITE repeats, the view travels between the left edge and the right
        // edge of its parent.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(this, "translationX", 0, parentWidth - viewWidth);
        translationX.setDuration(animDuration);
        translationX.setInterpolator(new LinearInterpolator());
        translationX.setRepeatCount(ObjectAnimator.INFINITE);
        translationX.setRepeatMode(ObjectAnimator.REVERSE);

        // Example: with a parent of 1000×2000 and a view of 100×100, X travels 900 px in 5000 ms
        // and Y travels 1900 px in 5000*1900/900 = 10555 ms after integer division, both about
        // 0.18 px/ms. When the widths are equal, 5000 ms is used and there is no division by zero.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(this, "translationY", 0, parentHeight - viewHeight);
        // vertical duration scaled so both axes move at about the same speed
        translationY.setDuration(parentWidth == viewWidth ? animDuration : (long) animDuration * (parentHeight - viewHeight) / (parentWidth - viewWidth));
        translationY.setInterpolator(new LinearInterpolator());
        translationY.setRepeatCount(ObjectAnimator.INFINITE);
        translationY.setRepeatMode(ObjectAnimator.REVERSE);

        // The listener is kept in a field so that onDetachedFromWindow can remove the same
        // instance from the parent.
        layoutListener = new ParentLayoutChangeListener(this, translationY, viewHeight);
        ((View) getParent()).addOnLayoutChangeListener(layoutListener);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX, translationY);
        animatorSet.start();
    }

    private void initView() {
        setImageResource(R.mipmap.lib_common_ic_red_envelopes);
        // The drift is posted, so it starts only after the view has been attached to its parent.
        post(this::resume);

        ServiceLocator.getStatistics().report(new GuideShowReport(this));
    }

    private void resume() {
        animating = true;
        startTranslation();
    }

    private void pause() {
        animating = false;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    // A screen that closes takes this view with it, so the endless drift and the parent's
    // listener end here.
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pause();
        if (getParent() instanceof View) {
            ((View) getParent()).removeOnLayoutChangeListener(layoutListener);
        }
    }
}
