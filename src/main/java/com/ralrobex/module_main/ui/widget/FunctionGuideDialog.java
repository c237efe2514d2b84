/*
 * Shows a full-screen guide dialog with one image loaded from the NoviceGuide argument and a close
 * button. Tapping the image opens its web page and dismisses when the guide has a url, and reports
 * a stat either way; the close button reports and dismisses. Back presses and outside touches are
 * ignored, so those two buttons are the ways out. On dismiss a GuideDismissListener, taken from
 * the target fragment or else the activity, is told whether the url was opened.
 */
package com.ralrobex.module_main.ui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.ImageView;

import com.ralrobex.lib_base.base.BaseDialog;
import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.ralrobex.beltevio_api.glide.GlideHelper;

/**
 * 新功能引导弹窗
 */
public class FunctionGuideDialog extends BaseDialog {

    /**
     * True only after an image tap with a non-empty url; handed to the listener on dismiss.
     */
    private boolean urlClicked;
    private GuideDismissListener listener;

    /**
     * Both values go into the arguments; onViewCreated reads noviceGuide back and uses it without
     * a null check.
     */
    public static FunctionGuideDialog newInstance(String rurl, CommonLoadBean.NoviceGuide noviceGuide) {
        FunctionGuideDialog instance = new FunctionGuideDialog();
        Bundle bundle = new Bundle();
        bundle.putString("rurl", rurl);
        bundle.putParcelable("noviceGuide", noviceGuide);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected String getPath() {
        return "new_walk_opeartions_pop";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_main_dialog_function_guide, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (listener != null) {
            listener.onGuideDismissed(urlClicked);
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(false);
            // Returning true for a back-key press consumes it, so back does not close the dialog.
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof GuideDismissListener) {
            listener = (GuideDismissListener) getActivity();
        }
        // Checked after the activity, so a target fragment that implements the interface takes
        // precedence.
        if (getTargetFragment() instanceof GuideDismissListener) {
            listener = (GuideDismissListener) getTargetFragment();
        }
        ImageView imageView = view.findViewById(R.id.iv_image);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        CommonLoadBean.NoviceGuide noviceGuide = getArguments().getParcelable("noviceGuide");
        GlideHelper.getRequestManager(this)
                .load(noviceGuide.img).into(imageView);
        // With no url the tap does not dismiss; it only reports the click stat below.
        imageView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(noviceGuide.url)) {
                urlClicked = true;
                Router.openWebView(noviceGuide.url, "", "");
                dismiss();
            }
            ServiceLocator.getStatProvider().report(new GuideImageClickStat(this, noviceGuide));
        });
        ivClose.setOnClickListener(v -> {
            ServiceLocator.getStatProvider().report(new GuideCloseClickStat(this, noviceGuide));
            dismiss();
        });
        ServiceLocator.getStatProvider().report(new GuideShowStat(this, noviceGuide));
    }

    public interface GuideDismissListener {
        void onGuideDismissed(boolean urlClicked);
    }
}
