// Stand-in for DSBridge's DWebView (wendu.dsbridge.DWebView): a WebView whose page calls
// _dsbridge.call("namespace.method", argJson) reach the @JavascriptInterface methods of the object added
// under that namespace, as method(data, CompletionHandler) (answered later through the page's callback)
// or method(data) (answered at once).
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> javaScriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String method, String argJson) {
                return DWebView.this.call(method, argJson);
            }
        }, "_dsbridge");
    }

    /**
     * The page can reach only the objects added here, and this stub has no callHandler for calling
     * page functions from Java, unlike DSBridge's DWebView.
     */
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptObjects.put(namespace == null ? "" : namespace, object);
    }

    private String call(String method, String argJson) {
        int dot = method.lastIndexOf('.');
        Object target = javaScriptObjects.get(dot < 0 ? "" : method.substring(0, dot));
        String name = method.substring(dot + 1);
        try {
            JSONObject arg = new JSONObject(argJson);
            Object data = arg.opt("data");
            String callback = arg.optString("_dscbstub");
            Object result = null;
            Method async = find(target, name, Object.class, CompletionHandler.class);
            if (async != null) {
                CompletionHandler<Object> handler = value -> mainHandler.post(() -> evaluateJavascript(
                        callback + "(" + answer(value) + ".data); delete window." + callback, null));
                async.invoke(target, data, handler);
            } else {
                result = find(target, name, Object.class).invoke(target, data);
            }
            return answer(result);
        } catch (Exception e) {
            return "{\"code\":-1}";
        }
    }

    private static Method find(Object target, String name, Class<?>... parameterTypes) {
        try {
            Method method = target.getClass().getMethod(name, parameterTypes);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static String answer(Object value) {
        try {
            return new JSONObject().put("code", 0).put("data", JSONObject.wrap(value)).toString();
        } catch (Exception e) {
            return "{\"code\":-1}";
        }
    }
}
