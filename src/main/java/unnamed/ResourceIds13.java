package unnamed;

public final class ResourceIds13 {
    /**
     * Compile-time constant: code that uses it copies the value in, so changing it requires
     * recompiling those users.
     */
    public static final int resId = 2131099711;
}
