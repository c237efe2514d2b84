package com.dalsanex.module_wifi.ui.widget;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.util.ToastUtil;
import com.dalsanex.module_wifi.R;

/**
 * Password connect: joins the scanned network with the password typed in.
 */
public class ConnectWifiDialog2 extends BaseDialog {

    public static ConnectWifiDialog2 newInstance(ScanResult scanResult) {
        ConnectWifiDialog2 dialog = new ConnectWifiDialog2();
        Bundle bundle = new Bundle();
        bundle.putParcelable("scanResult", scanResult);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected String getPath() {
        return "wifi_password_pop";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_wifi_dialog_connect_wifi, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScanResult scanResult = getArguments().getParcelable("scanResult");
        ((TextView) view.findViewById(R.id.tv_ssid)).setText(scanResult.SSID);
        EditText passwordView = view.findViewById(R.id.et_password);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_connect).setOnClickListener(v -> {
            String password = passwordView.getText().toString();
            if (password.length() < 8) {
                ToastUtil.showQuietMessage(getString(R.string.module_wifi_password_too_short));
                return;
            }
            connect(scanResult.SSID, password);
            dismiss();
        });
    }

    private void connect(String ssid, String password) {
        WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        config.preSharedKey = "\"" + password + "\"";
        int networkId = wifiManager.addNetwork(config);
        boolean started = networkId != -1 && wifiManager.enableNetwork(networkId, true);
        ToastUtil.showQuietMessage(getString(started ? R.string.module_wifi_connecting : R.string.module_wifi_connection_failed));
    }
}
