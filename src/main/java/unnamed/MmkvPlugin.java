/*
 * Flutter plugin that answers calls on a named method channel. initializeMMKV starts MMKV with the
 * app context, a root directory and a log level, and returns what MMKV.initialize gives back.
 * getSdkInt returns the device API level, and any other method is reported as not implemented.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Intrinsics;

public final class MmkvPlugin
        implements FlutterPlugin,
        MethodChannel.MethodCallHandler {

    public Context context;

    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        // The context is stored before the handler is registered, so initializeMMKV never runs
        // without it.
        context = flutterPluginBinding.getApplicationContext();
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "guang_flutter_cache");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        String method = call.method;
        String rootDir;
        Integer logLevel;
        if (Intrinsics.areEqual(method, "initializeMMKV")) {
            rootDir = (String) call.argument("rootDir");
            logLevel = (Integer) call.argument("logLevel");
            if (logLevel == null) {
                // A missing logLevel selects the first MMKVLogLevel constant; a number outside the
                // enum's range throws ArrayIndexOutOfBoundsException.
                logLevel = 0;
            }
            result.success(MMKV.initialize(this.context, rootDir, MMKVLogLevel.values()[logLevel]));
        } else if (Intrinsics.areEqual(method, "getSdkInt")) {
            result.success(Build.VERSION.SDK_INT);
        } else {
            result.notImplemented();
        }
    }
}
