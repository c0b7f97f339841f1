/*
 * Immutable value pairing a common-error flag with a coded exception. Equality, hashing and text
 * are all based on both fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkError {
    public final boolean isCommonError;
    public final CodedException remoteException;

    public NetworkError(boolean isCommonError, CodedException remoteException) {
        this.isCommonError = isCommonError;
        this.remoteException = remoteException;
    }

    public final CodedException getRemoteException() {
        return this.remoteException;
    }

    public final boolean isCommonError() {
        return this.isCommonError;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference counts as equal. Another NetworkError is equal only when the flags
        // match and the exceptions are equal under Kotlin's null-tolerant equality. Any other
        // type, including null, is not equal.
        if (this != other) {
            if (other instanceof NetworkError) {
                if (this.isCommonError != ((NetworkError) other).isCommonError) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.remoteException, ((NetworkError) other).remoteException)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The flag is folded in as 1 or 0 and multiplied by 31, so (true, e) hashes to 31 +
        // e.hashCode().
        int commonErrorHash = this.isCommonError ? 1 : 0;

        return commonErrorHash * 31 + this.remoteException.hashCode();
    }

    @Override
    public String toString() {
        return "NetWorkException(isCommonError=" + this.isCommonError + ", remoteException=" + this.remoteException + ")";
    }

}
