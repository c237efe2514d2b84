package com.dalsanex.module_wifi.ui.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.dalsanex.module_wifi.R;

/**
 * "Getting the report" wait shown while the enhance reward video plays.
 */
public class GettingReportDialog extends BaseDialog {

    public static GettingReportDialog create() {
        return new GettingReportDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_wifi_dialog_getting_report, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
        AnimationUtils2.spinForward(view.findViewById(R.id.iv_loading), 1000);
    }
}
