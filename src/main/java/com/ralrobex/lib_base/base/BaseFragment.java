package com.ralrobex.lib_base.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseFragment extends Fragment implements IView {

    private List presenters;

    protected abstract int getLayoutId();

    protected abstract List createPresenters();

    protected abstract void initViews(View view);

    public String getPath() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        presenters = createPresenters();
        if (presenters != null) {
            for (Object presenter : presenters) {
                ((IPresenter) presenter).attachView(this);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            applyStatusBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && getView() != null) {
            applyStatusBar();
        }
    }

    @Override
    public void onDestroyView() {
        if (presenters != null) {
            for (Object presenter : presenters) {
                ((IPresenter) presenter).detachView();
            }
            presenters = null;
        }
        super.onDestroyView();
    }

    /**
     * Called each time the page becomes visible: dark status bar text on the host page.
     */
    public void applyStatusBar() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setStatusBarTextColor(true);
        }
    }
}
