/*
 * Shows a dialog-style activity that asks the user to stay in the app, with a background image
 * passed as encoded bytes, two button labels and an express ad scene from GlobalToStay. The right
 * button reports a stat and closes; the left button reports two stats, closes and posts a leave
 * event on RxBus for other parts of the app. Back presses are ignored, so the buttons are the ways
 * out.
 */
package com.ralrobex.module_main.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.constraint.ConstraintLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.module_main.R;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;

import java.util.List;

public class MainToStayDialogActivity extends BaseDialogActivity {

    /**
     * A null context makes this a no-op. The bytes are an encoded image that initView decodes into
     * the background.
     */
    public static void start(Context context, String rurl, byte[] bytes, CommonLoadBean.GlobalToStay globalToStay) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MainToStayDialogActivity.class);
        intent.putExtra("rurl", rurl);
        intent.putExtra("byteBitmap", bytes);
        intent.putExtra("globalToStay", globalToStay);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_main_dialog_activity_main_to_stay;
    }

    @Override
    protected String getPath() {
        return "stay_app_pop";
    }

    /**
     * No presenters are attached to this screen.
     */
    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        CommonLoadBean.GlobalToStay globalToStay = getIntent().getParcelableExtra("globalToStay");
        byte[] byteArray = getIntent().getByteArrayExtra("byteBitmap");
        // The byte array must be present, since its length is read; bytes that do not decode give
        // a null bitmap and the layout's own background stays.
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

        FrameLayout flAd = findViewById(R.id.fl_ad);
        TextView leftTv = findViewById(R.id.tv_left);
        TextView rightTv = findViewById(R.id.tv_right);
        leftTv.setText(globalToStay.leftButton);
        rightTv.setText(globalToStay.rightButton);
        ConstraintLayout clRoot = findViewById(R.id.cl_root);
        if (bitmap != null) {
            clRoot.setBackground(new BitmapDrawable(getResources(), bitmap));
        }

        rightTv.setOnClickListener(v -> {
            ServiceLocator.getStatProvider().report(new StayRightClickStat(this));
            finish();
        });
        leftTv.setOnClickListener(v -> {
            ServiceLocator.getStatProvider().report(new StayLeftClickStat(this));
            ServiceLocator.getStatProvider().report(new StayLeaveStat(this));
            finish();
            // The leave event is posted after finish is called, so subscribers react while this
            // screen is closing.
            RxBus.getDefault().post("main_to_stay_dialog_click_leave", null);
        });
        // The express ad for the GlobalToStay scene id is loaded into the fl_ad container.
        ServiceLocator.getAdProvider().loadExpressAd(globalToStay.toStaySceneId, this, flAd, new StayAdListener(this));
    }

    /**
     * Empty on purpose in effect: back does nothing, leaving the two buttons as exits.
     */
    @Override
    public void onBackPressed() {
    }
}
