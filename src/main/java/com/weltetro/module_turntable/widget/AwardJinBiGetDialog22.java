/*
 * Shows the same kind of full-screen reward popup with another layout and path. newInstance stores
 * coin, dou and sceneId through setArguments, and onStart makes the window full screen before
 * super.onStart(). onViewCreated reports the opening first, then fills the texts, starts the
 * animations, wires the close controls and requests a native ad. JinBiGetAdListener22 shows
 * tvClose1 on ad load and closeButton on error. Here tvDou gets its final text directly, and the
 * close button reports onClose(true).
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.weltetro.module_turntable.R;
import com.provider.lib_provider.report.ReportServiceProvider;

import java.text.DecimalFormat;

/**
 * 恭喜获得金币弹窗
 */
public class AwardJinBiGetDialog22 extends BaseDialog {

    private int coin;
    private LinearLayout adView;
    TextView tvDou;
    private TextView tvDouMy;
    private TextView tvDouMy1;
    private String sceneId;
    private int dou;

    /**
     * Looked up once at construction, and used only for the opening report.
     */
    private ReportServiceProvider reportProvider = ServiceLocator.getReportService();
    DialogCloseListener callback;
    int count = 0;
    TextView tvDown;
    View tvClose1;
    View closeButton;

    public static AwardJinBiGetDialog22 newInstance(String source, int coin, int dou, String sceneId) {
        AwardJinBiGetDialog22 dialog = new AwardJinBiGetDialog22();
        Bundle bundle = new Bundle();
        bundle.putInt("coin", coin);
        bundle.putInt("dou", dou);
        bundle.putString("sceneId", sceneId);
        bundle.putString("rurl", source);
        // The overridden setArguments fills coin, dou and sceneId immediately, so they are ready
        // before onViewCreated.
        dialog.setArguments(bundle);
        return dialog;

    }

    public void setCallback(DialogCloseListener callback) {
        this.callback = callback;
    }


    @Override
    protected String getPath() {
        return "hundred_wheel_double_pop";
    }

    /**
     * Holds this dialog from construction on. Message 100 posted from tvClose1 is handled in
     * DialogHandler22.
     */
    Handler handler = new DialogHandler22(this);

    public DialogCloseListener getCallback() {
        return callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_awardjinbi_get21, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow()!=null) {
            dialog.setCanceledOnTouchOutside(true);
            // Consumes only the back key's ACTION_DOWN. Other key events fall through to default
            // handling, and an outside touch still cancels because of the line above.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        // Called after the window is set to MATCH_PARENT in both directions, so the dialog opens
        // full screen.
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reported before any view lookup, so the opening is reported even if later setup throws.
        reportProvider.report(new ReportCallback22(this));
        tvClose1 = view.findViewById(R.id.tv_close1);
        tvClose1.setOnClickListener(v -> {
            // Queues message 100 with a 1 ms delay instead of acting inside the click.
            handler.sendEmptyMessageDelayed(100,1);
        });
        adView = view.findViewById(R.id.ad_view);
        tvDou = view.findViewById(R.id.tv_dou);
        tvDouMy = view.findViewById(R.id.tv_dou_my);
        tvDouMy1 = view.findViewById(R.id.tv_dou_my1);

        // Shows the final amount at once. For example, coin = 50 gives +50红包, while the animator
        // below still counts 0 to coin for CountAnimListener22.
        tvDou.setText("+"+coin + "红包");
        tvDouMy.setText(dou+"≈");
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        // For example, dou = 25000 becomes 2.5, which prints as 2.50元.
        tvDouMy1.setText(decimalFormat.format(dou/10000f)+"元");

        AnimationUtils2.spinForward(view.findViewById(R.id.iv_sun),3000);
        //提前播放红包零钱变化动画
        ValueAnimator animator = ValueAnimator.ofInt(0, coin);
        // The count starts 300 ms after onViewCreated and runs for 400 ms.
        animator.setStartDelay(300);
        animator.setDuration(400);
        animator.addUpdateListener(new CountAnimListener22(this));
        animator.start();

        closeButton = view.findViewById(R.id.close);
        // No report is sent on this close, and callback gets true.
        closeButton.setOnClickListener(v->{
            dismiss();
            if (null != callback) {
                callback.onClose(true);
            }
        });
        tvDown = view.findViewById(R.id.textdown);
        // Kept invisible but still laid out. Right after this, the native ad for sceneId is
        // requested into adView, and its result reveals a close control.
        tvDown.setVisibility(View.INVISIBLE);
        //加载广告到广告位
        ServiceLocator.getAdService().loadNativeAd(sceneId, getActivity(), adView, new JinBiGetAdListener22(this));

    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (null != args) {
            // A missing key gives 0 or null, and a null Bundle leaves the fields unchanged.
            coin = args.getInt("coin");
            dou = args.getInt("dou");
            sceneId = args.getString("sceneId");
        }
    }
}
