/*
 * Implements Logger by rejecting a null tag or message with an exception and then handing both to
 * the shared defaults in Logger.LogDefaults, returning their int result unchanged.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Intrinsics;

/**
 * 默认日志打印代理类
 */
public final class LogcatLogger implements Logger {

    @Override
    public int e(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Logger.LogDefaults.error(this, tag, msg);
    }

    @Override
    public int i(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        return Logger.LogDefaults.info(this, tag, msg);
    }

}
