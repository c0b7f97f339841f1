/*
 * The static getters read a given owner's fields, so code holding only the owner can reach its
 * receivers. Both fields are public and stay null until assigned.
 */
package unnamed;

import java.util.Set;

/**
 * Holds the two receivers its tasks report to: the host of the distinct values and the callback
 * of the first result.
 */
public class CallbackHost {
    public Host host;
    public Callback callback;

    public static Host getHost(CallbackHost owner) {
        return owner.host;
    }

    public static Callback getCallback(CallbackHost owner) {
        return owner.callback;
    }

    public interface Host {
        void report(Set values);
    }

    public interface Callback {
        void onResult(String result);
    }
}
