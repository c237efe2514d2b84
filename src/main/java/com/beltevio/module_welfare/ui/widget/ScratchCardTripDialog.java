/*
 * Shows a reward tip dialog with an award icon, an amount and an optional do-not-remind checkbox.
 * Back and outside touches do not close it. The constructor arguments are read back in
 * onViewCreated. Confirming with the box checked stores scratch_trip as "1" in the config manager.
 * Click reports are only sent while the checkbox is visible.
 */
package com.beltevio.module_welfare.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.config.ConfigManager;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.TextFormatter;
import com.provider.lib_provider.report.ClickReportData;
import com.beltevio.module_welfare.R;

public class ScratchCardTripDialog extends BaseDialog {
    /**
     * Sent as the rUrl of both click reports.
     */
    String cardId;

    /**
     * -1 means no icon was given; in that case the icon and amount are left as the layout defines
     * them.
     */
    private int iconId = -1;
    private String num;
    private boolean checkBoxVisible;
    private TextView numView;
    private ImageView iconView;

    public static ScratchCardTripDialog newInstance(int iconId, String num, boolean checkBoxVisible, String cardId) {
        ScratchCardTripDialog dialog = new ScratchCardTripDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("iconId", iconId);
        bundle.putString("num", num);
        bundle.putBoolean("checkBoxVisible", checkBoxVisible);
        bundle.putString("cardId", cardId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_scratch_card_trip, container, false);
    }

    @Override
    public void onStart() {
        // The window is configured before super.onStart. Width is set to fill the screen and
        // height is left as the layout gives it.
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                dialog.setCanceledOnTouchOutside(false);
                // Consumes back-key ACTION_DOWN so back cannot dismiss; together with no cancel on
                // outside touch, only the confirm button closes the dialog.
                dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event
                        .getAction() == KeyEvent.ACTION_DOWN);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        iconId = bundle.getInt("iconId");
        num = bundle.getString("num");
        checkBoxVisible = bundle.getBoolean("checkBoxVisible");
        cardId = bundle.getString("cardId");
        CheckedTextView tvCheckbox = view.findViewById(R.id.cv_checkbox);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        iconView = view.findViewById(R.id.iv_icon);
        numView = view.findViewById(R.id.tv_num);
        TextView tvRmbLabel = view.findViewById(R.id.tv_rmb_label);
        tvRmbLabel.setVisibility(View.GONE);
        // The rmb label appears only when the passed icon is the rmb resource; every other icon
        // keeps it hidden.
        if (iconId == R.mipmap.ic_rmb) {
            tvRmbLabel.setVisibility(View.VISIBLE);
        }

        // 碎屏风格
        TextView titleTv = view.findViewById(R.id.tv_title);
        if ("1".equals(SpHelper.get(getContext(), "sp_scrap_style", "0"))) {
            titleTv.setText(TextFormatter.replaceSpecialChars(titleTv.getText().toString()));
        }
        // Both a non-empty amount and a real icon id are needed; if either is missing, neither
        // view is changed.
        if (!TextUtils.isEmpty(num) && iconId != -1) {
            iconView.setImageResource(iconId);
            numView.setText(num);
        }
        // CheckedTextView does not toggle itself on click, so the toggle is done here. The
        // tips2_not_tips report is sent on every toggle, whichever state results.
        tvCheckbox.setOnClickListener(v -> {
            tvCheckbox.toggle();
            // 打点
            if (checkBoxVisible) {
                ServiceLocator.getReportService().report(new ClickReportData.Builder()
                        .clickArea("tips2_not_tips")
                        .rUrl(cardId)
                        .build()
                );
            }
        });
        tvCheckbox.setVisibility(checkBoxVisible ? View.VISIBLE : View.GONE);
        tvConfirm.setOnClickListener(v -> {
            // 打点
            if (checkBoxVisible) {
                // The click area records whether the box was checked at the moment of confirming.
                ServiceLocator.getReportService().report(new ClickReportData.Builder()
                        .clickArea(tvCheckbox.isChecked() ? "tips2_tips" : "tips2_not_note")
                        .rUrl(cardId)
                        .build()
                );
            }

            // Only a checked box writes the flag. Confirming unchecked leaves any earlier "1" in
            // place rather than clearing it.
            if (tvCheckbox.isChecked()) {
                ConfigManager.getInstance().putString("scratch_trip", "1");
            }

            dismiss();
        });
    }
}
