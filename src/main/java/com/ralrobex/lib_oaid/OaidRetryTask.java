package com.ralrobex.lib_oaid;

/**
 * Asks the OAID SDK again with the context the last init was given.
 */
class OaidRetryTask implements Runnable {

    @Override
    public void run() {
        OaidHelper.init(OaidHelper.context);
    }
}
