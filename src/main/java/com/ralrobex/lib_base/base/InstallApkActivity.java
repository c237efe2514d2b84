package com.ralrobex.lib_base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.ralrobex.lib_common.router.Router;

import java.io.File;

/**
 * Hands a downloaded apk to the package installer and closes; without the file it opens the box page.
 */
public class InstallApkActivity extends Activity {

    public static Intent createIntent(Context context, String url, String boxUrl) {
        Intent intent = new Intent(context, InstallApkActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("boxUrl", boxUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String boxUrl = getIntent().getStringExtra("boxUrl");
        if (!TextUtils.isEmpty(url) && new File(url).isFile()) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(url)),
                    "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(install);
        } else if (!TextUtils.isEmpty(boxUrl)) {
            Router.openWebView(boxUrl, "", "");
        }
        finish();
    }
}
