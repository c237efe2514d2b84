package com.beltevio.module_wallet.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltevio.module_wallet.R;
import com.ralrobex.lib_base.base.BaseActivity;

import java.util.List;

/**
 * The permissions the app asks for and whether each is granted. With canManage a row opens the
 * system page of the app, where they are changed.
 */
public class ReviewPermissionsActivity extends BaseActivity {

    public static void start(Context context, boolean canManage) {
        Intent intent = new Intent(context, ReviewPermissionsActivity.class);
        intent.putExtra("canManage", canManage);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wallet_activity_review_permissions;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected String getPath() {
        return "review_permissions";
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.wallet_permissions);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        LinearLayout list = findViewById(R.id.ll_permission_list);
        boolean canManage = getIntent().getBooleanExtra("canManage", false);
        PackageManager pm = getPackageManager();
        String[] permissions = null;
        try {
            PackageInfo info = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            permissions = info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (permissions == null) {
            return;
        }
        for (String permission : permissions) {
            View row = LayoutInflater.from(this).inflate(R.layout.module_wallet_item_permission, list, false);
            CharSequence label = permission.substring(permission.lastIndexOf('.') + 1);
            try {
                label = pm.getPermissionInfo(permission, 0).loadLabel(pm);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            ((TextView) row.findViewById(R.id.tv_permission_name)).setText(label);
            boolean granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
            ((TextView) row.findViewById(R.id.tv_permission_state)).setText(granted ? R.string.wallet_permission_granted : R.string.wallet_permission_denied);
            if (canManage) {
                row.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null))));
            }
            list.addView(row);
        }
    }
}
