/*
 * Novice card screen in which nine face-down cards flip over in turn instead of being scratched.
 * initView reads the amounts, fills the header and prize card, moves the grand-prize layout onto
 * card 8 and shows the tips dialog after 500 ms. It also wires every flip image to one shared
 * click listener and calls passNoviceGuide on the presenter. triggerFlip runs that listener with
 * no view. startFlipSequence turns cards 1 to 9 on a 150 ms stagger, startWinAnimation animates
 * the winning cards, and showRewardDialog opens the reward screen. The screen closes only on the
 * RxBus close events.
 */
package com.beltevio.module_welfare.ui;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtils;
import com.ralrobex.lib_common.util.NumberFormatUtils;
import com.ralrobex.lib_common.util.TextFormatter;
import com.ralrobex.beltevio_api.bean.AppCardBean;
import com.ralrobex.beltevio_api.bean.CardRecordBean;
import com.provider.lib_provider.user.IUserInfoProvider;
import com.beltevio.module_welfare.R;
import com.beltevio.module_welfare.contract.GuideContract;
import com.beltevio.module_welfare.presenter.GuidePresenter;
import com.beltevio.module_welfare.ui.widget.GuideTipsDialog;
import com.beltevio.module_welfare.ui.widget.ScratchGuideRewardDialogActivity;

import java.util.Collections;
import java.util.List;

/**
 * <pre>
 *     explain: 新手刮奖页面
 * </pre>
 */
