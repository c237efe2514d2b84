/*
 * Shows a full-screen, undimmed countdown tip that cannot be closed with the back key or by
 * touching outside. Its arguments are stored in the Bundle by newInstance and read back in
 * onViewCreated, which wires the views, starts a per-second countdown and reports a show event.
 * The countdown is created only in onViewCreated and cancelled in onDismiss. The confirm button
 * either just dismisses the dialog or, when speed-up is allowed, plays an ad for the given scene.
 * The close button and the confirm button both report a statistics event before they act.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.dalsanex.module_wifi.R;

public class CountdownTipsDialog extends BaseDialog {

    /**
     * Every value goes into the arguments Bundle so that it survives re-creation of the fragment.
     * showDelay is in seconds, since the timer later multiplies it by 1000.
     */
    public static CountdownTipsDialog newInstance(String rurl, boolean canSpeed, String adSceneId, long showDelay) {
        CountdownTipsDialog dialog = new CountdownTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("rurl", rurl);
        bundle.putBoolean("canSpeed", canSpeed);
        bundle.putString("adSceneId", adSceneId);
        bundle.putLong("showDelay", showDelay);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Set from the hosting activity or the target fragment. If both implement the interface, the
     * target fragment wins because it is checked second. It stays null when neither implements it.
     */
    CountdownListener listener;
    private CountDownTimer timer;
    private String adSceneId;

    @Override
    protected String getPath() {
        return "new_walk_remain";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_wifi_dialog_countdown_tips, container, false);
    }

    /**
     * Cancelling here stops ticks from reaching tipsView after the dialog has gone, and nulling
     * the field makes a second dismiss a no-op.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(false);
            // The listener returns true, consuming the event, only for the back key's down action.
            // Every other key passes through.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            // A dim amount of 0 leaves the screen behind the full-screen window undarkened.
            window.setDimAmount(0);

        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() instanceof CountdownListener) {
            listener = (CountdownListener) getActivity();
        }
        // This check runs after the activity check, so a listening target fragment replaces the
        // activity.
        if (getTargetFragment() instanceof CountdownListener) {
            listener = (CountdownListener) getTargetFragment();
        }

        adSceneId = getArguments().getString("adSceneId");
        boolean canSpeed = getArguments().getBoolean("canSpeed");
        long showDelay = getArguments().getLong("showDelay");

        ImageView closeView = view.findViewById(R.id.iv_close);
        TextView tipsView = view.findViewById(R.id.tv_tips);
        LinearLayout confirmLayout = view.findViewById(R.id.ll_confirm);
        ImageView videoView = view.findViewById(R.id.iv_video);
        TextView confirmView = view.findViewById(R.id.tv_confirm);

        closeView.setOnClickListener(v -> {
            ServiceLocator.getStatistics().report(new CloseClickReport(CountdownTipsDialog.this, canSpeed));
            dismiss();
        });

        if (canSpeed) {
            videoView.setVisibility(View.VISIBLE);
            confirmView.setText(R.string.module_wifi_cash_beans_accelerate);
        } else {
            videoView.setVisibility(View.GONE);
            confirmView.setText(getString(R.string.module_wifi_i_know));
        }

        // A showDelay of 5 gives a 5000 ms countdown with a tick every 1000 ms. A showDelay of 0
        // gives a countdown with no length.
        timer = new TipsCountdownTimer(this, showDelay * 1000, 1000, showDelay, tipsView);
        timer.start();

        confirmLayout.setOnClickListener(v -> {
            if (!canSpeed) {
                ServiceLocator.getStatistics().report(new SkipClickReport(CountdownTipsDialog.this, canSpeed));
                dismiss();
                return;
            }
            // Disabling the layout before the ad is requested stops repeated taps from asking for
            // several ads at once. The layout is passed to the callback.
            confirmLayout.setClickable(false);
            ServiceLocator.getAdManager().showAd(adSceneId, getActivity(), new ConfirmVideoCallback(this, confirmLayout));
        });

        ServiceLocator.getStatistics().report(new ShowReport(this, canSpeed));
    }

    public interface CountdownListener {
        void onCountdownResult(boolean success);
    }
}
