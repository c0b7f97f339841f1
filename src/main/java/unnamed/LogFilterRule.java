/*
 * The current SkyLogCache is looked up again on every log and flush call, so while none exists
 * logs are dropped and flush does nothing.
 */
package unnamed;

import com.zendador.log.sky.YzSkyLog;

import java.util.Map;

/**
 * The online ("sky") log printer: logs at minLevel or above go to the log service through the
 * current SkyLogCache; the error text is kept from errorLevel up, and the tag only when enableTag.
 */
public final class LogFilterRule implements LogPrinter2 {
    public final int minLevel;
    public final int errorLevel;
    public final boolean enableTag;

    public LogFilterRule(int minLevel, int errorLevel, boolean enableTag) {
        this.minLevel = minLevel;
        this.errorLevel = errorLevel;
        this.enableTag = enableTag;
    }

    @Override
    public boolean isLoggable(int level, String tag) {
        // Only the level is compared and the tag plays no part, so with minLevel 3 a level-2 log
        // is dropped and a level-3 one kept.
        return level >= minLevel;
    }

    @Override
    public void log(int level, String tag, Object data, String message, String error, Map<String, String> extra) {
        SkyLogCache cache = SkyLogCache.Companion.getCurrent();
        if (cache == null || !isLoggable(level, tag)) {
            return;
        }
        // A non-null message is sent in place of data, and data goes out only when message is
        // null; a null from create adds nothing to the cache.
        YzSkyLog log = YzSkyLog.Companion.create(level, enableTag ? tag : "", message != null ? message : data,
                level >= errorLevel ? error : null, extra);
        if (log != null) {
            cache.add(log);
        }
    }

    @Override
    public void flush() {
        SkyLogCache cache = SkyLogCache.Companion.getCurrent();
        if (cache != null) {
            cache.flush();
        }
    }
}
