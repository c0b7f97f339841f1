/*
 * Callbacks that report a sign-in response with its result data, or a sign-in failure.
 */
package unnamed;

public interface SignInCallbacks extends com.google.android.gms.common.api.OooO00o.OooOO0
{

	void onSignInResponse(com.google.android.gms.signin.internal.OooO00o resultData);

	void onSignInFailed();
}
