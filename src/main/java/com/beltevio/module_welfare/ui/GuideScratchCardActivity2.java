/*
 * Novice scratch-card screen: it shows the user's balance and token count, fills the prize card
 * from the launch amounts and moves the grand-prize layout onto the eighth card. A tips dialog
 * opens 500 ms after initView. triggerFlip starts a looping hand hint over the scratch cover and
 * enables the cover. The first touch hides the hint, and when the cover reports a finished
 * scratch, the winning cards play a shared win animation. Back is swallowed, so the screen closes
 * only on the RxBus close events.
 */
package com.beltevio.module_welfare.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.CardView;
import android.view.MotionEvent;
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
import com.beltevio.module_welfare.ui.widget.ScratchView;

import java.util.Collections;
import java.util.List;

/**
 * <pre>
 *     explain: 新手刮奖页面
 * </pre>
 */

@Route(path = "/welfare/guide_scratch_activity2")
public class GuideScratchCardActivity2 extends BaseActivity
        implements GuideContract.View2, GuideTipsDialog.DismissListener {

    /**
     * Package-private, unlike the other cards, so helper classes in this package can reach these
     * three views.
     */
    ImageView card01Image, card03Image, card05Image;

    private ImageView card02Image, card04Image, card06Image, card07Image;
    private ImageView card08Image, card09Image;
    private TextView moneyText, tokenText, cardMoneyText, rewardText;
    private ImageView cardTypeIcon, rewardTypeIcon;

    private View tokenLayout, moneyLayout, prizeLayout, guideView;
    private LinearLayout titleLayout, scratchWelfareLayout;

    private ScratchView coverView;

    private ObjectAnimator translationXAnimator, translationYAnimator;

    private AppCardBean appCard;
    private CardRecordBean cardRecord;

    private CardView grandPrizeCard;

    /**
     * Amounts from the launch intent; initView falls back to 1 and 2000 when the extras are
     * absent.
     */
    private int money, reward;

    private GuideContract.Presenter presenter;

    /**
     * Resolved once, when the activity object is built; the header figures in initView and
     * showRewardDialog are both read from it.
     */
    IUserInfoProvider userInfoProvider = ServiceLocator.getUserInfoProvider();

    /**
     * Puts money, reward and the reward URL into the intent as extras; a null context starts
     * nothing.
     */
    public static void start(Context context, int money, int reward, String rewardUrl) {
        if (context != null) {
            Intent intent = new Intent(context, GuideScratchCardActivity2.class);
            intent.putExtra("money", money);
            intent.putExtra("reward", reward);
            intent.putExtra("rurl", rewardUrl);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_scratch_card2;
    }

    @Override
    protected void initView() {
        money = getIntent().getIntExtra("money", 1);
        reward = getIntent().getIntExtra("reward", 2000);

        // Routed to the empty onBackPressed, so neither this button nor the system back key leaves
        // the screen.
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
        coverView = findViewById(R.id.sv_cover_pic);
        moneyLayout = findViewById(R.id.ll_money);
        tokenLayout = findViewById(R.id.ll_token);
        prizeLayout = findViewById(R.id.ll_prize);
        titleLayout = findViewById(R.id.ll_title);
        scratchWelfareLayout = findViewById(R.id.ll_scratch_welfare);
        grandPrizeCard = findViewById(R.id.cv_grand_prize);

        setupCards();
        // Posted with a 500 ms delay, so the dialog opens after the screen has been shown rather
        // than during initView.
        tokenLayout.postDelayed(() -> {
            GuideTipsDialog
                    .create(String.valueOf(money))
                    .show(getSupportFragmentManager(), GuideTipsDialog.class.toString());
        }, 500);

        //新手已看过刮奖
        presenter.passNoviceGuide();
    }

    /**
     * Thirty-six win-animation frame ids in playback order, frame 0 through frame 35;
     * package-private like the three card fields above.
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
     * Touch hook on the cover. Android skips a disabled view's touch listener, so this only runs
     * after startGuideAnimation has enabled the cover, and by then guideView is already set.
     */
    private boolean onCoverTouch(View view, MotionEvent event) {
        // Removing itself makes this a one-shot: the first touch hides the title and hint, and
        // later touches go straight to the cover.
        view.setOnTouchListener(null);
        titleLayout.setVisibility(View.INVISIBLE);
        if (view.getId() == R.id.sv_cover_pic) {
            if (translationXAnimator != null) {
                translationXAnimator.cancel();
            }
            if (translationYAnimator != null) {
                translationYAnimator.cancel();
            }
            guideView.clearAnimation();
            guideView.setVisibility(View.GONE);
        }
        // Returning false leaves the event unconsumed, so the cover's own touch handling still
        // scratches from this first touch.
        return false;
    }

    private void onScratchComplete(View view) {
        if (view.getId() == R.id.sv_cover_pic) {
            // Only a completed scratch on the cover itself triggers the win sequence.
            List<View> winCards = new WinCardViews(this);

            ImageView winAnimView = findViewById(R.id.iv_win_anim);

            // 刮开+点任意卡片弹出奖励动画弹窗
            Animation winAnim = AnimationUtils.loadAnimation(this, R.anim.icon_match_win_anim);
            winAnim.setAnimationListener(new WinAnimListener(this, winAnimView));

            // One Animation instance with one listener is started on every winning card, so all
            // the cards play it in step.
            for (View cardView : winCards) {
                cardView.startAnimation(winAnim);
            }
        }
    }

    /**
     * Brings the header and prize layouts in front of the cover, then loops a hand hint. X and Y
     * each run six keyframes over 2000 ms, scaled by the cover size: for a 1000 × 500 cover, X
     * visits 0, 450, 220, 530, 470, 630 and Y visits 0, −100, 170, 105, 220, 150.
     */
    private void startGuideAnimation() {
        moneyLayout.bringToFront();
        tokenLayout.bringToFront();
        prizeLayout.bringToFront();
        guideView = findViewById(R.id.iv_guide1);
        guideView.setVisibility(View.VISIBLE);
        // The size is read when this method is called; the cover must already be laid out, or both
        // paths collapse to zero.
        int coverWidth = coverView.getWidth();
        int coverHeight = coverView.getHeight();
        translationXAnimator = ObjectAnimator.ofFloat(guideView, "translationX", 0F, coverWidth * 0.45F, coverWidth * 0.22F, coverWidth * 0.53F, coverWidth * 0.47F, coverWidth * 0.63F).setDuration(2000);
        translationYAnimator = ObjectAnimator.ofFloat(guideView, "translationY", 0F, -coverHeight * 0.2F, coverHeight * 0.34F, coverHeight * 0.21F, coverHeight * 0.44F, coverHeight * 0.3F).setDuration(2000);
        translationXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        translationYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        translationXAnimator.start();
        translationYAnimator.start();

        // Only now does the cover accept touches, so scratching cannot begin before the hint is
        // running.
        coverView.setEnabled(true);
    }

    private void setupCards() {
        cardTypeIcon.setImageResource(R.mipmap.ic_rmb);
        cardMoneyText.setText(String.valueOf(money));
        rewardTypeIcon.setImageResource(R.mipmap.ic_token);
        rewardText.setText(String.valueOf(reward));

        // The cover bitmap is decoded in a posted task, so it runs after initView has returned.
        coverView.post(() -> {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_cover_def2);
            coverView.setBitmap(bitmap);
        });
        coverView.setScratchListener(this::onScratchComplete);
        coverView.setOnTouchListener(this::onCoverTouch);
        // Starts disabled; startGuideAnimation is what enables it.
        coverView.setEnabled(false);

        // 大奖卡片偏移到第八个卡片位置
        // Posted so that measured sizes and screen positions are available.
        card08Image.post(() -> {
            int[] cardLocation = new int[2];
            card08Image.getLocationOnScreen(cardLocation); // 得到第八个卡片的左上角坐标

            int[] parentLocation = new int[2];
            scratchWelfareLayout.getLocationOnScreen(parentLocation); // 得到卡片组左上角坐标

            // Offsets that move the prize layout's centre onto card 8's centre. For example, card
            // 8 at (300, 800) and 200 × 200 has its centre at (400, 900); the layout at (0, 600)
            // and 1000 × 400 has its centre at (500, 800); the translation is (−100, 100). Integer
            // division drops half pixels.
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
        // The reward screen opens at once and the header changes 2500 ms later; for example, 5000
        // tokens plus a reward of 2000 shows 7000.
        ScratchGuideRewardDialogActivity.start(this, getPath(), money, reward);
        // The reward is added to the current token count, and money to the current balance.
        tokenText.postDelayed(() -> {
            // 奖励金币
            tokenText.setText(TextFormatter.formatInteger(userInfoProvider.getTokenCount() + reward));
            // 奖励金额
            moneyText.setText(TextFormatter.formatDecimalTwo(userInfoProvider.getMoney() + money) + getString(R.string.rmb));
        }, 2500);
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
        // Both close events share one path. The payload is unboxed straight to boolean, so it must
        // be a non-null Boolean.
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

    @Override
    protected String getPath() {
        return "newguide.card";
    }

    /**
     * Creates the presenter and hands it to the base class as a one-element list; initView calls
     * passNoviceGuide on it, so it must be set before initView runs.
     */
    @Override
    protected List initPresenter() {
        presenter = new GuidePresenter();
        return Collections.singletonList(presenter);
    }

    // -------------------------MvpView-------------------------- start


    @Override
    public void triggerFlip() {
        // The tips dialog's flip trigger starts the hint, which in turn enables scratching.
        startGuideAnimation();
    }

    @Override
    public void passNoviceGuideFailed(String msg) {
        // A failure is only logged; nothing is retried and the screen carries on.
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
