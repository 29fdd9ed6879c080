package cn.altelio.deliver.jsbridge;

import android.text.TextUtils;
import android.webkit.WebView;

import cn.altelio.deliver.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Java-JS bridge over prompt() instead of addJavascriptInterface: only the public static methods
 * of one class whose first parameter is WebView can be called from the page.
 * <p>
 * The page gets window.&lt;injectedName&gt; with one function per method name. A call sends
 * prompt(JSON {method, types, args}); the chrome client hands that text to {@link #call}, which
 * picks the method by name and argument types and answers {code, result}.
 * Argument types: string → String, number → int, boolean → boolean, object → JSONObject
 * (null included).
 */
public class JsCallJava {
    private static final int CODE_OK = 200;
    private static final int CODE_ERROR = 500;

    /** Key "name_S_N_B_O" (one letter per argument after the WebView) → method. */
    private final Map<String, Method> methods = new HashMap<>();
    private final String preloadInterfaceJS;

    public JsCallJava(String injectedName, Class<?> cls) {
        StringBuilder functions = new StringBuilder();
        Set<String> names = new HashSet<>();
        for (Method method : cls.getDeclaredMethods()) {
            int modifiers = method.getModifiers();
            Class<?>[] params = method.getParameterTypes();
            if (!Modifier.isPublic(modifiers) || !Modifier.isStatic(modifiers)
                    || params.length == 0 || params[0] != WebView.class) {
                continue;
            }
            String key = methodKey(method.getName(), params);
            if (key == null) {
                // A parameter type the page cannot pass.
                continue;
            }
            methods.put(key, method);
            if (names.add(method.getName())) {
                functions.append("o.").append(method.getName()).append("=function(){return c('")
                        .append(method.getName()).append("',arguments);};");
            }
        }
        preloadInterfaceJS = "javascript:(function(w){"
                + "var c=function(m,a){var t=[],v=[];"
                + "for(var i=0;i<a.length;i++){t.push(typeof a[i]);v.push(a[i]);}"
                + "var r=JSON.parse(prompt(JSON.stringify({method:m,types:t,args:v})));"
                + "if(r.code!==" + CODE_OK + "){console.error('" + injectedName + ".'+m+': '+r.result);return;}"
                + "return r.result;};"
                + "var o={};" + functions
                + "w." + injectedName + "=o;"
                + "})(window);";
    }

    /** The script that defines the interface object in the page. */
    public String getPreloadInterfaceJS() {
        return preloadInterfaceJS;
    }

    /**
     * Runs the call described by a prompt text and returns the {code, result} JSON answer.
     */
    public String call(WebView webView, String prompt) {
        if (TextUtils.isEmpty(prompt)) {
            return answer(CODE_ERROR, "call data empty");
        }
        try {
            JSONObject callJson = new JSONObject(prompt);
            String name = callJson.getString("method");
            JSONArray types = callJson.getJSONArray("types");
            JSONArray args = callJson.getJSONArray("args");
            int count = types.length();
            Object[] values = new Object[count + 1];
            values[0] = webView;
            StringBuilder key = new StringBuilder(name);
            for (int i = 0; i < count; i++) {
                String type = types.optString(i);
                if ("string".equals(type)) {
                    key.append("_S");
                    values[i + 1] = args.isNull(i) ? null : args.getString(i);
                } else if ("number".equals(type)) {
                    key.append("_N");
                    values[i + 1] = args.getInt(i);
                } else if ("boolean".equals(type)) {
                    key.append("_B");
                    values[i + 1] = args.getBoolean(i);
                } else if ("object".equals(type)) {
                    key.append("_O");
                    values[i + 1] = args.isNull(i) ? null : args.getJSONObject(i);
                } else {
                    return answer(CODE_ERROR, "unsupported argument type " + type);
                }
            }
            Method method = methods.get(key.toString());
            if (method == null) {
                return answer(CODE_ERROR, "no method " + key);
            }
            Object result = method.invoke(null, values);
            return answer(CODE_OK, result);
        } catch (InvocationTargetException e) {
            LogUtils.log("JsCallJava call error:" + e.getCause());
            return answer(CODE_ERROR, "method error: " + e.getCause());
        } catch (Exception e) {
            LogUtils.log("JsCallJava call error:" + e);
            return answer(CODE_ERROR, "call error: " + e);
        }
    }

    private static String methodKey(String name, Class<?>[] params) {
        StringBuilder key = new StringBuilder(name);
        for (int i = 1; i < params.length; i++) {
            Class<?> type = params[i];
            if (type == String.class) {
                key.append("_S");
            } else if (type == int.class) {
                key.append("_N");
            } else if (type == boolean.class) {
                key.append("_B");
            } else if (type == JSONObject.class) {
                key.append("_O");
            } else {
                return null;
            }
        }
        return key.toString();
    }

    private static String answer(int code, Object result) {
        try {
            JSONObject json = new JSONObject();
            json.put("code", code);
            json.put("result", result == null ? JSONObject.NULL : result);
            return json.toString();
        } catch (Exception e) {
            return "{\"code\":" + CODE_ERROR + ",\"result\":null}";
        }
    }
}
