package unnamed;

import android.os.Build;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;
import com.youzan.mobile.analytics.ZanAnalytics;

import java.util.Map;

public final class DeviceInfoHandler implements SyncRemoteCallHandler {
   public static final DeviceInfoHandler INSTANCE = new DeviceInfoHandler();

   @Override
   public String method() {
      // The method name this handler answers to.
      return "app/device";
   }

   @Override
   public Map<String, Object> onCall(RemoteCall call) {
      // deviceType carries Build.MODEL and deviceName carries Build.DEVICE, while deviceId comes
      // from ZanAnalytics.
      return DefaultFlagsProvider.mutableMapOf(PairFactory.to("deviceType", Build.MODEL), PairFactory.to("deviceName", Build.DEVICE), PairFactory.to("deviceId", ZanAnalytics.getDeviceId(AppInfoProvider.getApp())));
   }
}
