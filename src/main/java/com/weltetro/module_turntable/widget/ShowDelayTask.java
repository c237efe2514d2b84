package com.weltetro.module_turntable.widget;

/**
 * Closes the index dialog once it has been shown for its delay.
 */
class ShowDelayTask implements Runnable {

    final AwardJinBiIndexDialog dialog;

    ShowDelayTask(AwardJinBiIndexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isAdded()) {
            dialog.dismiss();
        }
    }
}