@Route(path = "/welfare/guide_scratch_activity3")
public class GuideScratchCardActivity3 extends BaseActivity
        implements GuideContract.View2, GuideTipsDialog.DismissListener {
    /**
     * Package-private, like scratchWelfareLayout and winFrameIds, so helper classes in this
     * package can reach them.
     */
    ImageView card01Image, card03Image, card05Image;
    private ImageView card07Image, card09Image;

    private ImageView card02Image, card04Image, card06Image;
    private ImageView card08Image;
    private TextView moneyText, tokenText, cardMoneyText, rewardText;

    private ImageView cardTypeIcon, rewardTypeIcon;
    private ImageView flip01Image, flip02Image, flip03Image;
    private ImageView flip04Image, flip05Image, flip06Image;
    private ImageView flip07Image, flip08Image, flip09Image;

    private View tokenLayout, moneyLayout, prizeLayout, placeholderView;
    private LinearLayout titleLayout;
    LinearLayout scratchWelfareLayout;
    private CardView grandPrizeCard;

    private AppCardBean appCard;
    private CardRecordBean cardRecord;
    /**
     * Launch amounts; they default to 1 and 2000 when the extras are missing.
     */
    private int money, reward;

    private GuideContract.Presenter presenter;

    IUserInfoProvider userInfoProvider = ServiceLocator.getUserInfoProvider();

    /**
     * Same launch contract as GuideScratchCardActivity2.start: money, reward and reward URL
     * extras, and a null context starts nothing.
     */
    public static void start(Context context, int money, int reward, String rewardUrl) {
        if (context != null) {
            Intent intent = new Intent(context, GuideScratchCardActivity3.class);
            intent.putExtra("money", money);
            intent.putExtra("reward", reward);
            intent.putExtra("rurl", rewardUrl);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_scratch_card3;
    }

    @Override
    protected String getPath() {
        return "newguide.card";
    }

    @Override
    protected List initPresenter() {
        presenter = new GuidePresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    public void triggerFlip() {
        // Passes null as the clicked view, so the shared listener must handle a call with no view;
        // this starts the same path as a tap, without a tap.
        flipClickListener.onClick(null);
    }

    @Override
    protected void initView() {

        money = getIntent().getIntExtra("money", 1);
        reward = getIntent().getIntExtra("reward", 2000);

        // Routed to the empty onBackPressed, so this button does nothing.
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
        moneyText = findViewById(R.id.tv_money);
        tokenText = findViewById(R.id.tv_token);
        moneyText.setText(NumberFormatUtils.formatLargeNumber(this, userInfoProvider.getMoney()) + getString(R.string.rmb));
        tokenText.setText(NumberFormatUtils.formatCount(this, userInfoProvider.getTokenCount()));
        cardMoneyText = findViewById(R.id.tv_card_money);
        cardTypeIcon = findViewById(R.id.iv_card_type);
        rewardTypeIcon = findViewById(R.id.iv_reward_type);
        rewardText = findViewById(R.id.tv_reward);
        card01Image = findViewById(R.id.iv_card01);
        card02Image = findViewById(R.id.iv_card02);
        card03Image = findViewById(R.id.iv_card03);
        card04Image = findViewById(R.id.iv_card04);
        card05Image = findViewById(R.id.iv_card05);
        card06Image = findViewById(R.id.iv_card06);
        card07Image = findViewById(R.id.iv_card07);
        card08Image = findViewById(R.id.iv_card08);
        card09Image = findViewById(R.id.iv_card09);
        flip01Image = findViewById(R.id.iv_flip01);
        flip02Image = findViewById(R.id.iv_flip02);
        flip03Image = findViewById(R.id.iv_flip03);
        flip04Image = findViewById(R.id.iv_flip04);
        flip05Image = findViewById(R.id.iv_flip05);
        flip06Image = findViewById(R.id.iv_flip06);
        flip07Image = findViewById(R.id.iv_flip07);
        flip08Image = findViewById(R.id.iv_flip08);
        flip09Image = findViewById(R.id.iv_flip09);
        moneyLayout = findViewById(R.id.ll_money);
        tokenLayout = findViewById(R.id.ll_token);
        prizeLayout = findViewById(R.id.ll_prize);
        titleLayout = findViewById(R.id.ll_title);
        scratchWelfareLayout = findViewById(R.id.ll_scratch_welfare);
        grandPrizeCard = findViewById(R.id.cv_grand_prize);

        setupCards();
        // Posted with a 500 ms delay, so the dialog opens after the screen has been shown.
        tokenLayout.postDelayed(() -> {
            GuideTipsDialog
                    .create(String.valueOf(money))
                    .show(getSupportFragmentManager(), GuideTipsDialog.class.toString());
        }, 500);

        // Must run after the flip images are looked up above; flipClickListener is a field
        // initializer, so it already exists when this runs.
        bindFlipClicks();

        //新手已看过刮奖
        presenter.passNoviceGuide();
    }

    /**
     * Thirty-six win-animation frame ids in playback order, frame 0 through frame 35.
     */
    final int[] winFrameIds = new int[]{
            R.mipmap.ic_win_anim0, R.mipmap.ic_win_anim1,
            R.mipmap.ic_win_anim2, R.mipmap.ic_win_anim3,
            R.mipmap.ic_win_anim4, R.mipmap.ic_win_anim5,
            R.mipmap.ic_win_anim6, R.mipmap.ic_win_anim7,
            R.mipmap.ic_win_anim8, R.mipmap.ic_win_anim9,
            R.mipmap.ic_win_anim10, R.mipmap.ic_win_anim11,
            R.mipmap.ic_win_anim12, R.mipmap.ic_win_anim13,
            R.mipmap.ic_win_anim14, R.mipmap.ic_win_anim15,
            R.mipmap.ic_win_anim16, R.mipmap.ic_win_anim17,
            R.mipmap.ic_win_anim18, R.mipmap.ic_win_anim19,
            R.mipmap.ic_win_anim20, R.mipmap.ic_win_anim21,
            R.mipmap.ic_win_anim22, R.mipmap.ic_win_anim23,
            R.mipmap.ic_win_anim24, R.mipmap.ic_win_anim25,
            R.mipmap.ic_win_anim26, R.mipmap.ic_win_anim27,
            R.mipmap.ic_win_anim28, R.mipmap.ic_win_anim29,
            R.mipmap.ic_win_anim30, R.mipmap.ic_win_anim31,
            R.mipmap.ic_win_anim32, R.mipmap.ic_win_anim33,
            R.mipmap.ic_win_anim34, R.mipmap.ic_win_anim35
    };

    /**
     * 展示卡片翻转的效果，同时播放卡片刷新动画更新数据
     *
     * @param flipView      翻转的卡片图标View
     * @param cardLayout    卡片布局
     * @param duration      翻转时长
     * @param endListener   结束监听
     */
    private void startFlip(View flipView, View cardLayout, long duration, AnimatorListenerAdapter endListener) {
        // Card 8 holds the grand prize: the prize layout that setupCards moved onto it is made
        // invisible through alpha 0 before its flip.
        boolean isBigReward = cardLayout == card08Image;
        if (isBigReward) scratchWelfareLayout.setAlpha(0f);
        // The flip is applied to the flip image's parent, which must be a View.
        View cardView = (View) flipView.getParent();
        // Animates values from 180 to 360 over the given duration and passes each frame to the
        // update listener, together with the big-reward flag.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(180F, 360F).setDuration(duration);
        valueAnimator.addUpdateListener(new FlipUpdateListener(this, cardView, flipView, isBigReward));
        // endListener is optional; in startFlipSequence only the last card passes one.
        if (endListener != null) {
            valueAnimator.addListener(endListener);
        }
        valueAnimator.start();
    }

    // 绑定刮刮卡的点击事件
    private void bindFlipClicks() {
        // All nine images share the single listener instance.
        flip01Image.setOnClickListener(flipClickListener);
        flip02Image.setOnClickListener(flipClickListener);
        flip03Image.setOnClickListener(flipClickListener);
        flip04Image.setOnClickListener(flipClickListener);
        flip05Image.setOnClickListener(flipClickListener);
        flip06Image.setOnClickListener(flipClickListener);
        flip07Image.setOnClickListener(flipClickListener);
        flip08Image.setOnClickListener(flipClickListener);
        flip09Image.setOnClickListener(flipClickListener);
    }

    // 卡片点击监听
    View.OnClickListener flipClickListener = new FlipClickListener(this);

    /**
     * Builds the list of winning cards and starts one shared Animation on each, with one end
     * listener bound to the win-animation view, so all the cards play together.
     */
    final void startWinAnimation() {
        List<View> flipCards = new FlipCardViews(this);

        ImageView winAnimView = findViewById(R.id.iv_win_anim);

        // 刮开+点任意卡片弹出奖励动画弹窗
        Animation winAnim = AnimationUtils.loadAnimation(this, R.anim.icon_match_win_anim);
        winAnim.setAnimationListener(new WinAnimEndListener(this, winAnimView));

        for (View cardView : flipCards) {
            cardView.startAnimation(winAnim);
        }
    }

    private void setupCards() {
        cardTypeIcon.setImageResource(R.mipmap.ic_rmb);
        cardMoneyText.setText(String.valueOf(money));
        rewardTypeIcon.setImageResource(R.mipmap.ic_token);
        rewardText.setText(String.valueOf(reward));

        // 大奖卡片偏移到第八个卡片位置
        // Posted so that layout positions and sizes are known.
        card08Image.post(() -> {
            int[] cardLocation = new int[2];
            card08Image.getLocationOnScreen(cardLocation); // 得到第八个卡片的左上角坐标

            int[] parentLocation = new int[2];
            scratchWelfareLayout.getLocationOnScreen(parentLocation); // 得到卡片组左上角坐标

            // Offsets that move the prize layout's centre onto card 8's centre. For example, card
            // 8 with its centre at (400, 900) and the layout with its centre at (500, 800) give a
            // translation of (−100, 100); integer division drops half pixels.
            int translationX = cardLocation[0] + card08Image.getWidth() / 2 - parentLocation[0] - scratchWelfareLayout.getWidth() / 2;
            int translationY = cardLocation[1] + card08Image.getHeight() / 2 - parentLocation[1] - scratchWelfareLayout.getHeight() / 2;
            scratchWelfareLayout.setTranslationX(translationX);
            scratchWelfareLayout.setTranslationY(translationY);
        });
    }

    /**
     * 展示奖励弹窗
     */
    final void showRewardDialog() {
        // The reward screen opens at once and the header changes 2500 ms later; for example, a
        // balance of 3 plus money 1 shows 4.
        ScratchGuideRewardDialogActivity.start(this, getPath(), money, reward);
        // The reward is added to the current token count, and money to the current balance.
        tokenText.postDelayed(() -> {
            // 奖励金币
            tokenText.setText(TextFormatter.formatInteger(userInfoProvider.getTokenCount() + reward));
            // 奖励金额
            moneyText.setText(TextFormatter.formatDecimalTwo(userInfoProvider.getMoney() + money) + getString(R.string.rmb));
        }, 2500);
    }

    // 顺序翻转
    final void startFlipSequence() {
        // Nine flips of 150 ms each, and each starts 150 ms after the one before, so card n starts
        // at (n − 1) × 150 ms and the run ends at 1200 + 150 = 1350 ms.
        flip01Image.postDelayed(() -> {
            startFlip(flip01Image, card01Image, 150, null);
        }, 0);
        flip02Image.postDelayed(() -> {
            startFlip(flip02Image, card02Image, 150, null);
        }, 150);
        flip03Image.postDelayed(() -> {
            startFlip(flip03Image, card03Image, 150, null);
        }, 300);
        flip04Image.postDelayed(() -> {
            startFlip(flip04Image, card04Image, 150, null);
        }, 450);
        flip05Image.postDelayed(() -> {
            startFlip(flip05Image, card05Image, 150, null);
        }, 600);
        flip06Image.postDelayed(() -> {
            startFlip(flip06Image, card06Image, 150, null);
        }, 750);
        flip07Image.postDelayed(() -> {
            startFlip(flip07Image, card07Image, 150, null);
        }, 900);
        flip08Image.postDelayed(() -> {
            // Card 8's flip, at 1050 ms, is the one that hides the grand-prize layout.
            startFlip(flip08Image, card08Image, 150, null);
        }, 1050);
        flip09Image.postDelayed(() -> {
            // Only card 9 carries FlipEndAdapter, so the end hook fires once, after the last flip.
            startFlip(flip09Image, card09Image, 150, new FlipEndAdapter(this));
        }, 1200);
    }

    /**
     * Empty override, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Finishes whatever isReward holds.
     */
    public void onDialogClose(boolean isReward) {
        finish();
    }

    @Override
    protected boolean isSupportRxBus() {
        return true;
    }

    @Override
    protected void onRxEvent(String event, Object object) {
        // Both close events share one path; the payload must be a non-null Boolean, because it is
        // unboxed directly.
        switch (event) {
            case "winner_dialog_3_activity_close":
            case "winner_dialog_4_activity_close":
                boolean isReward = (boolean) object;
                onDialogClose(isReward);
                break;
            default:
                break;
        }
    }

    // -------------------------MvpView-------------------------- start

    @Override
    public void passNoviceGuideFailed(String msg) {
        // A failure is only logged; nothing is retried.
        LogUtils.print(" ----- 新手注册奖励失败 " + msg);
    }

    /**
     * Nothing to do on success.
     */
    @Override
    public void passNoviceGuideSuccess() {

    }

    // -------------------------MvpView-------------------------- end


}
