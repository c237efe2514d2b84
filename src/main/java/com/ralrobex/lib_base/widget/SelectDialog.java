package com.ralrobex.lib_base.widget;

/**
 * List dialog; only its item-click callback is used.
 */
public class SelectDialog {

    public interface ItemClickListener {
        void selectDialogItemClick(int position, String data);
    }
}
