/*
 * Flutter fragment for the live-push screen that links the Flutter live plugin to a native video
 * view. Factory builds the fragment through Flutter's new-engine builder and fills its arguments
 * with a render mode, a fresh container id and the route path tagged with that id, plus an
 * optional engine id, entry point and entry arguments. Configuring the engine registers a handler
 * that opens the host activity's statistics page. It also installs observers that give videoView
 * to each push or player core as that core is created. cleanUpFlutterEngine and onDestroy clear
 * the plugin and view references.
 */
package com.zendador.max.live;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zendador.flutter.container.GuangFlutterFragment;
import com.zendador.flutter.live.GuangFlutterLivePlugin;
import com.zendador.flutter.live.tencent.plugin.player.TxLivePlayerCore;
import com.zendador.flutter.live.tencent.plugin.player.TxLivePlayerCoreObserver;
import com.zendador.flutter.live.tencent.plugin.player.TxLivePlayerProxy;
import com.zendador.flutter.live.tencent.plugin.pusher.TxLivePushCoreObserver;
import com.zendador.flutter.live.tencent.plugin.pusher.TxLivePusherCore;
import com.zendador.flutter.live.tencent.plugin.pusher.TxLivePusherProxy;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.ContainerIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ResultUtils;
import unnamed.ContainerParams;

public final class LivePushFragment extends GuangFlutterFragment {

    public static final Factory Companion = new Factory(null);

    public static final class Factory {
        public Factory() {}

        public final LivePushFragment createFragment(ContainerParams routeOptions) {
            // Passing the subclass makes the builder create a LivePushFragment, which the cast
            // relies on.
            LivePushFragment flutterFragment =
                    (LivePushFragment) new FlutterFragment.NewEngineFragmentBuilder(LivePushFragment.class).build();
            Bundle arguments = flutterFragment.getArguments();
            // The same id goes into the arguments and into the path query, so the two always
            // match.
            String containerID = ContainerIds.INSTANCE.generate();
            if (arguments != null) {
                // Texture mode draws Flutter into a TextureView, which can be animated and layered
                // like an ordinary view.
                arguments.putString(
                        "flutterview_render_mode", RenderMode.texture.name());
            }
            if (arguments != null) {
                arguments.putString("__gfl_container_id", containerID);
            }
            String path = routeOptions.getPath();
            if (path == null) {
                // A missing path falls back to the root route.
                path = "/";
            }
            Uri uri = Uri.parse(path);
            if (uri != null) {
                // Example: "live/push?liveCoreMode=2" becomes
                // "live/push?liveCoreMode=2&__gfl_container_id=" followed by the encoded id.
                path =
                        uri.buildUpon()
                                .appendQueryParameter(
                                        "__gfl_container_id", containerID)
                                .build()
                                .toString();
            }
            if (arguments != null) {
                arguments.putString("__gfl_path", path);
            }
            String engineId = routeOptions.getEngineId();
            // A null or empty value writes no key, and the same holds for the entry point and its
            // arguments below.
            if (!(engineId == null || engineId.length() == 0)) {
                if (arguments != null) {
                    arguments.putString(
                            "__gfl_engine_id",
                            engineId);
                }
            }

            String dartEntrypoint = routeOptions.getEntrypointFunctionName();
            if (!(dartEntrypoint == null || dartEntrypoint.length() == 0)) {
                if (arguments != null) {
                    arguments.putString(
                            "__gfl_dart_entrypoint_function_name",
                            dartEntrypoint);
                }
            }
            Collection entrypointArgs = routeOptions.getEntrypointArgs();
            if (!(entrypointArgs == null || entrypointArgs.isEmpty())) {
                // putStringArrayList needs an ArrayList, so the collection is copied; the raw list
                // is stored without checking that its items are strings.
                ArrayList argsList = new ArrayList(entrypointArgs);
                if (arguments != null) {
                    arguments.putStringArrayList(
                            "__gfl_dart_entrypoint_args",
                            argsList);
                }
            }
            return flutterFragment;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Set when the engine is configured and cleared on cleanup; it stays null when the engine has
     * no such plugin, and then no observers are installed.
     */
    public GuangFlutterLivePlugin livePlugin;
    /**
     * Set by the activity before the fragment is added, and read only when a core is created.
     */
    public TXCloudVideoView videoView;

    public final void setVideoView(TXCloudVideoView view) {
        videoView = view;
    }

    public final TXCloudVideoView getVideoView() {
        return videoView;
    }

    /**
     * Answers the Flutter call named "live/dataPannel" by opening the host activity's statistics
     * page at the given url.
     */
    public final void registerDataPanelHandler() {
        addHandler(
            new RemoteCalllHandler() {
                @Override
                public String method() {
            return "live/dataPannel";
        }

                @Override
                public void onCall(RemoteCall call, RemoteCall.Result result) {
                    String url = call.arguments().getString("url", "");
                    // A missing or empty url answers true without opening anything.
                    if (url == null || url.length() == 0) {
                        ResultUtils.sendSuccess(result, true);
                    } else {
                        FragmentActivity activity = getActivity();
                        LivePushActivity livePushActivity =
                                activity instanceof LivePushActivity ? (LivePushActivity) activity : null;
                        if (livePushActivity != null) {
                            // A finishing activity is skipped, but the call is still answered with
                            // true.
                            if (!livePushActivity.isFinishing()) {
                                livePushActivity.showStatisticsH5(url);
                            }
                            ResultUtils.sendSuccess(result, true);
                        }
                    }
                }
            });
    }

    @Override
    public void configureFlutterEngine(FlutterEngine engine) {
        // Base configuration runs first; the plugin lookup below only finds a plugin already added
        // to this engine.
        super.configureFlutterEngine(engine);
        registerDataPanelHandler();
        FlutterPlugin plugin = engine.getPlugins().get(GuangFlutterLivePlugin.class);
        livePlugin = plugin instanceof GuangFlutterLivePlugin ? (GuangFlutterLivePlugin) plugin : null;

        if (livePlugin != null) {
            livePlugin.setTxLivePushCoreObserver(
                            new TxLivePushCoreObserver() {
                                @Override
                                public void onCreate(TxLivePusherCore core) {
                                    // Only proxy cores take a view. getVideoView is read at the
                                    // moment of creation, so a view set later is not passed to a
                                    // core that already exists.
                                    TxLivePusherProxy pusher =
                                            core instanceof TxLivePusherProxy ? (TxLivePusherProxy) core : null;
                                    if (pusher != null) {
                                        pusher.setVideoView(getVideoView());
                                    }
                                }
            });
        }
        if (livePlugin != null) {
            livePlugin.setTxLivePlayerCoreObserver(
                    new TxLivePlayerCoreObserver() {
                        @Override
                        public void onCreate(TxLivePlayerCore core) {
                            // The same hand-off for player cores, so a player created on this
                            // engine draws into the same view as the pusher.
                            TxLivePlayerProxy player =
                                    core instanceof TxLivePlayerProxy ? (TxLivePlayerProxy) core : null;
                            if (player != null) {
                                player.setVideoView(getVideoView());
                            }
                        }
                    });
        }
    }

    @Override
    public void cleanUpFlutterEngine(FlutterEngine engine) {
        super.cleanUpFlutterEngine(engine);
        // Drops the reference to the plugin of the engine being cleaned up.
        livePlugin = null;
    }

    @Override
    public void onDestroy() {
        // Cleared before the base teardown, so any core created after this point gets a null view.
        videoView = null;
        super.onDestroy();
    }
}
