/*
 * Shows a dialog that pretends to try a free connection to one scanned network, whose ScanResult
 * is passed through the arguments. onViewCreated shows the SSID, spins the connecting icon and
 * cycles through four tip texts during the first 3 seconds. At 3.5 seconds it requests a video ad.
 * showConnectFailure switches the view to the failure state, showing the close button, the error
 * icon, and the "next" and password options. The dialog cannot be closed with back or by touching
 * outside.
 */
package com.dalsanex.module_wifi.ui.widget;

import android.app.Dialog;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.ui.ReviewWifiNewFragment;

public class FreeConnectWifiDialog extends BaseDialog {

    public static FreeConnectWifiDialog newInstance(ScanResult scanResult) {
        FreeConnectWifiDialog dialog = new FreeConnectWifiDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("scanResult", scanResult);
        dialog.setArguments(bundle);
        return dialog;
    }

    private TextView titleView;
    private TextView tipsView;
    private ImageView closeView;
    private ImageView connectingView;
    private ImageView errorView;
    private CardView nextView;
    private TextView passwordView;

    @Override
    protected String getPath() {
        return "free_wifi_defeat_pop";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_wifi_dialog_free_connect_wifi, container, false);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(false);
            // Returning true for the back key's down action consumes it, so back does not close
            // the dialog.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;

        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The SSID is read without a null check, so newInstance must have been given a ScanResult.
        ScanResult scanResult = getArguments().getParcelable("scanResult");
        titleView = view.findViewById(R.id.tv_title);
        tipsView = view.findViewById(R.id.tv_connecting_tips);
        closeView = view.findViewById(R.id.iv_close);

        closeView.setOnClickListener(v -> {
            ServiceLocator.getStatistics().report(new FreeCloseReport(this));
            dismiss();
        });

        TextView ssidView = view.findViewById(R.id.tv_ssid);
        ssidView.setText(scanResult.SSID);

        connectingView = view.findViewById(R.id.iv_connecting);
        errorView = view.findViewById(R.id.iv_connect_error);

        nextView = view.findViewById(R.id.cv_connect_next);
        nextView.setOnClickListener(v -> {
            ServiceLocator.getStatistics().report(new NextClickReport(this));
            // After dismissing, the network list is refreshed only when the target fragment is a
            // ReviewWifiNewFragment.
            dismiss();
            if (getTargetFragment() instanceof ReviewWifiNewFragment) {
                ((ReviewWifiNewFragment) getTargetFragment()).refreshWifiList();
            }
        });

        passwordView = view.findViewById(R.id.tv_password_connect);
        passwordView.setOnClickListener(v -> {
            ServiceLocator.getStatistics().report(new PasswordClickReport(this));
            // The password dialog is shown with this dialog's child fragment manager, so it opens
            // on top of this one.
            ConnectWifiDialog2.newInstance(scanResult).show(getChildFragmentManager(), ConnectWifiDialog.class.getCanonicalName());
        });

        AnimationUtils2.spinForward(connectingView, 1000);

        // The tips change at 1, 1000, 2000 and 3000 ms. The last text stays until the ad step or
        // the failure state replaces it.
        tipsView.postDelayed(() -> tipsView.setText(R.string.module_wifi_try_simple_password), 1);
        tipsView.postDelayed(() -> tipsView.setText(R.string.module_wifi_connect_passwrod_library), 1000);
        tipsView.postDelayed(() -> tipsView.setText(R.string.module_wifi_continue_try_connect), 2000);
        tipsView.postDelayed(() -> tipsView.setText(R.string.module_wifi_connect_router), 3000);

        // The ad request comes 500 ms after the last tip change.
        view.postDelayed(this::playVideoAd, 3500);
    }

    /**
     * The close, next and password controls are made visible only here.
     */
    final void showConnectFailure() {
        closeView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.module_wifi_connection_failed);
        connectingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        tipsView.setText(R.string.module_wifi_connection_failed_tips);

        nextView.setVisibility(View.VISIBLE);
        passwordView.setVisibility(View.VISIBLE);
    }

    private void playVideoAd() {
        ServiceLocator.getAdManager().showAd("free_wifi_video", getActivity(), new VideoAdCallback(this));
    }
}
