/*
 * Interface with no abstract methods whose nested Creator builds a BaseLoadMoreModule for a given
 * adapter after a Kotlin not-null check; the receiver argument is unused.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import kotlin.jvm.internal.Intrinsics;

public interface QuickAdapterModule {

    public static final class Creator {
        public static BaseLoadMoreModule create(QuickAdapterModule $this, BaseQuickAdapter<?, ?> baseQuickAdapter) {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
            return new BaseLoadMoreModule(baseQuickAdapter);
        }
    }
}
