/*
 * Exposes a JS bridge method call's parameters as typed remote-call arguments. The constructor
 * parses the method's params text once into a JsonObject. Each typed getter looks a key up there
 * and converts it, falling back to the caller's default when there are no params, the key is
 * absent or conversion throws. getObject turns values into plain Java objects through JsonHelper,
 * and getString answers the key callback from the method's own callback field.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.zendador.mobile.methodcall.RemoteCall;
import com.youzan.jsbridge.method.JsMethodCompat;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JsArguments implements RemoteCall.Arguments {
	public final Context context;
	public final JsMethodCompat jsMethod;
	/**
	 * Null when the params text was null, empty, malformed or not a JSON object.
	 */
	public JsonObject params;

	static {
		new Companion((DefaultConstructorMarker)null);
	}

	public JsArguments(Context c, JsMethodCompat jsmethod) {
		Intrinsics.checkNotNullParameter(c, "c");
		Intrinsics.checkNotNullParameter(jsmethod, "jsmethod");
		this.context = c;
		this.jsMethod = jsmethod;
		this.params = toJsonObject(jsmethod.params);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		boolean value;
		lookup: {
			Intrinsics.checkNotNullParameter(key, "key");
			JsonObject paramsObject = this.params;
			JsonElement element;
			if (paramsObject != null) {
				element = paramsObject.get(key);
			} else {
				element = null;
			}

			if (element != null) {
				try {
					// A string value does not throw here: Gson parses it with
					// Boolean.parseBoolean, so "yes" gives false rather than the default.
					value = element.getAsBoolean();
					return value;
				} catch (Exception e) {
					break lookup;
				}
			}

			value = defaultValue;
		}

		return defaultValue;
	}

	public Context getContext() {
		return this.context;
	}

	public double getDouble(String key, double defaultValue) {
		double value;
		lookup: {
			Intrinsics.checkNotNullParameter(key, "key");
			JsonObject paramsObject = this.params;
			JsonElement element;
			if (paramsObject != null) {
				element = paramsObject.get(key);
			} else {
				element = null;
			}

			if (element != null) {
				try {
					value = element.getAsDouble();
					return value;
				} catch (Exception e) {
					break lookup;
				}
			}

			value = defaultValue;
		}

		return defaultValue;
	}

	public float getFloat(String key, float defaultValue) {
		float value;
		lookup: {
			Intrinsics.checkNotNullParameter(key, "key");
			JsonObject paramsObject = this.params;
			JsonElement element;
			if (paramsObject != null) {
				element = paramsObject.get(key);
			} else {
				element = null;
			}

			if (element != null) {
				try {
					value = element.getAsFloat();
					return value;
				} catch (Exception e) {
					break lookup;
				}
			}

			value = defaultValue;
		}

		return defaultValue;
	}

	public int getInt(String key, int defaultValue) {
		int value;
		lookup: {
			Intrinsics.checkNotNullParameter(key, "key");
			JsonObject paramsObject = this.params;
			JsonElement element;
			if (paramsObject != null) {
				element = paramsObject.get(key);
			} else {
				element = null;
			}

			if (element != null) {
				// Conversion errors fall back to the default: for {"n": null}, getInt("n", 5) gets
				// a JsonNull whose getAsInt throws, so 5 is returned; a string such as "abc"
				// throws NumberFormatException the same way.
				try {
					value = element.getAsInt();
					return value;
				} catch (Exception e) {
					break lookup;
				}
			}

			value = defaultValue;
		}

		return defaultValue;
	}

	public long getLong(String key, long defaultValue) {
		long value;
		lookup: {
			Intrinsics.checkNotNullParameter(key, "key");
			JsonObject paramsObject = this.params;
			JsonElement element;
			if (paramsObject != null) {
				element = paramsObject.get(key);
			} else {
				element = null;
			}

			if (element != null) {
				try {
					value = element.getAsLong();
					return value;
				} catch (Exception e) {
					break lookup;
				}
			}

			value = defaultValue;
		}

		return defaultValue;
	}

	public Object getObject(String key) {
		Intrinsics.checkNotNullParameter(key, "key");
		JsonObject paramsObject = this.params;
		if (paramsObject != null) {
			JsonElement element = paramsObject.get(key);
			if (element != null) {
				// Primitives are unwrapped, arrays become lists and everything else a map
				return element instanceof JsonPrimitive ? unwrap((JsonPrimitive) element)
						: element instanceof JsonArray ? JsonHelper.instance.fromJsonElement(element, List.class)
						: JsonHelper.instance.fromJsonElement(element, Map.class);
			}
		}
		// Reached when there are no params or the key is absent.
		return null;
	}

	public String getString(String key, String defaultValue) {
		Intrinsics.checkNotNullParameter(key, "key");
		String result;
		// The callback key never reads params: it always returns the method's callback field, even
		// when params is null.
		if (Intrinsics.areEqual(key, "callback")) {
			result = this.jsMethod.callback;
		} else {
			JsonObject paramsObject = this.params;
			// Without parsed params the result is null rather than defaultValue; with them, absent
			// or JSON-null keys give defaultValue.
			if (paramsObject != null) {
				result = stringOf(paramsObject, key, defaultValue);
			} else {
				result = null;
			}
		}

		return result;
	}

	/** The params text as a JSON object; null when it is empty or not an object. */
	private static JsonObject toJsonObject(String text) {
		if (text == null || text.length() == 0) {
			return null;
		}
		try {
			// parseString throws on malformed text, which is caught below; valid text that is not
			// an object, such as [1], also yields null.
			JsonElement element = com.google.gson.JsonParser.parseString(text);
			return element.isJsonObject() ? element.getAsJsonObject() : null;
		} catch (Exception e) {
			return null;
		}
	}

	/** A JSON primitive as a Boolean, Number or String. */
	private static Object unwrap(JsonPrimitive primitive) {
		if (primitive.isBoolean()) {
			return primitive.getAsBoolean();
		}
		if (primitive.isNumber()) {
			return primitive.getAsNumber();
		}
		return primitive.getAsString();
	}

	/** A key's value as text: primitives by their text, objects and arrays as JSON; absent or null gives defaultValue. */
	private static String stringOf(JsonObject object, String key, String defaultValue) {
		JsonElement element = object.get(key);
		if (element == null || element.isJsonNull()) {
			return defaultValue;
		}
		// For example {"a": 1} gives "1" and {"a": [1, 2]} gives "[1,2]".
		return element.isJsonPrimitive() ? element.getAsString() : element.toString();
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
