/*
 * Builds a ContextStringIntProduct from a context, a string and an int. get pulls fresh values
 * from the three providers on every call, while newInstance builds a product directly from values
 * the caller already holds.
 */
package unnamed;

import android.content.Context;

public final class ContextStringIntFactory implements Factory2<ContextStringIntProduct> {
  public final Provider2<Context> contextProvider;
  public final Provider2<String> stringProvider;
  public final Provider2<Integer> intProvider;

  public ContextStringIntFactory(Provider2<Context> contextProvider, Provider2<String> stringProvider, Provider2<Integer> intProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.intProvider = intProvider;
  }

  public static ContextStringIntFactory create(Provider2<Context> contextProvider, Provider2<String> stringProvider, Provider2<Integer> intProvider) {
    return new ContextStringIntFactory(contextProvider, stringProvider, intProvider);
  }

  public static ContextStringIntProduct newInstance(Context context, String stringValue, int intValue) {
    ContextStringIntProduct instance = new ContextStringIntProduct(context, stringValue, intValue);
    return instance;
  }

  @Override public ContextStringIntProduct get() {
    // The Integer from intProvider is unboxed here, so a null from that provider throws
    // NullPointerException before any product is built.
    return newInstance(contextProvider.get(), stringProvider.get(), intProvider.get().intValue());
  }
}
