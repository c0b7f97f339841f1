/*
 * Starts update checks. checkUpdate throttles periodic checks using a stored last-check time.
 * checkUpdateByUrl checks a given URL at once and reports bad arguments or an unavailable proxy to
 * the listener. Both call initSdk before building an UpdateRequest, and each run uses an
 * UpdateCheckTask on a new single-thread executor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.concurrent.Executors;

public final class UpdateChecker2 {

  public static void checkUpdate(
      Context context,
      CheckUpdateCallback listener,
      boolean notify,
      int daysDelay,
      boolean verCheck) {
    if (context == null || !ProxyHelper.isAvailable(context)) {
      return;
    }

    initSdk(context);
    long date = System.currentTimeMillis();
    long lastDate = UpdateRecord.getInstance().getLastCheckTime();

    // Example: daysDelay 3 needs 259200000 ms since the last check. daysDelay 0 or any negative
    // value always checks, and because of abs, a clock set back by more than the delay also
    // triggers a check.
    if (daysDelay == 0 || (Math.abs(date - lastDate) >= 86400000L * daysDelay)) {
      // 更新最后一次检查更新的日期
      UpdateRecord.getInstance().setLastCheckTime(date);

      // 构造更新请求
      UpdateRequest request =
          new UpdateRequest.Builder()
              .setNotify(notify)
              .setVerCheck(verCheck)
              .setDaysDelay(daysDelay)
              .build();

      // 检查更新
      UpdateCheckTask checker =
          new UpdateCheckTask(context, request, listener);
      // Only this throttled path marks the task as periodic, and the last-check time was already
      // saved before the task starts.
      checker.setPeriodicCheck(true);
      checker.executeOnExecutor(Executors.newSingleThreadExecutor());
    }
  }

  public static void checkUpdateByUrl(
      Context context,
      String url,
      CheckUpdateCallback listener) {
    if (context == null || TextUtils.isEmpty(url) || listener == null) {
      if (listener != null) {
        Intent intentErr = new Intent();
        // Status 1 marks invalid arguments. Status 2 below marks an unavailable proxy, and
        // listener is known to be non-null on that path.
        intentErr.putExtra("status", 1);
        listener.onUpdateInfo(intentErr);
      }
      return;
    }

    if (ProxyHelper.isAvailable(context)) {
      initSdk(context);
      // 构造更新请求
      UpdateRequest request =
          new UpdateRequest.Builder()
              .setVerCheck(false)
              .setUrl(url)
              .build();
      UpdateCheckTask checker =
          new UpdateCheckTask(context, request, listener);
      checker.executeOnExecutor(Executors.newSingleThreadExecutor());
    } else {
      Intent intentErr = new Intent();
      intentErr.putExtra("status", 2);
      listener.onUpdateInfo(intentErr);
    }
  }

  public static void initSdk(Context context) {
    SdkConfig.init(context);
    UpdateChecker.register();
    // 拼接版本信息，结果未使用
    new StringBuilder().append("UpdateSDK version is: 2.0.6.300 ,flavor: envrelease ,pkgName: ")
        .append(context.getPackageName());
  }
}
