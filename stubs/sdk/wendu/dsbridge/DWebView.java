// Stand-in for DSBridge's wendu.dsbridge.DWebView: called members only. A WebView that exposes Java objects
// to the page by namespace (the page calls _dsbridge.call("namespace.method", '{"data":arg}') and gets
// '{"code":0,"data":result}') and calls the page's registered handlers through window._handleMessageFromNative.
package wendu.dsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public void callHandler(String method, Object[] args) {
        JSONObject info = new JSONObject();
        try {
            info.put("method", method);
            info.put("data", new JSONArray(args == null ? new Object[0] : args).toString());
        } catch (JSONException e) {
            return;
        }
        String script = "window._handleMessageFromNative&&window._handleMessageFromNative(" + info + ")";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(() -> evaluateJavascript(script, null));
        }
    }

    String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            int dot = methodName.lastIndexOf('.');
            Object target = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
            Object arg = argStr == null ? null : new JSONObject(argStr).opt("data");
            Method method = target == null ? null : target.getClass().getMethod(methodName.substring(dot + 1), Object.class);
            if (method == null || !method.isAnnotationPresent(JavascriptInterface.class)) {
                return ret.put("code", -1).toString();
            }
            ret.put("code", 0);
            ret.put("data", method.invoke(target, arg));
        } catch (Exception e) {
            try {
                ret.put("code", -1);
            } catch (JSONException ignored) {
            }
        }
        return ret.toString();
    }
}
