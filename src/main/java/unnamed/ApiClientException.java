/*
 * Exception type built on OooO0o whose constructor accepts a message string.
 */
package unnamed;

import com.google.android.gms.common.api.OooO0o;

public class ApiClientException extends OooO0o {
   public ApiClientException(String message) {}
}
