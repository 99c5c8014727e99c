package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for DSBridge-Android's DWebView. Page JavaScript reaches the registered Java objects
 * through one bridge object, {@code _dsbridge.call(name, arg)}: name is "method" or
 * "namespace.method", arg is a string (JSON text for objects). The method must carry
 * {@code @JavascriptInterface} and take (Object) or (Object, CompletionHandler); it runs on the main
 * thread and its answer is returned as a string (an asynchronous method's answer only if it
 * completes before returning). callHandler calls a global JavaScript function through
 * evaluateJavascript and hands its JSON result to onValue.
 */
public class DWebView extends WebView {

    private static final String TAG = "DWebView";

    // namespace ("" for none) -> object
    private final Map<String, Object> javascriptObjects = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        // added here, before any page loads, so that the first page already sees it
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public <T> void callHandler(String method, Object[] args, final OnReturnValue<T> handler) {
        String script = method + ".apply(null," + new JSONArray(Arrays.asList(args)) + ")";
        evaluateJavascript(script, new ValueCallback<String>() {
            @SuppressWarnings("unchecked")
            @Override
            public void onReceiveValue(String value) {
                if (handler == null) {
                    return;
                }
                Object result = null;
                try {
                    result = value == null ? null : new JSONTokener(value).nextValue();
                } catch (JSONException e) {
                    Log.e(TAG, "bad result of " + value, e);
                }
                handler.onValue(result == JSONObject.NULL ? null : (T) result);
            }
        });
    }

    private Object invoke(String name, final String arg) throws Exception {
        int dot = name.lastIndexOf('.');
        Object target = javascriptObjects.get(dot < 0 ? "" : name.substring(0, dot));
        String methodName = name.substring(dot + 1);
        if (target == null) {
            return null;
        }
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(methodName) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            method.setAccessible(true);
            Class<?>[] types = method.getParameterTypes();
            if (types.length == 1) {
                return method.invoke(target, arg);
            }
            if (types.length == 2 && types[1] == CompletionHandler.class) {
                final Object[] answer = new Object[1];
                method.invoke(target, arg, new CompletionHandler<Object>() {
                    @Override
                    public void complete(Object retValue) {
                        answer[0] = retValue;
                    }
                });
                return answer[0];
            }
        }
        return null;
    }

    private class Bridge {

        @JavascriptInterface
        public String call(final String name, final String arg) {
            // runs on the main thread, because the Java API shows toasts and finishes activities
            FutureTask<Object> task = new FutureTask<>(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    return invoke(name, arg);
                }
            });
            post(task);
            try {
                Object result = task.get();
                return result == null ? null : String.valueOf(result);
            } catch (Exception e) {
                Log.e(TAG, "call " + name + " failed", e);
                return null;
            }
        }
    }
}
