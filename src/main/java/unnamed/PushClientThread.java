/*
 * Runs push client work on a dedicated background looper and offers posting to the main thread.
 * Tasks go through pushHandler either as messages keyed by the task's what code or as delayed
 * runnables.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public final class PushClientThread {
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   public static final HandlerThread pushThread = new HandlerThread("push_client_thread");
   public static final Handler pushHandler;

   static {
      // The thread must be started before getLooper is called, since the handler needs its looper.
      pushThread.start();
      pushHandler = new PushHandler(pushThread.getLooper());
   }

   /**
    * Removing pending copies first keeps at most one scheduled instance of this runnable,
    * restarting its 15-second delay on each call.
    */
   public static final void postWithTimeout(Runnable runnable) {
      pushHandler.removeCallbacks(runnable);
      pushHandler.postDelayed(runnable, 15000L);
   }

   /**
    * A null task is only logged; otherwise the task rides in message.obj with its own what code,
    * queued without delay.
    */
   public static final void dispatchTask(RouteHandler task) {
      if (task == null) {
         Logger2.verbose("PushClientThread", "client thread error, task is null!");
      } else {
         Message message = new Message();
         message.what = task.getWhat();
         message.obj = task;
         pushHandler.sendMessageDelayed(message, 0L);
      }
   }

   public static final void postToMain(Runnable runnable) {
      mainHandler.post(runnable);
   }
}
