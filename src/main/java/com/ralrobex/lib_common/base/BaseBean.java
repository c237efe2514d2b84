package com.ralrobex.lib_common.base;

/**
 * Common head of every backend response: ret and code are 0 on success, msg explains a failure.
 */
public class BaseBean {

    public int ret;
    public int code;
    public String msg;

    public int getRet() {
        return ret;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
