/*
 * Logs page events through Luke under a shared static tag, merging per-call tags with optional
 * static extraTags. configure replaces both for every caller, and clearExtraTags drops the extras.
 * Each log method copies the call tags first and extraTags second, so an extra tag with the same
 * key wins. The Default helpers null out arguments whose mask bit is set and then delegate.
 */
package unnamed;

import com.zendador.log.Luke;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 页面日志
 */
public final class PageLogger {

  public static final PageLogger INSTANCE = new PageLogger();
  public static String tag = "GoodsDetailPage";

  public static Map<String, String> extraTags;

  public final void clearExtraTags() {
    extraTags = null;
  }

  public static void logInfoDefault(PageLogger receiver, String method, Map<String, String> tags, int i, Object obj) {
    // Bit 2 drops the tags, so a mask of 2 logs only extraTags.
    if ((i & 2) != 0) {
      tags = null;
    }
    receiver.logInfo(method, tags);
  }

  public final void logInfo(String method, Map<String, String> tags) {
    // Builds a fresh map, so neither input map is changed and insertion order is kept.
    Map<String, String> tagsMap = new LinkedHashMap<String, String>();
    if (tags != null) {
      tagsMap.putAll(tags);
    }
    Map<String, String> map = extraTags;
    if (map != null) {
      tagsMap.putAll(map);
    }
    Luke.infoDefault(Luke.INSTANCE, tag, method, (String) null, tagsMap, 4, (Object) null);
  }

  /**
   * Bit 2 drops the throwable and bit 4 drops the tags, so a mask of 6 drops both.
   */
  public static void logErrorDefault(PageLogger receiver, String method, Throwable throwable, Map<String, String> tags, int i, Object obj) {
    if ((i & 2) != 0) {
      throwable = null;
    }
    if ((i & 4) != 0) {
      tags = null;
    }
    receiver.logError(method, throwable, tags);
  }

  public final void logError(String method, Throwable throwable, Map<String, String> tags) {
    Map<String, String> tagsMap = new LinkedHashMap<String, String>();
    if (tags != null) {
      tagsMap.putAll(tags);
    }
    Map<String, String> map = extraTags;
    if (map != null) {
      tagsMap.putAll(map);
    }
    // Errors are sent to Luke at warn level.
    Luke.INSTANCE.warn(tag, method, throwable, tagsMap);
  }

  public static void logDebugDefault(PageLogger receiver, String method, Map<String, String> tags, int i, Object obj) {
    if ((i & 2) != 0) {
      tags = null;
    }
    receiver.logDebug(method, tags);
  }

  public final void logDebug(String method, Map<String, String> tags) {
    Map<String, String> tagsMap = new LinkedHashMap<String, String>();
    if (tags != null) {
      tagsMap.putAll(tags);
    }
    Map<String, String> map = extraTags;
    if (map != null) {
      tagsMap.putAll(map);
    }
    Luke.debugDefault(Luke.INSTANCE, tag, method, (String) null, tagsMap, 4, (Object) null);
  }

  public final void configure(String tag, Map<String, String> extraTags) {
    PageLogger.tag = tag;
    // The map is stored by reference, so later changes the caller makes to it show up in later
    // logs.
    PageLogger.extraTags = extraTags;
  }
}
