/*
 * Provides one process-wide Handler bound to a dedicated background thread, which starts when the
 * class initializes and is reached through Companion.getHandler or getLooperThread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LooperHolder {
   public static final LooperHolder.Companion Companion = new LooperHolder.Companion((DefaultConstructorMarker) null);
   public static final LooperHolder.LooperThread looper = new LooperHolder.LooperThread("loop");

   public static final LooperHolder.LooperThread getLooperThread() {
      return looper;
   }

   public static final class LooperThread {
      public Handler handler;

      public LooperThread(String threadName) {
         Intrinsics.checkNotNullParameter(threadName, "threadName");
         // The thread must be started before getLooper, which waits until the thread's looper is
         // ready.
         HandlerThread thread = new HandlerThread("BlockCanary-" + threadName);
         thread.start();
         this.handler = new Handler(thread.getLooper());
      }

      public final Handler getHandler() {
         return this.handler;
      }
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Marker constructor used for the static Companion field; it just delegates.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final Handler getHandler() {
         return LooperHolder.getLooperThread().getHandler();
      }
   }
}
