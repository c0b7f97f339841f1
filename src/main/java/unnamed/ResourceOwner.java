package unnamed;

/**
 * Keeps resources that tell it when they close.
 */
public interface ResourceOwner {

    /**
     * Called once by a resource from its close().
     */
    void onResourceClosed(ClosableResource resource);
}
