package unnamed;

/**
 * An {@link EntryFactory} that supports no class.
 */
public final class NoOpClassFactory implements EntryFactory {

  /**
   * Always returns false, so create should never be reached.
   */
  @Override
  public final boolean isSupported(Class<?> clazz) {
    return false;
  }

  @Override
  public final SchemaInfo create(Class<?> clazz) {
    throw new IllegalStateException("This should never be called.");
  }
}
