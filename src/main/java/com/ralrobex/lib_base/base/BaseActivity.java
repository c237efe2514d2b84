package com.ralrobex.lib_base.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.rxbus.RxBus;

import java.util.List;

import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends AppCompatActivity implements IView {

    protected TextView tvTitle;
    private List presenters;
    private Disposable rxBusDisposable;

    protected abstract int getLayoutId();

    protected abstract List initPresenter();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        tvTitle = findViewById(R.id.tv_title);
        presenters = initPresenter();
        if (presenters != null) {
            for (Object presenter : presenters) {
                ((IPresenter) presenter).attachView(this);
            }
        }
        if (isSupportRxBus()) {
            rxBusDisposable = RxBus.getDefault().subscribe(this::onRxEvent);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        if (rxBusDisposable != null) {
            rxBusDisposable.dispose();
        }
        if (presenters != null) {
            for (Object presenter : presenters) {
                ((IPresenter) presenter).detachView();
            }
        }
        super.onDestroy();
    }

    protected String getPath() {
        return "";
    }

    protected String getRUrl() {
        return getIntent().getStringExtra("rurl");
    }

    protected boolean isSupportRxBus() {
        return false;
    }

    protected void onRxEvent(String type, Object event) {
    }

    /**
     * true gives dark status bar text (for light backgrounds), false light text.
     */
    public void setStatusBarTextColor(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
