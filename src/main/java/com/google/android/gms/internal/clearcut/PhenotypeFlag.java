/*
 * Flag whose value comes from two sources, read in an order set by the config, with defaultValue
 * used when both return null. One source reads prefixedKey through zzy.zza on the content
 * resolver, gated by the READ_GSERVICES permission. The other reads fallbackKey from either a
 * PhenotypeFlagCache for a content URI or a SharedPreferences file. init must run first, because
 * appContext and the static caches gservicesAllowed and userUnlocked are shared by all flags.
 * Subclasses supply parseValue and readPrefsValue.
 */
package com.google.android.gms.internal.clearcut;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.UserManager;

import androidx.core.content.PermissionChecker;

import javax.annotation.Nullable;

import unnamed.BooleanFlag;
import unnamed.CachedFlagSupplier;
import unnamed.ClearcutFlagSupplier;
import unnamed.FlagConfig;
import unnamed.ParsedFlag;
import unnamed.PhenotypeFlagCache;
import unnamed.StringFlag;
import unnamed.ValueSupplier;

public abstract class PhenotypeFlag<T> {
  public static PhenotypeFlag createBooleanDefault(
      FlagConfig config, String name, boolean defaultValue) {
    return createBoolean(config, name, false);
  }
  public static PhenotypeFlag<Boolean> createBoolean(
      FlagConfig config, String name, boolean defaultValue) {
    return new BooleanFlag(config, name, defaultValue);
  }

  /**
   * Calls the supplier once. If it throws SecurityException, the call is retried with the Binder
   * calling identity cleared, so the check runs as this process, and the identity is restored even
   * if the retry throws. A second SecurityException propagates to the caller.
   */
  public static <V> V callWithIdentityFallback(ValueSupplier<V> supplier) {
    try {
      return supplier.get();
    } catch (SecurityException e) {
      final long callingIdentity = Binder.clearCallingIdentity();
      try {
        return supplier.get();
      } finally {
        Binder.restoreCallingIdentity(callingIdentity);
      }
    }
  }

  public static boolean getBooleanFlag(String key, boolean defaultValue) {
    if (hasGservicesPermission()) {
      // The supplier is never called when the permission check fails, including before init.
      return (Boolean) callWithIdentityFallback(new ClearcutFlagSupplier(key, false));
    } else {
      return false;
    }
  }

  public static final Boolean getBooleanFromResolver(String key, boolean defaultValue) {
    return zzy.zza(appContext.getContentResolver(), key, defaultValue);
  }

  /**
   * A null value means the permission has not been checked yet; init resets it to null when it
   * stores a different context.
   */
  public static volatile Boolean gservicesAllowed;

