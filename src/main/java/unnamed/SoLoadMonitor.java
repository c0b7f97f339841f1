/*
 * Loads a native library by name through the library loader in the monitor manager's common
 * config. It returns true on success. Any throwable is printed, logged under "MonitorSo" with its
 * stack trace, and turned into false.
 */
package unnamed;

import android.util.Log;

import com.kwai.koom.base.MonitorManager;

public final class SoLoadMonitor {
   public static final boolean reportSoLoad(String soName) {
      Object result;
      try {
         MonitorManager.INSTANCE.getCommonConfig().getLibraryLoader().invoke(soName);
         result = Result.success(Boolean.TRUE);
      } catch (Throwable error) {
         // Wrapping the throwable as a Result failure is what lets exceptionOrNull below find it.
         result = Result.success(new Result.Failure(error));
      }

      Throwable failure = Result.exceptionOrNull(result);
      if (failure != null) {
         failure.printStackTrace();
         MonitorLog.error("MonitorSo", failure.getMessage() + "\n" + Log.getStackTraceString(failure));
      }

      return (Boolean) (Result.exceptionOrNull(result) != null ? Boolean.FALSE : result);
   }
}
