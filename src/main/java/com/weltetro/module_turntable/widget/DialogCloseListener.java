package com.weltetro.module_turntable.widget;

/**
 * Told when one of the turntable dialogs closes; the flag is the close path each dialog passes.
 */
public interface DialogCloseListener {
    void onClose(boolean close);
}
