/*
 * Decides whether a route string should open a Flutter container, and rewrites it into the form
 * that container expects. registerUris fills a static set of known routes, and resolveRoute checks
 * incoming paths against that set by host and path. On a match, resolveRoute moves the query into
 * the caller's Bundle and pulls out reserved "__gfl_" options. It then re-encodes every remaining
 * bundle value as a query string, adds a fresh container id from a static counter, and may
 * pre-create an engine. open launches a presented transparent container directly and reports its
 * result through a Function2.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.zendador.flutter.api.ContainerOptions;
import com.zendador.flutter.container.GuangFlutterTransparentContainer;
import com.zendador.log.Luke;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class FlutterRouter {
    public static final FlutterRouter INSTANCE = new FlutterRouter();

    /**
     * registerUris adds to this set and resolveRoute reads it; nothing in this class removes
     * entries.
     */
    public static final HashSet<Uri> registeredUris = new HashSet<>();

    /**
     * When bit 8 of i is set, the callback is replaced by null before calling open. The other
     * arguments pass through unchanged, and obj is ignored.
     */
    public static void openDefault$default(FlutterRouter flutterRouter, Activity activity, String path, Map map, Function2 function2, int i, Object obj) {
        if ((i & 8) != 0) {
            function2 = null;
        }
        flutterRouter.open(activity, path, map, function2);
    }

    public static int requestCounter;

    /**
     * Pre-increment, so the first id is "1". Because the counter is static, ids keep rising across
     * all routes for the life of the process.
     */
    public final String nextContainerId() {
        return String.valueOf(++requestCounter);
    }

    public final boolean sameRoute(Uri uri1, Uri uri2) {
        return Intrinsics.areEqual(uri1.getHost(), uri2.getHost()) && Intrinsics.areEqual(uri1.getPath(), uri2.getPath());
    }

    /*
     解析路由
     */
    public final kotlin.Triple<Boolean, String, Bundle> resolveRoute(String path, Bundle bundle, boolean replace) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(bundle, "bundle");

        Uri uri = Uri.parse(path);
        if (uri == null) return new kotlin.Triple<Boolean, String, Bundle>(false, path, bundle);

        Iterable iterable = uri.getQueryParameterNames();

        if (iterable != null) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (bundle.containsKey(key)) {
                    if (replace) {
                        bundle.putString(key, uri.getQueryParameter(key));
                    }
                } else {
                    bundle.putString(key, uri.getQueryParameter(key));
                }
            }
        }


        // From here on the query lives only in the bundle; the loop below appends it again.
        Uri urlWithoutQuery = uri.buildUpon().clearQuery().build();

        // Because the query was merged above, a "flutter=0" in the path itself also lands here.
        if (bundle.containsKey("flutter")) {
            if (!Intrinsics.areEqual(bundle.getString("flutter"), "1")) { // 显式带 flutter 参数且不为 "1" 时不走 Flutter 容器
                return new kotlin.Triple<Boolean, String, Bundle>(false, urlWithoutQuery.toString(), bundle);
            }
        }

        // No registered host-and-path match means the caller should not use Flutter; it gets the
        // query-free URL back.
        boolean hasExists = false;
        Iterator iterator = registeredUris.iterator();
        while (iterator.hasNext()) {
            Uri registeredUri = (Uri) iterator.next();
            if (sameRoute(registeredUri, urlWithoutQuery)) {
                hasExists = true;
                break;
            }
        }
        if (! hasExists) {
            return new kotlin.Triple<Boolean, String, Bundle>(false, urlWithoutQuery.toString(), bundle);
        }

        // 支持透明与不透明容器
        ContainerOptions options = (ContainerOptions) bundle.getParcelable("__gfl_container_options");
        // A default ContainerOptions is used when the bundle carries none.
        if (options == null) {
            options = new ContainerOptions();
        }

        // These reserved values are read before the removals below, so they are used but never
        // copied into the query string.
        String dartEntrypointFunctionName = bundle.getString("__gfl_dart_entrypoint_function_name");
        Object dartEntrypointArgs = bundle.get("__gfl_dart_entrypoint_args");
        boolean preCreateEngine = bundle.getBoolean("__gfl_pre_create_engine", false);

        //移除掉已经被识别处理过的额外参数
        bundle.remove("__gfl_container_options");
        bundle.remove("__gfl_dart_entrypoint_function_name");
        bundle.remove("__gfl_dart_entrypoint_args");
        bundle.remove("__gfl_pre_create_engine");




        // The container target is "flutter/main" for opaque options and "flutter/transparent"
        // otherwise.
        String realUrl = "flutter/main";

        if (! options.getOpaque()) {    // 透明
            realUrl = "flutter/transparent";
        }

        Uri.Builder urlWithoutQueryBuilder = urlWithoutQuery.buildUpon();


        // 将 Bundle 所有参数转到路由参数上
        Set keys = (Set) bundle.keySet();
        // Every remaining non-null value becomes a query parameter. Booleans, numbers, characters
        // and text use toString; anything else is written as Gson JSON, and a value Gson fails on
        // is logged and left out. An id=7 from the original query therefore comes back as ?id=7.
        Iterator iterator2 = keys.iterator();
        while (iterator2.hasNext()) {
            String key = (String) iterator2.next();
            Object value = bundle.get(key);

            if (value == null) {
                continue;
            }
            if (value instanceof Boolean) {
                urlWithoutQueryBuilder.appendQueryParameter(key, value.toString());
            } else if (value instanceof Number) {
                urlWithoutQueryBuilder.appendQueryParameter(key, value.toString());
            } else if (value instanceof Character) {
                urlWithoutQueryBuilder.appendQueryParameter(key, value.toString());
            } else if (value instanceof CharSequence) {
                urlWithoutQueryBuilder.appendQueryParameter(key, value.toString());
            } else {
                try {
                    urlWithoutQueryBuilder.appendQueryParameter(key, RouterUtils.getGson().toJson(value));
                } catch (Exception ex) {

                    Luke.INSTANCE.info("TryCatch",
                            "flutterRouteMapping, unsupported type: " + value.getClass());
                }
            }
        }


        // The id is added after the loop, so it appears once at the end of the query and is also
        // kept in the bundle.
        String containerId = nextContainerId();
        bundle.putString("__gfl_container_id", containerId);
        // 为 Flutter 页面参数放一份 ContainerId
        urlWithoutQueryBuilder.appendQueryParameter("__gfl_container_id", containerId);
        String realPath = urlWithoutQueryBuilder.build().toString();

        int index = StringsKt.indexOf((CharSequence) realPath, ":/", 0, false);
        if (index != -1) {
            if (realPath.length() > index + 2) {
                String substring = realPath.substring(index + 2);
                realPath = substring;
            }
        }

        bundle.putString("__gfl_path", realPath);

        // Entry arguments that are not a List become null before being passed to the engine cache.
        if (dartEntrypointArgs instanceof List) {
            dartEntrypointArgs = (List) dartEntrypointArgs;
        } else {
            dartEntrypointArgs = null;
        }

        // An engine is created ahead only when "__gfl_pre_create_engine" was true; its id travels
        // back in the bundle.
        if (preCreateEngine) {
            String engineId = FlutterEngineManager.INSTANCE.cacheEngine(realPath, dartEntrypointFunctionName, (List) dartEntrypointArgs);
            bundle.putString("__gfl_engine_id", engineId);
        }

        // Returns the same Bundle the caller passed, now changed in place: the query keys merged
        // in, the reserved keys removed, and "__gfl_container_id" and "__gfl_path" added, plus
        // "__gfl_engine_id" when an engine was pre-created.
        return new kotlin.Triple<Boolean, String, Bundle>(true, realUrl, bundle);
    }


    /**
     * True only when "__gfl_present" holds the string "1"; a missing key gives false.
     */
    public final boolean isPresent(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        return Intrinsics.areEqual(bundle.getString("__gfl_present"), "1");
    }

    /**
     * True when "__gfl_path", which resolveRoute sets, is non-null and non-empty.
     */
    public final boolean hasPath(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        String path = bundle.getString("__gfl_path");
        boolean isEmpty;
        if (path != null) {
            if (((CharSequence) path).length() != 0) {
                isEmpty = false;
                return !isEmpty;
            }
        }
        isEmpty = true;
        return !isEmpty;
    }

    /**
     * Always opens a presented container with animation 1. A null nb discards the outcome, and an
     * error is passed with null data.
     */
    public final void open(Activity activity, String url, Map<Object, ? extends Object> params, Function2<? super Map<Object, ? extends Object>, ? super Throwable, Unit> nb) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(url, "route");
        ContainerOptions options = new ContainerOptions();
        options.setPresent(true);
        options.setAnimation(1);
        GuangFlutterTransparentContainer.Companion.openContainer(activity, url, params, options, new PigeonApi.ApiResult<PigeonApi.PageDataMessage>() {

            @Override
            public void success(PigeonApi.PageDataMessage result) {
                if (nb != null) {
                    Map<Object, Object> data;
                    // A success carrying no data still reaches nb, as an empty map.
                    if (result == null || (data = result.getData()) == null) {
                        data = new java.util.HashMap<Object, Object>();
                    }
                    nb.invoke(data, null);
                }
            }

            @Override
            public void error(Throwable error) {
                if (nb != null) {
                    nb.invoke(null, error);
                }
            }
        });
    }

    /**
     * Gives each entry a dummy "xx" scheme so it parses into host and path. "shop/detail" becomes
     * host "shop" with path "/detail". "/shop/detail" becomes "xx:/shop/detail", with no host and
     * path "/shop/detail", which matches "app:/shop/detail" in resolveRoute. Entries are only ever
     * added.
     */
    public final void registerUris(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        HashSet<Uri> uris = registeredUris;
        Collection<Uri> parsedUris = new ArrayList<>();
        Iterator<String> iterator = list.iterator();

        while (iterator.hasNext()) {
            String it = iterator.next();
            String url;
            if (StringUtils2.startsWith(it, "/", false, 2, (Object) null)) {
                url = "xx:/" + it;
            } else {
                url = "xx://" + it;
            }

            Uri uri = Uri.parse(url);
            if (uri != null) {
                parsedUris.add(uri);
            }
        }

        uris.addAll(parsedUris);
    }

}
