package com.ralrobex.lib_base.base;

/**
 * A page that handles back itself returns true.
 */
public interface BackPressInterceptor {
    boolean interceptBackPressed();
}
