package com.beltevio.module_welfare.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltevio.module_welfare.R;
import com.beltevio.module_welfare.contract.WelfareContract;
import com.beltevio.module_welfare.presenter.WelfarePresenter;
import com.beltevio.module_welfare.ui.widget.GuideScratchAllCardsDialog;
import com.beltevio.module_welfare.ui.widget.ScratchCardTripDialog;
import com.google.gson.Gson;
import com.ralrobex.beltevio_api.bean.AppIndexBean;
import com.ralrobex.lib_base.base.BackPressInterceptor;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.config.ConfigManager;
import com.ralrobex.lib_common.router.Router;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.TextFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The welfare tab: the cards from the server in two pages, scratch cards (para 1) and flip cards
 * (para 2); a block opens the newcomer guide scratch.
 */
@Route(path = "/welfare/fragment_welfare")
public class WelfareFragment extends BaseFragment implements WelfareContract.View, BackPressInterceptor,
        LittleCardAdapter.OnItemClickListener {

    boolean canAnimate = true;
    final List<AppIndexBean.CardInfo> cards = new ArrayList<>();

    private int para = 1;
    private boolean inTab;
    private String rurl;
    private AppIndexBean index;
    private View cardLayout;
    private RecyclerView cardList;
    private TextView scratchTab, flipTab;
    private AppIndexBean.CardInfo pendingCard;
    private AppIndexBean.CardInfo.Block pendingBlock;
    private Disposable rxBusDisposable;
    private WelfareContract.Presenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.module_welfare_fragment_welfare;
    }

    @Override
    protected List createPresenters() {
        presenter = new WelfarePresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initViews(View view) {
        Bundle args = getArguments();
        rurl = args == null ? null : args.getString("rurl");
        inTab = args == null || args.getBoolean("inTab", true);
        cardLayout = view.findViewById(R.id.fl_cards);
        cardList = view.findViewById(R.id.rv_card);
        cardList.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        cardList.setAdapter(new CardListAdapter(this));
        scratchTab = view.findViewById(R.id.tv_tab_scratch);
        flipTab = view.findViewById(R.id.tv_tab_flip);
        scratchTab.setOnClickListener(v -> flip(2));
        flipTab.setOnClickListener(v -> flip(1));
        view.findViewById(R.id.tv_refresh_time).setOnClickListener(v -> GuideScratchAllCardsDialog.newInstance(true, rurl)
                .show(getChildFragmentManager(), GuideScratchAllCardsDialog.class.toString()));
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new TripDialogCallbacks(this), false);
        rxBusDisposable = RxBus.getDefault().subscribe((type, event) -> {
            if ("refresh_card_list".equals(type)) {
                presenter.loadIndex();
            }
        });
        presenter.loadIndex();
    }

    @Override
    public void onDestroyView() {
        rxBusDisposable.dispose();
        super.onDestroyView();
    }

    /**
     * Slides the other page in; direction 1 goes to para 2, any other to para 1.
     */
    private void flip(int direction) {
        if (!canAnimate || para == (direction == 1 ? 2 : 1)) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f).setDuration(300);
        animator.addUpdateListener(new FlipAnimatorListener(this, cardLayout,
                direction == 1 ? -cardLayout.getWidth() : cardLayout.getWidth(), direction));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                canAnimate = true;
            }
        });
        animator.start();
    }

    /**
     * Shows the cards of page para: 1 the scratch cards, 2 the flip cards (cardType "1").
     */
    void initPara(int para) {
        this.para = para;
        cards.clear();
        if (index != null && index.cardList != null) {
            for (AppIndexBean.CardInfo card : index.cardList) {
                if ("1".equals(card.cardType) == (para == 2)) {
                    cards.add(card);
                }
            }
        }
        scratchTab.setSelected(para == 1);
        flipTab.setSelected(para == 2);
        cardList.getAdapter().notifyDataSetChanged();
        if (!cards.isEmpty()) {
            cardList.smoothScrollToPosition(0);
        }
    }

    @Override
    public void showIndex(AppIndexBean bean) {
        index = bean;
        if (bean.user != null) {
            ServiceLocator.getUserService().saveUserInfo(new Gson().toJson(bean.user));
        }
        if (bean.cardRefreshTime != null) {
            ConfigManager.getInstance().putString("card_refresh_time", new Gson().toJson(bean.cardRefreshTime));
        }
        SpHelper.put(getContext(), "sp_current_batch_num", bean.currentBatchNum);
        initPara(para);
    }

    @Override
    public void showIndexError(String msg) {
        LogUtils.print(" ----- 卡片列表加载失败 " + msg);
    }

    /**
     * A block opens the guide scratch; until "don't remind" was ticked, the tip comes first.
     */
    @Override
    public void onItemClick(View view, int parentPosition, int position) {
        pendingCard = cards.get(parentPosition);
        pendingBlock = pendingCard.blocks.get(position);
        if ("1".equals(ConfigManager.getInstance().getString("scratch_trip"))) {
            openPendingGuide();
        } else {
            ScratchCardTripDialog.newInstance("1".equals(pendingBlock.awardType) ? R.mipmap.ic_rmb : R.mipmap.ic_token,
                    TextFormatter.formatIntegerSafe(pendingBlock.money), true, pendingCard.cardId)
                    .show(getChildFragmentManager(), ScratchCardTripDialog.class.toString());
        }
    }

    void openPendingGuide() {
        if (pendingBlock != null) {
            Router.openGuideScratch((int) pendingBlock.money, pendingBlock.reward, pendingCard.cardId, pendingCard.cardType);
            pendingBlock = null;
        }
    }

    /**
     * Outside the tab bar, back asks to stay first; leaving closes WelfareActivity.
     */
    @Override
    public boolean interceptBackPressed() {
        if (inTab || index == null || index.toStay == null) {
            return false;
        }
        new AlertDialog.Builder(getContext())
                .setNegativeButton(index.toStay.leftButton, (dialog, which) ->
                        RxBus.getDefault().post("card_list_to_stay_dialog_click_leave", null))
                .setPositiveButton(index.toStay.rightButton, null)
                .show();
        return true;
    }
}
