/*
 * Combines three plugins into one. Engine and host attach and detach calls are forwarded to each
 * plugin in list order. Method calls go straight to the PageChannel, and activity results go to
 * the GuangFlutterCallHostImpl built around that same channel.
 */
package unnamed;

import android.content.Intent;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EngineDelegate
implements HostAwarePlugin {
    public final PageChannel methodCallHandler = new PageChannel();
    /**
     * A shared singleton, so every EngineDelegate instance forwards its attach and detach calls to
     * the same object.
     */
    public final ProxyAndCookiePlugin activityHandler = ProxyAndCookiePlugin.INSTANCE;
    /**
     * Field initializers run in declaration order, so methodCallHandler is already set here;
     * declaring this field above it would pass null.
     */
    public final GuangFlutterCallHostImpl activityResultHandler = new GuangFlutterCallHostImpl(this.methodCallHandler);
    public final ArrayList<HostAwarePlugin> plugins = new ArrayList();

    /**
     * The order of these adds fixes the order in which each fan-out method below reaches the
     * plugins.
     */
    public EngineDelegate() {
        this.plugins.add(this.methodCallHandler);
        this.plugins.add(this.activityHandler);
        this.plugins.add(this.activityResultHandler);
    }

    /**
     * Only method is checked for null; map, target and callback are handed to the PageChannel
     * unchanged.
     */
    public final void dispatchMethodCall(String method, Map<Object, ? extends Object> map, String target, Function1<? super Map<Object, ? extends Object>, Unit> callback) {
        Intrinsics.checkNotNullParameter(method, "method");
        this.methodCallHandler.callMethod(method, map, target, callback);
    }

    @Override
    public void attachHost(ContainerHost host) {
        Intrinsics.checkNotNullParameter(host, "host");
        Iterator<HostAwarePlugin> iterator = this.plugins.iterator();
        while (iterator.hasNext()) {
            iterator.next().attachHost(host);
        }
    }

    public final void forwardActivityResult(int requestCode, int resultCode, Intent intent) {
        this.activityResultHandler.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void detachHost(ContainerHost host) {
        Intrinsics.checkNotNullParameter(host, "host");
        Iterator<HostAwarePlugin> iterator = this.plugins.iterator();
        while (iterator.hasNext()) {
            iterator.next().detachHost(host);
        }
    }

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "binding");
        Iterator<HostAwarePlugin> iterator = this.plugins.iterator();
        while (iterator.hasNext()) {
            iterator.next().onAttachedToEngine(flutterPluginBinding);
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        Intrinsics.checkNotNullParameter(flutterPluginBinding, "binding");
        Iterator<HostAwarePlugin> iterator = this.plugins.iterator();
        while (iterator.hasNext()) {
            iterator.next().onDetachedFromEngine(flutterPluginBinding);
        }
    }
}
