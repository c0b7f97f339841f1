/*
 * Generic abstract base typed by a client class and a result type.
 */
package unnamed;

public abstract class ApiCallTask<ClientT extends com.google.android.gms.common.api.OooO00o.OooO0O0, ResultT> {
}
