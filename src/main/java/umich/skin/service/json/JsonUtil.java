package umich.skin.service.json;

import com.alibaba.fastjson.JSON;

/**
 * 服务端返回的 json 文本与信息类的转换
 */
public class JsonUtil {

	/**
	 * 把 json 文本读成 clazz 的新实例，嵌套的对象和列表一并读入
	 */
	public static <T> T readObjectFromJson(String json, Class<T> clazz) {
		// Malformed text makes fastjson throw a JSONException, and nothing here catches it.
		return JSON.parseObject(json, clazz);
	}
}
