/*
 * Shows a full-screen reward popup from its arguments. newInstance packs coin, dou and sceneId
 * into a Bundle, and the overridden setArguments copies them into fields at once, before any view
 * exists. onStart sizes the window before calling super.onStart(). onViewCreated fills the amount
 * texts, starts the count-up and spin animations, wires the close controls and requests a native
 * ad into adView. JinBiGetAdListener21 reveals tvClose1 when the ad loads and closeButton when it
 * fails, and the two close paths pass different flags to callback.
 */
package com.weltetro.module_turntable.widget;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.weltetro.module_turntable.R;
import com.provider.lib_provider.report.ReportServiceProvider;

import java.text.DecimalFormat;

public class AwardJinBiGetDialog21 extends BaseDialog {

    private int coin;
    private String sceneId;
    private int dou;
    private LinearLayout adView;
    TextView tvDou;
    private TextView tvDouMy;
    private TextView tvDouMy1;
    private TextView ivThree;
    /**
     * Resolved once, when the dialog object is constructed. It serves both the opening report and
     * the close report.
     */
    private ReportServiceProvider reportProvider = ServiceLocator.getReportService();
    DialogCloseListener callback;
    View tvClose1;
    View closeButton;
    int count = 0;
    TextView tvDown;

    public static AwardJinBiGetDialog21 newInstance(String source, int coin, int dou, String sceneId) {
        AwardJinBiGetDialog21 dialog = new AwardJinBiGetDialog21();
        Bundle bundle = new Bundle();
        bundle.putInt("coin", coin);
        bundle.putInt("dou", dou);
        bundle.putString("sceneId", sceneId);
        bundle.putString("rurl", source);
        // Because setArguments is overridden, coin, dou and sceneId are already in the fields when
        // this call returns.
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setCallback(DialogCloseListener callback) {
        this.callback = callback;
    }

    /**
     * Created together with the dialog and holding it. tvClose1 clicks post message 100 here, and
     * DialogHandler21 decides what that message does.
     */
    Handler handler = new DialogHandler21(this);

    @Override
    protected String getPath() {
        return "hundred_wheel_pop";
    }

    public DialogCloseListener getCallback() {
        return callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_awardjinbi_get22, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {

        Dialog dialog = getDialog();
        // With no dialog or no window, the layout changes are skipped, but super.onStart() still
        // runs.
        if (dialog != null && dialog.getWindow()!=null) {
            dialog.setCanceledOnTouchOutside(true);
            // Returns true only for the back key's ACTION_DOWN, which consumes that event. Every
            // other key event, including the back key's ACTION_UP, goes on to the dialog's default
            // handling, and touching outside still cancels.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        // Runs after the window attributes are set, so the dialog starts with the full-screen,
        // centered layout.
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adView = view.findViewById(R.id.ad_view);
        ivThree = view.findViewById(R.id.iv_3);

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_big_small);
        ivThree.startAnimation(animation);
        // This close path reports first, then dismisses, then tells callback onClose(true). The
        // close button below passes false instead.
        view.findViewById(R.id.ll_close).setOnClickListener(v -> {
            reportProvider.report(new CloseReportCallback21(this));
            dismiss();
            if (callback != null) {
                callback.onClose(true);
            }
        });
        tvClose1 = view.findViewById(R.id.tv_close1);
        tvClose1.setOnClickListener(v -> {
            // The click only queues message 100 with a 1 ms delay, so the work runs on a later
            // pass of the handler's loop rather than inside the click.
            handler.sendEmptyMessageDelayed(100,1);
        });

        tvDou = view.findViewById(R.id.tv_dou);
        tvDouMy = view.findViewById(R.id.tv_dou_my);
        tvDouMy1 = view.findViewById(R.id.tv_dou_my1);

        tvDouMy.setText(dou+"≈");
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        // dou is shown divided by 10000 with two decimals. For example, dou = 25000 gives 2.5,
        // which prints as 2.50 followed by 元.
        tvDouMy1.setText(decimalFormat.format(dou/10000f)+"元");
        //提前播放红包零钱变化动画
        ValueAnimator animator = ValueAnimator.ofInt(0, coin);
        // Counts from 0 to coin over 400 ms after a 300 ms start delay, handing each frame to
        // CountAnimListener21. With coin = 0 every value is 0.
        animator.setStartDelay(300);
        animator.setDuration(400);
        animator.addUpdateListener(new CountAnimListener21(this));
        animator.start();

        AnimationUtils2.spinForward(view.findViewById(R.id.iv_sun),3000);
        closeButton = view.findViewById(R.id.close);
        closeButton.setOnClickListener(v -> {
            dismiss();
            if (null != callback) {
                callback.onClose(false);
            }
        });
        tvDown = view.findViewById(R.id.textdown);
        // INVISIBLE hides textdown but keeps its space in the layout.
        tvDown.setVisibility(View.INVISIBLE);

        //加载广告到广告位
        ServiceLocator.getAdService().loadNativeAd(sceneId, getActivity(), adView, new JinBiGetAdListener21(this));
        // Runs last, after the native ad request for sceneId. That request's listener decides
        // which close control becomes visible.
        reportProvider.report(new ReportCallback21(this));
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (null != args) {
            // A missing key reads as 0 for the ints and null for sceneId. A null Bundle leaves all
            // three at their defaults.
            coin = args.getInt("coin");
            dou = args.getInt("dou");
            sceneId = args.getString("sceneId");
        }
    }
}
