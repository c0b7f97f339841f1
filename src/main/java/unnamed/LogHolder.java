/*
 * Holds one static HttpClient reference; getInstance returns it, null until assigned.
 */
package unnamed;
import com.microsoft.appcenter.http.HttpClient;

public final class LogHolder {
   public static HttpClient instance;

   public static HttpClient getInstance() {
      return instance;
   }
}
