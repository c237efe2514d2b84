package com.provider.lib_provider.base;

/**
 * Told when the whole app comes to the foreground or goes to the background.
 */
public interface AppStatusListener {

    void onForeground();

    void onBackground();
}
