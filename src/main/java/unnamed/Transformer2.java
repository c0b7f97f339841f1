package unnamed;

import me.drakeet.multitype.ItemViewBinder;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

/**
 * Contract that turns ItemViewBinder instances into a ResultCallback6 result, which callers are
 * expected to use.
 */
public interface Transformer2<T> {

  /** 转换器方法 */
  @NonNull
  @CheckResult
  ResultCallback6 transform(@NonNull ItemViewBinder... items);
}
