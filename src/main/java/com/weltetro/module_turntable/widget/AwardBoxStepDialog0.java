package com.weltetro.module_turntable.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.weltetro.module_turntable.R;

/**
 * 宝箱弹窗: the box shakes, opens to its reward, then a creative ad plays and closes it.
 */
public class AwardBoxStepDialog0 extends BaseDialog {

    private int coin;
    private String sceneId;
    DialogCloseListener callback;
    View firstAnimationTarget;
    View secondAnimationTarget;

    public static AwardBoxStepDialog0 newInstance(int coin, String sceneId) {
        AwardBoxStepDialog0 dialog = new AwardBoxStepDialog0();
        Bundle bundle = new Bundle();
        bundle.putInt("coin", coin);
        bundle.putString("sceneId", sceneId);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setCallback(DialogCloseListener callback) {
        this.callback = callback;
    }

    @Override
    protected String getPath() {
        return "hundred_wheel_box_pop";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_award_box_step0, container, false);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firstAnimationTarget = view.findViewById(R.id.iv_box);
        secondAnimationTarget = view.findViewById(R.id.tv_dou);
        ((TextView) secondAnimationTarget).setText("+" + coin + "红包");
        ObjectAnimator shake = ObjectAnimator.ofFloat(firstAnimationTarget, "rotation", 0f, -15f, 15f, -15f, 15f, 0f);
        shake.setDuration(800);
        shake.addListener(new BoxStepFirstAnimListener(this));
        shake.start();
    }

    // The box opens: its reward grows in.
    void onFirstAnimationEnd(View target) {
        target.setVisibility(View.GONE);
        secondAnimationTarget.setVisibility(View.VISIBLE);
        ObjectAnimator grow = ObjectAnimator.ofPropertyValuesHolder(secondAnimationTarget,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f), PropertyValuesHolder.ofFloat("scaleY", 0f, 1f));
        grow.setDuration(500);
        grow.addListener(new BoxStepSecondAnimListener(this));
        grow.start();
    }

    // Then the creative ad; tapping the reward tries it again after a failure.
    void onSecondAnimationEnd(View target) {
        target.setOnClickListener(v -> showCreativeAd());
        showCreativeAd();
    }

    private void showCreativeAd() {
        ServiceLocator.getAdService().showFullScreenAd(sceneId, getActivity(), new BoxStepAdListener(this));
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (null != args) {
            coin = args.getInt("coin");
            sceneId = args.getString("sceneId");
        }
    }
}
