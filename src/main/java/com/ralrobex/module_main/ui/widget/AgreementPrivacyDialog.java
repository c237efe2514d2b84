/*
 * Shows a full-width, non-cancelable dialog asking the user to accept the user agreement and
 * privacy policy. onViewCreated shows or hides a GPS row, turns the two policy phrases in the tips
 * text into links that open web pages, and wires the buttons. Agreeing calls onAgree on the
 * hosting activity and dismisses, while "think again" opens DisagreeDialog with this dialog as its
 * target fragment, whose agree path comes back through onAgreeAgain. Each tap reports a stat, and
 * a page view is reported with the rurl passed to create.
 */
package com.ralrobex.module_main.ui.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.ChannelCheck;
import com.ralrobex.lib_common.util.DoubleClickChecker;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.api.ApiUrls;

/*
* privacy dialog
* */
public class AgreementPrivacyDialog extends BaseDialog implements DisagreeDialog.OnAgreeListener {

    private AgreementListener agreementListener;

    /**
     * Builds the dialog with rurl stored in its arguments; onViewCreated reads it back for the
     * page report, so the dialog should be made through this method.
     */
    public static AgreementPrivacyDialog create(String rurl) {
        AgreementPrivacyDialog instance = new AgreementPrivacyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("rurl", rurl);
        instance.setArguments(bundle);
        return instance;
    }

    private void setupButtons(View rootView) {
        // The listener comes only from an activity implementing AgreementListener; without one,
        // the agree button and onAgreeAgain do nothing, not even report or dismiss.
        if (getActivity() instanceof AgreementListener) {
            agreementListener = (AgreementListener) getActivity();
        }
        rootView.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            if (agreementListener != null) {
                ServiceLocator.getStatProvider().report(new AgreeClickStat(this));
                agreementListener.onAgree();
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv_think_again).setOnClickListener(v -> {
            ServiceLocator.getStatProvider().report(new ThinkAgainClickStat(this));
            // Request code 1001 and this dialog as target fragment let DisagreeDialog reach back
            // to this instance, which implements its OnAgreeListener.
            DisagreeDialog disagreeDialog = DisagreeDialog.create(getPath());
            disagreeDialog.setTargetFragment(this, 1001);
            disagreeDialog.show(getFragmentManager(), DisagreeDialog.class.getCanonicalName());
        });
    }

    private void setupAgreementText(View rootView) {
        String desc = getString(R.string.module_main_user_agreement_privacy_tips);
        String ua = getString(R.string.module_main_user_agreement);
        String privacy = getString(R.string.module_main_privacy);

        // Each link covers the first occurrence of its phrase in the tips string, so the tips text
        // must contain both phrases word for word.
        int uaStartIndex = desc.indexOf(ua);
        int pStartIndex = desc.indexOf(privacy);

        //设置超链接内容
        SpannableStringBuilder ssb = new SpannableStringBuilder(desc);
        ssb.setSpan(new LinkClickSpan().setClickListener((v) -> {
            // The double-click check drops repeated taps on the same view so one web page opens
            // per tap.
            if (!DoubleClickChecker.isViewDoubleClick(v)) {
                ServiceLocator.getStatProvider().report(new UserAgreementClickStat(this));
                Router.openWebView(ApiUrls.userAgreementUrl(), "", "");
            }
        }), uaStartIndex, uaStartIndex + ua.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new LinkClickSpan().setClickListener((v) -> {
            if (!DoubleClickChecker.isViewDoubleClick(v)) {
                ServiceLocator.getStatProvider().report(new PrivacyPolicyClickStat(this));
                Router.openWebView(ApiUrls.privacyUrl(), "", "");
            }
        }), pStartIndex, pStartIndex + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tvDesc = rootView.findViewById(R.id.tv_desc);
        tvDesc.setText(ssb);
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpans; without it
        // the links would not respond.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        //避免 textView 点击后被设置背景颜色，
        tvDesc.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Agree path reached from DisagreeDialog; it does what the agree button does but without
     * reporting the agree stat.
     */
    @Override
    public void onAgreeAgain() {
        if (agreementListener != null) {
            agreementListener.onAgree();
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_agreement_privacy, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(params);

            // Together with the key listener below, which consumes back-key presses, this leaves
            // the agree actions as the only way the dialog closes itself.
            setCancelable(false);

            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConstraintLayout vGps = view.findViewById(R.id.cl_gps);
        // The GPS row is shown only when ChannelCheck.isWifiOrData() returns true.
        vGps.setVisibility(ChannelCheck.isWifiOrData() ? View.VISIBLE : View.GONE);
        setupAgreementText(view);
        setupButtons(view);
        String rurl = getArguments().getString("rurl");
        ServiceLocator.getStatProvider().reportPage("install_pop", rurl);
    }

    /**
     * The setter returns the span itself so it can be built inline inside setSpan. updateDrawState
     * sets only the colour and skips the super call, so the link text is drawn without the default
     * underline.
     */
    private class LinkClickSpan extends ClickableSpan {
        private View.OnClickListener clickListener;

        public LinkClickSpan setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (clickListener != null) {
                clickListener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#FFFF5F3D"));
        }

    }

    /**
     * Implemented by the hosting activity to learn that the user accepted.
     */
    public interface AgreementListener {
        void onAgree();
    }
}
