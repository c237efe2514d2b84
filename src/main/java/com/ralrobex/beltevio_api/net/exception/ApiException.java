package com.ralrobex.beltevio_api.net.exception;

/**
 * An answer the backend refused (parse failure or a non-zero ret/code with its msg).
 */
public class ApiException extends BaseException {

    public ApiException(int code, String msg) {
        super(code, msg);
    }
}
