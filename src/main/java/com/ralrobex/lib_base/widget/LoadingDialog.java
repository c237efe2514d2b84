package com.ralrobex.lib_base.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * One loading spinner at a time, shown and hidden statically.
 */
public class LoadingDialog extends DialogFragment {
    private static LoadingDialog instance;

    public static void show(FragmentManager fragmentManager) {
        hide();
        instance = new LoadingDialog();
        instance.show(fragmentManager, LoadingDialog.class.getSimpleName());
    }

    public static void hide() {
        if (instance != null) {
            instance.dismissAllowingStateLoss();
            instance = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ProgressBar(inflater.getContext());
    }
}
