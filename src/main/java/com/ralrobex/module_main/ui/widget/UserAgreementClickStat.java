package com.ralrobex.module_main.ui.widget;

import java.util.HashMap;

/**
 * Click on "user_agreement" in the consent dialog.
 */
class UserAgreementClickStat extends HashMap<String, String> {
    final AgreementPrivacyDialog dialog;

    UserAgreementClickStat(AgreementPrivacyDialog dialog) {
        super();
        this.dialog = dialog;
        put("path", "install_pop");
        put("slot_id", "user_agreement");
    }
}
