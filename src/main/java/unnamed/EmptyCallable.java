/*
 * Callable whose call() reads MobileVisionBase.OooOO0, discards the value and returns null; a
 * single shared instance is exposed as INSTANCE.
 */
package unnamed;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

public final class EmptyCallable implements Callable {
   public static final Callable INSTANCE;
   
   static {
      INSTANCE = new EmptyCallable();
   }
   
   @Override
   public Object call() {
      int unused = MobileVisionBase.OooOO0;
      return null;
   }
}
