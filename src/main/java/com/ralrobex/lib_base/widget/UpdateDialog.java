package com.ralrobex.lib_base.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_report.service.DownloadFileService;

/**
 * Offers the new version; updating downloads the apk from its url.
 */
public class UpdateDialog extends DialogFragment {

    public static UpdateDialog create(String downloadUrl) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle args = new Bundle();
        args.putString("url", downloadUrl);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.LibBaseDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lib_base_dialog_update, container, false);
        view.findViewById(R.id.iv_dialog_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_update).setOnClickListener(v -> {
            DownloadFileService.downloadFile(getContext(), getArguments().getString("url"));
            dismiss();
        });
        return view;
    }
}
