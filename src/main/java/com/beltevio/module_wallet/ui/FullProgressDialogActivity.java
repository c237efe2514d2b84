/*
 * Shows a dialog-style screen with an ad slot, a close button and a withdraw button; both buttons
 * report to the progress service and finish the activity, and withdraw also routes to the withdraw
 * screen with this screen's path. The back key is swallowed, so pressing back does not close it.
 */
package com.beltevio.module_wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.beltevio.module_wallet.R;

import java.util.List;

@Route(path = "/wallet/dialog_activity_full_progress")
public class FullProgressDialogActivity extends BaseDialogActivity {

    /**
     * A null context is ignored; source goes under "rurl" and sceneId under "sceneId".
     */
    public static void start(Context context, String source, String sceneId) {
        if (context != null) {
            Intent intent = new Intent(context, FullProgressDialogActivity.class);
            intent.putExtra("rurl", source);
            intent.putExtra("sceneId", sceneId);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wallet_dialog_activity_full_progress;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected String getPath() {
        return "right_away_withdraw";
    }

    @Override
    public void onBackPressed() {
        //拦截返回键
    }

    @Override
    protected void initView() {
        // sceneId selects the ad loaded into the ll_ad container below; it is null when the intent
        // lacks the extra.
        String sceneId = getIntent().getStringExtra("sceneId");
        ImageView ivClose = findViewById(R.id.iv_close);
        CardView cvWithdraw = findViewById(R.id.cv_withdraw);
        LinearLayout llAd = findViewById(R.id.ll_ad);

        ivClose.setOnClickListener(v -> {
            ServiceLocator.getProgressService().report(new CloseReportCallback(this));
            finish();
        });

        cvWithdraw.setOnClickListener(v -> {
            ServiceLocator.getProgressService().report(new WithdrawReportCallback(this));
            // getPath() returns "right_away_withdraw", which is what Router.openWithdraw receives.
            Router.openWithdraw(getPath());
            finish();
        });

        ServiceLocator.getCommonService().loadAd(sceneId, this, llAd, new AdLoadCallback(this));

    }
}
