package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.functions.Function;

public enum EmptyListSupplier implements Callable<List<Object>>, Function<Object, List<Object>> {
  INSTANCE;

  /**
   * Unchecked cast: the single instance stands in for any element type because each call returns a
   * new empty list.
   */
  public static <T> Callable<List<T>> asCallable() {
    return (Callable) INSTANCE;
  }

  /**
   * Returns the singleton instance as a generic Function.
   *
   * @param <T> the value type
   * @param <O> the input type to be ignored
   * @return the shared Function instance
   */
  public static <T, O> Function<O, List<T>> asFunction() {
    return (Function) INSTANCE;
  }

  @Override
  public List<Object> apply(Object o) throws Exception {
    // A new list each time, so callers may change it without affecting others.
    return new ArrayList();
  }

  @Override
  public List<Object> call() throws Exception {
    return new ArrayList();
  }
}
