/*
 * Exposes one shared logger instance whose log method only checks, through Kotlin's parameter
 * check, that the message is not null.
 */
package unnamed;

import android.os.Environment;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ApmLogger {
   public static final ApmLogger INSTANCE;

   static {
      INSTANCE = new ApmLogger();
      new StringBuilder().append("/sdcard/").append(Environment.DIRECTORY_DOWNLOADS).append("/ag_apm_log.txt");
      new ArrayList<>();
   }

   /**
    * A null message fails the Kotlin non-null check with an exception.
    */
   public final void log(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
   }
}
