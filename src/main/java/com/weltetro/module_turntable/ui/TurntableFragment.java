package com.weltetro.module_turntable.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.beltevio_api.bean.turntable.TurntableBean;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.ToastUtil;
import com.weltetro.module_turntable.R;
import com.weltetro.module_turntable.contract.TurntableContract;
import com.weltetro.module_turntable.presenter.TurntablePresenterImpl;
import com.weltetro.module_turntable.widget.AwardBoxStepDialog0;
import com.weltetro.module_turntable.widget.AwardJinBiGetDialog21;
import com.weltetro.module_turntable.widget.AwardJinBiGetDialog22;
import com.weltetro.module_turntable.widget.AwardJinBiIndexDialog;

import java.util.Collections;
import java.util.List;

/**
 * 转盘: a spin the server draws, then its dialogs: index, reward, double; or the box.
 */
@Route(path = "/turntable/fragment_turntable")
public class TurntableFragment extends BaseFragment implements TurntableContract.TurntableView {
    private static final int SECTORS = 8;
    TurntableContract.TurntablePresenter presenter;
    View wheelView;
    View startView;
    private TextView coinView;
    private TextView spinNumView;
    TurntableBean result;

    @Override
    public String getPath() {
        return "hundred_wheel";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_turntable_fragment_turntable;
    }

    @Override
    protected List createPresenters() {
        presenter = new TurntablePresenterImpl();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initViews(View view) {
        coinView = view.findViewById(R.id.tv_coin);
        spinNumView = view.findViewById(R.id.tv_spin_num);
        wheelView = view.findViewById(R.id.iv_turntable);
        startView = view.findViewById(R.id.tv_start);
        startView.setOnClickListener(v -> {
            startView.setEnabled(false);
            presenter.spin();
        });
        presenter.loadIndex();
    }

    private void showCoin(int coin, int spinNum) {
        coinView.setText(getString(R.string.module_turntable_coin, coin));
        spinNumView.setText(getString(R.string.module_turntable_spin_num, spinNum));
    }

    @Override
    public void showIndex(TurntableBean bean) {
        showCoin(bean.user.coin, bean.spinNum);
    }

    @Override
    public void showSpinResult(TurntableBean bean) {
        result = bean;
        showCoin(bean.dou, bean.spinNum);
        // Five turns, stopping with the drawn sector at the top.
        ObjectAnimator spin = ObjectAnimator.ofFloat(wheelView, "rotation", 0f, 360f * 5 + 360f * (SECTORS - bean.index) / SECTORS);
        spin.setDuration(2000);
        spin.setInterpolator(new DecelerateInterpolator());
        spin.addListener(new SpinEndListener(this));
        spin.start();
    }

    void onSpinEnd() {
        startView.setEnabled(true);
        if (result.box) {
            AwardBoxStepDialog0.newInstance(result.coin, result.boxSceneId)
                    .show(getChildFragmentManager(), AwardBoxStepDialog0.class.getCanonicalName());
            return;
        }
        AwardJinBiIndexDialog indexDialog = AwardJinBiIndexDialog.newInstance(result.coin);
        indexDialog.setCallback(close -> showReward());
        indexDialog.show(getChildFragmentManager(), AwardJinBiIndexDialog.class.getCanonicalName());
    }

    // ll_close (onClose(true)) asks for the double video.
    void showReward() {
        AwardJinBiGetDialog21 dialog = AwardJinBiGetDialog21.newInstance(getPath(), result.coin, result.dou, result.sceneId);
        dialog.setCallback(close -> {
            if (close) {
                ServiceLocator.getAdService().showRewardVideo(result.doubleSceneId, getActivity(), new DoubleVideoCallback(this));
            }
        });
        dialog.show(getChildFragmentManager(), AwardJinBiGetDialog21.class.getCanonicalName());
    }

    @Override
    public void showDoubleResult(TurntableBean bean) {
        coinView.setText(getString(R.string.module_turntable_coin, bean.dou));
        AwardJinBiGetDialog22.newInstance(getPath(), bean.coin, bean.dou, bean.sceneId)
                .show(getChildFragmentManager(), AwardJinBiGetDialog22.class.getCanonicalName());
    }

    @Override
    public void onError(Throwable e) {
        startView.setEnabled(true);
        ToastUtil.show(e.getMessage());
    }
}
