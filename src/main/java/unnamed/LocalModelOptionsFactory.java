package unnamed;

public final class LocalModelOptionsFactory {
  /**
   * Builds an ML Kit common options object from the string, with null as the second argument.
   */
  public static com.google.android.gms.internal.mlkit_common.OooOo createOptions(String str) {
    return new com.google.android.gms.internal.mlkit_common.OooOo(str, null);
  }
}
