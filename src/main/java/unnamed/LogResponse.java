/*
 * Immutable value holding how long to wait before the next request, with value-style equality,
 * hashing and text form.
 */
package unnamed;

public final class LogResponse extends com.google.android.datatransport.cct.internal.LogResponse {

    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any base-class LogResponse, not only this class, by comparing
        // getNextRequestWaitMillis. So an instance equals any other implementation reporting the
        // same wait.
        if (o instanceof com.google.android.datatransport.cct.internal.LogResponse) {
            com.google.android.datatransport.cct.internal.LogResponse that = (com.google.android.datatransport.cct.internal.LogResponse) o;
            return (this.nextRequestWaitMillis == that.getNextRequestWaitMillis());
        }
        return false;
    }

    @Override
    public int hashCode() {
        long value = nextRequestWaitMillis;
        int result = 1;
        // Folds the long into an int by XOR of its high and low halves, then mixes it with
        // 1000003. For a wait of 5 ms the result is 1000003 ^ 5 = 1000006.
        result = result * 1000003 ^ (int) (value ^ (value >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "LogResponse{"
                + "nextRequestWaitMillis=" + nextRequestWaitMillis
                + "}";
    }

}
