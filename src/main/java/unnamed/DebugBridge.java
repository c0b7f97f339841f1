/*
 * Registers two remote-call handlers with the shared dispatcher. The synchronous "debug/debugPage"
 * handler starts a debug activity and returns an empty map. The asynchronous "debug/multiCallback"
 * handler streams progress maps through the same result and then sends a final success map.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.zendador.log.Luke;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public final class DebugBridge {
  public static final DebugBridge INSTANCE = new DebugBridge();

  public final void registerHandlers() {
    // The null name with mask 2 asks the Kotlin default helper to use the default for that
    // argument.
    RemoteCallDispatcher.registerSyncHandler$default(RemoteCallDispatcher.instance, DebugPageHandler.INSTANCE, (String) null, 2, (Object) null);
    RemoteCallDispatcher.registerAsyncHandler$default(RemoteCallDispatcher.instance, MultiCallbackHandler.INSTANCE, (String) null, 2, (Object) null);
  }

  public static final class MultiCallbackHandler implements RemoteCalllHandler {
    public static final MultiCallbackHandler INSTANCE = new MultiCallbackHandler();

    @Override
    public String method() {
      return "debug/multiCallback";
    }

    // Sends progress values 0, 2, 4, 6, 8 and then the final result.
    @Override
    public void onCall(RemoteCall remoteCall, final RemoteCall.Result result) {

      // A missing "params" argument is logged as an empty string.
      Luke.infoDefault(Luke.INSTANCE, "FlutterDebug", "host receive flutter params: " + remoteCall.arguments().getString("params", ""), (String) null, (Map) null, 12, (Object) null);
      // The range 0 until 10 with step 2 gives first 0, last 8 and step 2.
      IntProgression indices = RangesKt.step(RangesKt.until(0, 10), 2);
      int first = indices.getFirst();
      int last = indices.getLast();
      int step = indices.getStep();
      // This skips an empty progression. Here it walks 0, 2, 4, 6, 8, sends five progress maps and
      // stops when i equals last.
      if (step > 0 && first <= last || step < 0 && last <= first) {
        int i = first;
        while (true) {
          Map<String, Object> progress = new HashMap<>();
          progress.put("progress", i);
          ProgressResultKt.sendWithProgress(result, progress);
          if (i != last) {
            i += step;
          } else {
            break;
          }
        }
      }
      // The success map goes out only after every progress update.
      Map<String, Object> map = new HashMap<>();
      map.put("result", "success");
      result.success(map);
    }
  }

  public static final class DebugPageHandler implements SyncRemoteCallHandler {
    public static final DebugPageHandler INSTANCE = new DebugPageHandler();

    @Override
    public String method() {
      return "debug/debugPage";
    }

    @Override
    public Map<String, Object> onCall(RemoteCall remoteCall) {
      // The caller's context both names the package for setClassName and starts the activity.
      Context context = remoteCall.arguments().getContext();
      Intent intent = new Intent();
      intent.setClassName(context, "com.zendador.max.DebugActivity");
      context.startActivity(intent);

      return new LinkedHashMap<>();
    }
  }
}
