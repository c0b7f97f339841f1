/*
 * Turns any failure from a network call into a NetworkError in two steps. toApiException maps a
 * Throwable to a CodedException with a numeric code and a message, and handleResponse then adjusts
 * that exception by code and wraps it with a boolean flag. handleThrowable chains the two steps.
 * The static initializer creates the one shared instance, and handleResponse changes the exception
 * it is given.
 */
package unnamed;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;
import kotlin.Unit;

public final class ApiErrorHandler {

   public static final ApiErrorHandler INSTANCE;

   /**
    * Changes the exception in place and puts that same object inside the NetworkError, so anyone
    * holding the original sees the new message and code.
    */
   public final NetworkError handleResponse(CodedException exception) {
      NetworkError error;
      switch (exception.getErrorCode()) {
         case 10110:
            exception.setMessage("\u975e\u6b63\u5e38\u7684\u8bf7\u6c42\uff0c\u8bf7\u7ec8\u6b62");
            Unit unit = Unit.INSTANCE;
            error = new NetworkError(true, exception);
            break;
         // The toast shows the message before it is cleared; the code stays 2 and the flag is
         // false.
         case 2:
            ToastUtils.show(exception.getMessage());
            exception.setMessage("");
            exception.setErrorCode(2);
            unit = Unit.INSTANCE;
            error = new NetworkError(false, exception);
            break;
         case 50000:
         case 50001:
         case 50002:
            exception.setMessage("");
            unit = Unit.INSTANCE;
            error = new NetworkError(true, exception);
            break;
         // A 10999 code is rewritten to 401 below, so callers see one code for both. For example,
         // an HttpException with code 401 comes back from toApiException as code 401, the listener
         // fires if one is set, and the flag is true.
         case 401:
         case 10999:
            SessionExpiredListener model = ModelHolder.INSTANCE.getModel();
            if (model != null) {
               model.onSessionExpired();
            }
            exception.setMessage("\u8ba4\u8bc1\u4fe1\u606f\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
            exception.setErrorCode(401);
            unit = Unit.INSTANCE;
            error = new NetworkError(true, exception);
            break;
         case 31001617:
            exception.setMessage("\u8bf7\u7ed1\u5b9a\u624b\u673a\u53f7");
            unit = Unit.INSTANCE;
            error = new NetworkError(true, exception);
            break;
         // Any code not listed keeps its message and gets the flag false.
         default:
            error = new NetworkError(false, exception);
      }

      return error;
   }

   public final NetworkError handleThrowable(Throwable throwable) {
      return this.handleResponse(this.toApiException(throwable));
   }

   /**
    * Types are checked in a fixed order, and every branch produces a CodedException, with -101 as
    * the fallback code.
    */
   public final CodedException toApiException(Throwable throwable) {
      CodedException exception;
      if (throwable instanceof HttpException) {
         exception = new CodedException(((HttpException)throwable).code(), ((HttpException)throwable).message());
      } else if (throwable instanceof CodedException) {
         exception = (CodedException)throwable;
         CharSequence message = exception.getMessage();
         boolean isEmpty = message == null || message.length() == 0;
         if (isEmpty) {
            exception.setMessage(AppContextHolder.getApplication().getString(MessageIds.network_error));
         }
      } else if (throwable instanceof CancellationException) {
         exception = new CodedException(-10002, "");
      } else if (!(throwable instanceof ConnectException) && !(throwable instanceof UnknownHostException)) {
         if (!(throwable instanceof SocketTimeoutException) && !(throwable instanceof SocketException)) {
            if (throwable instanceof SSLHandshakeException) {
               exception = new CodedException(-101, "\u68c0\u6d4b\u5230\u4e0d\u5b89\u5168\u7684\u8bc1\u4e66\uff0c\u8bf7\u5173\u95ed\u8fde\u63a5\u4ee3\u7406\u6216VPN\u540e\u91cd\u8bd5");
            } else {
               exception = new CodedException(-101, "\u672a\u77e5\u5f02\u5e38");
            }
         } else {
            exception = new CodedException(-101, "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5");
         }
      } else {
         exception = new CodedException(-10086, AppContextHolder.getApplication().getString(MessageIds.network_error));
      }

      return exception;
   }

   static {
      ApiErrorHandler handler = new ApiErrorHandler();
      INSTANCE = handler;
   }
}
