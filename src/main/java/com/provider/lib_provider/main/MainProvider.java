package com.provider.lib_provider.main;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainProvider extends IProvider {

    /**
     * Reloads the welfare cards on the main screen.
     */
    void refreshCard();

    /**
     * Turns the main screen's own pop-ups (guide, red envelope, stay dialog) on or off.
     */
    void setEnabled(boolean enabled);
}
