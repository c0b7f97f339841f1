/*
 * Tracks outstanding demand across an upstream DemandRequester that can be swapped. request adds
 * demand and passes it on, produced subtracts delivered items, and setSubscription replaces the
 * upstream and asks it for all outstanding demand. The three methods share an emitting flag. The
 * first caller does its work outside the lock, while callers arriving during that work only record
 * pending values under the lock. drain applies those pending values before clearing the flag.
 */
package unnamed;

public final class ProducerArbiter implements DemandRequester {

    /**
     * Only the thread that set emitting reads or changes this, the count and the upstream.
     */
    public DemandRequester currentSubscription;

    /**
     * Long.MAX_VALUE means unbounded demand, which produced never lowers.
     */
    public long requested;

    public long pendingRequests;

    public DemandRequester nextSubscription;

    public long pendingProduced;

    public boolean emitting;

    /**
     * nextSubscription uses null to mean no pending change, so a pending switch to null is
     * recorded as this sentinel instead.
     */
    public static final DemandRequester EMPTY_SUBSCRIPTION = new DemandRequester() {
        @Override
        public void request(long n) {
            // deliberately no op
        }
    };

    @Override
    public void request(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required");
        }
        if (n == 0) {
            return;
        }
        synchronized (this) {
            if (emitting) {
                pendingRequests += n;
                return;
            }
            emitting = true;
        }

        try {
            long r = requested;
            long u = r + n;

            // The addition may overflow: with r = Long.MAX_VALUE - 1 and n = 5 the sum wraps
            // negative and is clamped to unbounded.
            if (u < 0) {
                u = Long.MAX_VALUE;
            }

            requested = u;

            DemandRequester s = currentSubscription;
            if (s != null) {
                // Only the new n is forwarded, because the upstream has already been asked for the
                // earlier demand.
                s.request(n);
            }

            drain();
        } catch (Throwable t) {
            synchronized (this) {
                emitting = false;
            }
            throw t;
        }
    }

    public void produced(long n) {
        if (n <= 0) {
            throw new IllegalArgumentException("n > 0 required");
        }
        synchronized (this) {
            if (emitting) {
                pendingProduced += n;
                return;
            }
            emitting = true;
        }
        try {
            long r = requested;
            // For example, requested 10 with produced 3 leaves 7, while produced 12 throws.
            if (r != Long.MAX_VALUE) {
                r -= n;
                if (r < 0) {
                    throw new IllegalStateException("more items arrived than were requested");
                }
                requested = r;
            }
            drain();
        } catch (Throwable t) {
            synchronized (this) {
                emitting = false;
            }
            throw t;
        }
    }

    public void setSubscription(DemandRequester newSubscription) {
        synchronized (this) {
            if (emitting) {
                nextSubscription = newSubscription != null ? newSubscription : EMPTY_SUBSCRIPTION;
                return;
            }
            emitting = true;
        }

        try {
            currentSubscription = newSubscription;

            if (newSubscription != null) {
                // The new upstream is asked for the whole outstanding amount, even when that
                // amount is 0.
                newSubscription.request(requested);
            }

            drain();
        } catch (Throwable t) {
            synchronized (this) {
                emitting = false;
            }
            throw t;
        }
    }

    // Applies the requests, production and subscription changes that arrived while emitting, until none are left.
    public void drain() {
        for (; ; ) {
            long r;
            long p;
            DemandRequester n;
            synchronized (this) {
                r = pendingRequests;
                p = pendingProduced;
                n = nextSubscription;
                // Checking for remaining work and clearing the flag inside the same lock means a
                // concurrent caller either records its value while emitting is still true or finds
                // it false and does the work itself, so no update is lost.
                if (r == 0 && p == 0 && n == null) {
                    emitting = false;
                    return;
                }
                pendingRequests = 0;
                pendingProduced = 0;
                nextSubscription = null;
            }

            long ra = requested;
            if (ra != Long.MAX_VALUE) {
                long u = ra + r;
                // A sum that wraps or reaches exactly Long.MAX_VALUE becomes unbounded, and
                // pending production is then ignored. Otherwise, for example, ra 5, r 3 and p 2
                // give 6.
                if (u < 0 || u == Long.MAX_VALUE) {
                    requested = Long.MAX_VALUE;
                    ra = Long.MAX_VALUE;
                } else {
                    ra = u - p;
                    if (ra < 0) {
                        throw new IllegalStateException("more produced than requested");
                    }
                    requested = ra;
                }
            }

            // A new upstream receives the full remaining count, which already includes r, so r is
            // not requested separately. The sentinel clears the upstream.
            if (n != null) {
                if (n == EMPTY_SUBSCRIPTION) {
                    currentSubscription = null;
                } else {
                    currentSubscription = n;
                    n.request(ra);
                }
            }
            else {
                DemandRequester s = currentSubscription;
                if (s != null && r != 0) {
                    s.request(r);
                }
            }
        }
    }

}
