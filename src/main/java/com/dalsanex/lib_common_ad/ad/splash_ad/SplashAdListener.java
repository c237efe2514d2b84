/*
 * Adapts com.qq.e splash SDK callbacks to a SplashAdOwner by forwarding each one to the matching
 * owner method. Exposure, not presentation, counts as shown, and onADPresent is ignored.
 */
package com.dalsanex.lib_common_ad.ad.splash_ad;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

class SplashAdListener implements SplashADListener {
    final SplashAdOwner owner;

    SplashAdListener(SplashAdOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onADClicked() {
        owner.click(null);
    }

    @Override
    public void onADDismissed() {
        owner.dismissed(null);
    }

    @Override
    public void onADExposure() {
        owner.shown(null);
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // The expiry timestamp is dropped, and only the loaded event is reported.
        owner.loaded(null);
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // Passes the remaining milliseconds straight to the owner's tick.
        owner.tick(millisUntilFinished);
    }

    @Override
    public void onNoAD(AdError error) {
        // Joins error code and message with a space, and reports it as a non-back error.
        String message = error.getErrorCode() + " " + error.getErrorMsg();
        owner.error(false, message, null);
    }
}
