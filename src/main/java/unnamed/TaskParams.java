package unnamed;

/**
 * The client type an ApiCallTask runs against; it adds no members to the API's client.
 */
public interface TaskParams extends com.google.android.gms.common.api.OooO00o.OooO0O0 {
}