  /**
   * The null test outside the lock lets calls after the first skip locking. Below N, or for a
   * context that is not device-protected, the non-null application context is stored instead. A
   * device-protected context on N and above is kept as given.
   */
  public static void init(Context context) {
    if (appContext == null) {
      synchronized (initLock) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !context.isDeviceProtectedStorage()) {
          final Context applicationContext = context.getApplicationContext();
          if (applicationContext != null) {
            context = applicationContext;
          }
        }
        if (appContext != context) {
          gservicesAllowed = null;
        }
        appContext = context;
      }
    }
  }

  /**
   * Returns false without caching while appContext is null, so a call made after init still
   * performs the check. A result of 0 from PermissionChecker means granted.
   */
  public static boolean hasGservicesPermission() {
    if (gservicesAllowed == null) {
      Context context = appContext;
      if (context == null) {
        return false;
      }
      gservicesAllowed = Boolean.valueOf(PermissionChecker
          .checkCallingOrSelfPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES")
          == 0);
    }
    return gservicesAllowed;
  }

  /**
   * A false value is queried again on the next read, so only an unlocked state stops the
   * UserManager calls.
   */
  public static volatile Boolean userUnlocked;

  @SuppressLint({"StaticFieldLeak"})
  public static Context appContext;

  public static final Object initLock = new Object();

  public static PhenotypeFlag createStringDefault(
      FlagConfig config, String name, String defaultValue) {
    return createString(config, name, null);
  }

  public static PhenotypeFlag<String> createString(
      FlagConfig config, String name, String defaultValue) {
    return new StringFlag(config, name, defaultValue);
  }

  public static PhenotypeFlag create(FlagConfig config, String name, Object defaultValue,
      ByteArrayParser parser) {
    return createWithParser(config, name, defaultValue, parser);
  }

  public static <T> PhenotypeFlag<T> createWithParser(
      FlagConfig config, String name, T defaultValue, ByteArrayParser<T> parser) {
    return new ParsedFlag<>(config, name, defaultValue, parser);
  }

  public final T defaultValue;
  /**
   * Key for both the prefs file and the flag cache, built as fallbackPrefix plus name. prefixedKey
   * uses prefix plus name; for example, prefix "p_" with name "x" gives "p_x".
   */
  public final String fallbackKey;
  public final String prefixedKey;
  public final FlagConfig config;
  /**
   * Both caches are created lazily by readFromPrefsFile and are held per flag instance.
   */
  public volatile PhenotypeFlagCache flagsCache = null;
  public volatile SharedPreferences prefsCache = null;

  /**
   * Exactly one of prefsFileName and contentProviderUri must be non-null. When both are null the
   * first check fails, and when both are set the else branch fails.
   */
  public PhenotypeFlag(FlagConfig config, String name, T defaultValue) {
    if (FlagConfig.prefsFileName(config) == null && FlagConfig.contentProviderUri(config) == null) {
      throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
    }
    if (FlagConfig.prefsFileName(config) == null || FlagConfig.contentProviderUri(config) == null) {
      this.config = config;
      String prefixString = String.valueOf(FlagConfig.prefix(config));
      String nameString = String.valueOf(name);
      this.prefixedKey = nameString.length() != 0 ? prefixString.concat(nameString) : new String(prefixString);
      String fallbackPrefixString = String.valueOf(FlagConfig.fallbackPrefix(config));
      String nameString2 = String.valueOf(name);
      this.fallbackKey = nameString2.length() != 0 ? fallbackPrefixString.concat(nameString2) : new String(fallbackPrefixString);
      this.defaultValue = defaultValue;
    } else {
      throw new IllegalArgumentException("Must pass one of SharedPreferences file name or ContentProvider URI");
    }
  }

  /**
   * Forwards to the main constructor with an unchecked cast; the zzai argument is not read.
   */
  public PhenotypeFlag(FlagConfig config, String name, Object defaultValue, zzai marker) {
    this(config, name, (T) defaultValue);
  }

  /**
   * Returns null if the debug bypass flag reads true. Otherwise, when a content URI is set, the
   * value comes through the flag cache. Without a URI it comes from the prefs file, but only if
   * fallbackKey is present, and on N and above with a credential-protected context only once the
   * user is unlocked, because that storage cannot be read before unlock.
   */
  @Nullable
  @TargetApi(24)
  public final T readFromPrefsFile() {
    if (!getBooleanFlag("gms:phenotype:phenotype_flag:debug_bypass_phenotype", false)) {
      if (FlagConfig.contentProviderUri(config) == null) {
        if (FlagConfig.prefsFileName(config) != null) {
          boolean isProtectedStorage = true;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !appContext.isDeviceProtectedStorage()) {
            if (userUnlocked == null || !userUnlocked.booleanValue()) {
              userUnlocked = appContext.getSystemService(UserManager.class).isUserUnlocked();
            }
            isProtectedStorage = userUnlocked.booleanValue();
          }
          if (!isProtectedStorage) {
            return null;
          }
          if (prefsCache == null) {
            prefsCache = appContext.getSharedPreferences(FlagConfig.prefsFileName(config),
                    Context.MODE_PRIVATE);
          }
          SharedPreferences preferences = prefsCache;
          if (preferences.contains(fallbackKey)) {
            return readPrefsValue(preferences);
          }
        }
      } else {
        if (flagsCache == null) {
          flagsCache = PhenotypeFlagCache.getInstance(appContext.getContentResolver(), FlagConfig.contentProviderUri(config));
        }
        PhenotypeFlagCache cache = flagsCache;
        // CachedFlagSupplier gets this flag and the cache; a null string means the flag has no
        // value, so null is returned.
        String value = (String) callWithIdentityFallback(new CachedFlagSupplier(this, cache));
        if (value != null) {
          return parseValue(value);
        }
      }
    } else {
      String s = String.valueOf(fallbackKey);
      if (s.length() != 0) {
        "Bypass reading Phenotype values for flag: ".concat(s);
      }
    }
    return null;
  }

  /**
   * Converts the raw string from either source into T.
   */
  public abstract T parseValue(String str);

  /**
   * Called only after the prefs file is known to contain fallbackKey.
   */
  public abstract T readPrefsValue(SharedPreferences prefs);

  @Nullable
  public final T readFromContentProvider() {
    // Skipped when the config turns this source off or the permission is missing; a null string
    // from zzy.zza yields null.
    if (!FlagConfig.gservicesDisabled(config) && hasGservicesPermission()) {
      String value = callWithIdentityFallback(() -> {
                return zzy
                        .zza(appContext.getContentResolver(), prefixedKey, null);
              });
      if (value != null) {
        return parseValue(value);
      }
    }
    return null;
  }

  /**
   * With contentProviderFirst false, readFromPrefsFile runs first and then
   * readFromContentProvider. If both return null, defaultValue is returned, and a null default
   * gives null.
   */
  public final T getValue() {
    if (appContext == null) {
      throw new IllegalStateException("Must call PhenotypeFlag.init() first");
    }
    T fromProvider;
    if (FlagConfig.contentProviderFirst(config)) {
      fromProvider = readFromContentProvider();
      if (fromProvider != null) {
        return fromProvider;
      }
      fromProvider = readFromPrefsFile();
      if (fromProvider != null) {
        return fromProvider;
      }
    } else {
      fromProvider = readFromPrefsFile();
      if (fromProvider != null) {
        return fromProvider;
      }
      fromProvider = readFromContentProvider();
      if (fromProvider != null) {
        return fromProvider;
      }
    }
    return defaultValue;
  }
}
