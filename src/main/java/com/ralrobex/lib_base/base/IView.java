package com.ralrobex.lib_base.base;

public interface IView {
}
