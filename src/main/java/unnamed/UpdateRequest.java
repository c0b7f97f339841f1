/*
 * Assembles a "client.updateCheck" request at API version 1.2. The constructor gathers device,
 * session and token values from DeviceUtil, SdkConfig, SessionStore and PreferenceStore and passes
 * them to the setters. fromPackages and forPackage attach a PackageRecordList built from
 * PackageInfo objects. Building each PackageRecord has side effects: it reads certificate and
 * signature data and keeps a per-package change key and file SHA-256 digest in PreferenceStore.
 * getAppType sorts packages into 0 (non-system), 1 (system and accepted by the vendor flag checks)
 * and 2 (other system).
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 版本更新请求参数
 */
public class UpdateRequest extends BaseRequest {

    public void setToken(String token) {
    }

    public void setBrand(String brandName) {
    }

    public void setModel(String modelName) {
    }

    public void setChannel(String channelNumber) {
    }

    public void setOsVersion(String osVersion) {
    }

    public void setRegion(String region) {
    }

    public void setAndroidId(String androidId) {

    }

    public void setDeviceId(String deviceId) {
    }

    public void setPackageName(String packageName) {
    }

    public void setLocale(int locale) {
    }

    public void setRooted(int rooted) {
    }

    public void setSdkLevel(int sdkLevel) {
    }

    public void setScreenDensity(int deviceDensity) {
    }

    public void setSessionFlag(int sessionFlag) {
    }

    public void setUpdateType(int updateType) {
    }

    public void setRecordHolder(PackageRecordList packageRecordList) {
    }

    public void setCheckMode(int checkMode) {
    }

    public UpdateRequest() {
        super();

        // This context must be non-null: it is passed to DeviceUtil, and getPackageName is called
        // on it below.
        Context context = SdkConfig.getInstance().getContext();

        setMethod("client.updateCheck");
        setApiVersion("1.2");

        setDeviceId(DeviceUtil.getOsVersion());
        setLocaleTag(DeviceUtil.getLocaleTag());
        setBrand(DeviceUtil.getAppVersionName(context));
        setOsVersion(DeviceUtil.getDisplayVersion());
        setModel(Build.MODEL);
        setAndroidId(DeviceUtil.getDensityDpi(context));
        setScreenDensity(DeviceUtil.getVersionCode(context));

        // Passes 1 when hasGoogleServices is true and 0 otherwise.
        setRooted(DeviceUtil.hasGoogleServices(context) ? 1 : 0);
        setChannel(DeviceUtil.getScreenSize(context));
        setPackageName(SdkConfig.getInstance().getContext().getPackageName());
        setSessionFlag(SessionStore.getInstance().getSessionFlag());
        setToken(PreferenceStore.getInstance().getToken());
        setSdkLevel(DeviceUtil.getInstance().getMapleEnabled());
        setLocale(DeviceUtil.getInstance().getArkVersion());
        new ReportParams.Builder(context).setChannelEnabled(true).build();
        setRegion(DeviceUtil.getAppMarketVersionPrefix(context));
    }

    public static int getPackageType(PackageInfo info) {
        return getAppType(info);
    }

    /**
     * <p> Generates an update request for the given packages.
     *
     * @param packages The list of packages to check.
     * @return The request template
     */
    public static UpdateRequest fromPackages(List<PackageInfo> packages) {
        // Records are added after the list is attached, and they still show up because setRecords
        // keeps the same list object. An empty input gives an empty record list; a null one
        // throws.
        UpdateRequest requestBase = new UpdateRequest();

        final PackageRecordList list = new PackageRecordList();
        requestBase.setRecordHolder(list);
        List<PackageRecord> recordList = new ArrayList<>();
        list.setRecords(recordList);

        for (PackageInfo packageInfo : packages) {
            recordList.add(new PackageRecord(packageInfo));
        }

        return requestBase;
    }

    /**
     * Returns true when info.flags shares a bit with the mask from PackageFlagHelper. Otherwise it
     * reads an int field by reflection and tests bit 25 (33554432). A null mask moves on to the
     * field check; a null field, or a reflection error that is only logged, gives false.
     */
    public static boolean isVendorSystemApp(final ApplicationInfo info) {
        // bit checked in the reflected flags field
        final int vendorSystemFlag = 33554432;

        final int flags = info.flags;
        final Integer systemFlagInteger = PackageFlagHelper.getSystemFlagMask();
        if (systemFlagInteger != null && (flags & systemFlagInteger) != 0) {
            return true;
        } else {
            final Field vendorFlag = PackageFlagHelper.getPrivateFlagsField();
            if (vendorFlag != null) {
                try {
                    final int vendorFlags = vendorFlag.getInt(info);
                    return (vendorFlags & vendorSystemFlag) != 0;
                } catch (final IllegalAccessException e) {
                    LogUtils.debug("UpgradeRequest", "can not get hwflags" + e.toString());
                } catch (final IllegalArgumentException e) {
                    LogUtils.debug("UpgradeRequest", "can not get hwflags" + e.toString());
                }
            }
            return false;
        }
    }

