/*
 * Presents a JS bridge method as a RemoteCall: its name as the method, with an empty string for a
 * null name, and JsArguments built once in the constructor over the same method object.
 */
package unnamed;

import android.content.Context;

import com.zendador.mobile.methodcall.RemoteCall;
import com.youzan.jsbridge.method.JsMethodCompat;

public final class RemoteCallAdapter implements RemoteCall {
	public final JsMethodCompat jsMethod;
	public final JsArguments arguments;

	public RemoteCallAdapter(Context context, JsMethodCompat jsmethod) {
		this.jsMethod = jsmethod;
		this.arguments = new JsArguments(context, jsmethod);
	}

	public Arguments arguments() {
		return this.arguments;
	}

	public String method() {
		String methodName = this.jsMethod.name;
		return methodName == null ? "" : methodName;
	}
}
