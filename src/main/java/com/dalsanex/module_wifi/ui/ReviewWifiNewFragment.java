package com.dalsanex.module_wifi.ui;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.ui.widget.FreeConnectWifiDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The scanned networks; tapping one tries the free connect.
 */
@Route(path = "/wifi/fragment_review_wifi_new")
public class ReviewWifiNewFragment extends BaseFragment {
    private final List<ScanResult> scanResults = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public String getPath() {
        return "review_wifi_new";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_fragment_review_wifi_new;
    }

    @Override
    protected List createPresenters() {
        return null;
    }

    @Override
    protected void initViews(View view) {
        ListView listView = view.findViewById(R.id.lv_wifi);
        listView.setEmptyView(view.findViewById(R.id.tv_empty));
        adapter = new ArrayAdapter<>(getContext(), R.layout.module_wifi_item_wifi, R.id.tv_ssid);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> {
            FreeConnectWifiDialog dialog = FreeConnectWifiDialog.newInstance(scanResults.get(position));
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), FreeConnectWifiDialog.class.getCanonicalName());
        });
        view.findViewById(R.id.tv_refresh).setOnClickListener(v -> refreshWifiList());
        refreshWifiList();
    }

    public void refreshWifiList() {
        WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.startScan();
        scanResults.clear();
        adapter.clear();
        for (ScanResult result : wifiManager.getScanResults()) {
            if (!TextUtils.isEmpty(result.SSID)) {
                scanResults.add(result);
                adapter.add(result.SSID);
            }
        }
    }
}
