/*
 * Base for the API's error types, carrying a numeric code and an error message, with a static
 * mapper from any request Throwable to a user-facing exception. handleException prints the stack
 * trace and picks a localized message by exception type. It also sends an analytics event whose
 * error_msg value, from 1 to 5, tells the branches apart. Parse failures become ApiException with
 * PARSE_ERROR. Connect, unknown-host and timeout failures become NetworkException with
 * NETWORK_ERROR, and anything else becomes NetworkException with UNKNOWN.
 */
package com.ralrobex.beltevio_api.net.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.ralrobex.lib_common.router.ServiceLocator;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.beltevio_api.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.HashMap;

import org.json.JSONException;

public abstract class BaseException extends Exception {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;

    private int code;
    /**
     * Kept apart from the Throwable message. The two-argument constructor sets both to msg, the
     * three-argument one lets them differ, and setErrMsg changes only this field.
     */
    private String errMsg;

    public BaseException(int code, String msg) {
        super(msg);
        this.code = code;
        errMsg = msg;
    }

    public BaseException(int code, String msg, String errMsg) {
        super(msg);
        this.code = code;
        this.errMsg = errMsg;
    }

    public static Exception handleException(Throwable t) {
        Exception e;
        t.printStackTrace();
        // && binds tighter than ||, so the json test is a case-insensitive substring check on a
        // non-null message. For example, an IOException whose message says "JSON" counts as a
        // parse error. This runs before the network checks, so a ConnectException mentioning json
        // also lands here.
        if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException || t instanceof MalformedJsonException || t.getMessage() != null && t.getMessage().toLowerCase().contains("json")) {
            e = new ApiException(PARSE_ERROR, AppHolder.getApplication().getString(R.string.service_error));

            // Double-brace initialization makes an anonymous HashMap subclass for each event.
            ServiceLocator.getAnalytics().track(new HashMap<String, String>() {{
                put("path", "error_toast");
                put("slot_id", "get");
                put("action", "100");
                put("error_msg", "1");
            }});
        } else if (t instanceof ConnectException) {
            e = new NetworkException(NETWORK_ERROR, AppHolder.getApplication().getString(R.string.net_error));

            ServiceLocator.getAnalytics().track(new HashMap<String, String>() {{
                put("path", "error_toast");
                put("slot_id", "get");
                put("action", "100");
                put("error_msg", "2");
            }});
        } else if (t instanceof UnknownHostException) {
            e = new NetworkException(NETWORK_ERROR, AppHolder.getApplication().getString(R.string.unknown_host_error));

            ServiceLocator.getAnalytics().track(new HashMap<String, String>() {{
                put("path", "error_toast");
                put("slot_id", "get");
                put("action", "100");
                put("error_msg", "3");
            }});
        } else if (t instanceof SocketTimeoutException) {
            e = new NetworkException(NETWORK_ERROR, AppHolder.getApplication().getString(R.string.time_out_error));

            ServiceLocator.getAnalytics().track(new HashMap<String, String>() {{
                put("path", "error_toast");
                put("slot_id", "get");
                put("action", "100");
                put("error_msg", "4");
            }});
        } else {
            // The fallback reuses the service_error text of the parse branch, but under the
            // UNKNOWN code.
            e = new NetworkException(UNKNOWN, AppHolder.getApplication().getString(R.string.service_error));

            ServiceLocator.getAnalytics().track(new HashMap<String, String>() {{
                put("path", "error_toast");
                put("slot_id", "get");
                put("action", "100");
                put("error_msg", "5");
            }});
        }
        // The exception is returned, not thrown, so the caller decides how to surface it.
        return e;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
