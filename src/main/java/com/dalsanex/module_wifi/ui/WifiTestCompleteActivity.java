package com.dalsanex.module_wifi.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.dalsanex.module_wifi.R;

import java.util.List;

/**
 * The speed test results with a flow ad.
 */
public class WifiTestCompleteActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_activity_test_complete;
    }

    @Override
    protected String getPath() {
        return "wifi_test_result";
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_delay)).setText(intent.getStringExtra("delay"));
        ((TextView) findViewById(R.id.tv_jitter)).setText(intent.getStringExtra("jitter"));
        ((TextView) findViewById(R.id.tv_download)).setText(intent.getStringExtra("download"));
        ((TextView) findViewById(R.id.tv_upload)).setText(intent.getStringExtra("upload"));
        ((TextView) findViewById(R.id.tv_broadband)).setText(intent.getStringExtra("broadband"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        FrameLayout adLayout = findViewById(R.id.fl_ad);
        ServiceLocator.getAdManager().showAd(intent.getStringExtra("flowAd"), this, adLayout, new ResultFlowAdCallback(this));
    }

    public static void start(String rurl, Context context, String delay, String jitter, String download,
                             String upload, String broadband, String flowAdSceneId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WifiTestCompleteActivity.class);
        intent.putExtra("rurl", rurl);
        intent.putExtra("delay", delay);
        intent.putExtra("jitter", jitter);
        intent.putExtra("download", download);
        intent.putExtra("upload", upload);
        intent.putExtra("broadband", broadband);
        intent.putExtra("flowAd", flowAdSceneId);
        context.startActivity(intent);
    }
}
