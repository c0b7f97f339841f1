/*
 * Runnable that holds an owner and a sign-in result and, when run, passes both to the static
 * nm4.OooooOO.
 */
package unnamed;

import com.google.android.gms.signin.internal.zam;

public final class SignInResultRunnable implements Runnable {
    public final nm4 owner;
    public final zam result;

    public SignInResultRunnable(nm4 owner, zam result) {
        this.owner = owner;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        nm4.OooooOO(this.owner, this.result);
    }
}
