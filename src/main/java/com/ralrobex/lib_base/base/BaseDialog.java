package com.ralrobex.lib_base.base;

import android.support.v4.app.DialogFragment;

public abstract class BaseDialog extends DialogFragment {

    protected String getPath() {
        return "";
    }
}
