package unnamed;

/**
 * An item with a display name and an availability flag.
 */
public interface NamedItem {

    String getName();

    /**
     * 是否可选
     *
     * @return true可选，false不可选
     */
    boolean isAvailable();
}
