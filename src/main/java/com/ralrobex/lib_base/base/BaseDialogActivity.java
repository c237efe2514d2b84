package com.ralrobex.lib_base.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrobex.lib_base.R;

import java.util.List;

/**
 * Base of the dialog-styled activities (theme BaseDialogActivityTheme in the manifest).
 */
public abstract class BaseDialogActivity extends AppCompatActivity implements IView {

    protected Toolbar toolbar;
    protected TextView tvTitle;
    private List presenters;
    private View loadingStateView;
    private boolean realShow;

    protected abstract int getLayoutId();

    protected abstract List initPresenter();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.tv_title);
        presenters = initPresenter();
        if (presenters != null) {
            for (Object presenter : presenters) {
                ((IPresenter) presenter).attachView(this);
            }
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        realShow = true;
    }

    @Override
    protected void onPause() {
        realShow = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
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

    public String getRUrl() {
        return getIntent().getStringExtra("rurl");
    }

    /**
     * Called by the error view's retry.
     */
    protected void loadData() {
    }

    /**
     * True while the page is resumed, i.e. really visible to the user.
     */
    public boolean isRealShow() {
        return realShow;
    }

    /**
     * Shows the load error over the content. Styles: 0 plain page, 1 rank page, 2 winning show
     * page; mainFrame tells a failed page from a failed sub-request.
     */
    public void showError(int style, boolean mainFrame) {
        if (loadingStateView == null) {
            loadingStateView = getLayoutInflater().inflate(R.layout.base_layout_load_error, null);
            loadingStateView.findViewById(R.id.tv_load_retry).setOnClickListener(v -> loadData());
            ((ViewGroup) findViewById(android.R.id.content)).addView(loadingStateView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        int[] backgrounds = {R.color.base_error_bg, R.color.base_error_bg_rank, R.color.base_error_bg_winning};
        loadingStateView.setBackgroundResource(backgrounds[style >= 0 && style < backgrounds.length ? style : 0]);
        ((TextView) loadingStateView.findViewById(R.id.tv_load_error))
                .setText(mainFrame ? R.string.base_load_error_network : R.string.base_load_error_page);
        loadingStateView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingStateView() {
        if (loadingStateView != null) {
            loadingStateView.setVisibility(View.GONE);
        }
    }
}
