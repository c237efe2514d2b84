package com.beltevio.module_welfare.ui.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltevio.module_welfare.R;
import com.ralrobex.lib_base.base.BaseDialog;

/**
 * The guide's first tip: the card's amount; closing it lets the host page start (triggerFlip).
 */
public class GuideTipsDialog extends BaseDialog {

    public interface DismissListener {
        void triggerFlip();
    }

    public static GuideTipsDialog create(String money) {
        GuideTipsDialog dialog = new GuideTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_guide_tips, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_money)).setText(getArguments().getString("money") + getString(R.string.rmb));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof DismissListener) {
            ((DismissListener) getActivity()).triggerFlip();
        }
    }
}
