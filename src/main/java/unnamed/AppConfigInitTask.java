/*
 * Startup task that initializes the startup coordinator with app info, then reads remote config
 * strings and loads them into shared singletons. The scheme config and the non-empty H5 whitelist
 * hosts go to SchemeWhitelist. A non-empty log config string is cached. A flutter switch map is
 * merged into the navigation task's shared map on the main thread.
 */
package unnamed;

import com.zendador.max.InitNavigationTask;
import com.zendador.max.config.SchemeConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class AppConfigInitTask extends BaseTask {
  public final TaskConfig tagProvider;

  public AppConfigInitTask(TaskConfig tagProvider) {
    super(tagProvider);
    this.tagProvider = tagProvider;
  }

  @Override public void execute() {
    new StringBuilder().append(tagProvider.getTag()).append('\n');
    long startTime = System.currentTimeMillis();
    AppStartupCoordinator.INSTANCE.init(AppInfoProvider.getAppInfo());
    String config = RemoteConfigReader.DefaultImpls.getString(ConfigScope.DEFAULT, null, "scheme_config", "", 1, null);
    SchemeConfig schemeConfig = JsonTool.INSTANCE.fromJson(config, SchemeConfig.class);
    // A null parse result is replaced by a SchemeConfig built from defaults, so loadConfig never
    // receives null.
    if (schemeConfig == null) {
      schemeConfig = new SchemeConfig(false, null, 3, null);
    }
    SchemeWhitelist.INSTANCE.loadConfig(schemeConfig);
    List<String> whitelist = JsonTool.INSTANCE.fromJsonType(
        RemoteConfigReader.DefaultImpls.getString(ConfigScope.DEFAULT, null, "h5_domain_whitelist", "", 1, null), new WhitelistTypeToken().getType());
    if (whitelist != null) {
      Iterable items = whitelist;
      List list = new ArrayList();
      Iterator iterator = items.iterator();
      while (iterator.hasNext()) {
        Object element = iterator.next();
        // Only zero-length entries are dropped, so ["a.com", ""] becomes ["a.com"];
        // whitespace-only strings are kept.
        if (((String) element).length() > 0) {
          list.add(element);
        }
      }
      SchemeWhitelist.INSTANCE.addHosts(list);
    }
    String appConfigLog = RemoteConfigReader.DefaultImpls.getString(ConfigScope.DEFAULT, null, "app_config_log", "", 1, null);
    if (appConfigLog.length() > 0) {
      CacheManager.instance.getCache().putString("app_config_log", appConfigLog);
    }
    String flutterStr = "";
    // If reading the flutter switch fails, flutterStr stays "" and the rest of the method still
    // runs.
    try {
      flutterStr = RemoteConfigReader.DefaultImpls.getString(ConfigScope.DEFAULT, null, "flutter_switch", "", 1, null);
    } catch (Exception e) {
    }

    Object fluttersObj = JsonTool.INSTANCE.fromJson(flutterStr, Map.class);
    // A parse result that is null or not a Map is treated as absent and then replaced by an empty
    // map, so nothing is posted.
    if (!(fluttersObj instanceof Map)) {
      fluttersObj = null;
    }
    Map map = (Map) fluttersObj;
    if (map == null) map = MapsKt.emptyMap();

    // The lambda below needs an effectively final reference, which the reassigned map is not.
    final Map tmpMap = map;
    if (!tmpMap.isEmpty()) {
      AppContextHolder.runOnMainThread(() -> {
        applyFlutterSwitches(tmpMap);
      });
    }

    new StringBuilder().append(tagProvider.getTag()).append(":time:")
        .append(System.currentTimeMillis() - startTime).append('\n');
  }

  /**
   * putAll overwrites switches already in the shared map that have the same key.
   */
  public static final void applyFlutterSwitches(Map switches) {
    InitNavigationTask.Companion.getFlutterSwitchMap().putAll(switches);
  }
}
