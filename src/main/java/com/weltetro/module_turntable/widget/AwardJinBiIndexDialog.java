/*
 * Shows a smaller reward popup that needs only a coin amount. newInstance passes the amount
 * through setArguments into coin. onStart makes the window full width but only as tall as its
 * content. onViewCreated shows the amount, starts the sun animation and schedules ShowDelayTask
 * 1.5 seconds later. Every dismissal passes through onDismiss, which reports onClose(false) to
 * callback.
 */
package com.weltetro.module_turntable.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.weltetro.module_turntable.R;
import com.provider.lib_provider.report.ReportServiceProvider;

/**
 * 恭喜获得金币弹窗
 */
public class AwardJinBiIndexDialog extends BaseDialog {

    private int coin;
    private TextView tvDou;
    private TextView tvDouMy;

    /**
     * Fetched when the dialog is constructed.
     */
    private ReportServiceProvider reportProvider = ServiceLocator.getReportService();
    DialogCloseListener callback;

    public static AwardJinBiIndexDialog newInstance(int coin) {
        AwardJinBiIndexDialog dialog = new AwardJinBiIndexDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("coin", coin);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setCallback(DialogCloseListener callback) {
        this.callback = callback;
    }

    public DialogCloseListener getCallback() {
        return callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_awardjinbi_index, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, so a set callback hears onClose(false) whatever closed the
        // dialog.
        if (callback != null) {
            callback.onClose(false);
        }
    }

    @Override
    public void onStart() {

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow()!=null) {
            dialog.setCanceledOnTouchOutside(true);
            // True only for the back key's ACTION_DOWN, which consumes it. The other key events
            // reach the dialog's default handling.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // WRAP_CONTENT height makes the dialog only as tall as its layout, centered
            // vertically.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvDou = view.findViewById(R.id.tv_dou);
        tvDouMy = view.findViewById(R.id.tv_dou_my);
        // For example, coin = 30 shows +30红包.
        tvDou.setText("+"+coin + "红包");
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_sun);
        view.findViewById(R.id.iv_sun).startAnimation(animation);
        // new Handler() binds to the looper of the calling thread, the main thread here.
        // ShowDelayTask receives this dialog and runs 1500 ms later.
        new Handler().postDelayed(new ShowDelayTask(this),1500);


    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (null != args) {
            // A missing key leaves coin at 0, and a null Bundle leaves it unchanged.
            coin = args.getInt("coin");
        }
    }
}
