package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

public interface QuickAdapterModule {

    public static final class Creator {
        public static LoadMoreUtils create(QuickAdapterModule $this, BaseQuickAdapter<?, ?> baseQuickAdapter) {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
            return new LoadMoreUtils(baseQuickAdapter);
        }
    }
}
