package unnamed;

/**
 * Holds a message value and its serialized bytes. Either may be null, and the bytes are built from
 * the value on demand and cached.
 */
public class LazyMessageHolder {

  static {
    LibraryLoader.load();
  }

  public volatile com.google.android.gms.internal.clearcut.OooOOO0 cachedBytes;

  public volatile com.google.android.gms.internal.clearcut.o0Oo0oo value;

  /**
   * Prefers the cached bytes' size, then value.OooO0o(), and gives 0 when both are null.
   */
  public final int getSerializedSize() {
    if (cachedBytes != null) {
      return cachedBytes.size();
    } else if (value != null) {
      return value.OooO0o();
    } else {
      return 0;
    }
  }

  /**
   * Double-checked lock: only the first non-null value sticks, and the bytes are reset with it.
   * Returns the current value, which may have been set by another thread.
   */
  public final com.google.android.gms.internal.clearcut.o0Oo0oo setValueIfAbsent(com.google.android.gms.internal.clearcut.o0Oo0oo defaultInstance) {
    if (value == null) {
      synchronized (this) {
        if (value == null) {
          try {
            // Never throws; only keeps the catch clause valid.
            if (false) {
              throw (CheckedParseException) null;
            }
            value = defaultInstance;
            cachedBytes = com.google.android.gms.internal.clearcut.OooOOO0.OooO0o0;
          } catch (CheckedParseException e) {
            value = defaultInstance;
            cachedBytes = com.google.android.gms.internal.clearcut.OooOOO0.OooO0o0;
          }
        }
      }
    }
    return value;
  }

  public final com.google.android.gms.internal.clearcut.o0Oo0oo replaceValue(com.google.android.gms.internal.clearcut.o0Oo0oo value) {
    com.google.android.gms.internal.clearcut.o0Oo0oo originalValue = this.value;
    // Bytes are dropped first so getBytes rebuilds them from the new value.
    cachedBytes = null;
    this.value = value;
    return originalValue;
  }

  public final com.google.android.gms.internal.clearcut.OooOOO0 getBytes() {
    if (cachedBytes != null) {
      return cachedBytes;
    }

    synchronized (this) {
      if (cachedBytes != null) {
        return cachedBytes;
      }
      // A null value yields OooOOO0.OooO0o0.
      cachedBytes = value == null ? com.google.android.gms.internal.clearcut.OooOOO0.OooO0o0 : value.OooO0O0();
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

    LazyMessageHolder other = (LazyMessageHolder) o;
    ProtoMessage value = this.value;
    ProtoMessage value2 = other.value;
    // When only one side has a value, setValueIfAbsent fills the other holder with a default
    // instance, which changes that holder.
    if (value == null && value2 == null) {
      return getBytes().equals(other.getBytes());
    } else if (value != null && value2 != null) {
      return value.equals(value2);
    } else if (value != null) {
      return value.equals(other.setValueIfAbsent(value.getDefaultInstanceForType()));
    } else {
      return setValueIfAbsent(value2.getDefaultInstanceForType()).equals(value2);
    }
  }

  @Override
  public int hashCode() {
    // Equality may compare values or bytes, so every holder gets the same hash to stay consistent
    // with equals.
    return 1;
  }
}
