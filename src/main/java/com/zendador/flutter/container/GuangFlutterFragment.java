/*
 * Hosts a Flutter view as a fragment container. Companion.createFragment packs the route path, a
 * generated container id and optional engine settings into the fragment arguments;
 * provideFlutterEngine unpacks them through initData, then reuses a cached engine or creates one.
 * configureFlutterEngine finds the GuangFlutterPlugin on that engine and registers this fragment
 * with the plugin's delegate and with FlutterEngineManager, and cleanUpFlutterEngine undoes both.
 * Remote calls reach handlers registered in callDispatcher, while callFlutterFunction and
 * onActivityResult go out through the same delegate, so both do nothing unless a plugin was found.
 */
package com.zendador.flutter.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Lifecycle;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.CallDispatcher;
import unnamed.ContainerHost;
import unnamed.ContainerIds;
import unnamed.ContainerParams;
import unnamed.EngineDelegate;
import unnamed.FlutterEngineManager;
import unnamed.GuangFlutterPlugin;
import unnamed.RemoteCallDispatcher2;

public class GuangFlutterFragment extends FlutterFragment implements ContainerHost {
   public static final GuangFlutterFragment.Companion COMPANION = new GuangFlutterFragment.Companion();
   public final RemoteCallDispatcher2 callDispatcher = new RemoteCallDispatcher2();
   /**
    * Empty and "/" only until initData replaces them from the arguments.
    */
   public String containerId = "";
   public boolean isBackButtonDisabled;
   /**
    * Set in configureFlutterEngine and cleared in cleanUpFlutterEngine; null means no delegate is
    * reachable.
    */
   public GuangFlutterPlugin plugin;
   public String path = "/";

   public static GuangFlutterFragment newInstance(ContainerParams params) {
      return COMPANION.createFragment(params);
   }

   public final void registerDefaultHandlers() {
      // Registered with the dispatcher's default for the second argument.
      this.callDispatcher.registerHandler(new RemoteCalllHandler() {
         @Override
         public String method() {
            return "disableBackButton";
         }

         @Override
         public void onCall(RemoteCall call, RemoteCall.Result result) {
            GuangFlutterFragment.this.setBackButtonDisabled(call.arguments().getBoolean("disable", false));
            result.success(new HashMap<>());
         }
      });
      this.callDispatcher.registerHandler(new DisableHorizontalSwipeHandler());
   }

   @Override
   public Activity getHostActivity() {
      return this.getActivity();
   }

   @Override
   public Object getHostTarget() {
      return this;
   }

   @Override
   public Lifecycle getHostLifecycle() {
      return this.getLifecycle();
   }

   public String getContainerId() {
      return this.containerId;
   }

   public final String getPath() {
      return this.path;
   }

   public final boolean isBackButtonDisabled() {
      return this.isBackButtonDisabled;
   }

   public final void setBackButtonDisabled(boolean disabled) {
      this.isBackButtonDisabled = disabled;
   }

   public final void addHandler(RemoteCalllHandler handler) {
      this.callDispatcher.registerHandler(handler);
   }

   @Override
   public CallDispatcher getCallDispatcher() {
      return this.callDispatcher;
   }

   @Override
   @CallSuper
   public FlutterEngine provideFlutterEngine(Context context) {
      // initData must run first because createEngine below reads this.path, which stays "/" until
      // initData fills it from the arguments.
      this.initData();
      this.registerDefaultHandlers();
      Bundle args = this.getArguments();
      String engineId;
      if (args != null) {
         engineId = args.getString("__gfl_engine_id");
      } else {
         engineId = null;
      }

      FlutterEngineManager manager = FlutterEngineManager.INSTANCE;
      // engineId is null when the fragment was built without one. A new engine is created only
      // when no cached engine comes back, using the path, entrypoint name and entrypoint arguments
      // stored by createFragment.
      FlutterEngine engine = manager.takeCachedEngine(engineId);
      if (engine == null) {
         args = this.getArguments();
         String entrypointFunction;
         if (args != null) {
            entrypointFunction = args.getString("__gfl_dart_entrypoint_function_name");
         } else {
            entrypointFunction = null;
         }

         engine = manager.createEngine(this.path, entrypointFunction, args != null ? args.getStringArrayList("__gfl_dart_entrypoint_args") : null);
      }

      return engine;
   }

   public final void initData() {
      Bundle arguments = this.getArguments();
      String value;
      if (arguments != null) {
         value = arguments.getString("__gfl_path");
      } else {
         value = null;
      }

      // A missing "__gfl_path" falls back to the root route, and a missing container id is
      // replaced by a freshly generated one.
      if (value == null) {
         value = "/";
      }

      this.path = value;
      arguments = this.getArguments();
      if (arguments != null) {
         value = arguments.getString("__gfl_container_id");
      } else {
         value = null;
      }

      if (value == null) {
         value = ContainerIds.INSTANCE.generate();
      }

      this.containerId = value;
   }

