package com.ralrobex.beltevio_api.net.exception;

/**
 * The request did not get an answer (connect, host, timeout or other failure).
 */
public class NetworkException extends BaseException {

    public NetworkException(int code, String msg) {
        super(code, msg);
    }
}
