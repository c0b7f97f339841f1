/*
 * Keeps static sets of allowed URI schemes and web hosts, seeded in the static block and guarded
 * in this class by locking on each set itself. loadConfig sets allowAppNotInWhiteList and adds
 * configured schemes, and addHosts adds hosts. Scheme checks are exact set lookups, while host
 * checks accept an exact host or any subdomain of a listed one.
 */
package unnamed;

import android.net.Uri;

import com.zendador.max.config.SchemeConfig;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SchemeWhitelist {

  /**
   * True until loadConfig replaces it with the config's value.
   */
  public static boolean allowAppNotInWhiteList = true;

  public final boolean getAllowAppNotInWhiteList() {
    return allowAppNotInWhiteList;
  }

  /**
   * Matches the host itself or any subdomain; "m.qq.com" matches "qq.com" but "badqq.com" does
   * not. Like the other methods, this loop locks on hosts.
   */
  public final boolean isHostWhitelisted(String host) {
    synchronized (hosts) {
      Iterator<String> iterator = hosts.iterator();

      String white;
      do {
        if (!iterator.hasNext()) {
          return false;
        }

        white = iterator.next();
      } while (!white.equals(host) && !StringUtils2.endsWith(host, "." + white, false, 2, null));

      return true;
    }
  }

  public final boolean isSchemeWhitelisted(Uri uri) {
    String scheme = uri.getScheme();
    // A URI without a scheme, such as a relative one, is never whitelisted.
    if (scheme == null) {
      return false;
    }
    synchronized (schemes) {
      // An exact, case-sensitive String match, so "Alipay" does not match "alipay".
      return schemes.contains(scheme);
    }
  }

  public final void addHosts(List<String> hostList) {
    synchronized (hosts) {
      hosts.addAll(hostList);
    }
  }

  public final void loadConfig(SchemeConfig conf) {
    // Updated on every call, even when the scheme list below is null or empty.
    allowAppNotInWhiteList = conf.getAllowAppNotInWhiteList();
    Collection schemeList = conf.getWhiteList();
    boolean empty;
    if (schemeList != null && !schemeList.isEmpty()) {
      empty = false;
    } else {
      empty = true;
    }

    if (!empty) {
      synchronized (schemes) {
        // Configured schemes join the built-in ones instead of replacing them; duplicates collapse
        // in the set.
        schemes.addAll(schemeList);
      }
    }

  }


  public static final SchemeWhitelist INSTANCE = new SchemeWhitelist();
  public static final HashSet<String> schemes = new HashSet<>();
  /**
   * Assigned in the static block, which runs after the initializers above it.
   */
  public static final HashSet<String> hosts;

  static {
    schemes.add("alipay");
    schemes.add("alipays");
    schemes.add("weixin");
    schemes.add("aiguanguser");
    schemes.add("aiguang");
    schemes.add("agmax");
    hosts = new HashSet<>();
    hosts.add("shopapp.example");
    hosts.add("youzan.com");
    hosts.add("qq.com");
    hosts.add("apple.com");
  }
}