   @Override
   @CallSuper
   public void configureFlutterEngine(FlutterEngine flutterEngine) {
      super.configureFlutterEngine(flutterEngine);
      // The plugin is looked up by class on this engine's own plugin registry, so it is found only
      // if it was registered with this engine.
      FlutterPlugin registered = flutterEngine.getPlugins().get(GuangFlutterPlugin.class);
      this.plugin = registered instanceof GuangFlutterPlugin ? (GuangFlutterPlugin)registered : null;
      EngineDelegate delegate;
      if (this.plugin != null && (delegate = this.plugin.getDelegate()) != null) {
         delegate.attachHost(this);
      }

      FlutterEngineManager manager = FlutterEngineManager.INSTANCE;
      String id = this.getContainerId();
      GuangFlutterPlugin currentPlugin = this.plugin;
      if (currentPlugin != null) {
         delegate = currentPlugin.getDelegate();
      } else {
         delegate = null;
      }

      // The container is attached to the manager even when no delegate was found, passing null in
      // that case.
      manager.attachContainer(id, this, delegate);
   }

   @Override
   @CallSuper
   public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
      // Teardown mirrors configureFlutterEngine: the manager first, then the delegate, then the
      // plugin reference is dropped so later callFlutterFunction calls do nothing.
      FlutterEngineManager.INSTANCE.detachContainer(this.getContainerId());
      if (this.plugin != null) {
         EngineDelegate delegate = this.plugin.getDelegate();
         if (delegate != null) {
            delegate.detachHost(this);
         }
      }

      this.plugin = null;
   }

   @Override
   @CallSuper
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (this.plugin != null) {
         EngineDelegate delegate = this.plugin.getDelegate();
         if (delegate != null) {
            // Forwarded only while a plugin with a delegate is attached; otherwise only the
            // superclass sees the result.
            delegate.forwardActivityResult(requestCode, resultCode, data);
         }
      }

   }

   /**
    * Sends a method call toward Dart through the delegate; without a plugin or delegate the call
    * is skipped and callback is never invoked.
    */
   public final void callFlutterFunction(String method, Map<Object, ? extends Object> arguments, String key, Function1<? super Map<Object, ? extends Object>, Unit> callback) {
      GuangFlutterPlugin currentPlugin = this.plugin;
      if (currentPlugin != null) {
         EngineDelegate delegate = currentPlugin.getDelegate();
         if (delegate != null) {
            delegate.dispatchMethodCall(method, arguments, key, callback);
            return;
         }
      }

   }

   // Calls callFlutterFunction with null for each argument whose bit is set in the mask.
   public static void callFlutterFunction$default(GuangFlutterFragment fragment, String method, Map arguments, String key, Function1 callback, int defaultMask, Object superMarker) {
      // A non-null superMarker always throws, before any argument is used.
      if (superMarker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callFlutterFunction");
      }
      // Bit 1 would stand for method, which is never replaced; for example, a mask of 12 keeps
      // arguments but passes null for key and callback.
      fragment.callFlutterFunction(method, (defaultMask & 2) != 0 ? null : arguments, (defaultMask & 4) != 0 ? null : key, (defaultMask & 8) != 0 ? null : callback);
   }

   public static final class Companion {
      public Companion() {
      }

      public final GuangFlutterFragment createFragment(ContainerParams params) {
         // The builder's Bundle is edited after build(), so every put below lands in the
         // fragment's own arguments.
         GuangFlutterFragment fragment = (GuangFlutterFragment)new FlutterFragment.NewEngineFragmentBuilder(GuangFlutterFragment.class).build();
         Bundle arguments = fragment.getArguments();
         // The same generated id goes into the "__gfl_container_id" argument and into the path's
         // query string, so both carry one id.
         String idToUse = ContainerIds.INSTANCE.generate();
         if (arguments != null) {
            arguments.putString("__gfl_container_id", idToUse);
         }

         String path = params.getPath();
         String fullPath = path;
         if (path == null) {
            fullPath = "/";
         }

         Uri uri = Uri.parse(fullPath);
         if (uri != null) {
            // For example, a path "/detail?x=1" becomes "/detail?x=1&__gfl_container_id=<id>", and
            // a null path becomes "/?__gfl_container_id=<id>".
            fullPath = uri.buildUpon().appendQueryParameter("__gfl_container_id", idToUse).build().toString();
         }

         if (arguments != null) {
            arguments.putString("__gfl_path", fullPath);
         }

         String engineId = params.getEngineId();
         boolean missing = false;
         // A null or empty engine id, entrypoint name or entrypoint list is left out of the
         // arguments, so provideFlutterEngine reads null for it.
         if (engineId == null || engineId.length() == 0) {
            missing = true;
         }

         if (!missing && arguments != null) {
            arguments.putString("__gfl_engine_id", engineId);
         }

         String entrypointFunction = params.getEntrypointFunctionName();
         missing = false;
         if (entrypointFunction == null || entrypointFunction.length() == 0) {
            missing = true;
         }

         if (!missing && arguments != null) {
            arguments.putString("__gfl_dart_entrypoint_function_name", entrypointFunction);
         }

         Collection entrypointArgs = params.getEntrypointArgs();
         missing = false;
         if (entrypointArgs == null || entrypointArgs.isEmpty()) {
            missing = true;
         }

         if (!missing) {
            // Copied into an ArrayList because Bundle stores string lists only as ArrayList.
            ArrayList list = new ArrayList<>(entrypointArgs);
            if (arguments != null) {
               arguments.putStringArrayList("__gfl_dart_entrypoint_args", list);
            }
         }

         return fragment;
      }
   }
}
