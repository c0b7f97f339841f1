package unnamed;

public final class ResourceIds {

    /**
     * Fixed resource id, set once when the class is loaded.
     */
    public static final int resId;

    static {
        resId = 2131099892;
    }
}
