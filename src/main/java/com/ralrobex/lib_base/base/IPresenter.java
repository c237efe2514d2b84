package com.ralrobex.lib_base.base;

public interface IPresenter<V> {

    void attachView(V view);

    void detachView();
}
