package kshark;

/**
 * An object of a leak trace; its callers read only its leaking status.
 */
public final class OooOO0 {

    public enum OooO0O0 {
        NOT_LEAKING,
        LEAKING,
        UNKNOWN
    }
}
