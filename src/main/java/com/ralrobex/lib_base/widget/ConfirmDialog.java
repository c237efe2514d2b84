package com.ralrobex.lib_base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.lib_base.R;

/**
 * Title, content and confirm/cancel buttons; a button closes the dialog, then calls its listener.
 */
public class ConfirmDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final TextView confirmView;
    private final TextView cancelView;
    private final View closeView;
    private View.OnClickListener confirmClickListener;
    private View.OnClickListener cancelClickListener;

    private ConfirmDialog(Context context) {
        super(context, R.style.LibBaseDialog);
        setContentView(R.layout.lib_base_dialog_confirm);
        titleView = findViewById(R.id.tv_dialog_title);
        contentView = findViewById(R.id.tv_dialog_content);
        confirmView = findViewById(R.id.tv_dialog_confirm);
        cancelView = findViewById(R.id.tv_dialog_cancel);
        closeView = findViewById(R.id.iv_dialog_close);
        confirmView.setOnClickListener(v -> {
            dismiss();
            if (confirmClickListener != null) {
                confirmClickListener.onClick(v);
            }
        });
        cancelView.setOnClickListener(v -> {
            dismiss();
            if (cancelClickListener != null) {
                cancelClickListener.onClick(v);
            }
        });
        closeView.setOnClickListener(v -> dismiss());
    }

    public static ConfirmDialog create(Context context) {
        return new ConfirmDialog(context);
    }

    public ConfirmDialog setDialogTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public ConfirmDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public ConfirmDialog setContentGravity(int gravity) {
        contentView.setGravity(gravity);
        return this;
    }

    public ConfirmDialog setConfirmButtonText(String text) {
        confirmView.setText(text);
        return this;
    }

    public ConfirmDialog setCancelButtonText(String text) {
        cancelView.setText(text);
        return this;
    }

    public ConfirmDialog setConfirmClickListener(View.OnClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public ConfirmDialog setCancelClickListener(View.OnClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public ConfirmDialog showClose() {
        closeView.setVisibility(View.VISIBLE);
        return this;
    }
}
