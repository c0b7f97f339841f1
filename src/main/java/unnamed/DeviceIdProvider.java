/*
 * Picks one device identifier together with its kind and wraps both in a DeviceIdentity. Serial,
 * device id, IMEI and OAID values are fetched lazily and cached in the settings object from
 * Registry. Subclasses supply their own UDID, IMEI, serial, device type and serial-to-UDID
 * derivation. getDefaultDeviceIdentity tries those first and then falls back to one of two
 * bit-flag routines keyed by getDeviceType().
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public abstract class DeviceIdProvider
{
  public abstract String getSn();

  /**
   * The three resolve methods share one pattern: fill the cache only when it is empty, then return
   * the cached value, which may still be empty and is then looked up again on the next call.
   */
  public final String resolveSn(Context paramContext)
  {
    DeviceIdCache localDeviceIdCache = Registry.getInstance().getSettings();
    if (TextUtils.isEmpty(localDeviceIdCache.getSn())) {
      localDeviceIdCache.setSn(DeviceInfoProvider.getSn(paramContext));
    }
    return localDeviceIdCache.getSn();
  }

  public final String resolveOaid()
  {
    DeviceIdCache localDeviceIdCache = Registry.getInstance().getSettings();
    if (TextUtils.isEmpty(localDeviceIdCache.getDeviceId())) {
      localDeviceIdCache.setDeviceId(DeviceInfoProvider.getDeviceId());
    }
    return localDeviceIdCache.getDeviceId();
  }

  public final String resolveImei(Context paramContext)
  {
    DeviceIdCache localDeviceIdCache = Registry.getInstance().getSettings();
    if (TextUtils.isEmpty(localDeviceIdCache.getImei())) {
      localDeviceIdCache.setImei(DeviceInfoProvider.getImei(paramContext));
    }
    return localDeviceIdCache.getImei();
  }

  /**
   * Any non-zero value first tries the cached device id as a UDID. Bit 0x2 then tries the IMEI,
   * and bit 0x1 returns the serial even if it is empty. For example, 0x3 with no device id and no
   * IMEI yields SN, while 0 yields EMPTY with an empty string.
   */
  public final DeviceIdentity getDeviceIdentityByPriority(int paramInt, Context paramContext)
  {
    String str2;
    String str1;
    if (paramInt != 0)
    {
      str1 = resolveOaid();
      if (!TextUtils.isEmpty(str1)) {
        return new DeviceIdentity(IdType.UDID, str1);
      }
    }
    else
    {
      str1 = "";
    }
    str2 = str1;
    if ((paramInt & 0x2) != 0)
    {
      str2 = resolveImei(paramContext);
      if (!TextUtils.isEmpty(str2)) {
        return new DeviceIdentity(IdType.IMEI, str2);
      }
    }
    if ((paramInt & 0x1) != 0) {
      return new DeviceIdentity(IdType.SN, resolveSn(paramContext));
    }
    return new DeviceIdentity(IdType.EMPTY, str2);
  }

  /**
   * Bits 0x4 and 0x1 together always give a UDID derived from the serial. Bit 0x1 alone gives the
   * serial only if it is non-empty. Otherwise bit 0x2 gives the IMEI even when it is empty. For
   * example, 0x3 with an empty serial returns IMEI.
   */
  public final DeviceIdentity getDeviceIdentityByFlags(int flags, Context paramContext) {
    String sn = "";
    if (((flags & 0x4) != 0) && ((flags & 0x1) != 0)) {
      String sn2 = resolveSn(paramContext);
      return new DeviceIdentity(IdType.UDID, deriveUdid(sn2));
    } if ((flags & 0x1) != 0) {
      sn = resolveSn(paramContext);
      if (!TextUtils.isEmpty(sn)) {
        return new DeviceIdentity(IdType.SN, sn);
      }
    }
    if ((flags & 0x2) != 0) {
      String imei = resolveImei(paramContext);
      return new DeviceIdentity(IdType.IMEI, imei);
    }
    return new DeviceIdentity(IdType.EMPTY, sn);
  }

  public final boolean isOaidAvailable()
  {
    DeviceIdCache localDeviceIdCache = Registry.getInstance().getSettings();
    if (TextUtils.isEmpty(localDeviceIdCache.getOaid())) {
      localDeviceIdCache.setOaid(OaidProvider.getOaid());
    }
    return !TextUtils.isEmpty(localDeviceIdCache.getOaid());
  }

  public abstract int getDeviceType();

  public abstract String getImei();

  public abstract String getUdid();

  public abstract String deriveUdid(String paramString);

  public DeviceIdentity getDefaultDeviceIdentity(Context paramContext)
  {
    String str2 = getUdid();
    if (!TextUtils.isEmpty(str2)) {
      return new DeviceIdentity(IdType.UDID, str2);
    }
    str2 = getImei();
    if (!TextUtils.isEmpty(str2)) {
      return new DeviceIdentity(IdType.IMEI, str2);
    }
    // When an OAID is available, the raw serial is kept and the priority routine is used.
    // Otherwise the serial is turned into a UDID and the flags routine is used.
    boolean bool = isOaidAvailable();
    String str1 = getSn();
    if (!TextUtils.isEmpty(str1)) {
      if (bool) {
        return new DeviceIdentity(IdType.SN, str1);
      }
      return new DeviceIdentity(IdType.UDID, deriveUdid(str1));
    }
    if (bool) {
      return getDeviceIdentityByPriority(getDeviceType(), paramContext);
    }
    return getDeviceIdentityByFlags(getDeviceType(), paramContext);
  }
}
