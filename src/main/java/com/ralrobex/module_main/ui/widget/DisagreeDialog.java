package com.ralrobex.module_main.ui.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.module_main.R;

/**
 * Asked after "think again": agreeing hands back to the target fragment, leaving closes the app.
 */
public class DisagreeDialog extends BaseDialog {

    public static DisagreeDialog create(String rurl) {
        DisagreeDialog instance = new DisagreeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("rurl", rurl);
        instance.setArguments(bundle);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setCancelable(false);
        return inflater.inflate(R.layout.module_main_dialog_disagree, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_agree_again).setOnClickListener(v -> {
            dismiss();
            if (getTargetFragment() instanceof OnAgreeListener) {
                ((OnAgreeListener) getTargetFragment()).onAgreeAgain();
            }
        });
        view.findViewById(R.id.tv_exit).setOnClickListener(v -> getActivity().finish());
    }

    public interface OnAgreeListener {
        void onAgreeAgain();
    }
}
