package com.ralrobex.lib_common;

/**
 * The review switch from the backend config. Busy while that config is being loaded.
 */
public class LocaleSwitch {

    private static volatile boolean enabled;
    private static volatile boolean busy;
    private static volatile boolean downloadConfirm;

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isBusy() {
        return busy;
    }

    /**
     * Whether ad downloads ask the user first.
     */
    public static boolean needDownloadConfirm() {
        return downloadConfirm;
    }

    public static void setBusy(boolean busy) {
        LocaleSwitch.busy = busy;
    }

    /**
     * Sets the loaded values and ends the busy state.
     */
    public static void update(boolean enabled, boolean needDownloadConfirm) {
        LocaleSwitch.enabled = enabled;
        LocaleSwitch.downloadConfirm = needDownloadConfirm;
        busy = false;
    }
}
