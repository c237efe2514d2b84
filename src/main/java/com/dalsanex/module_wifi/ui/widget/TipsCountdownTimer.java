package com.dalsanex.module_wifi.ui.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dalsanex.module_wifi.R;

/**
 * Shows the seconds left; when the countdown runs out the dialog closes and its host reloads.
 */
class TipsCountdownTimer extends CountDownTimer {
    final CountdownTipsDialog dialog;
    final long showDelay;
    final TextView tipsView;

    TipsCountdownTimer(CountdownTipsDialog dialog, long millisInFuture, long countDownInterval, long showDelay, TextView tipsView) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
        this.showDelay = showDelay;
        this.tipsView = tipsView;
        tipsView.setText(dialog.getString(R.string.module_wifi_countdown_tips, showDelay));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tipsView.setText(dialog.getString(R.string.module_wifi_countdown_tips, (millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        if (dialog.listener != null) {
            dialog.listener.onCountdownResult(false);
        }
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
