/*
 * At construction, builds a script that defines window.<injectedName> with one stub per public
 * static method whose first parameter is WebView. Each stub sends its call through prompt as JSON.
 * onProgressChanged runs the script once per load after progress passes 25. onJsPrompt catches
 * prompts addressed to this name, calls the method by reflection and returns its result as text.
 * Methods are keyed by name alone.
 */
package com.lorsavan.h5.js;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 把给定类的公共静态方法（第一个参数为 WebView）以 injectedName 的名字提供给页面脚本。
 * 页面调用时经 prompt 传入 {"obj":名字,"func":方法名,"args":[参数]}，这里找到方法并调用。
 */
public class InjectedChromeClient extends WebChromeClient {

	private final String injectedName;
	private final Map<String, Method> methods = new HashMap<String, Method>();
	private final String script;
	/**
	 * Reset at 25 percent progress or below, so a new page load gets the script again.
	 */
	private boolean injected;

	public InjectedChromeClient(String injectedName, Class<?> injectedCls) {
		this.injectedName = injectedName;
		StringBuilder js = new StringBuilder("window." + injectedName + "={");
		for (Method method : injectedCls.getMethods()) {
			Class<?>[] types = method.getParameterTypes();
			// getMethods covers public methods, including inherited ones.
			if (Modifier.isStatic(method.getModifiers()) && types.length > 0 && types[0] == WebView.class) {
				// Methods sharing a name overwrite each other, so the last one found handles the
				// call.
				methods.put(method.getName(), method);
				js.append(method.getName()).append(":function(){return prompt(JSON.stringify({obj:'")
						.append(injectedName).append("',func:'").append(method.getName())
						.append("',args:Array.prototype.slice.call(arguments)}));},");
			}
		}
		script = js.append("};").toString();
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress <= 25) {
			injected = false;
		} else if (!injected) {
			view.loadUrl("javascript:" + script);
			injected = true;
		}
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		try {
			JSONObject call = new JSONObject(message);
			// A prompt for another object gets the default handling; a message that is not JSON is
			// cancelled below.
			if (!injectedName.equals(call.optString("obj"))) {
				return super.onJsPrompt(view, url, message, defaultValue, result);
			}
			// String.valueOf turns a void or null result into the text "null" for the page.
			result.confirm(String.valueOf(invoke(view, call.getString("func"), call.optJSONArray("args"))));
		} catch (Exception e) {
			// Any failure, whether bad JSON, an unknown method, a conversion error or the method's
			// own exception, makes prompt return null in the page.
			result.cancel();
		}
		return true;
	}

	/**
	 * 以页面传来的参数调用方法，参数按方法的参数类型转换
	 */
	private Object invoke(WebView view, String func, JSONArray args) throws Exception {
		Method method = methods.get(func);
		if (method == null) {
			throw new NoSuchMethodException(func);
		}
		Class<?>[] types = method.getParameterTypes();
		Object[] values = new Object[types.length];
		values[0] = view;
		for (int i = 1; i < types.length; i++) {
			// Missing arguments count as null. For example, one argument for a method with two
			// parameters after WebView leaves the second null, or 0 for an int.
			Object arg = args == null || args.isNull(i - 1) ? null : args.get(i - 1);
			if (types[i] == int.class) {
				// An int parameter accepts a JS number or numeric text, so "7" becomes 7 and null
				// becomes 0; every other parameter receives the argument's text.
				values[i] = arg == null ? 0 : arg instanceof Number ? ((Number) arg).intValue() : Integer.parseInt(arg.toString());
			} else {
				values[i] = arg == null ? null : arg.toString();
			}
		}
		// Static methods take no receiver, hence null.
		return method.invoke(null, values);
	}
}
