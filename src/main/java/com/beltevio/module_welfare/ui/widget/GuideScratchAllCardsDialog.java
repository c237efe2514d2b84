/*
 * Shows a full-screen popup listing the card refresh schedule read from remote config, or from a
 * built-in four-slot default when the config is empty. newInstance stores the current batch index
 * from shared preferences with the arguments. onViewCreated builds one row per slot from it: the
 * row at that index gets a marker, and rows from that index onward are greyed out. Back key
 * presses are swallowed. The popup closes through the root area, the hang-out button or the
 * confirm button, and each path sends its own click or exposure report before dismissing.
 */
package com.beltevio.module_welfare.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.config.ConfigManager;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.TextFormatter;
import com.provider.lib_provider.report.ClickReportData;
import com.provider.lib_provider.report.ExposureReportData;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.beltevio.module_welfare.R;

import java.util.List;
import java.util.Map;

public class GuideScratchAllCardsDialog extends BaseDialog {
    /**
     * The batch index is read from preferences when the dialog is created, not when it is shown,
     * and defaults to 1. isClick marks a popup opened by a click rather than automatically; it
     * hides the title and changes which report codes are sent.
     */
    public static GuideScratchAllCardsDialog newInstance(boolean isClick, String rurl) {
        GuideScratchAllCardsDialog dialog = new GuideScratchAllCardsDialog();
        Bundle bundle = new Bundle();
        final int index = (int) SpHelper.get(AppHolder.getApplication(), "sp_current_batch_num", 1);
        bundle.putInt("index", index);
        bundle.putBoolean("isClick", isClick);
        bundle.putString("rurl", rurl);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Kept so dismissWithAnimation can animate the inflated layout.
     */
    private View rootView;
    private boolean clicked;
    private String cardRurl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_guide_scratch_all_cards, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                Window window = dialog.getWindow();
                // Returns true only for back-key ACTION_DOWN, so back is consumed and cannot close
                // the popup; other keys pass through.
                dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event
                        .getAction() == KeyEvent.ACTION_DOWN);
                // The window fills the screen, so fl_root covers everything around the content and
                // a tap anywhere on it closes the popup.
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(wlp);
            }
        }
    }

    private void onDismissClick(View view) {
        // The extra close_refresh click report is only sent for the scratch card entry. The
        // exposure report that follows is sent on every close, tagged click or auto depending on
        // how the popup was opened.
        if ("scratchcard".equals(cardRurl)) {
            ServiceLocator.getReportService().report(new ClickReportData.Builder()
                    .clickArea("close_refresh")
                    .rUrl(cardRurl)
                    .path(getPath())
                    .build()
            );
        }
        ServiceLocator.getReportService().report(new ExposureReportData.Builder()
                .eventCode("pop_refresh")
                .eventType("exposure")
                .attachedInfo(clicked ? "click" : "auto")
                .eventValue("close")
                .path(getPath())
                .build()
        );
        dismiss();
    }

    /**
     * Reports reveal_refresh. The confirm button is hidden for the scratchcard rurl, so this
     * report only comes from other entries.
     */
    private void clickConfirm(View view) {
        ServiceLocator.getReportService().report(new ClickReportData.Builder()
                .clickArea("reveal_refresh")
                .rUrl(cardRurl)
                .path(getPath())
                .build()
        );

        dismiss();
    }

    @Override
    protected String getPath() {
        return "popup_countdown";
    }

    /**
     * Shrinks the root view to 1% around its top edge while moving it up until its top sits 26dp
     * below the window top. At 3x density with the view top at 300 px, the shift is -300 + 78 =
     * -222 px. The real dismiss runs when the 500 ms animation ends. Without a view or context it
     * dismisses at once.
     */
    private void dismissWithAnimation() {
        if (rootView == null || getContext() == null) {
            super.dismiss();
            return;
        }
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(rootView, "scaleX", 1.0f, 0.01f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(rootView, "scaleY", 1.0f, 0.01f);
        rootView.setPivotY(0);
        int[] location = new int[2];
        rootView.getLocationInWindow(location);
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(rootView, "translationY", 0, -location[1] +
                DensityUtil.dp2px
                        (getContext(), 26));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(animatorX, animatorY, translateAnimator);
        animatorSet.start();
        // Adding the listener after start still catches the end, because the animation finishes on
        // a later frame.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                GuideScratchAllCardsDialog.super.dismiss();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a context the fragment is not attached, so it stops before touching resources or
        // preferences.
        if (getContext() == null) {
            dismiss();
            return;
        }
        rootView = view;
        int index = getArguments().getInt("index");
        clicked = getArguments().getBoolean("isClick");
        cardRurl = getArguments().getString("rurl");

        // 碎屏风格
        TextView titleTv = view.findViewById(R.id.tv_title);
        // The title text only goes through replaceSpecialChars when the sp_scrap_style preference
        // is "1"; the default "0" leaves it as inflated.
        if ("1".equals(SpHelper.get(getContext(), "sp_scrap_style", "0"))) {
            titleTv.setText(TextFormatter.replaceSpecialChars(titleTv.getText().toString()));
        }

        if (clicked) {
            titleTv.setVisibility(View.GONE);
        }
        // The close icon also gets the listener but is hidden below, so in practice closing
        // happens through the fl_root tap.
        view.findViewById(R.id.iv_close).setOnClickListener(this::onDismissClick);
        view.findViewById(R.id.fl_root).setOnClickListener(this::onDismissClick);
        TextView confirmTv = view.findViewById(R.id.tv_confirm);

        TextView appointView = view.findViewById(R.id.tv_hang_out);
        // The hang-out button sends only the reserve_refresh click and dismisses, without the
        // close exposure report.
        appointView.setOnClickListener(v -> {
            ServiceLocator.getReportService().report(new ClickReportData.Builder()
                    .clickArea("reserve_refresh")
                    .rUrl(cardRurl)
                    .path(getPath())
                    .build()
            );
            dismiss();
        });

        confirmTv.setText(R.string.i_know);
        view.findViewById(R.id.iv_close).setVisibility(View.GONE);
        // For the scratch card entry the confirm button is hidden, leaving the hang-out button and
        // the root tap as ways to close.
        if ("scratchcard".equals(cardRurl)) { // 刮刮乐
            confirmTv.setVisibility(View.GONE);
        }

        confirmTv.setOnClickListener(this::clickConfirm);
        TextView tipsTv = view.findViewById(R.id.tv_tips);
        // The config value is expected to be a JSON array of objects with cardNum and refreshTime
        // keys; an empty value falls back to the four-entry default.
        String json = ConfigManager.getInstance().getString("card_refresh_time");
        if (TextUtils.isEmpty(json)) {
            json = "[{\"cardNum\":16,\"refreshTime\":\"00:00\"},{\"cardNum\":8,\"refreshTime\":\"12:00\"},{\"cardNum\":10,\"refreshTime\":\"18:00\"},{\"cardNum\":10,\"refreshTime\":\"22:00\"}]";
        }
        // Because the values are typed as String, Gson turns numeric cardNum entries such as 16
        // into the text "16".
        List<Map<String, String>> times = new Gson().fromJson(json, (new TypeToken<List<Map<String,
                String>>>() {}).getType());
        // The number of slots both drives the row loop and fills the format string, so the default
        // schedule gives 4.
        int rowCount = times.size();
        // Line breaks in the formatted string are removed so the tip shows as a single line.
        String text = String.format(getContext().getString(R.string.free_refresh), rowCount).replace("\n", "");

        // 碎屏风格
        if ("1".equals(SpHelper.get(getContext(), "sp_scrap_style", "0"))) {
            text = TextFormatter.replaceSpecialChars(text);
        }
        tipsTv.setText(text);
        LinearLayout content = view.findViewById(R.id.ll_content);
        for (int i = 0; i < rowCount; i++) {
            Map<String, String> map = times.get(i);
            View itemView = View.inflate(getContext(), R.layout.item_guide_scratch_all_cards, null);
            // Each row has a fixed height of 32dp.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px
                    (getContext(), 32)));
            TextView time = itemView.findViewById(R.id.tv_time);
            TextView num = itemView.findViewById(R.id.tv_num);
            time.setText(map.get("refreshTime"));
            // cardNum is a String here, so setText shows it as text rather than treating it as a
            // resource id.
            num.setText(map.get("cardNum"));
            content.addView(itemView);
            // With the default index 1, the marker goes on the second row. An index at or past the
            // row count marks nothing and greys nothing.
            if (i == index) {
                itemView.findViewById(R.id.iv_next_refresh).setVisibility(View.VISIBLE);
            }
            // i > index - 1 is the same as i >= index. With index 1, rows 1, 2 and 3 are greyed
            // and row 0 keeps its colour. Only direct TextView children of the row are recoloured.
            if (i > index - 1 && itemView instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) itemView).getChildCount(); j++) {
                    View child = ((ViewGroup) itemView).getChildAt(j);
                    if (child instanceof TextView) {
                        ((TextView) child).setTextColor(getResources().getColor(R.color.not_refreshed_color));
                    }
                }
            }
        }

        ReportServiceProvider reportServiceProvider = ServiceLocator.getReportService();
        // The exposure code tells a click-opened popup apart from an automatic one.
        if (clicked) {
            reportServiceProvider.reportExposure("pop_refresh", cardRurl);
        } else {
            reportServiceProvider.reportExposure("pop_refresh_auto", cardRurl);
        }
    }
}
