/*
 * Serves the host side of a Pigeon router API for Flutter pages, turning route push, pop and
 * replace calls and generic action calls into Android navigation, activity finishing, event-bus
 * traffic or dispatched remote calls. Most work needs a ContainerHost set through attachHost; the
 * route methods log and return when it yields no activity. openRoute parks each caller's result
 * callback in pendingResults under a fresh request code, and onActivityResult later completes and
 * removes it. Subscriptions made by registerEventBus are kept so that detachHost can cancel them
 * and drop any pending results. onAttachedToEngine registers this object on the engine's
 * messenger, and onDetachedFromEngine unregisters it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.zendador.flutter.api.ContainerOptions;
import com.zendador.flutter.api.FlutterNavigatorParams;
import com.zendador.flutter.container.GuangFlutterTransparentContainer;
import com.zendador.log.Luke;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GuangFlutterCallHostImpl implements PigeonApi.HostRouterApi, HostAwarePlugin {
    static {
        new Companion(null);
    }

    /**
     * Fallback used by handleAction when there is no host or the host supplies no dispatcher of
     * its own.
     */
    public final RemoteCallDispatcher2 defaultDispatcher = new RemoteCallDispatcher2();
    public final PageChannel pageChannel;
    /**
     * Incremented before each use, so the first route opened gets request code 150001, the next
     * 150002, and so on.
     */
    public int requestCodeCounter = 150000;
    /**
     * Callbacks waiting for an activity result, keyed by the request code openRoute gave the
     * navigation; an entry is removed once answered.
     */
    public final SparseArray<PigeonApi.ApiResult<PigeonApi.PageDataMessage>> pendingResults = new SparseArray<>();
    /**
     * Unsubscribe handles returned by EventBus2.subscribe; detachHost invokes each one and then
     * empties the list.
     */
    public final ArrayList<Function0<Unit>> eventSubscriptions = new ArrayList<>();
    /**
     * Current page host, set by attachHost and cleared by detachHost; null means no page is
     * attached.
     */
    public ContainerHost host;

    public GuangFlutterCallHostImpl(PageChannel pageChannel) {
        this.pageChannel = pageChannel;
    }

    /**
     * Container routes hand the result callback straight to the transparent container rather than
     * storing it under a request code.
     */
    public final void openContainer(Activity activity, String path, Map<Object, ? extends Object> map, ContainerOptions containerOptions, PigeonApi.ApiResult<PigeonApi.PageDataMessage> result) {
        GuangFlutterTransparentContainer.Companion.openContainer(activity, path, map, containerOptions, result);
    }

    public final void openRoute(Activity activity, String path, Map<Object, ? extends Object> map, ContainerOptions containerOptions, PigeonApi.ApiResult<PigeonApi.PageDataMessage> result) {
        // A null argument map becomes empty so that toBundle has entries to iterate over.
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        Bundle bundle = toBundle(map);
        // The options travel inside the bundle so the opened page can read them back under this
        // key.
        bundle.putParcelable("__gfl_container_options", containerOptions);
        // The counter is advanced before the navigation is built, so two routes opened in a row
        // get distinct codes such as 150001 and 150002.
        int requestCode = this.requestCodeCounter + 1;
        this.requestCodeCounter = requestCode;
        FlutterNavigatorParams flutterNavigatorParams = new FlutterNavigatorParams();
        flutterNavigatorParams.setContext(activity);
        flutterNavigatorParams.setPath(path);
        flutterNavigatorParams.setBundle(bundle);
        flutterNavigatorParams.setRequestCode(requestCode);
        ContainerHost flutterHost = this.host;
        // With no host attached the target is null, and the navigation is still dispatched.
        flutterNavigatorParams.setTarget(flutterHost != null ? flutterHost.getHostTarget() : null);
        // An animation option of exactly 1 sets both the enter and the exit animation to 0; any
        // other value leaves them unset.
        if (containerOptions.getAnimation() == 1) {
            flutterNavigatorParams.setEnterAnim(0);
            flutterNavigatorParams.setExitAnim(0);
        }
        navigate(flutterNavigatorParams);
        // The result is delivered later through onActivityResult with this request code.
        this.pendingResults.put(requestCode, result);
        // Finishing comes after the navigation is dispatched, so the new page is requested before
        // the current one goes away.
        if (containerOptions.getPopCurrent()) {
            activity.finish();
        }
    }

    /**
     * Container pages are dismissed through the container together with their result map; the host
     * activity is finished only when popCurrent is set, and the transition override follows finish
     * so that it applies to this exit.
     */
    public final void popWithResult(Activity activity, Map<Object, ? extends Object> map, ContainerOptions containerOptions) {
        GuangFlutterTransparentContainer.Companion.dismissContainer(activity, map, containerOptions);
        if (containerOptions.getPopCurrent()) {
            activity.finish();
            if (containerOptions.getAnimation() == 1) {
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Sends the map back as the activity result with every key turned into a string, a null key
     * becoming "". Keys with the same text collide: an Integer 1 and a String "1" both become "1",
     * and whichever HashMap iteration reaches last wins. With a null map no result is set, but the
     * activity is still finished.
     */
    public final void popWithResult2(Activity activity, Map<Object, ? extends Object> map, ContainerOptions containerOptions) {
        String resultKey;
        if (map != null) {
            Map resultMap = new HashMap();
            for (Map.Entry<Object, ? extends Object> next : map.entrySet()) {
                Object key = next.getKey();
                if (key == null || (resultKey = key.toString()) == null) {
                    resultKey = "";
                }
                resultMap.put(resultKey, next.getValue());
            }
            // RouterUtils.toIntent packs the string-keyed map into the intent handed back to the
            // previous activity.
            activity.setResult(Activity.RESULT_OK, RouterUtils.toIntent(resultMap));
        }
        activity.finish();
        if (containerOptions.getAnimation() == 1) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Subscribes this page's channel to a named event. The name is removed from the caller's map,
     * so the map is modified in place. A missing or empty name makes no subscription, yet the
     * result is still answered with success.
     */
    public final void registerEventBus(Map<Object, Object> map, PigeonApi.ApiResult<PigeonApi.PageDataMessage> result) {
        Object remove;
        String eventName;
        if (map != null && (remove = map.remove("__keyRegisterEventName")) != null) {
            eventName = remove.toString();
        } else {
            eventName = null;
        }
        if (!(eventName == null || eventName.length() == 0)) {
            // Events of this name are forwarded to the Flutter page over the page channel.
            AnalyticsEventListener listener = new AnalyticsEventListener();
            // The listener carries this page's channel, which is what broadcastEvent compares
            // against when it filters listeners.
            listener.analytics = getPageChannel();
            Function0<Unit> subscription = EventBus2.INSTANCE.subscribe(eventName, listener);
            // The handle is kept so that detachHost can unsubscribe when the page goes away.
            this.eventSubscriptions.add(subscription);
        }
        // The reply is always an empty data map and says nothing about whether a subscription was
        // made.
        if (result != null) {
            PigeonApi.PageDataMessage callResult = new PigeonApi.PageDataMessage();
            callResult.setData(new HashMap<>());
            result.success(callResult);
        }
    }

    /**
     * Publishes a named event with the rest of the map as payload. Unlike registerEventBus, the
     * name counts only when the removed value is a String; any other type, or an empty string,
     * skips publishing but still answers success.
     */
    public final void broadcastEvent(Map<Object, Object> map, PigeonApi.ApiResult<PigeonApi.PageDataMessage> result) {
        Object remove;
        String eventName = null;
        if (map != null) {
            remove = map.remove("__keyBroadcastEventName");
        } else {
            remove = null;
        }
        if (remove instanceof String) {
            eventName = (String) remove;
        }
        if (!(eventName == null || eventName.length() == 0)) {
            // Skips the listeners that belong to this page's own channel.
            final class PageChannelFilter extends Lambda<Boolean> implements Function1<EventReporter3, Boolean> {
                @Override
                public final Boolean invoke(EventReporter3 listener) {
                    // Listeners match by comparing their channel with this host's channel through
                    // Intrinsics.areEqual, which is equals with null handling.
                    return listener instanceof AnalyticsEventListener
                            && Intrinsics.areEqual(((AnalyticsEventListener) listener).getAnalytics(), GuangFlutterCallHostImpl.this.getPageChannel());
                }

                public PageChannelFilter() {
                    super(1);
                }
            }
            // The name key has already been removed, so subscribers receive the map without it.
            EventBus2.INSTANCE.publish(eventName, map, new PageChannelFilter());
        }
        if (result != null) {
            PigeonApi.PageDataMessage callResult = new PigeonApi.PageDataMessage();
            callResult.setData(new HashMap<>());
            result.success(callResult);
        }
    }

    /**
     * Forwards any other action to a dispatcher: the host's own when it offers one, otherwise
     * defaultDispatcher. With no host it logs and still dispatches with a null activity. The reply
     * comes back through RemoteCallResultHandler, which also has access to this object's page
     * channel.
     */
    public final void handleAction(String action, Map<Object, Object> map, PigeonApi.ApiResult<PigeonApi.PageDataMessage> result) {
        CallDispatcher callDispatcher;
        if (this.host == null) {
            Luke.INSTANCE.info("FlutterCallHostApiImpl", "handleAction " + action + ", flutterHost is not attached");
        }
        ContainerHost flutterHost = this.host;
        if (flutterHost != null) {
            callDispatcher = flutterHost.getCallDispatcher();
        } else {
            callDispatcher = null;
        }
        if (callDispatcher == null) {
            callDispatcher = this.defaultDispatcher;
        }
        CallDispatcher callDispatcher2 = callDispatcher;
        ContainerHost currentHost = this.host;
        callDispatcher2.dispatch(action, (Map) map, new RemoteCallResultHandler(result, action, map, this), currentHost != null ? currentHost.getHostActivity() : null);
    }

    /**
     * Wraps the parameters under "navigatorParams" and sends a "flutter/navigation" call through
     * the shared RemoteCallDispatcher with no result handler, so nothing is reported back from
     * here.
     */
    public final void navigate(FlutterNavigatorParams flutterNavigatorParams) {
        Map hashMap = new HashMap();
        hashMap.put("navigatorParams", flutterNavigatorParams);
        RemoteCallDispatcher.instance.dispatch(new MethodCallRequest(flutterNavigatorParams.getContext(), "flutter/navigation", hashMap), null);
    }

    /**
     * Completes the callback stored for this request code using the returned intent's extras as
     * data, or an empty map when there are none. An unknown code finds no callback and only the
     * removal runs.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Map<String, Object> map;
        PigeonApi.ApiResult<PigeonApi.PageDataMessage> result = this.pendingResults.get(requestCode);
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras == null || (map = RouterUtils.toMap(extras)) == null) {
            map = new HashMap<>();
        }
        if (result != null) {
            PigeonApi.PageDataMessage callResult = new PigeonApi.PageDataMessage();
            callResult.setData(new HashMap<Object, Object>(map));
            result.success(callResult);
        }
        // Removing after answering means each request code is completed at most once.
        this.pendingResults.remove(requestCode);
    }

    @Override
    public PigeonApi.PageDataMessage popRoute(PigeonApi.RouteMessage message) {
        List list;
        Map<Object, Object> arguments;
        Collection collection;
        Object firstValue;
        if (message == null || (arguments = message.getData()) == null || (collection = arguments.values()) == null) {
            firstValue = null;
        } else {
            firstValue = CollectionsKt.firstOrNull(collection);
        }
        if (firstValue instanceof List) {
            list = (List) firstValue;
        } else {
            list = null;
        }
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        FlutterPageStack.INSTANCE.update(list);
        return new PigeonApi.PageDataMessage();
    }

    @Override
    public void pushRoute(PigeonApi.RouteMessage message, PigeonApi.ApiResult<PigeonApi.PageDataMessage> result) {
        Map<String, Object> options;
        Activity hostActivity;
        ContainerHost flutterHost = this.host;
        if (flutterHost != null) {
            hostActivity = flutterHost.getHostActivity();
        } else {
            hostActivity = null;
        }
        if (hostActivity == null) {
            Luke.INSTANCE.info("FlutterCallHostApiImpl", "pushToRoute " + (message != null ? message.getRoute() : null) + ", activity is finished");
            return;
        }
        String route = "";
        if (message != null) {
            String path = message.getRoute();
            if (path != null) {
                route = path;
            }
        }
        Map<Object, Object> arguments = message != null ? message.getData() : null;
        ContainerOptions.ParcelCreator parcelCreator = ContainerOptions.CREATOR;
        if (message == null || (options = message.getContainerParams()) == null) {
            options = MapsKt.emptyMap();
        }
        // Options that report isPresent open a transparent container; all other routes go through
        // openRoute and the activity-result path.
        ContainerOptions fromMap = parcelCreator.fromMap(options);
        if (fromMap.isPresent()) {
            openContainer(hostActivity, route, arguments, fromMap, result);
        } else {
            openRoute(hostActivity, route, arguments, fromMap, result);
        }
    }

    @Override
    public void removeRoute(PigeonApi.RouteMessage message) {
        Map<String, Object> options;
        Map<Object, Object> arguments;
        Activity hostActivity;
        ContainerHost flutterHost = this.host;
        if (flutterHost != null) {
            hostActivity = flutterHost.getHostActivity();
        } else {
            hostActivity = null;
        }
        if (hostActivity == null) {
            Luke.INSTANCE.info("FlutterCallHostApiImpl", "pop, activity is finished");
            return;
        }
        ContainerOptions.ParcelCreator parcelCreator = ContainerOptions.CREATOR;
        if (message == null || (options = message.getContainerParams()) == null) {
            options = MapsKt.emptyMap();
        }
        ContainerOptions fromMap = parcelCreator.fromMap(options);
        if (message == null || (arguments = message.getData()) == null) {
            arguments = null;
        }
        if (fromMap.isPresent()) {
            popWithResult(hostActivity, arguments, fromMap);
        } else {
            popWithResult2(hostActivity, arguments, fromMap);
        }
    }

    @Override
    public void replaceRoute(PigeonApi.RouteMessage message) {
        String route;
        ContainerHost flutterHost = this.host;
        if ((flutterHost != null ? flutterHost.getHostActivity() : null) == null) {
            Luke.INSTANCE.info("FlutterCallHostApiImpl", "popUntil, activity is finished");
            return;
        }
        if (message == null || (route = message.getRoute()) == null) {
            route = "";
        }
        if (route.length() > 0) {
            FlutterEngineManager.containers.popUntil(route);
            boolean noArguments = true;
            Map<Object, Object> arguments = message != null ? message.getData() : null;
            if (!(arguments == null || arguments.isEmpty())) {
                noArguments = false;
            }
            if (!noArguments) {
                EventBus2.INSTANCE.publish("__gfl_event_pop_until", arguments, null);
            }
        }
    }

    /**
     * Converts keys with String.valueOf, so a null key becomes "null" here, unlike popWithResult2,
     * which uses "".
     */
    public final Bundle toBundle(Map<Object, ? extends Object> map) {
        Map stringKeyMap = new HashMap();
        for (Map.Entry<Object, ? extends Object> entry : map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            stringKeyMap.put(String.valueOf(key), value);
        }
        return RouterUtils.toBundle(stringKeyMap);
    }

    @Override
    public void pushRouteWithResult(PigeonApi.RouteMessage message, PigeonApi.ApiResult<PigeonApi.PageDataMessage> result) {
        Map<Object, Object> map;
        String path;
        if (message != null) {
            path = message.getRoute();
        } else {
            path = null;
        }
        if (path == null) {
            path = "";
        }
        if (message != null) {
            map = message.getData();
        } else {
            map = null;
        }
        if (Intrinsics.areEqual(path, "internal/registerEventBus")) {
            registerEventBus(map, result);
        } else if (Intrinsics.areEqual(path, "internal/broadcastEvent")) {
            broadcastEvent(map, result);
        } else {
            handleAction(path, map, result);
        }
    }

    public final PageChannel getPageChannel() {
        return this.pageChannel;
    }

    @Override
    public void attachHost(ContainerHost flutterHost) {
        this.host = flutterHost;
    }

    @Override
    public void detachHost(ContainerHost flutterHost) {
        this.host = null;
        this.pendingResults.clear();
        Iterator<Function0<Unit>> it = this.eventSubscriptions.iterator();
        while (it.hasNext()) {
            // Each subscription handle unregisters its listener when invoked.
            it.next().invoke();
        }
        this.eventSubscriptions.clear();
    }

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // Registers this object as the handler for the host routes channel on this engine's
        // messenger; passing null on detach removes it.
        HostRoutesMessages.setUp(flutterPluginBinding.getBinaryMessenger(), this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        HostRoutesMessages.setUp(flutterPluginBinding.getBinaryMessenger(), null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
