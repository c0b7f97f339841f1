package unnamed;

/**
 * Lifecycle-like to initialize a view.
 */
public interface ViewLifecycle<T> {

  /**
   * Place where you can init the view.
   */
  void initView();

  /**
   * Place where you can value the view.
   */
  void ready();

  /**
   * Default implementations; both do nothing.
   */
  final class DefaultImpls {
    /**
     * Neither helper touches its argument; both have no effect and never call initView or ready.
     */
    public static <T> void initViewSafely(ViewLifecycle<T> viewLifecycle) {
    }

    public static <T> void readySafely(ViewLifecycle<T> viewLifecycle) {
    }
  }
}