    public static int getAppType(final PackageInfo packageInfo) {
        int typeValue;

        final ApplicationInfo info = packageInfo.applicationInfo;
        // Gives 0 for a package without FLAG_SYSTEM, 1 for a system package that isVendorSystemApp
        // accepts, and 2 for other system packages. For example, FLAG_SYSTEM with no mask match
        // and bit 25 clear gives 2. applicationInfo must be non-null.
        if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            typeValue = 0;
        } else if (isVendorSystemApp(info)) {
            typeValue = 1;
        } else {
            typeValue = 2;
        }
        return typeValue;
    }

    /**
     * <p> Generates an update request for a single package,
     * using default version information.
     *
     * @param packageName The name of package
     * @return The request
     */
    public static UpdateRequest forPackage(String packageName) {
        // The synthetic package has no signatures and no sourceDir, so its record skips the
        // signature hash and clears both cached preference entries for the name.
        PackageInfo testPackage = new PackageInfo();
        testPackage.packageName = packageName;
        final String defaultVerName = "1.0";
        final int defaultVerCode = 1;
        testPackage.versionName = defaultVerName;
        testPackage.versionCode = defaultVerCode;

        final int defaultTargetSdkVersion = 19;
        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.targetSdkVersion = defaultTargetSdkVersion;
        testPackage.applicationInfo = applicationInfo;
        final List<PackageInfo> checkJobApps = new ArrayList<>();
        checkJobApps.add(testPackage);
        UpdateRequest request = fromPackages(checkJobApps);
        // Specified for this package.
        request.setUpdateType(1);

        return request;
    }

    /**
     * The package record
     */
    public static class PackageRecord extends BaseParams {

        public String packageName;

        /**
         * Building a record reads and writes PreferenceStore for this package, and it also
         * computes the type, the certificate flag and a signature hash.
         */
        public PackageRecord(final PackageInfo packageInfo) {
            packageName = packageInfo.packageName;
            final int targetSdk = packageInfo.applicationInfo.targetSdkVersion;
            getPackageType(packageInfo);

            PackageFlagHelper.getCertFlag(packageName);

            final Signature[] signatures = packageInfo.signatures;
            // Only the first signature is hashed: its hex char string is turned into bytes, passed
            // through CertUtils.decode and digested with SHA-256.
            if (null != signatures) {
                StringUtils3.sha256Lower(
                        CertUtils.decode(StringUtils3.hexToBytes(signatures[0].toCharsString())));
            }

            // Both preference keys are a fixed prefix plus the package name, so each package has
            // its own pair.
            final String key = "packagekey" + packageName;
            final String fileSha = "fileshakey" + packageName;
            if (TextUtils.isEmpty(packageInfo.applicationInfo.sourceDir)) {
                PreferenceStore.getInstance().remove(key);
                PreferenceStore.getInstance().remove(fileSha);
            } else {
                // The change key joins lastUpdateTime, versionCode and packageName with no
                // separator, so 5, 12 and "a.b" give "512a.b".
                final StringBuilder filePathTemp = new StringBuilder();
                filePathTemp.append(packageInfo.lastUpdateTime);
                filePathTemp.append(packageInfo.versionCode).append(packageName);
                final String filePath = filePathTemp.toString();
                final String packageSession = PreferenceStore.getInstance().getString(key);
                // equals is true when the stored key differs from the new one or is absent, and in
                // that case the new key is stored.
                final boolean equals = !TextUtils.equals(filePath, packageSession);
                if (equals) {
                    PreferenceStore.getInstance().putString(key, filePath);
                }
                // the file hash is recomputed only when the package changed or none is stored
                if (TextUtils.isEmpty(PreferenceStore.getInstance().getString(fileSha)) || equals) {
                    // The digest of the file at sourceDir replaces the cached value under fileSha.
                    final String sha256 = FileDigestUtils.getFileDigest(packageInfo.applicationInfo.sourceDir, "SHA-256");
                    PreferenceStore.getInstance().putString(fileSha, sha256);
                }
            }
        }

    }

    /**
     * The holder of package record
     */
    public static class PackageRecordList extends BaseParams {

        /**
         * Holds the very list passed to setRecords, so later additions by the caller show up here.
         */
        public List<PackageRecord> records;

        /**
         * <p> Set the records
         *
         * @param records The give records
         */
        public void setRecords(List<PackageRecord> records) {
            this.records = records;
        }
    }

}
