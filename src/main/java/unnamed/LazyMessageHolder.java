/*
 * Holds a message as a value, as cached serialized bytes, or both, and fills in the missing form
 * on demand. Reads take an unlocked fast path on the volatile fields and lock on the holder only
 * to fill a missing field, checking again inside the lock. replaceValue drops the cached bytes so
 * getBytes rebuilds them from the new value.
 */
package unnamed;

public class LazyMessageHolder {

  static {
    com.google.android.gms.internal.clearcut.zzbt.zzan();
  }

  public volatile com.google.android.gms.internal.clearcut.zzbb cachedBytes;

  public volatile com.google.android.gms.internal.clearcut.zzdo value;

  /**
   * Prefers the cached bytes' size, then value.zzas(), and gives 0 when both are null.
   */
  public final int getSerializedSize() {
    if (cachedBytes != null) {
      return cachedBytes.size();
    } else if (value != null) {
      return value.zzas();
    } else {
      return 0;
    }
  }

  /**
   * When no value is set, this stores the given default, sets the bytes to zzbb.zzfi, and returns
   * whichever value is now held. An existing value is returned unchanged and the argument is
   * ignored.
   */
  public final com.google.android.gms.internal.clearcut.zzdo setValueIfAbsent(com.google.android.gms.internal.clearcut.zzdo defaultInstance) {
    if (value == null) {
      synchronized (this) {
        if (value == null) {
          try {
            // Never throws; only keeps the catch clause valid.
            if (false) {
              throw (com.google.android.gms.internal.clearcut.zzco) null;
            }
            value = defaultInstance;
            cachedBytes = com.google.android.gms.internal.clearcut.zzbb.zzfi;
          } catch (com.google.android.gms.internal.clearcut.zzco e) {
            value = defaultInstance;
            cachedBytes = com.google.android.gms.internal.clearcut.zzbb.zzfi;
          }
        }
      }
    }
    return value;
  }

  public final com.google.android.gms.internal.clearcut.zzdo replaceValue(com.google.android.gms.internal.clearcut.zzdo value) {
    com.google.android.gms.internal.clearcut.zzdo originalValue = this.value;
    // Clearing the bytes stops getBytes and getSerializedSize from reporting the old value's
    // serialization.
    cachedBytes = null;
    this.value = value;
    return originalValue;
  }

  public final com.google.android.gms.internal.clearcut.zzbb getBytes() {
    if (cachedBytes != null) {
      return cachedBytes;
    }

    synchronized (this) {
      if (cachedBytes != null) {
        return cachedBytes;
      }
      // A null value yields zzbb.zzfi.
      cachedBytes = value == null ? com.google.android.gms.internal.clearcut.zzbb.zzfi : value.zzr();
      return cachedBytes;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof LazyMessageHolder)) {
      return false;
    }

    // When only one side has a value, the other side is filled with a default from zzbe() before
    // comparing, so equals can change the other holder's state.
    LazyMessageHolder other = (LazyMessageHolder) o;
    com.google.android.gms.internal.clearcut.zzdo value = this.value;
    com.google.android.gms.internal.clearcut.zzdo value2 = other.value;
    if (value == null && value2 == null) {
      return getBytes().equals(other.getBytes());
    } else if (value != null && value2 != null) {
      return value.equals(value2);
    } else if (value != null) {
      return value.equals(other.setValueIfAbsent(value.zzbe()));
    } else {
      return setValueIfAbsent(value2.zzbe()).equals(value2);
    }
  }

  @Override
  public int hashCode() {
    // A constant hash stays consistent with equals whatever form each holder currently keeps,
    // since two equal holders may hold bytes on one side and a value on the other.
    return 1;
  }
}
