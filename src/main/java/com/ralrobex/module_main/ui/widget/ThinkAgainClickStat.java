package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * Click on "think_again" in the consent dialog.
 */
class ThinkAgainClickStat extends HashMap<String, String> {
    final AgreementPrivacyDialog dialog;

    ThinkAgainClickStat(AgreementPrivacyDialog dialog) {
        super();
        this.dialog = dialog;
        put("path", "install_pop");
        put("slot_id", "think_again");
    }
}
