/*
 * Flutter plugin that opens a method channel named "GuangFlutter" when attached to an engine,
 * answers calls on it, and passes attach and detach events on to an EngineDelegate. On attach it
 * creates the channel, registers itself as handler and then notifies the delegate. On detach it
 * removes the handler before notifying the delegate. Only getPlatformVersion gets a real answer.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Intrinsics;

public final class GuangFlutterPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    /**
     * Created once with the plugin and handed to callers through getDelegate.
     */
    public final EngineDelegate delegate = new EngineDelegate();

    /**
     * Null until onAttachedToEngine runs, hence the null check on detach.
     */
    public MethodChannel channel;

    public final EngineDelegate getDelegate() {
        return this.delegate;
    }

    @Override // io.flutter.embedding.engine.plugins.FlutterPlugin
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "flutterPluginBinding");
        MethodChannel methodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "GuangFlutter");
        this.channel = methodChannel;
        methodChannel.setMethodCallHandler(this);
        this.delegate.onAttachedToEngine(flutterPluginBinding);
    }

    @Override // io.flutter.embedding.engine.plugins.FlutterPlugin
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        MethodChannel methodChannel = this.channel;
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
        }
        this.delegate.onDetachedFromEngine(binding);
    }

    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        if (Intrinsics.areEqual(call.method, "getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
            return;
        }
        // Any method name other than getPlatformVersion lands here, telling the Dart side the call
        // is unsupported.
        result.notImplemented();
    }
}
