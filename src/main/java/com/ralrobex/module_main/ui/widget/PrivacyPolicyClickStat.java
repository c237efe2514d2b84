package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * Click on "privacy_policy" in the consent dialog.
 */
class PrivacyPolicyClickStat extends HashMap<String, String> {
    final AgreementPrivacyDialog dialog;

    PrivacyPolicyClickStat(AgreementPrivacyDialog dialog) {
        super();
        this.dialog = dialog;
        put("path", "install_pop");
        put("slot_id", "privacy_policy");
    }
}
