package unnamed;

import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Native-to-Flutter calls of one engine: a function call or an event is sent to the Flutter call
 * handler as a page message (name, target page tag, data); the reply's data goes to the callback.
 * Nothing is sent while no engine is attached.
 */
public final class PageChannel implements HostAwarePlugin {
    public PigeonApi.HostCallHandlerApi api;
    public ContainerHost host;

    public void callMethod(String method, Map<Object, ? extends Object> map, String target,
            Function1<? super Map<Object, ? extends Object>, Unit> callback) {
        send(method, map, target, callback);
    }

    public void sendEvent(String name, Map<Object, ? extends Object> data, String target,
            Function1<? super Map<Object, ? extends Object>, Unit> callback) {
        send(name, data, target, callback);
    }

    private void send(String name, Map<Object, ? extends Object> data, String target,
            Function1<? super Map<Object, ? extends Object>, Unit> callback) {
        PigeonApi.HostCallHandlerApi current = api;
        if (current == null) {
            return;
        }
        PigeonApi.PushPageMessage message = new PigeonApi.PushPageMessage();
        message.setName(name);
        message.setPageTag(target);
        message.setData(data == null ? null : new java.util.HashMap<Object, Object>(data));
        current.callHandler(message, reply -> {
            if (callback != null) {
                callback.invoke(reply != null ? reply.data : null);
            }
        });
    }

    @Override
    public void attachHost(ContainerHost host) {
        this.host = host;
    }

    @Override
    public void detachHost(ContainerHost host) {
        if (this.host == host) {
            this.host = null;
        }
    }

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        api = new PigeonApi.HostCallHandlerApi(binding.getBinaryMessenger());
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        api = null;
    }
}
