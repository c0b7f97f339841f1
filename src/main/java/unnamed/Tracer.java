/*
 * Fetches a device identifier through MdidSdkHelper and holds back callbacks until that attempt
 * ends. requestOaid runs a callback at once after initialization; otherwise it queues the callback
 * and starts the SDK when no attempt is in progress. flushCallbacks ends the attempt, marks it
 * initialized and runs every queued callback. It is reached from the SDK listener, right away for
 * most result codes, or through a five-second delayed retry. Once flushed, requestOaid no longer
 * starts the SDK and just runs its callback.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.zendador.log.Luke;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;

public final class Tracer {

  public static final Tracer INSTANCE = new Tracer();

  // a callback to informs initialization completed
  public static ArrayList<Runnable> pendingCallbacks = new ArrayList<>();
  public static boolean isInitialized = false;
  public static volatile boolean isInitializing = false;

  public static volatile String oaid;

  public static final void onIdSupport(boolean isSupported, IdSupplier idSupplier) {
    try {
      String systemOaid = idSupplier.getOAID();
      // A null identifier becomes an empty string. If the supplier throws, oaid keeps its previous
      // value, null before any success, and the flush still happens.
      oaid = systemOaid != null ? systemOaid : "";
    } catch (Exception e) {
      // do nothing
    }
    INSTANCE.flushCallbacks();
  }

  public static final void retryFlush() {
    INSTANCE.flushCallbacks();
  }

  public final String getOaid() {
    return oaid;
  }

  @SuppressLint("HardwareIds")
  public final void init() {
    Settings.Secure.getString(AppContextHolder.getApplication().getContentResolver(), "android_id");
    requestOaid(null);
  }

  public final void requestOaid(Runnable callback) {
    if (isInitialized) {
      if (callback != null) {
        callback.run();
      }
    } else {
      if (callback != null) {
        // Guarded by the same lock under which flushCallbacks copies and clears the queue.
        synchronized (pendingCallbacks) {
          pendingCallbacks.add(callback);
        }
      }
      if (!isInitializing) {
        isInitializing = true;
        // Stays -1 when InitSdk throws, so the -1 case flushes at once and queued callbacks run
        // without an identifier.
        int result = -1;
        try {
          result = MdidSdkHelper.InitSdk(
              AppContextHolder.getApplication(),
              true,
              (isSupported, idSupplier) -> onIdSupport(isSupported, idSupplier)
          );
        } catch (Throwable e) {
          Luke.INSTANCE.error("DeviceHelper", "oaid init failed: sdk初始化失败");
        }
        switch (result) {
          case -1:
            flushCallbacks();
            break;
          case 1008611:
            Luke.INSTANCE.warn("DeviceHelper", "oaid init : " + "不支持的设备厂商");
            flushCallbacks();
            break;
          case 1008612:
            Luke.INSTANCE.warn("DeviceHelper", "oaid init failed: " + "不支持的设备");
            flushCallbacks();
            break;
          case 1008613:
            Luke.INSTANCE.warn("DeviceHelper", "oaid init failed: " + "加载配置文件出错");
            flushCallbacks();
            break;
          // No flush happens for this code, so queued callbacks wait for onIdSupport to flush
          // them.
          case 1008614:
            Luke.INSTANCE.warn("DeviceHelper", "oaid init : " + "调用成功，获取接口是异步的");
            break;
          case 1008615:
            Luke.INSTANCE.warn("DeviceHelper", "oaid init failed: " + "sdk 调用出错");
            flushCallbacks();
            break;
          // Any other result schedules retryFlush after 5 seconds (5000 ms), which flushes even if
          // the listener has not reported.
          default:
            Luke.INSTANCE.warn("DeviceHelper", "oaid init else: " + "sdk初始化");
            AppContextHolder.runOnMainThreadDelayed(TimeUnit.SECONDS.toMillis(5), Tracer::retryFlush);
            break;
        }
      }
    }
  }

  public final void flushCallbacks() {
    ArrayList callbacks;
    isInitialized = true;
    isInitializing = false;
    synchronized (pendingCallbacks) {
      // Callbacks run from a copy, outside the lock, so they do not hold it while executing.
      // isInitialized is set first, so callers arriving during the flush run their callback
      // directly.
      callbacks = new ArrayList(pendingCallbacks);
      pendingCallbacks.clear();
      Unit unit = Unit.INSTANCE;
    }
    for (Runnable runnable : (Iterable<Runnable>) callbacks) {
      runnable.run();
    }
  }
}
