// Plain stand-in for the sntech (com.sntech) SDK, written from the app's calls; not the real SDK.
package com.sntech.ads.callback;

public interface RiskUserCallback {
    void callback(boolean isRiskUser);
}
