/*
 * Collects the IOExceptions from repeated connect attempts. The first becomes the cause, and each
 * later one is attached to it as suppressed and remembered as the latest.
 */
package unnamed;

import kotlin.ExceptionsKt;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectFailureException extends RuntimeException {
   private final IOException firstConnectException;
   private IOException lastConnectException;

   /**
    * A null e throws through Intrinsics before anything is recorded.
    */
   public final void addConnectException(IOException e) {
      Intrinsics.checkParameterIsNotNull(e, "e");
      ExceptionsKt.addSuppressed(this.firstConnectException, e);
      this.lastConnectException = e;
   }

   public final IOException getFirstConnectException() {
      return this.firstConnectException;
   }

   public final IOException getLastConnectException() {
      return this.lastConnectException;
   }

   /**
    * The super call must come first, so the null check runs after it; lastConnectException starts
    * out equal to the first exception.
    */
   public ConnectFailureException(IOException firstConnectException) {
      super(firstConnectException);
      Intrinsics.checkParameterIsNotNull(firstConnectException, "firstConnectException");
      this.firstConnectException = firstConnectException;
      this.lastConnectException = this.firstConnectException;
   }
}
