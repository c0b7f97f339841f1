package unnamed;

public final class QuietExceptionHandler extends SuppressStrategy {

  @Override
  public final void onSuppressed(Throwable t, Throwable e) {
  }
}
