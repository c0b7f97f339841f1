/*
 * Fills outgoing requests with device details, but only for requests that belong to the parent
 * module: app name, build channel and app version go into DeviceInfo, the locale goes into
 * LocalePrefs, and an optional device id goes into Telemetry. A value set on this interceptor is
 * used directly. When the value is null, apply walks up the module chain and takes the first
 * non-null value from an ancestor's listener. If no ancestor supplies a value, the target is left
 * untouched.
 */
package unnamed;

import android.provider.Settings;

import androidx.annotation.NonNull;

/**
 * Interceptor to provide platform-specific device info.
 */
public class DeviceInfoInterceptor extends Interceptor4 {

    public final AnalyticsModule parent;
    public String appName;
    public String buildChannel;
    public String appVersion;
    public String locale;
    public boolean reportAndroidId;

    public DeviceInfoInterceptor(AnalyticsModule analyticsModule) {
        new DeviceInfoDefaults();
        parent = analyticsModule;
    }

    public final String getAppName() {
        return appName;
    }

    @Override
    public void apply(@NonNull Account2 request, @NonNull String tag) {
        // matchesOwner has already checked instanceof AppRequest, so the casts below cannot fail
        // once this guard passes.
        if (!matchesOwner(request)) {
            return;
        }
        DeviceInfo deviceInfo = ((AppRequest) request).getData().getDeviceInfo();
        LocalePrefs localePrefs = ((AppRequest) request).getData().getLocalePrefs();
        Telemetry telemetry = ((AppRequest) request).getData().getTelemetry();
        if (appName == null) {
            AnalyticsModule analyticsModule = parent;
            while (true) {
                // The walk steps up before it reads anything, so the parent's own listener is
                // never asked; only the parent's parent and modules above it are. For example,
                // with a chain parent→A→B where A returns null and B returns "x", the app name
                // becomes "x".
                analyticsModule = analyticsModule.parent;
                if (analyticsModule == null) {
                    break;
                }
                String appName = analyticsModule.getListener().getAppName();
                if (appName != null) {
                    deviceInfo.setAppName(appName);
                    break;
                }
            }
        } else {
            deviceInfo.setAppName(appName);
        }
        // The other three fields below use the same pattern: the local value wins, otherwise the
        // first non-null ancestor value is used.
        if (buildChannel == null) {
            AnalyticsModule analyticsModule3 = parent;
            while (true) {
                analyticsModule3 = analyticsModule3.parent;
                if (analyticsModule3 == null) {
                    break;
                }
                String buildChannel = analyticsModule3.getListener().getBuildChannel();
                if (buildChannel != null) {
                    deviceInfo.setBuildChannel(buildChannel);
                    break;
                }
            }
        } else {
            deviceInfo.setBuildChannel(buildChannel);
        }
        if (appVersion == null) {
            AnalyticsModule analyticsModule2 = parent;
            while (true) {
                analyticsModule2 = analyticsModule2.parent;
                if (analyticsModule2 == null) {
                    break;
                }
                String appVersion = analyticsModule2.getListener().getAppVersion();
                if (appVersion != null) {
                    deviceInfo.setAppVersion(appVersion);
                    break;
                }
            }
        } else {
            deviceInfo.setAppVersion(appVersion);
        }
        if (locale == null) {
            AnalyticsModule analyticsModule4 = parent;
            while (true) {
                analyticsModule4 = analyticsModule4.parent;
                if (analyticsModule4 == null) {
                    break;
                }
                String locale = analyticsModule4.getListener().getLocale();
                if (locale != null) {
                    // The locale goes to LocalePrefs, not DeviceInfo, on both branches.
                    localePrefs.setLocalId(locale);
                    break;
                }
            }
        } else {
            localePrefs.setLocalId(locale);
        }
        if (reportAndroidId) {
            // The device id is the Settings.Secure "android_id" value with an "a:" prefix, read
            // through the parent module's context.
            telemetry.setDeviceId("a:" + Settings.Secure.getString(parent.context.getContentResolver(), "android_id"));
        }
    }

    public final String getBuildChannel() {
        return buildChannel;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final String getLocale() {
        return locale;
    }

    /**
     * The extra must be this exact parent instance (reference comparison), and the parent must be
     * enabled at the moment of the call.
     */
    public final boolean matchesOwner(@NonNull Account2 request) {
        if (request instanceof AppRequest && request.getExtra() == parent && parent.isEnabled()) {
            return true;
        }
        return false;
    }
}
