// Plain stand-in for the GroMore (com.bytedance.msdk) SDK, written from the app's calls; not the real SDK.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    public static class Builder {
        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner();
        }
    }
}
