/*
 * Answers the "app/device" remote call synchronously with the device model, the device name and an
 * analytics device id for the running app, shared through one INSTANCE.
 */
package unnamed;

import android.os.Build;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;
import com.youzan.mobile.analytics.ZanAnalytics;

import java.util.Map;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class DeviceInfoHandler implements SyncRemoteCallHandler {
   public static final DeviceInfoHandler INSTANCE = new DeviceInfoHandler();

   @Override
   public String method() {
      return "app/device";
   }

   @Override
   public Map<String, Object> onCall(RemoteCall call) {
      // Each call builds a new mutable map, so every caller gets its own copy of the three
      // entries.
      return MapsKt.mutableMapOf(TuplesKt.to("deviceType", Build.MODEL), TuplesKt.to("deviceName", Build.DEVICE), TuplesKt.to("deviceId", ZanAnalytics.getDeviceId(AppInfoProvider.getApp())));
   }
}
