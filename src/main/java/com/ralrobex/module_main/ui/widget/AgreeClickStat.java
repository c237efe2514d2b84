package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * Click on "agree" in the consent dialog.
 */
class AgreeClickStat extends HashMap<String, String> {
    final AgreementPrivacyDialog dialog;

    AgreeClickStat(AgreementPrivacyDialog dialog) {
        super();
        this.dialog = dialog;
        put("path", "install_pop");
        put("slot_id", "agree");
    }
}
